/*
 * Extends Glide's RequestManager so that every request builder it hands out is typed as
 * GlideRequest and every default options object it stores is a GlideOptions. The override of as()
 * is where builders are created; the superclass's asBitmap, asGif, asDrawable, asFile, load and
 * download paths go through as(), which is why the downcasts in the other overrides hold.
 * setRequestOptions wraps plain RequestOptions in GlideOptions so stored defaults keep that type.
 */
package com.dalnebex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that returns {@link GlideRequest} builders and keeps
 * request options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
    /**
     * Passes everything to RequestManager, which registers itself with the given lifecycle so its
     * requests pause and resume with the owner.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceType) {
        // Builds the typed request from this manager's glide and context; every cast below relies
        // on the superclass calling this method, so it must keep returning a GlideRequest.
        return new GlideRequest<>(this.glide, this, resourceType, this.context);
    }

    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The superclass returns this same manager, so the cast only narrows the type to allow
        // chaining.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The superclass builds this through as(Bitmap.class), so the object is already a
        // GlideRequest and the cast cannot fail.
        return (com.dalnebex.GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap resourceId) {
        // Each load overload lets the superclass build a Drawable request through asDrawable and
        // then set the model, such as a String address, a Uri or a File.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL resourceId) {
        // Marked deprecated as in RequestManager; the String and Uri overloads accept the same
        // kind of address.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Object resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<File> downloadOnly() {
        // Both download variants build File requests, which fetch the source into Glide's cache
        // and return the cached file instead of decoding an image.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that are already GlideOptions are stored as they are; anything else is copied
        // into a new GlideOptions through apply, so the stored defaults always carry that type.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
