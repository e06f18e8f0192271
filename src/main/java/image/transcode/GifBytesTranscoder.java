/*
 * Produces a byte array resource from the contents of the GIF's backing ByteBuffer.
 */
package image.transcode;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import app.resource2.ByteArrayResource;
import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

/**
 * An {@link ResourceTranscoder} that converts {@link GifDrawable}s into byte arrays from their underlying input buffer.
 */
public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
	@Nullable
	@Override
	public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
		GifDrawable gifData = toTranscode.get();
		ByteBuffer byteBuffer = gifData.getBuffer();
		// The bytes are taken straight from the buffer, with no re-encoding, and toTranscode is
		// not recycled here.
		return new ByteArrayResource(ByteBufferUtil.toBytes(byteBuffer));
	}
}
