package com.talletia.common.pic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.h_2;
import com.bumptech.glide.request.g_2;

import i1.l_2;
import i1.q_2;

public class PicRequestManager extends h_2 {

    public PicRequestManager(@NonNull com.bumptech.glide.c_2 glide, @NonNull l_2 lifecycle, @NonNull q_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> PicRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        return new PicRequestBuilder<ResourceType>(c, this, resourceClass, d);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<Bitmap> e() {
        return (PicRequestBuilder<Bitmap>) super.e();
    }

    @NonNull
    @Override
    @CheckResult
    public PicRequestBuilder<Drawable> m() {
        return (PicRequestBuilder<Drawable>) super.m();
    }

    @NonNull
    @CheckResult
    public PicRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer v) {
        PicRequestBuilder<Drawable> result = (PicRequestBuilder<Drawable>) super.s(v);
        return result;
    }

    @NonNull
    @CheckResult
    public PicRequestBuilder<Drawable> load(@Nullable Object o) {
        return (PicRequestBuilder<Drawable>) super.t(o);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<Drawable> u(@Nullable String v) {
        PicRequestBuilder<Drawable> result = (PicRequestBuilder<Drawable>) super.u(v);
        return result;
    }

    // plain options are wrapped so that the stored options are always PicRequestOptions
    @Override
    protected void z(@NonNull g_2 requestOptions) {
        if (requestOptions instanceof PicRequestOptions) {
            super.z(requestOptions);
        } else {
            super.z(new PicRequestOptions().a(requestOptions));
        }
    }

}
