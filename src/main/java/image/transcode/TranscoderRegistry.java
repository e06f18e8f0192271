/*
 * Keeps transcoders in a list keyed by source and target class and answers lookups against it. A
 * lookup first returns early when the target is already a supertype of the source. Otherwise it
 * scans the entries in registration order, so the earliest matching registration wins. All public
 * methods synchronize on the registry instance.
 */
package image.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains a list of {@link ResourceTranscoder}s indexed by the type of resource they convert and the type of resource they
 * convert to.
 */
public class TranscoderRegistry {
	public static final class Entry<Z, R> {
		public final Class<Z>				dataClass;
		public final Class<R> transcodedClass;
		public final ResourceTranscoder<Z, R> transcoder;

		public Entry(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodedClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
			this.dataClass = dataClass;
			this.transcodedClass = transcodedClass;
			this.transcoder = transcoder;
		}

		public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> transcodedClass) {
			// The source matches when the entry's dataClass is the requested class or one of its
			// supertypes, and the target matches in the other direction. For example, an entry
			// Bitmap→byte[] handles a request for Bitmap→Object.
			return this.dataClass.isAssignableFrom(dataClass) && transcodedClass.isAssignableFrom(this.transcodedClass);
		}
	}

	public final List<Entry<?, ?>>	entries	= new ArrayList<>();

	@NonNull
	@SuppressWarnings({"unchecked", "rawtypes"})
	public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodedClass) {
		// For example, Bitmap to Object needs no conversion, so the shared identity transcoder is
		// returned before any entry is checked.
		if (transcodedClass.isAssignableFrom(dataClass))
			return (ResourceTranscoder<Z, R>)IdentityTranscoder.get();
		for (Entry<?, ?> entry : entries)
			if (entry.handles(dataClass, transcodedClass))
				return (ResourceTranscoder<Z, R>)entry.transcoder;
		// Reached only when no registered entry handles the pair.
		throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass + " to " + transcodedClass);
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public synchronized <Z, R> List<Class<R>> getTranscodeTypes(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodedClass) {
		List<Class<R>> transcodeClasses = new ArrayList<>();
		if (transcodedClass.isAssignableFrom(dataClass)) {
			transcodeClasses.add(transcodedClass);
			return transcodeClasses;
		}
		for (Entry<?, ?> entry : entries) {
			// Duplicates are skipped, so each target class appears once, in first-registration
			// order. When nothing matches, the list is empty, not null.
			if (entry.handles(dataClass, transcodedClass) && !transcodeClasses.contains(entry.transcodedClass))
				transcodeClasses.add((Class<R>)entry.transcodedClass);
		}
		return transcodeClasses;
	}

	public synchronized <Z, R> void register(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodedClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
		// Entries are only appended. Registering the same pair twice keeps the first transcoder as
		// the one getTranscoder returns.
		entries.add(new Entry<>(dataClass, transcodedClass, transcoder));
	}
}
