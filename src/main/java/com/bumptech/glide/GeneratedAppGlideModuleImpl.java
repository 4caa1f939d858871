package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.talletia.common.pic.MyAppGlideModule;
import com.talletia.common.pic.PicRequestManager;

import java.util.Collections;
import java.util.Set;

/** What Glide's annotation processor generates for @GlideModule MyAppGlideModule: Glide.with(..) hands out PicRequestManagers. */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {}

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) { appGlideModule.applyOptions(context, builder); }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() { return appGlideModule.isManifestParsingEnabled(); }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() { return Collections.emptySet(); }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return (glide, lifecycle, treeNode, context) -> new PicRequestManager(glide, lifecycle, treeNode, context);
    }
}
