/*
 * Declares an empty marker interface that the Keep annotation preserves during code shrinking.
 */
package xmlconverter;

import androidx.annotation.Keep;

@Keep
public interface XmlMarker {
}
