/*
 * Protobuf lite message pairing a SchemaProto with an int crc, each tracked by a presence bit in
 * bitField0_ (0x1 for schema, 0x2 for crc). The mutators are private, so values change only
 * through the nested Builder, which calls copyOnWrite() on its working instance before delegating.
 * The getters return SchemaProto's default instance or 0 when a field is unset. The static
 * parseFrom and parseDelimitedFrom overloads and newBuilder start from DEFAULT_INSTANCE.
 * dynamicMethod supplies new instances, builders, field info and a lazily created shared parser to
 * the runtime.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;
import orbuilder.SchemaWithChecksumProtoOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds a schema together with its checksum.
 */
public final class SchemaWithChecksumProto
    extends GeneratedMessageLite<
        SchemaWithChecksumProto, SchemaWithChecksumProto.Builder>
    implements SchemaWithChecksumProtoOrBuilder
{
    /**
     * Presence bits: 0x1 marks schema_ as set and 0x2 marks crc_. The has-methods read these bits
     * rather than the field values.
     */
    private int bitField0_;
    public static final int SCHEMA_FIELD_NUMBER = 1;
    private SchemaProto schema_;
    @Override
    public boolean hasSchema() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public SchemaProto getSchema() {
        // Never returns null, because an unset schema yields SchemaProto's default instance. Use
        // hasSchema() to tell unset apart from default.
        return schema_ == null ? SchemaProto.getDefaultInstance() : schema_;
    }
    private void setSchema(SchemaProto value) {
        // value.getClass() throws NullPointerException for null before schema_ or the presence bit
        // is touched.
        value.getClass();
        schema_ = value;
        bitField0_ |= 0x00000001;
    }
    private void mergeSchema(SchemaProto value) {
        value.getClass();
        // With nothing or only the default held, value is adopted as is. Otherwise value's set
        // fields are merged over a copy of the current schema, built with buildPartial so missing
        // required fields do not throw.
        if (schema_ == null || schema_ == SchemaProto.getDefaultInstance()) {
            schema_ = value;
        } else {
            schema_ =
        SchemaProto.newBuilder(schema_).mergeFrom(value).buildPartial();
        }
        bitField0_ |= 0x00000001;
    }
    /**
     * Nulling the reference and dropping bit 0x1 makes getSchema() return the default instance
     * again.
     */
    private void clearSchema() {  schema_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int CRC_FIELD_NUMBER = 2;
    /**
     * As a plain int, unset and zero look alike. For example, a crc set to 0 gives hasCrc() true,
     * while a cleared one gives false, yet getCrc() returns 0 in both cases.
     */
    private int crc_;
    @Override
    public boolean hasCrc() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public int getCrc() {
        return crc_;
    }
    private void setCrc(int value) {
        // The bit is set together with the value, so setCrc(0) still marks the field present.
        bitField0_ |= 0x00000002;
        crc_ = value;
    }
    private void clearCrc() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Resetting to 0 keeps getCrc() at the proto default once the presence bit is gone.
        crc_ = 0;
    }

    /**
     * Each parseFrom overload delegates to the base class helper with DEFAULT_INSTANCE as
     * template. Bad input raises InvalidProtocolBufferException, or IOException for streams.
     */
    public static SchemaWithChecksumProto parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SchemaWithChecksumProto parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SchemaWithChecksumProto parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SchemaWithChecksumProto parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SchemaWithChecksumProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SchemaWithChecksumProto parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SchemaWithChecksumProto parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SchemaWithChecksumProto parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so messages can be read back
     * to back. Returns null at end of stream.
     */
    public static SchemaWithChecksumProto parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SchemaWithChecksumProto parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SchemaWithChecksumProto parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SchemaWithChecksumProto parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The cast is needed because createBuilder returns the base builder type.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SchemaWithChecksumProto prototype) {
        // The builder starts with prototype's field values.
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link SchemaWithChecksumProto}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SchemaWithChecksumProto, Builder>
            implements SchemaWithChecksumProtoOrBuilder {
        // Construct using SchemaWithChecksumProto.newBuilder()
        public Builder() {
            // The working instance begins as DEFAULT_INSTANCE and is replaced by a mutable copy on
            // the first copyOnWrite() call.
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasSchema() {
            return instance.hasSchema();
        }
        @Override
        public SchemaProto getSchema() {
            return instance.getSchema();
        }
        public Builder setSchema(SchemaProto value) {
            // Copying first ensures a message already returned by build() is never changed by
            // later builder calls.
            copyOnWrite();
            instance.setSchema(value);
            return this;
        }
        public Builder setSchema(
                SchemaProto.Builder builderForValue) {
            copyOnWrite();
            // The schema builder is built now, so later edits to builderForValue do not affect
            // this builder.
            instance.setSchema(builderForValue.build());
            return this;
        }
        public Builder mergeSchema(SchemaProto value) {
            copyOnWrite();
            instance.mergeSchema(value);
            return this;
        }
        public Builder clearSchema() {  copyOnWrite();
            instance.clearSchema();
            return this;
        }

        @Override
        public boolean hasCrc() {
            return instance.hasCrc();
        }
        @Override
        public int getCrc() {
            return instance.getCrc();
        }
        public Builder setCrc(int value) {
            // Like the message's setter, this marks crc present even when value is 0.
            copyOnWrite();
            instance.setCrc(value);
            return this;
        }
        public Builder clearCrc() {  copyOnWrite();
            instance.clearCrc();
            return this;
        }
    }
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatch point the lite runtime uses instead of reflection. Unknown tags throw
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SchemaWithChecksumProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime pairs these entries, in order, with the info string to build the
                // field layout it uses for parsing and serializing.
                Object[] objects = new Object[] {
                        "bitField0_",
                        "schema_",
                        "",
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER means at most one parser is
                // created and shared by all threads.
                Parser<SchemaWithChecksumProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SchemaWithChecksumProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SchemaWithChecksumProto>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always answers initialized, so there is nothing memoized and the setter case
                // below just returns null.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final SchemaWithChecksumProto DEFAULT_INSTANCE;
    static {
        // Creating and registering the default instance at class load lets the runtime find it by
        // class before any parse or builder call.
        SchemaWithChecksumProto defaultInstance = new SchemaWithChecksumProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SchemaWithChecksumProto.class, defaultInstance);
    }

    public static SchemaWithChecksumProto getDefaultInstanceValue() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Set once by the GET_PARSER case. It is volatile so the fully built parser is visible to
     * other threads.
     */
    private static volatile Parser<SchemaWithChecksumProto> PARSER;

    public static Parser<SchemaWithChecksumProto> getParser() {
        // Goes through getParserForType, which reaches dynamicMethod's GET_PARSER case.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
