package image.transcode;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * An interface for converting one type of {@link Resource} to another.
 *
 * @param <Z>
 *        The type of resource to be transcoded away from.
 * @param <R>
 *        The type of resource to be transcoded to.
 */
public interface ResourceTranscoder<Z, R> {
	/**
	 * May return null when the input cannot be converted, as DrawableBytesTranscoder does for
	 * unknown drawables.
	 */
	@Nullable
	Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
