/*
 * Routes image loads through Glide and silently does nothing when the owning Activity, Context or
 * Fragment is gone. Each public load first asks a private with() overload for a RequestManager. It
 * then builds one of these requests: plain, with a placeholder that is also the error image,
 * circle-cropped, rounded, or with a listener that forwards Glide's callbacks. Loads started from
 * a Fragment follow that fragment's lifecycle.
 */
package com.allatia.yaqi.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.allatia.yaqi.listener.OnLoadImageListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Glide loads bound to an Activity/Context or a Fragment. Loads for a finished activity or a
 * detached fragment are skipped.
 */
public class GlideLoadUtils {

    public static void load(Context context, String url, ImageView imageView) {
        RequestManager rm = with(context);
        // A null manager means the owner is gone, so the load is dropped with no error.
        if (rm != null) {
            rm.load(url).into(imageView);
        }
    }

    public static void load(Fragment fragment, String url, ImageView imageView) {
        RequestManager rm = with(fragment);
        if (rm != null) {
            rm.load(url).into(imageView);
        }
    }

    public static void load(Context context, int resId, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            rm.load(resId).into(imageView);
        }
    }

    public static void load(Context context, String url, int placeholder, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            // One drawable serves as both placeholder and error image, so a failed load leaves the
            // placeholder showing.
            rm.load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
        }
    }

    public static void load(Context context, String url, ImageView imageView, OnLoadImageListener listener) {
        RequestManager rm = with(context);
        // When the owner is gone the listener is never called, neither for success nor for
        // failure.
        if (rm == null) {
            return;
        }
        // Both callbacks only forward to the optional listener and return false, so Glide still
        // puts the result or error on the ImageView itself.
        rm.load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadFailed(e, model, target, isFirstResource);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                }
                return false;
            }
        }).into(imageView);
    }

    public static void loadCirCleImg(Context context, String url, int placeholder, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            rm.load(url).apply(circle(placeholder)).into(imageView);
        }
    }

    public static void loadCirCleImg(Fragment fragment, String url, int placeholder, ImageView imageView) {
        RequestManager rm = with(fragment);
        if (rm != null) {
            rm.load(url).apply(circle(placeholder)).into(imageView);
        }
    }

    public static void loadCirCleImg(Context context, String url, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            rm.load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    /**
     * Corners rounded by radius pixels.
     */
    public static void loadRoundImg(Context context, String url, ImageView imageView, int radius) {
        RequestManager rm = with(context);
        if (rm != null) {
            // Math.max keeps the radius at least 1 because Glide's RoundedCorners rejects radii of
            // 0 or less; e.g. radius 0 becomes 1.
            rm.load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(radius, 1))))
                    .into(imageView);
        }
    }

    /**
     * Circle-crop options shared by both placeholder overloads of loadCirCleImg, with the
     * placeholder doubling as the error image.
     */
    private static RequestOptions circle(int placeholder) {
        return RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder);
    }

    /**
     * Returns null for a null context or for an activity that is finishing or destroyed, because
     * Glide.with throws for a destroyed activity. Other contexts, such as the application context,
     * go straight to Glide.
     */
    private static RequestManager with(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
        }
        return Glide.with(context);
    }

    /**
     * Returns null unless the fragment exists, has an activity and is not detached, since
     * Glide.with(fragment) needs the fragment's activity.
     */
    private static RequestManager with(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null || fragment.isDetached()) {
            return null;
        }
        return Glide.with(fragment);
    }
}
