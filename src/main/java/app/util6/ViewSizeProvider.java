/*
 * Supplies a fixed preload size to ListPreloader once a View's size is known. A SizeTarget wraps
 * the View, and requestSize registers this provider as its SizeCallback. onSizeReady stores the
 * width and height and drops the target. Until a size is stored, getPreloadSize returns null.
 */
package app.util6;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.ListPreloader;

import java.util.Arrays;

import target.SizeCallback;
import target.ViewResourceTarget;
import transition.ResourceTransition;

/**
 * Determines the size of a View via {@link SizeCallback}.
 */
public class ViewSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T>, SizeCallback {
    /**
     * Null until onSizeReady runs; then holds {width, height}.
     */
    public int[] size;
    public SizeTarget viewTarget;

    public ViewSizeProvider() {}

    public ViewSizeProvider(@NonNull View view) {
        viewTarget = new SizeTarget(view);
        viewTarget.requestSize(this);
    }

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T item, int width, int height) {
        // Null before the size arrives; the item, width and height arguments are not used.
        if (size == null) {
            return null;
        }

        // Returns a copy so callers cannot change the stored size.
        return Arrays.copyOf(size, size.length);
    }

    /**
     * Requests the size of the given View unless a size is already known or a request is pending.
     */
    public void attachView(@NonNull View view) {
        // A known size or a pending request makes this a no-op, so at most one request is
        // outstanding at a time.
        if (size != null || viewTarget != null) {
            return;
        }

        viewTarget = new SizeTarget(view);
        viewTarget.requestSize(this);
    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[] {width, height};

        // Drops the reference to the target and its View once the size is known.
        viewTarget = null;
    }

    /**
     * The overridden load callbacks do nothing, so this target serves only to obtain the wrapped
     * view's size.
     */
    public static final class SizeTarget extends ViewResourceTarget<View, Object> {

        public SizeTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onResourceReady(@NonNull Object resource,
                                    @Nullable ResourceTransition<? super Object> glideAnimation) {
            // Do nothing.
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            // Do nothing.
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            // Do nothing.
        }
    }
}
