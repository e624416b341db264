/*
 * Stand-in for the support library's Fragment, which no registry serves: a bare type, only so
 * that Glide 3.7's with(...) overloads that name it resolve. The app's screens are platform
 * activities and fragments, so Glide takes its platform path.
 */
package android.support.v4.app;

/**
 * Has no members, unlike the library's Fragment.
 */
public class Fragment {
}
