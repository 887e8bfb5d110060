/*
 * An empty module whose @GlideModule annotation lets Glide's annotation processor generate the
 * app-wide Glide API.
 */
package com.cynodex.youshiyun;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class GlideAppModule extends AppGlideModule {
}
