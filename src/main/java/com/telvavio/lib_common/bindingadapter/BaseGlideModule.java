/*
 * Supplies the app-wide Glide module configuration, with manifest module parsing turned off.
 */
package com.telvavio.lib_common.bindingadapter;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Global config for Glide
 */
public class BaseGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
