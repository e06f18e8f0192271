/*
 * Empty marker interface, kept whole by @Keep during code shrinking.
 */
package taltenor;

import androidx.annotation.Keep;

@Keep
public interface ConverterMarker {}
