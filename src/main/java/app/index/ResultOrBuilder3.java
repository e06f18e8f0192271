/*
 * Declares only an optional status field with its getter and has-check, like ResultOrBuilder.
 */
package app.index;

import com.google.android.icing.proto.StatusProto;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface ResultOrBuilder3 extends MessageLiteOrBuilder {
    boolean hasStatus();

    StatusProto getStatus();
}
