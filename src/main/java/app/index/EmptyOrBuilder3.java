package app.index;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

/**
 * No members of its own beyond those required by MessageLiteOrBuilder.
 */
public interface EmptyOrBuilder3 extends MessageLiteOrBuilder {}
