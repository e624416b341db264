/* Stand-in for OkGo's callback: onStart, onSuccess or onError, and onFinish run on the main looper. */
package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.net.HttpURLConnection;

public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** The request failed: no answer, or an error status. */
    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Reads the answer on the request's thread; progress goes to the main looper through main. */
    public abstract T convertResponse(HttpURLConnection connection, Handler main) throws Exception;
}
