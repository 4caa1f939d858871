package com.talletia.common.pic;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;

import x0.k_2;

import y0.g_2;
import y0.i_2;

@GlideModule
public final class MyAppGlideModule extends j1.a_2 {

    @Override
    public void b(Context context, com.bumptech.glide.d_2 builder) {
        i_2 calculator = new i_2.a_2(context).a();
        // default cache sizes enlarged by 20%
        int defaultMemoryCacheSize = (int) (calculator.d() * 1.2);
        int defaultBitmapPoolSize = (int) (calculator.b() * 1.2);
        builder.d(new g_2(defaultMemoryCacheSize));
        builder.b(new k_2(defaultBitmapPoolSize));
        String downloadDirectoryPath = context.getExternalCacheDir().getPath();
        //设置磁盘缓存大小
        builder.c(new y0.d_2(downloadDirectoryPath, 100 * 1024 * 1024));
    }

    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, Registry registry) {
    }

    @Override
    public boolean c() {
        return false;
    }
}
