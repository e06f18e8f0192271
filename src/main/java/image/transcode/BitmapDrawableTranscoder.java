/*
 * Wraps a decoded Bitmap resource as a BitmapDrawable resource tied to one fixed Resources object,
 * handing the work to Glide's LazyBitmapDrawableResource. Every constructor ends in the Resources
 * one, which passes its argument through CopyUtils.checkNotNull before storing it.
 */
package image.transcode;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import app.util6.CopyUtils;

import com.bumptech.glide.load.Options;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into {@link BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
	public final Resources	resources;

	public BitmapDrawableTranscoder(@NonNull Context context) {
		this(context.getResources());
	}

	/**
	 * @deprecated Use {@link #BitmapDrawableTranscoder(Resources)} instead. The bitmap pool param is unused.
	 */
	@Deprecated
	public BitmapDrawableTranscoder(@NonNull Resources resources, BitmapPool bitmapPool) {
		// The pool argument is dropped; only the Resources reach the stored field.
		this(resources);
	}

	public BitmapDrawableTranscoder(@NonNull Resources resources) {
		this.resources = CopyUtils.checkNotNull(resources);
	}

	@Nullable
	@Override
	public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
		// The returned resource wraps toTranscode itself, so the drawable is built from that
		// bitmap resource when it is requested.
		return LazyBitmapDrawableResource.obtain(resources, toTranscode);
	}
}
