package app.index;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members; MessageLiteOrBuilder alone defines what implementations must provide.
 */
public interface EmptyOrBuilder2 extends MessageLiteOrBuilder {}
