/*
 * Empty marker interface that the Keep annotation preserves through code shrinking.
 */
package app.markers;

import androidx.annotation.Keep;

@Keep
public interface ServiceMarker {
}
