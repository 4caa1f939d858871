package com.talletia.common.pic;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.h_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.g_2;

public final class PicRequestOptions extends g_2 {

    @Override
    @NonNull
    @CheckResult
    public <Y> PicRequestOptions Z(@NonNull v0.d_2<Y> k,
                                   @NonNull Y value) {
        return (PicRequestOptions) super.Z(k, value);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions a0(@NonNull v0.b_2 s) {
        return (PicRequestOptions) super.a0(s);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions b0(float v) {
        return (PicRequestOptions) super.b0(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions c0(boolean flag) {
        return (PicRequestOptions) super.c0(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions f0(@NonNull v0.g_2<Bitmap> v) {
        return (PicRequestOptions) super.f0(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions i0(boolean flag) {
        return (PicRequestOptions) super.i0(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions a(@NonNull com.bumptech.glide.request.a_2<?> o) {
        return (PicRequestOptions) super.a(o);
    }

    @Override
    @NonNull
    public PicRequestOptions b() {
        return (PicRequestOptions) super.b();
    }

    @Override
    @CheckResult
    public PicRequestOptions clone() {
        return (PicRequestOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions f(@NonNull Class<?> v) {
        return (PicRequestOptions) super.f(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions g(@NonNull h_2 s) {
        return (PicRequestOptions) super.g(s);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions h(@NonNull DownsampleStrategy v) {
        return (PicRequestOptions) super.h(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions i(@Nullable Drawable v) {
        return (PicRequestOptions) super.i(v);
    }

    @Override
    @NonNull
    public PicRequestOptions N() {
        return (PicRequestOptions) super.N();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions O() {
        return (PicRequestOptions) super.O();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions P() {
        return (PicRequestOptions) super.P();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions Q() {
        return (PicRequestOptions) super.Q();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions T(int v, int height) {
        return (PicRequestOptions) super.T(v, height);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions U(@Nullable Drawable v) {
        return (PicRequestOptions) super.U(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions V(@NonNull Priority v) {
        return (PicRequestOptions) super.V(v);
    }

}
