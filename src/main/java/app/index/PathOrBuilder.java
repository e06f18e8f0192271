/*
 * Reads an optional path, as String or ByteString, and an optional double weight, each with a
 * presence check.
 */
package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface PathOrBuilder extends MessageLiteOrBuilder {
    ByteString getPathBytes();

    String getPath();

    boolean hasWeight();

    double getWeight();

    boolean hasPath();
}
