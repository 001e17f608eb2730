/*
 * Marks the app-wide Glide module; it overrides no default Glide options.
 */
package com.allatia.yaqi.config;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
