/*
 * Stand-in for the support library's ActivityCompat, which no registry serves: only getColor,
 * the colour value of a colour resource in the given context.
 */
package android.support.v4.app;

import android.content.Context;

public class ActivityCompat {

    public static int getColor(Context context, int id) {
        // Needs API 23; the library also works below it.
        return context.getColor(id);
    }
}
