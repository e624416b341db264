/* Stand-in for OkGo's GetRequest: the params go into the query string. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.net.HttpURLConnection;
import java.net.URL;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected HttpURLConnection open() throws Exception {
        String query = encodedParams();
        String address = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("GET");
        return connection;
    }
}
