/*
 * Narrows Glide's RequestOptions so each fluent setter returns PicRequestOptions, and option sets
 * can be built in a chain without casts. Every override delegates to the superclass and casts the
 * returned object, which is this instance or a copy that keeps its final class.
 * PicRequestManager.setRequestOptions wraps any other RequestOptions into one of these, and
 * PicRequestBuilder.apply accepts them as it accepts any other BaseRequestOptions.
 */
package com.talletia.common.pic;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class PicRequestOptions extends RequestOptions {

    @Override
    @NonNull
    @CheckResult
    public <Y> PicRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> k,
                                   @NonNull Y value) {
        return (PicRequestOptions) super.set(k, value);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions signature(@NonNull com.bumptech.glide.load.Key s) {
        return (PicRequestOptions) super.signature(s);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions sizeMultiplier(float v) {
        // Scales the target size; e.g. 0.5 on a 200 by 100 view decodes at 100 by 50.
        return (PicRequestOptions) super.sizeMultiplier(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions skipMemoryCache(boolean flag) {
        // Passing true bypasses the memory cache sized by the Glide module, while the disk cache
        // still applies.
        return (PicRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> v) {
        return (PicRequestOptions) super.transform(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions useAnimationPool(boolean flag) {
        return (PicRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
        // Copies the settings present in o onto this instance. Merging into a fresh
        // PicRequestOptions is how PicRequestManager converts plain options.
        return (PicRequestOptions) super.apply(o);
    }

    @Override
    @NonNull
    public PicRequestOptions autoClone() {
        // After autoClone, later setters work on a copy rather than on this object, so a shared
        // default set is not altered by callers. The casts still hold because the copy keeps the
        // class.
        return (PicRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public PicRequestOptions clone() {
        return (PicRequestOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions decode(@NonNull Class<?> v) {
        return (PicRequestOptions) super.decode(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy s) {
        // Chooses which data, if any, is written to the disk cache for requests that use these
        // options.
        return (PicRequestOptions) super.diskCacheStrategy(s);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions downsample(@NonNull DownsampleStrategy v) {
        // Decides how the decoded image is scaled down toward the requested size.
        return (PicRequestOptions) super.downsample(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions error(@Nullable Drawable v) {
        return (PicRequestOptions) super.error(v);
    }

    @Override
    @NonNull
    public PicRequestOptions optionalCenterCrop() {
        return (PicRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions optionalCenterInside() {
        return (PicRequestOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions optionalCircleCrop() {
        return (PicRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions optionalFitCenter() {
        return (PicRequestOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions override(int v, int height) {
        // Fixes the decode size to width v and height in pixels, regardless of the view size.
        return (PicRequestOptions) super.override(v, height);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions placeholder(@Nullable Drawable v) {
        return (PicRequestOptions) super.placeholder(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestOptions priority(@NonNull Priority v) {
        return (PicRequestOptions) super.priority(v);
    }

}
