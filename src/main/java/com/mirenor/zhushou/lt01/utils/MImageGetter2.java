/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty
 * LevelListDrawable at once and fills it when Glide finishes loading the source as a bitmap. The
 * loaded image is scaled to the screen width with its aspect ratio kept and attached as level 1.
 * The TextView then lays out its text again so the now-sized drawable shows.
 */
package com.mirenor.zhushou.lt01.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class MImageGetter2 implements Html.ImageGetter {
    /**
     * c is used both for Glide and for display metrics; container is the TextView whose text is
     * reset once an image arrives.
     */
    Context c;
    TextView container;


    public MImageGetter2(TextView container, Context c) {
        this.c = c;
        this.container = container;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned before the load completes. Until then it has no child drawable and empty
        // bounds, so the image takes no space in the text.
        final LevelListDrawable drawable = new LevelListDrawable();

        Glide.with(c).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if(resource !=null) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                    DisplayMetrics dm = c.getResources().getDisplayMetrics();
                    int screenWidth = dm.widthPixels;
                    int imageWidth = resource.getWidth();
                    int imageHeight = resource.getHeight();
                    int scaledHeight = 0;
                    // Example: a 540x300 bitmap on a 1080 px wide screen gives a multiplier of 2.0
                    // and a scaledHeight of 600. A zero width leaves the height at 0, so the image
                    // gets no height.
                    if (screenWidth != 0 && imageWidth != 0) {
                        // 按屏幕宽度等比缩放高度
                        float multiplier = (float) screenWidth / imageWidth;
                        scaledHeight = (int) (imageHeight * multiplier);
                    }


                    // 第一个 addLevel 是 需要绑定的 地图 level
                    // 第二个  第三个 就是最小 和最大值
                    drawable.addLevel(1, 1, bitmapDrawable);
                    // 这里 就是 当没有规定图片 大小的时候  我们给的默认值
                    drawable.setBounds(0, 0, screenWidth, scaledHeight);

                    // 这里是 必须要写的 setLeve 是 让上面的代码 自动 适应大小的代码，
                    drawable.setLevel(1);

                    // 这个是 我们 容纳图片的容器 写上这一句 代码 就会让 容器重新计算大小  这就解决了容器大小问题。
                    container.invalidate();
                    container.setText(container.getText());
                }
            }
        });
        return drawable;
    }
}
