package com.naver.gfpsdk;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Interface for image native assets.
 */
public interface ImageAsset {

    /**
     * Get a {@link Drawable} of the image.
     *
     * @return the {@link Drawable} instance or <code>null</code>
     */
    @Nullable
    Drawable getDrawable();

    /**
     * Get an {@link Uri} of the image.
     *
     * @return the {@link Uri} instance or <code>null</code>
     */
    @Nullable
    Uri getUri();

    /**
     * Get the scale value of the image.
     *
     * @return the scale value
     */
    double getScale();

    /**
     * Get the width of the image.
     *
     * @return the width value
     */
    default int getWidth() {
        // Defaults to -1 when an implementation does not supply a width.
        return -1;
    }

    /**
     * Get the height of the image.
     *
     * @return the height value
     */
    default int getHeight() {
        // Defaults to -1 when an implementation does not supply a height.
        return -1;
    }

    /**
     * Get the requested width of the image.
     *
     * @return the requested width value
     */
    default int getRequiredWidth() {
        // Falls back to getWidth, so without an override the requested width is the actual width,
        // which is -1 by default.
        return getWidth();
    }

    /**
     * Get the requested height of the image.
     *
     * @return the requested height value
     */
    default int getRequiredHeight() {
        return getHeight();
    }
}
