/*
 * Holds a response made of an optional status (field 1) and an ordered list of per-document
 * results (field 2), kept as a protobuf lite message. A Builder changes only its own working
 * instance: each mutator calls copyOnWrite, then a static helper such as setStatusOf or
 * addResultProtosOf, which calls the message's own final mutator. Those mutators reject null
 * single elements and, for the list, swap in a mutable copy before any change. Status presence
 * lives in bit 0 of bitField0_, while the list has no presence bit beyond its size. Parsing goes
 * through DEFAULT_INSTANCE and the runtime dispatch in dynamicMethod.
 */
package com.google.android.icing.proto;

import app.index.SchemaTypeResponseOrBuilder;
import app.index.SetSchemaResponseOrBuilder;
import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class GetResultsResponse extends GeneratedMessageLite<GetResultsResponse, GetResultsResponse.Builder> implements SetSchemaResponseOrBuilder {
    /**
     * Shared empty message created in the static block; the parsers, newBuilder and
     * getDefaultInstance all start from it, so it must never be mutated.
     */
    private static final GetResultsResponse DEFAULT_INSTANCE;
    public static final int GET_RESULT_PROTOS_FIELD_NUMBER = 2;
    /**
     * Volatile so the double-checked lazy creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile Parser<GetResultsResponse> PARSER;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Bit 0 records whether status was set; it is independent of status_ being null, so hasStatus
     * reads only this bit.
     */
    private int bitField0_;
    /**
     * Starts as the shared immutable empty list; ensureResultProtosIsMutable replaces it before
     * the first write.
     */
    private Internal.ProtobufList<DocumentWithStatus> getResultProtos_ = GeneratedMessageLite.emptyProtobufList();
    private StatusProto status_;

    /**
     * Builds a message by mutating a private instance. Because copyOnWrite runs before every
     * change, a message already returned by build is not altered by later builder calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GetResultsResponse, GetResultsResponse.Builder> implements SetSchemaResponseOrBuilder {
        public Builder() {
            super(GetResultsResponse.getDefaultInstance());
        }

        public Builder setStatus(StatusProto status) {
            copyOnWrite();
            GetResultsResponse.setStatusOf(instance, status);
            return this;
        }

        /**
         * Builds the nested builder right away, so later edits to statusBuilder do not reach this
         * message.
         */
        public Builder setStatus(StatusProto.Builder statusBuilder) {
            copyOnWrite();
            GetResultsResponse.setStatusOf(instance, statusBuilder.build());
            return this;
        }

        /**
         * Combines with any status already set rather than replacing it; see mergeStatus on the
         * message for how the two are combined.
         */
        public Builder mergeStatus(StatusProto status) {
            copyOnWrite();
            GetResultsResponse.mergeStatusOf(instance, status);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            GetResultsResponse.clearStatusOf(instance);
            return this;
        }

        @Override // app.index.SetSchemaResponseOrBuilder
        public boolean hasStatus() {
            return instance.hasStatus();
        }

        @Override // app.index.SetSchemaResponseOrBuilder
        public StatusProto getStatus() {
            return instance.getStatus();
        }

        /**
         * Replaces the element at index i; i must be in 0..count-1 or the list's index check
         * throws.
         */
        public Builder setResultProtos(int i, DocumentWithStatus documentWithStatus) {
            copyOnWrite();
            GetResultsResponse.setResultProtosAt(instance, i, documentWithStatus);
            return this;
        }

        public Builder setResultProtos(int i, DocumentWithStatus.Builder documentWithStatusBuilder) {
            copyOnWrite();
            GetResultsResponse.setResultProtosAt(instance, i, documentWithStatusBuilder.build());
            return this;
        }

        public Builder addResultProtos(DocumentWithStatus documentWithStatus) {
            copyOnWrite();
            GetResultsResponse.addResultProtosOf(instance, documentWithStatus);
            return this;
        }

        /**
         * Inserts at i and shifts later elements right, so i may equal the count to append at the
         * end.
         */
        public Builder addResultProtos(int i, DocumentWithStatus documentWithStatus) {
            copyOnWrite();
            GetResultsResponse.insertResultProtosOf(instance, i, documentWithStatus);
            return this;
        }

        public Builder addResultProtos(DocumentWithStatus.Builder documentWithStatusBuilder) {
            copyOnWrite();
            GetResultsResponse.addResultProtosOf(instance, documentWithStatusBuilder.build());
            return this;
        }

        public Builder addResultProtos(int i, DocumentWithStatus.Builder documentWithStatusBuilder) {
            copyOnWrite();
            GetResultsResponse.insertResultProtosOf(instance, i, documentWithStatusBuilder.build());
            return this;
        }

        /**
         * Appends the elements in iteration order after the existing ones, leaving current entries
         * in place.
         */
        public Builder addAllResultProtos(Iterable<? extends DocumentWithStatus> iterable) {
            copyOnWrite();
            GetResultsResponse.addAllResultProtosOf(instance, iterable);
            return this;
        }

        public Builder clearResultProtos() {
            copyOnWrite();
            GetResultsResponse.clearResultProtosOf(instance);
            return this;
        }

        /**
         * Removes the element at i and shifts later ones left; e.g. removing index 0 from [a, b,
         * c] leaves [b, c].
         */
        public Builder removeResultProtos(int i) {
            copyOnWrite();
            GetResultsResponse.removeResultProtosOf(instance, i);
            return this;
        }

        @Override // app.index.SetSchemaResponseOrBuilder
        public List<DocumentWithStatus> getResultProtosList() {
            // Wrapped read-only so callers cannot change the instance behind the builder's
            // copyOnWrite tracking.
            return Collections.unmodifiableList(((GetResultsResponse) instance).getResultProtosList());
        }

        @Override // app.index.SetSchemaResponseOrBuilder
        public int getResultProtosCount() {
            return instance.getResultProtosCount();
        }

        @Override // app.index.SetSchemaResponseOrBuilder
        public DocumentWithStatus getResultProtos(int i) {
            return instance.getResultProtos(i);
        }
    }

    /**
     * Points back at the shared empty list instead of clearing in place, so a list that other
     * messages may share is never changed.
     */
    public final void clearResultProtos() {
        this.getResultProtos_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Nulls the field and clears bit 0: -2 is all ones except the lowest bit, so hasStatus becomes
     * false while other bits stay as they were.
     */
    public final void clearStatus() {
        this.status_ = null;
        this.bitField0_ &= -2;
    }

    // Replaces the list with a mutable copy before it is changed.
    public final void ensureResultProtosIsMutable() {
        Internal.ProtobufList<DocumentWithStatus> value = this.getResultProtos_;
        if (!value.isModifiable()) {
            this.getResultProtos_ = GeneratedMessageLite.mutableCopy(value);
        }
    }

    public static GetResultsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * If no status is held, or it is the default instance, the incoming one is stored as is;
     * otherwise both are merged field by field through a builder, and buildPartial skips the
     * initialization check. In every case bit 0 is set afterwards. A null argument throws at
     * getClass.
     */
    public final void mergeStatus(StatusProto status) {
        status.getClass();
        StatusProto status2 = this.status_;
        if (status2 == null || status2 == StatusProto.getDefaultInstance()) {
            this.status_ = status;
        } else {
            StatusProto.Builder builder = StatusProto.newBuilder(this.status_);
            builder.mergeFrom(status);
            this.status_ = builder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * No null or range check here; an out-of-range i fails in the list's remove after the mutable
     * copy is made.
     */
    public final void removeResultProtos(int i) {
        ensureResultProtosIsMutable();
        this.getResultProtos_.remove(i);
    }

    /**
     * getClass serves as the null check, so a null element throws before the list is copied or
     * touched.
     */
    public final void setResultProtos(int i, DocumentWithStatus documentWithStatus) {
        documentWithStatus.getClass();
        ensureResultProtosIsMutable();
        this.getResultProtos_.set(i, documentWithStatus);
    }

    /**
     * Stores the given status directly and marks it present; unlike mergeStatus, any earlier
     * status is discarded.
     */
    public final void setStatus(StatusProto status) {
        status.getClass();
        this.status_ = status;
        this.bitField0_ |= 1;
    }

    // Dispatches the operations the protobuf runtime requests from a generated message.
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Each case answers one request from the runtime; any operation not listed throws
        // UnsupportedOperationException.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetResultsResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Names the fields in the order the runtime maps them, followed by the element
                // class of the repeated list so it can parse list entries.
                Object[] objArr = {"bitField0_", "status_", "getResultProtos_", DocumentWithStatus.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read avoids the lock once the parser
                // exists, and the second read inside the lock stops two threads from each
                // installing a parser.
                Parser<GetResultsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetResultsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<GetResultsResponse> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as always initialized, so building and parsing do no
                // required-field checks for it.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Static routes used by the Builder to reach the message's final mutators on its working
     * instance; each one forwards its arguments unchanged.
     */
    public static void setStatusOf(GetResultsResponse getResultsResponse, StatusProto status) {
        getResultsResponse.setStatus(status);
    }

    public static void mergeStatusOf(GetResultsResponse getResultsResponse, StatusProto status) {
        getResultsResponse.mergeStatus(status);
    }

    public static void clearStatusOf(GetResultsResponse getResultsResponse) {
        getResultsResponse.clearStatus();
    }

    public final void addResultProtos(DocumentWithStatus documentWithStatus) {
        documentWithStatus.getClass();
        ensureResultProtosIsMutable();
        this.getResultProtos_.add(documentWithStatus);
    }

    public static void setResultProtosAt(GetResultsResponse getResultsResponse, int i, DocumentWithStatus documentWithStatus) {
        getResultsResponse.setResultProtos(i, documentWithStatus);
    }

    public static void addResultProtosOf(GetResultsResponse getResultsResponse, DocumentWithStatus documentWithStatus) {
        getResultsResponse.addResultProtos(documentWithStatus);
    }

    public static void insertResultProtosOf(GetResultsResponse getResultsResponse, int i, DocumentWithStatus documentWithStatus) {
        getResultsResponse.addResultProtos(i, documentWithStatus);
    }

    public static void addAllResultProtosOf(GetResultsResponse getResultsResponse, Iterable iterable) {
        getResultsResponse.addAllResultProtos(iterable);
    }

    public static void clearResultProtosOf(GetResultsResponse getResultsResponse) {
        getResultsResponse.clearResultProtos();
    }

    public static void removeResultProtosOf(GetResultsResponse getResultsResponse, int i) {
        getResultsResponse.removeResultProtos(i);
    }

    /**
     * Starts a builder whose working instance already holds the given message's fields, so only
     * the changed fields need to be set.
     */
    public static Builder newBuilder(GetResultsResponse getResultsResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(getResultsResponse);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, which allows
     * several messages in a row on one stream.
     */
    public static GetResultsResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetResultsResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same lazily created parser that dynamicMethod hands out for GET_PARSER.
     */
    public static Parser<GetResultsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static GetResultsResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GetResultsResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetResultsResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static GetResultsResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetResultsResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static GetResultsResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetResultsResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GetResultsResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetResultsResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static GetResultsResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetResultsResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    /**
     * The list is made mutable before any element is added, so a shared or immutable list is never
     * written to.
     */
    public final void addAllResultProtos(Iterable<? extends DocumentWithStatus> iterable) {
        ensureResultProtosIsMutable();
        AbstractMessageLite.addAll(iterable, this.getResultProtos_);
    }

    /**
     * Inserts at index i, e.g. adding c at 1 to [a, b] gives [a, c, b]; i past the count makes the
     * list throw.
     */
    public final void addResultProtos(int i, DocumentWithStatus documentWithStatus) {
        documentWithStatus.getClass();
        ensureResultProtosIsMutable();
        this.getResultProtos_.add(i, documentWithStatus);
    }

    @Override // app.index.SetSchemaResponseOrBuilder
    public boolean hasStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // app.index.SetSchemaResponseOrBuilder
    public StatusProto getStatus() {
        // A missing status reads as the default instance, so callers get a non-null value but must
        // use hasStatus to tell "unset" from "set to default".
        StatusProto value = this.status_;
        return value == null ? StatusProto.getDefaultInstance() : value;
    }

    @Override // app.index.SetSchemaResponseOrBuilder
    public List<DocumentWithStatus> getResultProtosList() {
        // Returns the field itself, not a copy; after copyOnWrite in a Builder this may be the
        // mutable list, which is why the Builder wraps it.
        return this.getResultProtos_;
    }

    public List<? extends SchemaTypeResponseOrBuilder> getResultProtosOrBuilderList() {
        return this.getResultProtos_;
    }

    @Override // app.index.SetSchemaResponseOrBuilder
    public int getResultProtosCount() {
        return this.getResultProtos_.size();
    }

    @Override // app.index.SetSchemaResponseOrBuilder
    public DocumentWithStatus getResultProtos(int i) {
        return this.getResultProtos_.get(i);
    }

    /**
     * Returns the same element as getResultProtos(i), typed through the OrBuilder interface.
     */
    public SchemaTypeResponseOrBuilder getResultProtosOrBuilder(int i) {
        return this.getResultProtos_.get(i);
    }

    static {
        // Registering the default instance lets the protobuf runtime find it by class when it
        // needs to create or parse this message type.
        DEFAULT_INSTANCE = new GetResultsResponse();
        GeneratedMessageLite.registerDefaultInstance(GetResultsResponse.class, DEFAULT_INSTANCE);
    }
}
