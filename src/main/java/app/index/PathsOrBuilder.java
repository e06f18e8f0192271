/*
 * Reads an optional name and a repeated list of path strings; both are offered as String and as
 * ByteString, the list also by count.
 */
package app.index;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PathsOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    boolean hasName();

    String getPaths(int index);

    ByteString getPathsBytes(int index);

    int getPathsCount();

    List<String> getPathsList();
}
