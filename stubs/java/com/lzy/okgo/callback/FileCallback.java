/*
 * Stand-in for OkGo's FileCallback: saves the answer under the address's file name in the folder
 * "download" of external storage, telling downloadProgress as it goes.
 */
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public abstract class FileCallback extends Callback<File> {

    public static File downloadFolder() {
        return new File(Environment.getExternalStorageDirectory(), "download");
    }

    @Override
    public File convertResponse(HttpURLConnection connection, Handler main) throws Exception {
        File folder = downloadFolder();
        folder.mkdirs();
        String path = connection.getURL().getPath();
        // The name comes from the address path only; OkGo first takes it from a
        // Content-Disposition header.
        File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
        long total = connection.getContentLengthLong();
        long current = 0;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                final Progress progress = new Progress(current, total < 0 ? current : total);
                main.post(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
