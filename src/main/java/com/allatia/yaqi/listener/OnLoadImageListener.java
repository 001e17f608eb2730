/*
 * Callback contract for image loads that takes the same arguments as Glide's request listener
 * callbacks but returns nothing: one method receives the loaded Drawable, the other the failure.
 */
package com.allatia.yaqi.listener;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载监听器
 */
public interface OnLoadImageListener {
    void onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource);
    void onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource);
}
