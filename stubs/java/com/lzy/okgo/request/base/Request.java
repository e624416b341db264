/*
 * Stand-in for OkGo's base Request: collects the params and headers, runs the call on a
 * background thread and hands the result to the callback on the main looper.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    /** OkGo keys cancelling by the tag; nothing here cancels, so it is not kept. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    protected abstract HttpURLConnection open() throws Exception;

    protected void send(HttpURLConnection connection) throws Exception {
    }

    protected String encodedParams() throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        new Thread(() -> {
            T body = null;
            try {
                // No connect or read timeout is set, so HttpURLConnection keeps its default of
                // none; OkGo waits sixty seconds by default.
                HttpURLConnection connection = open();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                send(connection);
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IllegalStateException("http " + code + " for " + url);
                }
                body = callback.convertResponse(connection, MAIN);
            } catch (Exception e) {
                Log.w("OkGo", "request failed: " + url, e);
            }
            final T result = body;
            MAIN.post(() -> {
                if (result != null) {
                    callback.onSuccess(new Response<>(result));
                } else {
                    // The cause is only logged above, whereas OkGo's error Response carries the
                    // exception.
                    callback.onError(new Response<>(null));
                }
                callback.onFinish();
            });
        }, "OkGo " + url).start();
    }
}
