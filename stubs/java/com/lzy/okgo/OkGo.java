/*
 * Stand-in for OkGo (com.lzy.okgo), the http library the app was written against; no registry
 * serves it. Only the members the app calls: plain http through java.net, off the main thread,
 * with the callbacks run on the main looper.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
