/*
 * Turns a drawn value given as a string into display resources: an icon, background and text
 * colors, and the 大/小 and 单/双 labels with their colors. The drawable and color lookups switch on
 * the exact string and fall back for unmatched input. The label helpers instead parse the string
 * as an integer and test its size or parity. getBgColor2 and getTextColor pair up: odd numbers get
 * a white background with black text, and even numbers a colored background with white text.
 * Context is used only to reach its Resources, and the label-text methods ignore it.
 */
package com.mirenor.zhushou.lt01.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mirenor.zhushou.lt01.R;

/**
 * 根据数字来取图片
 */
public class GetDrawUtils {
    /**
     * Matches "1" to "10", the labels 单, 小, 大 and 双, and 龙 and 虎. Any other string, such as "0" or
     * " 1", returns null, so callers must handle a null drawable. A null num throws
     * NullPointerException, as any switch on a String does.
     */
    public static Drawable getDrawable(Context context, String num) {
        Drawable drawable = null;
        switch (num) {
            case "1":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s1);
                break;
            case "2":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s2);
                break;
            case "3":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s3);
                break;
            case "4":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s4);
                break;
            case "5":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s5);
                break;
            case "6":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s6);
                break;
            case "7":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s7);
                break;
            case "8":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s8);
                break;
            case "9":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s9);
                break;
            case "10":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s10);
                break;
            case "单":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s11);
                break;
            case "小":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s12);
                break;
            case "大":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s13);
                break;
            case "双":
                drawable = context.getResources().getDrawable(R.mipmap.icon_s14);
                break;
            case "龙":
                drawable = context.getResources().getDrawable(R.mipmap.icon_long);
                break;
            case "虎":
                drawable = context.getResources().getDrawable(R.mipmap.icon_hu);
                break;
        }
        return drawable;
    }

    public static int getBgColor(Context context, String num) {
        // holo_blue_bright is the fallback for any unmatched string, including 龙 and 虎, which
        // getDrawable does handle; "3" and "6" both map to holo_red_light.
        int color = context.getResources().getColor(R.color.holo_blue_bright);
        switch (num) {
            case "1":
                color = context.getResources().getColor(R.color.holo_blue_light);
                break;
            case "2":
                color = context.getResources().getColor(R.color.holo_green_light);
                break;
            case "3":
                color = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "4":
                color = context.getResources().getColor(R.color.holo_blue_dark);
                break;
            case "5":
                color = context.getResources().getColor(R.color.holo_green_dark);
                break;
            case "6":
                color = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "7":
                color = context.getResources().getColor(R.color.holo_red_dark);
                break;
            case "8":
                color = context.getResources().getColor(R.color.holo_purple);
                break;
            case "9":
                color = context.getResources().getColor(R.color.holo_orange_light);
                break;
            case "10":
                color = context.getResources().getColor(R.color.holo_orange_dark);
                break;
            case "单":
                color = context.getResources().getColor(R.color.basketball);
                break;
            case "小":
                color = context.getResources().getColor(R.color.open);
                break;
            case "大":
                color = context.getResources().getColor(R.color.football);
                break;
            case "双":
                color = context.getResources().getColor(R.color.god);
                break;
        }
        return color;
    }
    /**
     * Background for a number cell, paired with getTextColor. Odd numbers and unmatched strings
     * get white, and each even number from 2 to 10 gets its own color; for example "4" gives
     * holo_blue_dark.
     */
    public static int getBgColor2(Context context, String num) {
        int color = context.getResources().getColor(R.color.white);
        switch (num) {
            case "1":
                color = context.getResources().getColor(R.color.white);
                break;
            case "2":
                color = context.getResources().getColor(R.color.holo_green_light);
                break;
            case "3":
                color = context.getResources().getColor(R.color.white);
                break;
            case "4":
                color = context.getResources().getColor(R.color.holo_blue_dark);
                break;
            case "5":
                color = context.getResources().getColor(R.color.white);
                break;
            case "6":
                color = context.getResources().getColor(R.color.holo_red_light);
                break;
            case "7":
                color = context.getResources().getColor(R.color.white);
                break;
            case "8":
                color = context.getResources().getColor(R.color.holo_purple);
                break;
            case "9":
                color = context.getResources().getColor(R.color.white);
                break;
            case "10":
                color = context.getResources().getColor(R.color.holo_orange_dark);
                break;
        }
        return color;
    }
    /**
     * Mirrors getBgColor2 so text stays readable: black on the white odd cells and for unmatched
     * strings, white on the colored even cells. For example, "4" gives white text on
     * holo_blue_dark.
     */
    public static int getTextColor(Context context, String num) {
        int color = context.getResources().getColor(R.color.text_main_black);
        switch (num) {
            case "1":
                color = context.getResources().getColor(R.color.text_main_black);
                break;
            case "2":
                color = context.getResources().getColor(R.color.white);
                break;
            case "3":
                color = context.getResources().getColor(R.color.text_main_black);
                break;
            case "4":
                color = context.getResources().getColor(R.color.white);
                break;
            case "5":
                color = context.getResources().getColor(R.color.text_main_black);
                break;
            case "6":
                color = context.getResources().getColor(R.color.white);
                break;
            case "7":
                color = context.getResources().getColor(R.color.text_main_black);
                break;
            case "8":
                color = context.getResources().getColor(R.color.white);
                break;
            case "9":
                color = context.getResources().getColor(R.color.text_main_black);
                break;
            case "10":
                color = context.getResources().getColor(R.color.white);
                break;
        }
        return color;
    }
    /**
     * Parses num with Integer.valueOf, so a non-numeric string such as 大 throws
     * NumberFormatException. Values above 5 are 大 and the rest 小: "6" gives 大, while "5", "0" and
     * negatives give 小.
     */
    public static String getBigText(Context context, String num) {
        if (Integer.valueOf(num) > 5) {
            return "大";
        } else {
            return "小";
        }
    }

    /**
     * Uses the same above-5 split as getBigText so label and color agree: "7" gives
     * holo_green_dark and "3" gives holo_blue_bright.
     */
    public static int getBigColor(Context context, String num) {
        if (Integer.valueOf(num) > 5) {
            return context.getResources().getColor(R.color.holo_green_dark);
        } else {
            return context.getResources().getColor(R.color.holo_blue_bright);
        }
    }

    /**
     * Tests the remainder of division by 2: "10" gives 双 and "7" gives 单. A negative odd value has
     * remainder -1, not 0, so it still counts as 单.
     */
    public static String getSingleText(Context context, String num) {
        if (Integer.valueOf(num) % 2 == 0) {
            return "双";
        } else {
            return "单";
        }
    }

    /**
     * Same parity test as getSingleText: even values get holo_purple and odd values
     * holo_red_light.
     */
    public static int getSingleColor(Context context, String num) {
        if (Integer.valueOf(num) % 2 == 0) {
            return context.getResources().getColor(R.color.holo_purple);
        } else {
            return context.getResources().getColor(R.color.holo_red_light);
        }
    }
}
