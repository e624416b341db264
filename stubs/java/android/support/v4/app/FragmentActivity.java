/*
 * Stand-in for the support library's FragmentActivity, which no registry serves: a bare type,
 * only so that Glide 3.7's with(...) overloads that name it resolve.
 */
package android.support.v4.app;

import android.app.Activity;

/**
 * No getSupportFragmentManager here, unlike the library.
 */
public class FragmentActivity extends Activity {
}
