/*
 * Narrows Glide's RequestBuilder so that the fluent option calls it overrides return
 * PicRequestBuilder rather than the base type, and callers can chain them after the manager's load
 * calls without casting. Each override only delegates to the superclass and casts what it returns.
 * The cast holds because the base builder hands back itself or a copy that keeps the runtime
 * class. Instances come from PicRequestManager.as, which passes in the Glide instance, the owning
 * manager, the target type and the context.
 */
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

public class PicRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so builders are made through PicRequestManager.as and not by callers. The
     * transcode class fixes the type delivered to targets, e.g. Drawable or Bitmap.
     */
    PicRequestBuilder(@NonNull com.bumptech.glide.Glide glide,
                      @NonNull RequestManager requestManager,
                      @NonNull Class<TranscodeType> transcodeClass,
                      @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        // Replaces any listener set earlier on this builder rather than adding to it.
        return (PicRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
        // Merges the given options over those already on the builder, and options applied later
        // win for the same setting.
        return (PicRequestBuilder<TranscodeType>) super.apply(o);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> centerCrop() {
        return (PicRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> circleCrop() {
        return (PicRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * Copies the builder so that one configured base can start several independent loads. The cast
     * holds because the copy keeps the runtime class.
     */
    @Override
    @CheckResult
    public PicRequestBuilder<TranscodeType> clone() {
        return (PicRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> decode(@NonNull Class<?> v) {
        return (PicRequestBuilder<TranscodeType>) super.decode(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy s) {
        return (PicRequestBuilder<TranscodeType>) super.diskCacheStrategy(s);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy v) {
        return (PicRequestBuilder<TranscodeType>) super.downsample(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> error(@Nullable Drawable v) {
        return (PicRequestBuilder<TranscodeType>) super.error(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> load(@Nullable Uri v) {
        return (PicRequestBuilder<TranscodeType>) super.load(v);
    }

    /**
     * Each load overload is overridden separately because overload resolution picks the most
     * specific parameter type. Without this one, load(Integer) would resolve to the base method
     * and return a plain RequestBuilder.
     */
    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer v) {
        return (PicRequestBuilder<TranscodeType>) super.load(v);
    }

    /**
     * Catch-all for models that have no narrower overload here. Glide matches the model to a
     * loader from its registry when the request runs.
     */
    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> load(@Nullable Object v) {
        return (PicRequestBuilder<TranscodeType>) super.load(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> load(@Nullable String v) {
        return (PicRequestBuilder<TranscodeType>) super.load(v);
    }

    /**
     * The optional variants apply the transformation only to resource types Glide can transform,
     * and skip the others instead of failing.
     */
    @Override
    @NonNull
    public PicRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (PicRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> optionalCenterInside() {
        return (PicRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (PicRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> optionalFitCenter() {
        return (PicRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * v is the width and height is the height, in pixels, to decode at in place of the target's
     * measured size.
     */
    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> override(int v, int height) {
        return (PicRequestBuilder<TranscodeType>) super.override(v, height);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> placeholder(@Nullable Drawable v) {
        return (PicRequestBuilder<TranscodeType>) super.placeholder(v);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<TranscodeType> priority(@NonNull Priority v) {
        return (PicRequestBuilder<TranscodeType>) super.priority(v);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> PicRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> k, @NonNull Y value) {
        // Stores a typed value for decoders, and a later set with the same Option key replaces the
        // earlier value.
        return (PicRequestBuilder<TranscodeType>) super.set(k, value);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key s) {
        // The signature is mixed into cache keys, so changing it makes Glide treat the same model
        // as a new cache entry.
        return (PicRequestBuilder<TranscodeType>) super.signature(s);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder<TranscodeType> sizeMultiplier(float v) {
        return (PicRequestBuilder<TranscodeType>) super.sizeMultiplier(v);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (PicRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> v) {
        return (PicRequestBuilder<TranscodeType>) super.transform(v);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder transform(@NonNull com.bumptech.glide.load.Transformation... v) {
        // The raw return type mirrors the varargs signature. Several transformations are combined
        // and run in the order given.
        return (PicRequestBuilder<TranscodeType>) super.transform(v);
    }

    @NonNull
    @CheckResult
    @Override
    public PicRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (PicRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }


}
