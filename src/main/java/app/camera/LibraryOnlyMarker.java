package app.camera;

import androidx.annotation.RestrictTo;

/** Marker interface restricted to library use. */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryOnlyMarker {
}
