/*
 * A Glide RequestManager subclass that hands out PicRequestBuilder instances. as creates them
 * directly, while asBitmap, asDrawable and the load overloads go through the base methods, which
 * build through as, so their results can be cast. It also makes sure the stored default options
 * are PicRequestOptions, and adds loadString and loadResourceId as named entry points for URL
 * strings and resource ids.
 */
package com.talletia.common.pic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class PicRequestManager extends RequestManager {

    public PicRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> PicRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builders are created here, so overriding this one factory is what makes the casts in the
        // methods below hold.
        return new PicRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<Bitmap> asBitmap() {
        return (PicRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public PicRequestBuilder<Drawable> asDrawable() {
        return (PicRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    public PicRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer v) {
        PicRequestBuilder<Drawable> result = (PicRequestBuilder<Drawable>) super.load(v);
        return result;
    }

    @NonNull
    @CheckResult
    public PicRequestBuilder<Drawable> load(@Nullable Object o) {
        return (PicRequestBuilder<Drawable>) super.load(o);
    }

    @Override
    @NonNull
    @CheckResult
    public PicRequestBuilder<Drawable> load(@Nullable String v) {
        PicRequestBuilder<Drawable> result = (PicRequestBuilder<Drawable>) super.load(v);
        return result;
    }

    // plain options are wrapped so that the stored options are always PicRequestOptions
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // PicRequestOptions passes through unchanged. A plain RequestOptions, e.g. one holding
        // centerCrop, is copied onto a fresh PicRequestOptions, and that new object is what gets
        // stored.
        if (requestOptions instanceof PicRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new PicRequestOptions().apply(requestOptions));
        }
    }

    /**
     * A named alias for load(String), useful where an overloaded load call would be ambiguous,
     * such as with a null literal.
     */
    public PicRequestBuilder<Drawable> loadString(@Nullable String url) {
        return load(url);
    }

    /**
     * The same for resource ids, and it resolves to the Integer overload.
     */
    public PicRequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable Integer resId) {
        return load(resId);
    }
}
