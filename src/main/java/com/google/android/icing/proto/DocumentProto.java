/*
 * Holds a document as a protobuf-lite message: namespace, uri and schema strings, a repeated list
 * of PropertyProto, a score, a creation timestamp, a time-to-live and a nested InternalFields
 * message carrying a token length. Every field except the property list records in bitField0_
 * whether it was set, so a field explicitly set to its default value still reads as present.
 * DocumentBuilder wraps a DocumentProto instance: reads go straight through, and each change first
 * calls copyOnWrite and then the message's own setter. The static parse methods, newBuilder and
 * parser() all start from the shared DEFAULT_INSTANCE. dynamicMethod is the hook through which
 * GeneratedMessageLite creates instances, builders, parsers and field metadata.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class DocumentProto extends
        GeneratedMessageLite<DocumentProto, DocumentProto.DocumentBuilder> implements DocumentProtoOrBuilder2 {
    /**
     * Wire tag numbers of the message's fields; tag 9 is the nested InternalFields message held in
     * internalFields_.
     */
    public static final int INTERNAL_FIELDS_FIELD_NUMBER = 9;
    public static final int NAMESPACE_FIELD_NUMBER = 1;
    public static final int URI_FIELD_NUMBER = 2;
    public static final int SCHEMA_FIELD_NUMBER = 3;
    public static final int CREATION_TIMESTAMP_MS_FIELD_NUMBER = 4;
    public static final int PROPERTIES_FIELD_NUMBER = 5;
    public static final int SCORE_FIELD_NUMBER = 7;
    public static final int TTL_MS_FIELD_NUMBER = 8;

    /**
     * Shared template for every parse call and builder, and the source of default values for the
     * clear methods; it is also what getDefaultInstance returns.
     */
    private static final DocumentProto DEFAULT_INSTANCE = new DocumentProto();

    private String namespace_ = "";
    private String uri_ = "";
    private String schema_ = "";
    /**
     * Starts as the shared immutable empty list, so every mutator must go through
     * ensurePropertiesIsMutable before writing into it.
     */
    private Internal.ProtobufList<PropertyProto> properties_ = GeneratedMessageLite.emptyProtobufList();
    // Presence bits: 0x1 namespace, 0x2 uri, 0x4 schema, 0x8 creation timestamp,
    // 0x10 score, 0x20 ttl, 0x40 internal fields.
    private int bitField0_;
    /**
     * Stays null until a value is set or merged; getScoreType hides the null by returning the
     * InternalFields default instance.
     */
    private InternalFields internalFields_;
    private int score_;
    private long creationTimestampMs_;

    private long ttlMs_;

    @Override
    public long getCreationTimestampMs() {
        // Returns 0 both when the field was never set and when it was set to 0;
        // hasCreationTimestampMs tells the two apart.
        return creationTimestampMs_;
    }

    @Override
    public boolean hasCreationTimestampMs() {
        // For example, setCreationTimestampMs(0) leaves this true while the getter returns 0, and
        // clearCreationTimestampMs turns it false with the same getter result.
        return ((bitField0_ & 0x00000008) != 0);
    }

    @Override
    public String getNamespace() {
        return namespace_;
    }

    @Override
    public ByteString getNamespaceBytes() {
        // Builds a fresh ByteString by UTF-8 encoding the stored String on each call, so the
        // result is never cached.
        return ByteString.copyFromUtf8(namespace_);
    }

    private void clearNamespace() {
        bitField0_ &= ~0x00000001;
        // Takes the value from the default instance, so a cleared namespace reads the same as one
        // that was never set, with hasNamespace false.
        namespace_ = getDefaultInstance().getNamespace();
    }

    private void setNamespace(String value) {
        // getClass() serves as the null check: a null value throws NullPointerException before the
        // presence bit or the field changes.
        value.getClass();
        bitField0_ |= 0x00000001;
        namespace_ = value;
    }

    private void setNamespaceBytes(ByteString value) {
        // Decodes the bytes as UTF-8 before the bit is set, so a null argument throws inside
        // toStringUtf8 and leaves the message unchanged.
        namespace_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    @Override
    public boolean hasNamespace() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public String getUri() {
        return uri_;
    }

    @Override
    public ByteString getUriBytes() {
        return ByteString.copyFromUtf8(uri_);
    }

    /**
     * The uri mutators are public on the message itself, while the namespace and schema mutators
     * are private and reached only through DocumentBuilder.
     */
    public final void clearUri() {
        bitField0_ &= ~0x00000002;
        uri_ = getDefaultInstance().getUri();
    }

    public final void setUri(String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        uri_ = value;
    }

    public final void setUriBytes(ByteString value) {
        uri_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    @Override
    public boolean hasUri() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public String getSchema() {
        return schema_;
    }

    @Override
    public ByteString getSchemaBytes() {
        return ByteString.copyFromUtf8(schema_);
    }

    private void clearSchema() {
        bitField0_ &= ~0x00000004;
        schema_ = getDefaultInstance().getSchema();
    }

    private void setSchema(String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        schema_ = value;
    }

    private void setSchemaBytes(ByteString value) {
        schema_ = value.toStringUtf8();
        bitField0_ |= 0x00000004;
    }

    @Override
    public boolean hasSchema() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public InternalFields getScoreType() {
        // Never returns null: when nothing was set it returns the InternalFields default instance,
        // so callers must use hasPayload to know whether the field is present.
        return internalFields_ == null ? InternalFields.getDefaultInstance() : internalFields_;
    }

    /**
     * Replaces any existing value wholesale; mergeInternalFields combines it instead.
     */
    public final void setInternalFields(InternalFields value) {
        value.getClass();
        internalFields_ = value;
        bitField0_ |= 0x00000040;
    }

    public final void mergeInternalFields(InternalFields value) {
        value.getClass();
        // Merges only when a non-default value is already held; otherwise the argument is stored
        // directly. For example, with lengthInTokens 5 already set, merging a value whose
        // lengthInTokens is unset keeps 5, while merging one set to 7 yields 7. buildPartial
        // creates the merged copy, so the stored object is replaced, not modified.
        if (internalFields_ != null && internalFields_ != InternalFields.getDefaultInstance()) {
            internalFields_ = InternalFields.newBuilder(internalFields_).mergeFrom(value).buildPartial();
        } else {
            internalFields_ = value;
        }
        bitField0_ |= 0x00000040;
    }

    public final void clearInternalFields() {
        // Setting null rather than the default instance lets getScoreType fall back to the default
        // and keeps mergeInternalFields on its direct-store branch.
        internalFields_ = null;
        bitField0_ &= ~0x00000040;
    }

    @Override
    public boolean hasPayload() {
        // Tests bit 0x40, which setInternalFields and mergeInternalFields set and
        // clearInternalFields clears.
        return ((bitField0_ & 0x00000040) != 0);
    }

    @Override
    public List<PropertyProto> getPropertiesList() {
        // Hands back the internal list itself rather than a copy; DocumentBuilder wraps it in an
        // unmodifiable view before exposing it.
        return properties_;
    }

    public List<? extends SchemaTypeConfigOrBuilder> getPropertiesOrBuilderList() {
        return properties_;
    }

    @Override
    public int getPropertiesCount() {
        return properties_.size();
    }

    @Override
    public PropertyProto getProperties(int index) {
        // Throws IndexOutOfBoundsException when index is negative or not below
        // getPropertiesCount().
        return properties_.get(index);
    }

    public SchemaTypeConfigOrBuilder getPropertiesOrBuilder(int index) {
        return properties_.get(index);
    }

    private void ensurePropertiesIsMutable() {
        // The list may be the shared empty list or one frozen when the message was built, and
        // writing to either would affect other holders or fail. A modifiable copy is made only
        // when needed, so repeated edits copy once.
        Internal.ProtobufList<PropertyProto> tmp = properties_;
        if (!tmp.isModifiable()) {
            properties_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void clearProperties() {
        // Swaps in the shared empty list instead of clearing in place, so a list that other
        // holders still reference is left intact; there is no presence bit to reset.
        properties_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeProperties(int index) {
        ensurePropertiesIsMutable();
        // Later elements shift down by one; for example, removing index 1 from [a, b, c] leaves
        // [a, c].
        properties_.remove(index);
    }

    public final void setProperties(int index, PropertyProto value) {
        value.getClass();
        ensurePropertiesIsMutable();
        // Replaces the element at index without changing the size; the index must already exist.
        properties_.set(index, value);
    }

    public final void addProperties(PropertyProto value) {
        value.getClass();
        ensurePropertiesIsMutable();
        properties_.add(value);
    }

    public final void addProperties(int index, PropertyProto value) {
        value.getClass();
        ensurePropertiesIsMutable();
        // Inserts before the element now at index, and index may equal the current size to append;
        // for example, adding x at 1 into [a, b] gives [a, x, b].
        properties_.add(index, value);
    }

    private void addAllProperties(Iterable<? extends PropertyProto> values) {
        ensurePropertiesIsMutable();
        // Appends the elements of values in iteration order after the existing ones, writing
        // directly into properties_, which is why the mutable copy is ensured first.
        AbstractMessageLite.addAll(values, properties_);
    }

    @Override
    public int getScore() {
        return score_;
    }

    @Override
    public boolean hasScore() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    public final void setScore(int value) {
        // Any value, including 0, marks the score as present.
        bitField0_ |= 0x00000010;
        score_ = value;
    }

    public final void clearScore() {
        bitField0_ &= ~0x00000010;
        // Resets the value to 0 as well as clearing the bit, so getScore after a clear matches a
        // score that was never set.
        score_ = 0;
    }

    @Override
    public long getTtlMs() {
        return ttlMs_;
    }

    @Override
    public boolean hasTtlMs() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    public final void setTtlMs(long value) {
        bitField0_ |= 0x00000020;
        // A ttl of 0 set here is still reported as present by hasTtlMs.
        ttlMs_ = value;
    }

    public final void clearTtlMs() {
        bitField0_ &= ~0x00000020;
        ttlMs_ = 0L;
    }

    public final void setCreationTimestampMs(long value) {
        bitField0_ |= 0x00000008;
        creationTimestampMs_ = value;
    }

    public final void clearCreationTimestampMs() {
        bitField0_ &= ~0x00000008;
        creationTimestampMs_ = 0L;
    }

    public static DocumentProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DocumentBuilder newBuilder() {
        // The new builder holds the default instance until its first write, when copyOnWrite gives
        // it a private copy.
        return (DocumentBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DocumentBuilder newBuilder(DocumentProto prototype) {
        // Starts a builder from the prototype's field values, leaving the prototype itself
        // unchanged.
        return (DocumentBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DocumentProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each byte-based overload decodes with DEFAULT_INSTANCE as the template and throws
        // InvalidProtocolBufferException on malformed input.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static DocumentProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static DocumentProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentProto parseFrom(CodedInputStream input) throws IOException {
        // Reads from the stream's current position, so the caller controls where the message
        // starts.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DocumentProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<DocumentProto> parser() {
        // Returns the parser that dynamicMethod creates lazily under GET_PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches GeneratedMessageLite's requests by MethodToInvoke; each case returns the
        // object that request asks for.
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DocumentProto();
            }
            case NEW_BUILDER: {
                return new DocumentBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime looks these private fields up by name, so renaming a field without
                // updating this array breaks parsing and serialization. PropertyProto.class gives
                // the element type of the repeated properties_ field.
                Object[] objects = new Object[] {
                        "bitField0_",
                        "namespace_",
                        "uri_",
                        "schema_",
                        "creationTimestampMs_",
                        "properties_",
                        PropertyProto.class,
                        "score_",
                        "ttlMs_",
                        "internalFields_",
                };
                String info =
                        "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unsynchronized read skips the lock once a parser
                // exists, and the second read inside the lock stops two racing threads from each
                // publishing their own parser.
                Parser<DocumentProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DocumentProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<DocumentProto>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized, so building and parsing never fail an
                // initialization check.
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is stored, because the initialized state above is fixed.
                return null;
            }
        }
        // Reached for any MethodToInvoke value that the switch does not handle.
        throw new UnsupportedOperationException();
    }

    /**
     * volatile makes a parser published inside the synchronized block fully visible to threads
     * that read it outside the lock.
     */
    private static volatile Parser<DocumentProto> PARSER;

    /**
     * Each mutator calls copyOnWrite before changing the wrapped instance, so a message already
     * returned from build() is not altered by later builder calls; mutators return this for
     * chaining.
     */
    public static final class DocumentBuilder extends GeneratedMessageLite.Builder<DocumentProto, DocumentBuilder>
            implements DocumentProtoOrBuilder2 {
        // Construct using DocumentProto.newBuilder()
        public DocumentBuilder() {
            // Begins with the shared default instance, which copyOnWrite replaces with a private
            // copy on the first write.
            super(DEFAULT_INSTANCE);
        }

        public DocumentBuilder setInternalFields(InternalFields.InternalFieldsBuilder builderForValue) {
            copyOnWrite();
            // The builder argument is built at call time, so later changes to that builder do not
            // reach this document.
            instance.setInternalFields(builderForValue.build());
            return this;
        }

        public DocumentBuilder setInternalFields(InternalFields value) {
            copyOnWrite();
            instance.setInternalFields(value);
            return this;
        }

        public DocumentBuilder mergeInternalFields(InternalFields value) {
            copyOnWrite();
            instance.mergeInternalFields(value);
            return this;
        }

        public DocumentBuilder clearInternalFields() {
            copyOnWrite();
            instance.clearInternalFields();
            return this;
        }

        @Override
        public String getNamespace() {
            return instance.getNamespace();
        }

        @Override
        public ByteString getNamespaceBytes() {
            return instance.getNamespaceBytes();
        }

        public DocumentBuilder setNamespace(String value) {
            copyOnWrite();
            instance.setNamespace(value);
            return this;
        }

        public DocumentBuilder clearNamespace() {
            copyOnWrite();
            instance.clearNamespace();
            return this;
        }

        public DocumentBuilder setNamespaceBytes(ByteString value) {
            copyOnWrite();
            instance.setNamespaceBytes(value);
            return this;
        }

        @Override
        public boolean hasNamespace() {
            return instance.hasNamespace();
        }

        @Override
        public String getUri() {
            return instance.getUri();
        }

        @Override
        public ByteString getUriBytes() {
            return instance.getUriBytes();
        }

        public DocumentBuilder setUri(String value) {
            copyOnWrite();
            instance.setUri(value);
            return this;
        }

        public DocumentBuilder clearUri() {
            copyOnWrite();
            instance.clearUri();
            return this;
        }

        public DocumentBuilder setUriBytes(ByteString value) {
            copyOnWrite();
            instance.setUriBytes(value);
            return this;
        }

        @Override
        public boolean hasUri() {
            return instance.hasUri();
        }

        @Override
        public String getSchema() {
            return instance.getSchema();
        }

        @Override
        public ByteString getSchemaBytes() {
            return instance.getSchemaBytes();
        }

        public DocumentBuilder setSchema(String value) {
            copyOnWrite();
            instance.setSchema(value);
            return this;
        }

        public DocumentBuilder clearSchema() {
            copyOnWrite();
            instance.clearSchema();
            return this;
        }

        public DocumentBuilder setSchemaBytes(ByteString value) {
            copyOnWrite();
            instance.setSchemaBytes(value);
            return this;
        }

        @Override
        public boolean hasSchema() {
            return instance.hasSchema();
        }

        @Override
        public InternalFields getScoreType() {
            return instance.getScoreType();
        }

        @Override
        public boolean hasPayload() {
            return instance.hasPayload();
        }

        @Override
        public List<PropertyProto> getPropertiesList() {
            // Wraps the list read-only so callers cannot change the instance's properties except
            // through the builder methods, which copy first.
            return Collections.unmodifiableList(
                    instance.getPropertiesList());
        }

        @Override
        public int getPropertiesCount() {
            return instance.getPropertiesCount();
        }

        @Override
        public PropertyProto getProperties(int index) {
            return instance.getProperties(index);
        }

        public DocumentBuilder setProperties(int index, PropertyProto value) {
            copyOnWrite();
            instance.setProperties(index, value);
            return this;
        }

        public DocumentBuilder setProperties(int index, PropertyProto.PropertyBuilder builderForValue) {
            copyOnWrite();
            // builderForValue.build() takes a snapshot at call time; later edits to that builder
            // are not seen.
            instance.setProperties(index, builderForValue.build());
            return this;
        }

        public DocumentBuilder addProperties(PropertyProto value) {
            copyOnWrite();
            instance.addProperties(value);
            return this;
        }

        public DocumentBuilder addProperties(int index, PropertyProto value) {
            copyOnWrite();
            instance.addProperties(index, value);
            return this;
        }

        public DocumentBuilder addProperties(PropertyProto.PropertyBuilder builderForValue) {
            copyOnWrite();
            instance.addProperties(builderForValue.build());
            return this;
        }

        public DocumentBuilder addProperties(int index, PropertyProto.PropertyBuilder builderForValue) {
            copyOnWrite();
            instance.addProperties(index, builderForValue.build());
            return this;
        }

        public DocumentBuilder addAllProperties(Iterable<? extends PropertyProto> values) {
            copyOnWrite();
            instance.addAllProperties(values);
            return this;
        }

        public DocumentBuilder clearProperties() {
            copyOnWrite();
            instance.clearProperties();
            return this;
        }

        public DocumentBuilder removeProperties(int index) {
            copyOnWrite();
            // Throws IndexOutOfBoundsException for an index outside the list, after copyOnWrite
            // has already run.
            instance.removeProperties(index);
            return this;
        }

        @Override
        public int getScore() {
            return instance.getScore();
        }

        @Override
        public boolean hasScore() {
            return instance.hasScore();
        }

        public DocumentBuilder setScore(int value) {
            copyOnWrite();
            instance.setScore(value);
            return this;
        }

        public DocumentBuilder clearScore() {
            copyOnWrite();
            instance.clearScore();
            return this;
        }

        @Override
        public long getTtlMs() {
            return instance.getTtlMs();
        }

        @Override
        public boolean hasTtlMs() {
            return instance.hasTtlMs();
        }

        public DocumentBuilder setTtlMs(long value) {
            copyOnWrite();
            instance.setTtlMs(value);
            return this;
        }

        public DocumentBuilder clearTtlMs() {
            copyOnWrite();
            instance.clearTtlMs();
            return this;
        }

        @Override
        public long getCreationTimestampMs() {
            return instance.getCreationTimestampMs();
        }

        @Override
        public boolean hasCreationTimestampMs() {
            return instance.hasCreationTimestampMs();
        }

        public DocumentBuilder setCreationTimestampMs(long value) {
            copyOnWrite();
            instance.setCreationTimestampMs(value);
            return this;
        }

        public DocumentBuilder clearCreationTimestampMs() {
            copyOnWrite();
            instance.clearCreationTimestampMs();
            return this;
        }
    }

    public interface InternalFieldsOrBuilder extends MessageLiteOrBuilder {

        boolean hasLengthInTokens();

        int getLengthInTokens();
    }

    /**
     * Nested message with a single int field, lengthInTokens, tracked by presence bit 0x1;
     * DocumentProto holds it in internalFields_.
     */
    public static final class InternalFields extends
            GeneratedMessageLite<InternalFields, DocumentProto.InternalFields.InternalFieldsBuilder> implements InternalFieldsOrBuilder {
        private static final InternalFields DEFAULT_INSTANCE = new InternalFields();
        public static final int LENGTH_IN_TOKENS_FIELD_NUMBER = 1;
        private int bitField0_;
        private int lengthInTokens_;

        @Override
        public int getLengthInTokens() {
            return lengthInTokens_;
        }

        @Override
        public boolean hasLengthInTokens() {
            // Distinguishes an explicit 0 from an unset length; both make getLengthInTokens return
            // 0.
            return ((bitField0_ & 0x00000001) != 0);
        }

        public final void setLengthInTokens(int value) {
            bitField0_ |= 0x00000001;
            lengthInTokens_ = value;
        }

        public final void clearLengthInTokens() {
            bitField0_ &= ~0x00000001;
            // Clears the bit and resets the value to 0, matching a never-set field.
            lengthInTokens_ = 0;
        }

        public static InternalFields getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static InternalFieldsBuilder newBuilder() {
            // The builder shares the default instance until its first write triggers copyOnWrite.
            return (InternalFieldsBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static InternalFieldsBuilder newBuilder(InternalFields prototype) {
            return (InternalFieldsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static InternalFields parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            // The byte-based parse overloads decode with DEFAULT_INSTANCE as the template and
            // throw InvalidProtocolBufferException on malformed input.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InternalFields parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InternalFields parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InternalFields parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InternalFields parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InternalFields parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InternalFields parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
        }

        public static InternalFields parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InternalFields parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
        }

        public static InternalFields parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InternalFields parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static InternalFields parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<InternalFields> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Answers the same runtime requests as the outer dynamicMethod, but for
            // InternalFields.
            switch(method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new InternalFields();
                }
                case NEW_BUILDER: {
                    return new InternalFieldsBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    // The runtime resolves these names to this class's private fields, so they
                    // must match the field declarations exactly.
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "lengthInTokens_",
                    };
                    String info =
                            "";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<InternalFields> parser = PARSER;
                    // Same double-checked locking as the outer parser, locking on
                    // InternalFields.class so only one parser instance is published.
                    if (parser == null) {
                        synchronized (InternalFields.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<InternalFields>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // Always reports initialized, so building or parsing never fails an
                    // initialization check.
                    return Byte.valueOf((byte) 1);
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * volatile so the parser assigned under the lock is visible to unsynchronized readers.
         */
        private static volatile Parser<InternalFields> PARSER;

        public static final class InternalFieldsBuilder extends GeneratedMessageLite.Builder<InternalFields, InternalFieldsBuilder>
                implements InternalFieldsOrBuilder {
            // Construct using DocumentProto.InternalFields.newBuilder()
            public InternalFieldsBuilder() {
                // Starts from the InternalFields default instance, copied on the first write.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getLengthInTokens() {
                return instance.getLengthInTokens();
            }

            @Override
            public boolean hasLengthInTokens() {
                return instance.hasLengthInTokens();
            }

            public InternalFieldsBuilder setLengthInTokens(int value) {
                // copyOnWrite runs before the change, so an InternalFields already built from this
                // builder keeps its old length.
                copyOnWrite();
                instance.setLengthInTokens(value);
                return this;
            }

            public InternalFieldsBuilder clearLengthInTokens() {
                copyOnWrite();
                instance.clearLengthInTokens();
                return this;
            }
        }

        static {
            // Registers the default instance so the runtime can find it by class, for example when
            // parsing an InternalFields nested inside a DocumentProto.
            GeneratedMessageLite.registerDefaultInstance(InternalFields.class, DEFAULT_INSTANCE);
        }
    }


    static {
        // Runs after DEFAULT_INSTANCE is initialized, which is why the registered instance is
        // never null.
        GeneratedMessageLite.registerDefaultInstance(DocumentProto.class, DEFAULT_INSTANCE);
    }
}
