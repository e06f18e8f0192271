/*
 * Reads a property configuration: an optional name, database and int version, a joinable-config
 * presence flag, a description and default-value bytes, plus two repeated fields. Nested
 * PropertyConfigProto properties and parent type strings can each be read by index, counted, or
 * taken as a whole list.
 */
package app.index;

import com.google.android.icing.proto.PropertyConfigProto;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PropertyConfigOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getDatabaseBytes();

    ByteString getNameBytes();

    String getDatabase();

    boolean hasJoinableConfig();

    boolean hasVersion();

    PropertyConfigProto getProperties(int index);

    boolean hasName();

    String getDescription();

    int getVersion();

    ByteString getDefaultValueBytes();

    int getPropertiesCount();

    boolean hasDatabase();

    int getParentTypesCount();

    List<String> getParentTypesList();

    List<PropertyConfigProto> getPropertiesList();

    ByteString getParentTypesBytes(int index);

    String getParentTypes(int index);
}
