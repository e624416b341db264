/*
 * Stand-in for the support library's PagerAdapter, which no registry serves: what a ViewPager
 * asks of its pages. The pager asks for the pages near the current one and gives back those it
 * no longer keeps.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    /** Whether the page view belongs to the key that instantiateItem returned. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** Adds the page of this position to the container and returns its key. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page of this key from the container. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
