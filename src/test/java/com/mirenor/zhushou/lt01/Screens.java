package com.mirenor.zhushou.lt01;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens with string extras and reads their texts, for the tests of several screens. */
public class Screens {

    /** Starts type with the extras given as name, value, name, value... */
    public static <T extends Activity> T start(Class<T> type, String... extras) {
        // setup() runs create, start and resume and makes the window visible, so every view exists
        // when the caller reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in name/value pairs; an odd count throws ArrayIndexOutOfBoundsException at
        // the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of view id in row position of a list. */
    public static String row(ListView list, int position, int id) {
        // This builds a fresh row from the adapter with no recycled view, so the row need not be
        // on screen or laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
