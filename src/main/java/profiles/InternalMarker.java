package profiles;

import androidx.annotation.RestrictTo;

/** Marker restricted to library use. */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InternalMarker {
}
