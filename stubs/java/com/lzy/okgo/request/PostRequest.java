/* Stand-in for OkGo's PostRequest: the params go as a form body. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected HttpURLConnection open() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        return connection;
    }

    @Override
    protected void send(HttpURLConnection connection) throws Exception {
        try (OutputStream out = connection.getOutputStream()) {
            out.write(encodedParams().getBytes(StandardCharsets.UTF_8));
        }
    }
}
