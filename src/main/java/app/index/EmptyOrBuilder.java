package app.index;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

/**
 * Declares nothing beyond MessageLiteOrBuilder, which is all an implementation must provide.
 */
public interface EmptyOrBuilder extends MessageLiteOrBuilder {
}
