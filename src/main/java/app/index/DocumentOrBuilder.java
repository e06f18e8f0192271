/*
 * Gives read access to an optional name, as String or ByteString, plus a repeated y0_2 properties
 * field read by index, by count or as a list.
 */
package app.index;

import com.google.android.icing.proto.y0_2;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DocumentOrBuilder extends MessageLiteOrBuilder {
    String getName();

    int getPropertiesCount();

    y0_2 getProperties(int index);

    ByteString getNameBytes();

    List<y0_2> getPropertiesList();

    boolean hasName();
}
