/*
 * Reads an optional schema type, as String or ByteString, and two repeated fields: g2_2 type
 * property masks and string document ids. Each repeated field can be read by index, counted, or
 * taken as a whole list.
 */
package app.index;

import com.google.android.icing.proto.g2_2;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DocumentPropertyOrBuilder extends MessageLiteOrBuilder {
    String getSchemaType();

    ByteString getSchemaTypeBytes();

    List<g2_2> getTypePropertyMasksList();

    int getTypePropertyMasksCount();

    g2_2 getTypePropertyMasks(int index);

    ByteString getDocumentIdBytes(int index);

    String getDocumentId(int index);

    boolean hasSchemaType();

    int getDocumentIdCount();

    List<String> getDocumentIdList();
}
