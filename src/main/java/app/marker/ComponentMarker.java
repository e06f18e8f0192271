/*
 * Declares an empty interface with no members that types can implement purely as a tag.
 */
package app.marker;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public interface ComponentMarker {
}
