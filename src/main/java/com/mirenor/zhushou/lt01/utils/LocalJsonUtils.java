/*
 * Reads a file from the app's assets into a string and turns JSON text into a bean of the given
 * class with Gson.
 */
package com.mirenor.zhushou.lt01.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the JSON files bundled in assets and turns them into beans with Gson.
 */
public class LocalJsonUtils {

    public static String getJson(Context context, String fileName) {
        // The stream is closed by try-with-resources, even when a read fails.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads in 8 KB chunks until read returns -1 at the end of the file.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // On any read failure the caller gets an empty string, not an exception.
            return "";
        }
    }

    public static <T> T JsonToObject(String json, Class<T> type) {
        // A new Gson is made on every call.
        return new Gson().fromJson(json, type);
    }
}
