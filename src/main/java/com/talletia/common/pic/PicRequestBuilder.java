package com.talletia.common.pic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.f_2;

public class PicRequestBuilder<TranscodeType> extends g_2<TranscodeType> {

    PicRequestBuilder(@NonNull com.bumptech.glide.c_2 glide,
                      @NonNull h_2 requestManager,
                      @NonNull Class<TranscodeType> transcodeClass,
                      @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> j0(@Nullable f_2<TranscodeType> listener) {
        return (PicRequestBuilder<TranscodeType>) super.j0(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.request.a_2<?> o) {
        return (PicRequestBuilder<TranscodeType>) super.a(o);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> c() {
        return (PicRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> d() {
        return (PicRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    @CheckResult
    public PicRequestBuilder<TranscodeType> clone() {
        return (PicRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> f(@NonNull Class<?> v) {
        return (PicRequestBuilder<TranscodeType>) super.f(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> g(@NonNull com.bumptech.glide.load.engine.h_2 s) {
        return (PicRequestBuilder<TranscodeType>) super.g(s);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> h(@NonNull DownsampleStrategy v) {
        return (PicRequestBuilder<TranscodeType>) super.h(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> i(@Nullable Drawable v) {
        return (PicRequestBuilder<TranscodeType>) super.i(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> w0(@Nullable Uri v) {
        return (PicRequestBuilder<TranscodeType>) super.w0(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> x0(@DrawableRes @Nullable @RawRes Integer v) {
        return (PicRequestBuilder<TranscodeType>) super.x0(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> y0(@Nullable Object v) {
        return (PicRequestBuilder<TranscodeType>) super.y0(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> z0(@Nullable String v) {
        return (PicRequestBuilder<TranscodeType>) super.z0(v);
    }

    @Override
    @NonNull
    public PicRequestBuilder<TranscodeType> N() {
        return (PicRequestBuilder<TranscodeType>) super.N();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> O() {
        return (PicRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> P() {
        return (PicRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> Q() {
        return (PicRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> T(int v, int height) {
        return (PicRequestBuilder<TranscodeType>) super.T(v, height);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> U(@Nullable Drawable v) {
        return (PicRequestBuilder<TranscodeType>) super.U(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> V(@NonNull Priority v) {
        return (PicRequestBuilder<TranscodeType>) super.V(v);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> PicRequestBuilder<TranscodeType> Z(@NonNull v0.d_2<Y> k, @NonNull Y value) {
        return (PicRequestBuilder<TranscodeType>) super.Z(k, value);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder<TranscodeType> a0(@NonNull v0.b_2 s) {
        return (PicRequestBuilder<TranscodeType>) super.a0(s);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder<TranscodeType> b0(float v) {
        return (PicRequestBuilder<TranscodeType>) super.b0(v);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder<TranscodeType> c0(boolean flag) {
        return (PicRequestBuilder<TranscodeType>) super.c0(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder<TranscodeType> f0(@NonNull v0.g_2<Bitmap> v) {
        return (PicRequestBuilder<TranscodeType>) super.f0(v);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder h0(@NonNull v0.g_2... v) {
        return (PicRequestBuilder<TranscodeType>) super.h0(v);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder<TranscodeType> i0(boolean flag) {
        return (PicRequestBuilder<TranscodeType>) super.i0(flag);
    }


}
