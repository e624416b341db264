/*
 * Stand-in for MPAndroidChart's Description, which no registry serves: the text a chart shows in
 * its lower right corner.
 */
package com.github.mikephil.charting.components;

public class Description {

    /**
     * Starts empty here; MPAndroidChart's starts as "Description Label".
     */
    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
