package image.transcode;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * An {@link ResourceTranscoder} that always returns the given resource.
 * @param <Z>
 *        The type of the incoming/returned resource.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
	/**
	 * One instance serves every type argument. The cast in get holds because transcode never
	 * inspects or changes its input.
	 */
	public static final IdentityTranscoder<?>	INSTANCE	= new IdentityTranscoder<>();

	@SuppressWarnings("unchecked")
	public static <Z> ResourceTranscoder<Z, Z> get() {
		return (ResourceTranscoder<Z, Z>)INSTANCE;
	}

	@Nullable
	@Override
	public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
		// The same resource comes back, so ownership stays where it was.
		return toTranscode;
	}
}
