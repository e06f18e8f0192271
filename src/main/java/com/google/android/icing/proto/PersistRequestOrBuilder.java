/*
 * Read-only view of a persist request: an indexed list of DocumentProto values plus an optional
 * persist type.
 */
package com.google.android.icing.proto;

import java.util.List;

public interface PersistRequestOrBuilder extends com.google.android.icing.protobuf.MessageLiteOrBuilder {
    List<DocumentProto> getDocumentList();

    DocumentProto getDocument(int index);

    int getDocumentCount();

    boolean hasPersistType();

    PersistType.Code getPersistType();
}
