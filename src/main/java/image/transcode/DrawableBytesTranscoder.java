/*
 * Turns a Drawable resource into bytes by checking its runtime type. A BitmapDrawable has its
 * Bitmap rewrapped as a pooled BitmapResource and passed to the bitmap transcoder. A GifDrawable
 * goes to the picture transcoder through an unchecked cast, and any other drawable yields null.
 * The pool and both transcoders are fixed at construction and shared by every call.
 */
package image.transcode;

import androidx.annotation.Nullable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
	public final BitmapPool					bitmapPool;
	public final ResourceTranscoder<Bitmap, byte[]>		bitmapTranscoder;
	public final ResourceTranscoder<GifDrawable, byte[]>	pictureTranscoder;

	public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool, @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
			@NonNull ResourceTranscoder<GifDrawable, byte[]> pictureTranscoder) {
		this.bitmapPool = bitmapPool;
		this.bitmapTranscoder = bitmapTranscoder;
		this.pictureTranscoder = pictureTranscoder;
	}

	@Nullable
	@Override
	public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
		Drawable drawable = toTranscode.get();
		// A drawable of neither type, such as a ColorDrawable, falls to the last branch and
		// returns null, so callers must handle a null result.
		if (drawable instanceof BitmapDrawable)
			return bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), bitmapPool), options);
		else if (drawable instanceof GifDrawable)
			return pictureTranscoder.transcode(castToPictureResource(toTranscode), options);
		else
			return null;
	}

	@NonNull
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Resource<GifDrawable> castToPictureResource(@NonNull Resource<Drawable> toCast) {
		// The cast goes through the raw type because Resource<Drawable> cannot be cast to
		// Resource<GifDrawable> directly. It only holds because transcode calls this after its
		// instanceof GifDrawable check.
		return (Resource<GifDrawable>)(Resource)toCast;
	}
}
