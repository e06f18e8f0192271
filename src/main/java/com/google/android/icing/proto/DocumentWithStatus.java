/*
 * Holds an optional StatusProto and an optional DocumentProto as a protobuf-lite message, and
 * tracks whether each one is present in its own bit of bitField0_. The getters substitute the
 * shared default sub-message when a field is unset. The private mutators are reached through the
 * nested builder, whose public methods forward to them and return the builder. Parsing and builder
 * creation start from DEFAULT_INSTANCE, which the static initializer creates and registers.
 * dynamicMethod answers the protobuf runtime's requests for new instances, builders, the field
 * layout and the shared parser.
 */
package com.google.android.icing.proto;

import app.index.SchemaTypeResponseOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DocumentWithStatus extends GeneratedMessageLite<DocumentWithStatus, DocumentWithStatus.DocumentWithStatusBuilder> implements SchemaTypeResponseOrBuilder
{
    /**
     * Presence bits: 1 means status was set and 2 means document was set, so a value of 3 means
     * both are present.
     */
    private int bitField0_;
    /**
     * Wire field numbers: status is field 1 and document is field 2.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    private StatusProto status_;
    public static final int DOCUMENT_FIELD_NUMBER = 2;
    private DocumentProto document_;
    /**
     * Shared empty prototype, assigned once in the static initializer; every parse call and
     * newBuilder call starts from it.
     */
    private static final DocumentWithStatus DEFAULT_INSTANCE;
    /**
     * Cached parser, created on the first GET_PARSER request; it is volatile so a thread that sees
     * a non-null value also sees the fully constructed parser, which the double-checked locking
     * relies on.
     */
    private static volatile Parser<DocumentWithStatus> PARSER;

    @Override
    public boolean hasDocument() {
        // Presence is read from the bit, not from document_ being null, so a document set to its
        // default instance still reports true.
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public StatusProto getStatus() {
        // Never returns null: when status was never set or was cleared, the shared StatusProto
        // default is returned, so use hasStatus to tell an absent status from an empty one.
        return this.status_ == null ? StatusProto.getDefaultInstance() : this.status_;
    }

    private void setStatus(StatusProto value) {
        // A null value throws NullPointerException here, before any field or bit changes.
        value.getClass();
        this.status_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeStatus(StatusProto value) {
        value.getClass();
        // When no real status is held (null or the shared default), value is stored as is;
        // otherwise a builder copy of the current status has value merged into it under protobuf
        // merge rules, and buildPartial skips the initialization check.
        if (this.status_ != null && this.status_ != StatusProto.getDefaultInstance()) {
            this.status_ = StatusProto.newBuilder(this.status_).mergeFrom(value).buildPartial();
        } else {
            this.status_ = value;
        }

        // The bit is set even when value is itself empty, so after any merge hasStatus returns
        // true.
        this.bitField0_ |= 1;
    }

    private void clearStatus() {
        this.status_ = null;
        // -2 is ~1, so only the status bit is cleared; for example, bitField0_ 3 becomes 2 and
        // hasDocument stays true. The null field makes getStatus fall back to the default.
        this.bitField0_ &= -2;
    }

    @Override
    public DocumentProto getDocument() {
        // Same fallback as getStatus: the shared DocumentProto default is returned whenever
        // nothing is set.
        return this.document_ == null ? DocumentProto.getDefaultInstance() : this.document_;
    }

    private void setDocument(DocumentProto value) {
        value.getClass();
        this.document_ = value;
        this.bitField0_ |= 2;
    }

    private void mergeDocument(DocumentProto value) {
        value.getClass();
        // Same rule as mergeStatus: plain replacement when the current document is null or the
        // default, and a builder merge otherwise.
        if (this.document_ != null && this.document_ != DocumentProto.getDefaultInstance()) {
            this.document_ = DocumentProto.newBuilder(this.document_).mergeFrom(value).buildPartial();
        } else {
            this.document_ = value;
        }

        this.bitField0_ |= 2;
    }

    private void clearDocument() {
        this.document_ = null;
        // -3 is ~2, so only the document bit is cleared; for example, 3 becomes 1.
        this.bitField0_ &= -3;
    }

    /**
     * The parse overloads pass DEFAULT_INSTANCE as the prototype to GeneratedMessageLite;
     * malformed bytes surface as InvalidProtocolBufferException.
     */
    public static DocumentWithStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * The registry is passed through unchanged to the runtime parse.
     */
    public static DocumentWithStatus parseFrom(ByteBuffer data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentWithStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentWithStatus parseFrom(byte[] data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentWithStatus parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static DocumentWithStatus parseFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentWithStatus parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static DocumentWithStatus parseDelimitedFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentWithStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentWithStatus parseFrom(ByteString data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentWithStatus parseFrom(com.google.android.icing.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static DocumentWithStatus parseFrom(com.google.android.icing.protobuf.CodedInputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentWithStatusBuilder newBuilder() {
        // Builders start from the empty default; the prototype overload seeds the builder with the
        // prototype's field values instead.
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static DocumentWithStatusBuilder newBuilder(DocumentWithStatus prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        // Called by the protobuf-lite runtime to create instances and builders, describe the
        // fields and obtain the parser; any request not listed throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DocumentWithStatus();
            case NEW_BUILDER:
                return new DocumentWithStatusBuilder();
            case BUILD_MESSAGE_INFO:
                // The field names are given as strings in this order, so renaming or reordering
                // bitField0_, status_ or document_ without changing this array breaks
                // serialization.
                Object[] objects = {"bitField0_", "status_", "document_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking.
                Parser<DocumentWithStatus> parser = PARSER;
                if (parser == null) {
                    synchronized(DocumentWithStatus.class) {
                        // PARSER is read again under the lock, so two threads that both passed the
                        // first check still create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized unconditionally; the matching SET request is
                // ignored and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static DocumentWithStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DocumentWithStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE exists and is registered before any static parse
        // or newBuilder call can use it.
        GeneratedMessageLite.registerDefaultInstance(DocumentWithStatus.class, DEFAULT_INSTANCE = new DocumentWithStatus());
    }

    /**
     * Mutable front end: the getters read through to the wrapped instance, and each set, merge or
     * clear method calls the matching private method on that instance and returns this so calls
     * can be chained.
     */
    public static final class DocumentWithStatusBuilder extends GeneratedMessageLite.Builder<DocumentWithStatus, DocumentWithStatusBuilder> implements SchemaTypeResponseOrBuilder {
        public DocumentWithStatusBuilder() {
            // Starts from the shared default instance.
            super(DocumentWithStatus.DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasDocument() {
            return this.instance.hasDocument();
        }

        @Override
        public boolean hasStatus() {
            return this.instance.hasStatus();
        }

        @Override
        public StatusProto getStatus() {
            return this.instance.getStatus();
        }

        public DocumentWithStatusBuilder setStatus(StatusProto value) {
            this.lk();
            this.instance.setStatus(value);
            return this;
        }

        public DocumentWithStatusBuilder setStatus(StatusProto.Builder builderForValue) {
            this.lk();
            // The given builder is built at the moment of this call, and the resulting message is
            // what gets stored.
            this.instance.setStatus(builderForValue.build());
            return this;
        }

        public DocumentWithStatusBuilder mergeStatus(StatusProto value) {
            this.lk();
            // Merges into the existing status rather than replacing it, under the same rules as
            // the message's mergeStatus.
            this.instance.mergeStatus(value);
            return this;
        }

        public DocumentWithStatusBuilder clearStatus() {
            this.lk();
            this.instance.clearStatus();
            return this;
        }

        @Override
        public DocumentProto getDocument() {
            return this.instance.getDocument();
        }

        public DocumentWithStatusBuilder setDocument(DocumentProto value) {
            this.lk();
            this.instance.setDocument(value);
            return this;
        }

        public DocumentWithStatusBuilder setDocument(DocumentProto.DocumentBuilder builderForValue) {
            this.lk();
            // As with setStatus, the document builder is built at call time and its result is
            // stored.
            this.instance.setDocument(builderForValue.build());
            return this;
        }

        public DocumentWithStatusBuilder mergeDocument(DocumentProto value) {
            this.lk();
            this.instance.mergeDocument(value);
            return this;
        }

        public DocumentWithStatusBuilder clearDocument() {
            this.lk();
            this.instance.clearDocument();
            return this;
        }
    }
}
