/*
 * Configures Glide's caches when Glide starts. The memory cache and bitmap pool are set to 1.2
 * times the sizes MemorySizeCalculator derives for the device, and the disk cache is capped at 100
 * MiB in the external cache directory, or in the internal one when external is unavailable. It
 * registers no extra components and turns off manifest module parsing.
 */
package com.talletia.common.pic;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

@GlideModule
public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        // default cache sizes enlarged by 20%
        int defaultMemoryCacheSize = (int) (calculator.getMemoryCacheSize() * 1.2);
        // The (int) cast truncates the fraction; e.g. a computed pool of 10,000,001 bytes becomes
        // 12,000,001.
        int defaultBitmapPoolSize = (int) (calculator.getBitmapPoolSize() * 1.2);
        builder.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(defaultBitmapPoolSize));
        // getExternalCacheDir returns null when shared storage is not available, so the internal
        // cache directory is used instead.
        java.io.File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // The disk cache is placed directly in that directory and capped at 100 * 1024 * 1024 =
        // 104,857,600 bytes.
        String downloadDirectoryPath = cacheDir.getPath();
        //设置磁盘缓存大小
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(downloadDirectoryPath, 100 * 1024 * 1024));
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning AndroidManifest for older-style modules, so
        // this class alone supplies the configuration.
        return false;
    }
}
