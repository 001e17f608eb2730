/*
 * Image loader for the youth banner library that draws each banner image with Glide. The corner
 * radius given at construction decides whether the image is drawn rounded or plain.
 */
package com.allatia.yaqi.loader;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * 使用Glide加载图片
 */
public class GlideImageLoader extends ImageLoader{

    private int radius;

    public GlideImageLoader() {
    }

    public GlideImageLoader(int radius) {
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A positive radius picks the rounded path, while zero (from the no-argument constructor)
        // or a negative value loads the image unchanged.
        if (radius > 0){
            if (imageView != null){
                imageView.setBackgroundColor(Color.TRANSPARENT);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The view is resized through KdScreenAdapter with the fixed arguments 534 and 712
            // before the image is requested.
            KdScreenAdapter.getInstance().scaleView(imageView, 534, 712);

            // path is cast to String here, so a rounded loader accepts only string paths, whereas
            // the plain branch hands any model straight to Glide.
            GlideLoadUtils.loadRoundImg(context, (String) path, imageView, radius);

        }else {
            // Using the application context means this load is not tied to the calling Activity's
            // lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    }
}
