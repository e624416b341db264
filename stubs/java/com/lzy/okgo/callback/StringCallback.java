/* Stand-in for OkGo's StringCallback: the answer's body as UTF-8 text. */
package com.lzy.okgo.callback;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(HttpURLConnection connection, Handler main) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Always UTF-8; OkGo honours the charset that the answer's Content-Type names.
            return out.toString("UTF-8");
        }
    }
}
