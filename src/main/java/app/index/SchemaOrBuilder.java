/*
 * Reads an optional database name as String or ByteString and a k1_2 schema, and reports presence
 * of checksum, version and payload fields.
 */
package app.index;

import com.google.android.icing.proto.k1_2;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface SchemaOrBuilder extends MessageLiteOrBuilder {
    ByteString getDatabaseBytes();

    String getDatabase();

    boolean hasChecksum();

    boolean hasVersion();

    k1_2 getSchema();

    boolean hasDatabase();

    boolean hasPayload();
}
