/*
 * Implements the Matisse picker's ImageEngine with Glide, which the picker calls to draw its
 * thumbnails and previews.
 */
package com.allatia.yaqi.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Picker image loading through Glide.
 */
public class MyImageEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Decodes thumbnails at resize by resize pixels and center-crops them to fill the square
        // cell, showing the picker's placeholder while loading.
        Glide.with(context).load(uri)
                .apply(new RequestOptions().override(resize, resize).centerCrop().placeholder(placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Decodes full images no larger than resizeX by resizeY and fits them inside the view
        // without cropping.
        Glide.with(context).load(uri)
                .apply(new RequestOptions().override(resizeX, resizeY).fitCenter())
                .into(imageView);
    }
}
