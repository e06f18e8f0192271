package app.index;

import com.google.android.icing.protobuf.h2_2;

/**
 * Declares nothing beyond h2_2, which is all an implementation must provide.
 */
public interface EmptyOrBuilder extends h2_2 {
}
