package image.transcode;

import androidx.annotation.Nullable;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import app.resource2.ByteArrayResource;

import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into byte arrays using
 * {@link Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
	/**
	 * Applied unchanged to every Bitmap.compress call; nothing here clamps quality.
	 */
	public final Bitmap.CompressFormat	compressFormat;
	public final int					quality;

	/**
	 * Constructs a new {@link image.transcode.BitmapBytesTranscoder} that uses {@link
	 * android.graphics.Bitmap.CompressFormat#JPEG JPEG} with quality 100 when compressing the bitmap.
	 */
	public BitmapBytesTranscoder() {
		// Default is JPEG at quality 100. JPEG has no alpha channel, so transparency is lost in
		// this default output.
		this(Bitmap.CompressFormat.JPEG, 100);
	}

	/**
	 * Constructs a new {@link image.transcode.BitmapBytesTranscoder} that will use the given {@link
	 * Bitmap.CompressFormat} and quality value when compressing the {@link Bitmap}.
	 *
	 * @param compressFormat
	 *        The format to use.
	 * @param quality
	 *        A number between 0 and 100.
	 */
	public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
		this.compressFormat = compressFormat;
		this.quality = quality;
	}

	@Nullable
	@Override
	public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		Bitmap bitmap = toTranscode.get();
		// Compression must finish before recycle, because recycling may return the bitmap to a
		// pool while it is still being read.
		bitmap.compress(compressFormat, quality, os);
		// This transcoder releases its input, so callers must not touch toTranscode afterwards.
		toTranscode.recycle();
		return new ByteArrayResource(os.toByteArray());
	}
}
