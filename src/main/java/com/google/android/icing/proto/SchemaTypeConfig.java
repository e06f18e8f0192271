/*
 * A protocol-buffer lite message describing one schema type: a schemaType string, a repeated list
 * of PropertyConfigProto entries, an int version, repeated parent type strings, a description and
 * a database string. Reads go straight to fields on the message. Every Builder mutator calls lk()
 * and then one of the static entry points, which forward to the instance mutators that change the
 * fields and presence bits. Repeated fields start as the list from emptyProtobufList and pass
 * through an ensure-mutable step before any in-place change. Parsing, builder creation and the
 * runtime's field metadata all go through DEFAULT_INSTANCE and dynamicMethod.
 */
package com.google.android.icing.proto;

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

import protos.SchemaTypeConfigOrBuilder;

public final class SchemaTypeConfig extends GeneratedMessageLite<SchemaTypeConfig, SchemaTypeConfig.Builder> implements SchemaTypeConfigOrBuilder {
    /**
     * Wire field numbers. They are declared out of numeric order, and no constants for 2 or 3
     * appear in this class.
     */
    public static final int DATABASE_FIELD_NUMBER = 8;
    public static final int DESCRIPTION_FIELD_NUMBER = 7;
    /**
     * Assigned once in the static block below. The clear methods read their string defaults from
     * it, and every parseFrom overload passes it as the prototype.
     */
    private static final SchemaTypeConfig DEFAULT_INSTANCE;
    public static final int PARENT_TYPES_FIELD_NUMBER = 6;
    /**
     * Volatile so that the double-checked lazy creation in dynamicMethod's GET_PARSER case
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<SchemaTypeConfig> PARSER = null;
    public static final int PROPERTIES_FIELD_NUMBER = 4;
    public static final int SCHEMA_TYPE_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 5;
    // Presence bits: 1 schemaType, 2 description, 4 database, 8 version.
    private int bitField0_;
    private String database_;
    private String description_;
    /**
     * Repeated string field with no presence bit; an empty list is the only absent state.
     */
    private Internal.ProtobufList<String> parentTypes_;
    /**
     * Repeated message field with no presence bit; clearing replaces the list object rather than
     * emptying it.
     */
    private Internal.ProtobufList<PropertyConfigProto> properties_;
    private String schemaType_;
    /**
     * Left at Java's default 0 by the constructor; bit 8 in bitField0_ says whether it was set.
     */
    private int version_;

    /**
     * Every read here delegates to the message's getter of the same name. Every write calls lk()
     * first and then the matching static entry point on the outer class.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SchemaTypeConfig, Builder> implements SchemaTypeConfigOrBuilder {
        public Builder() {
            // The builder begins from the shared default instance, so a new builder reports every
            // field absent and both lists empty.
            super(SchemaTypeConfig.getDefaultInstance());
        }

        public Builder setSchemaType(String str) {
            lk();
            SchemaTypeConfig.setSchemaType(this.O, str);
            return this;
        }

        @Override
        public String getSchemaType() {
            return this.O.getSchemaType();
        }

        @Override
        public boolean hasSchemaType() {
            return this.O.hasSchemaType();
        }

        @Override
        public ByteString getSchemaTypeBytes() {
            return this.O.getSchemaTypeBytes();
        }

        public Builder clearSchemaType() {
            lk();
            SchemaTypeConfig.clearSchemaType(this.O);
            return this;
        }

        public Builder setSchemaTypeBytes(ByteString byteString) {
            lk();
            SchemaTypeConfig.setSchemaTypeBytes(this.O, byteString);
            return this;
        }

        @Override
        public List<PropertyConfigProto> getPropertiesList() {
            // Wrapped so the list cannot be changed outside the mutator path. The view wraps the
            // list object that is current at this call. Later changes can swap in another list
            // object, through the ensure-mutable step or clearProperties, so an earlier view may
            // not show them.
            return Collections.unmodifiableList(this.O.getPropertiesList());
        }

        @Override
        public int getPropertiesCount() {
            return this.O.getPropertiesCount();
        }

        @Override
        public PropertyConfigProto getProperties(int index) {
            return this.O.getProperties(index);
        }

        public Builder setProperty(int index, PropertyConfigProto propertyConfigProto) {
            lk();
            SchemaTypeConfig.setProperty(this.O, index, propertyConfigProto);
            return this;
        }

        public Builder setPropertyBuilder(int index, PropertyConfigProto.Builder builder) {
            lk();
            // build() is called here, at call time, and only its result is stored. Later changes
            // to the passed builder are not seen by this message.
            SchemaTypeConfig.setProperty(this.O, index, builder.build());
            return this;
        }

        public Builder addProperty(PropertyConfigProto propertyConfigProto) {
            lk();
            SchemaTypeConfig.addProperty(this.O, propertyConfigProto);
            return this;
        }

        public Builder addPropertyAt(int index, PropertyConfigProto propertyConfigProto) {
            lk();
            SchemaTypeConfig.addPropertyAt(this.O, index, propertyConfigProto);
            return this;
        }

        public Builder addPropertyBuilder(PropertyConfigProto.Builder builder) {
            lk();
            SchemaTypeConfig.addProperty(this.O, builder.build());
            return this;
        }

        public Builder addAllProperties(Iterable<? extends PropertyConfigProto> iterable) {
            lk();
            SchemaTypeConfig.addAllProperties(this.O, iterable);
            return this;
        }

        public Builder clearProperties() {
            lk();
            SchemaTypeConfig.clearProperties(this.O);
            return this;
        }

        /**
         * Shifts later entries down by one, so indexes taken before the call may now point at a
         * different property.
         */
        public Builder removeProperty(int index) {
            lk();
            SchemaTypeConfig.removeProperty(this.O, index);
            return this;
        }

        public Builder addPropertyAtBuilder(int index, PropertyConfigProto.Builder builder) {
            lk();
            SchemaTypeConfig.addPropertyAt(this.O, index, builder.build());
            return this;
        }

        @Override
        public boolean hasVersion() {
            return this.O.hasVersion();
        }

        @Override
        public int getVersion() {
            return this.O.getVersion();
        }

        public Builder setVersion(int value) {
            lk();
            SchemaTypeConfig.setVersion(this.O, value);
            return this;
        }

        public Builder clearVersion() {
            lk();
            SchemaTypeConfig.clearVersion(this.O);
            return this;
        }

        @Override
        public List<String> getParentTypesList() {
            // Same wrapping as getPropertiesList. A view taken before a later change may not show
            // it, because the change can replace the list object.
            return Collections.unmodifiableList(this.O.getParentTypesList());
        }

        @Override
        public int getParentTypesCount() {
            return this.O.getParentTypesCount();
        }

        @Override
        public String getParentTypes(int index) {
            return this.O.getParentTypes(index);
        }

        @Override
        public ByteString getParentTypesBytes(int index) {
            return this.O.getParentTypesBytes(index);
        }

        public Builder setParentTypes(int index, String str) {
            lk();
            SchemaTypeConfig.setParentTypes(this.O, index, str);
            return this;
        }

        public Builder addParentTypes(String str) {
            lk();
            SchemaTypeConfig.addParentTypes(this.O, str);
            return this;
        }

        public Builder addParentTypesBytes(ByteString byteString) {
            lk();
            SchemaTypeConfig.addParentTypesBytes(this.O, byteString);
            return this;
        }

        public Builder addAllParentTypes(Iterable<String> iterable) {
            lk();
            SchemaTypeConfig.addAllParentTypes(this.O, iterable);
            return this;
        }

        public Builder clearParentTypes() {
            lk();
            SchemaTypeConfig.clearParentTypes(this.O);
            return this;
        }

        @Override
        public boolean hasDescription() {
            return this.O.hasDescription();
        }

        @Override
        public String getDescription() {
            return this.O.getDescription();
        }

        @Override
        public ByteString getDescriptionBytes() {
            return this.O.getDescriptionBytes();
        }

        public Builder setDescription(String str) {
            lk();
            SchemaTypeConfig.setDescription(this.O, str);
            return this;
        }

        public Builder clearDescription() {
            lk();
            SchemaTypeConfig.clearDescription(this.O);
            return this;
        }

        public Builder setDescriptionBytes(ByteString byteString) {
            lk();
            SchemaTypeConfig.setDescriptionBytes(this.O, byteString);
            return this;
        }

        @Override
        public boolean hasDatabase() {
            return this.O.hasDatabase();
        }

        @Override
        public String getDatabase() {
            return this.O.getDatabase();
        }

        @Override
        public ByteString getDatabaseBytes() {
            return this.O.getDatabaseBytes();
        }

        public Builder setDatabase(String str) {
            lk();
            SchemaTypeConfig.setDatabase(this.O, str);
            return this;
        }

        public Builder clearDatabase() {
            lk();
            SchemaTypeConfig.clearDatabase(this.O);
            return this;
        }

        public Builder setDatabaseBytes(ByteString byteString) {
            lk();
            SchemaTypeConfig.setDatabaseBytes(this.O, byteString);
            return this;
        }
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE as the prototype for
     * the message it returns.
     */
    public static SchemaTypeConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SchemaTypeConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static SchemaTypeConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SchemaTypeConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static SchemaTypeConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SchemaTypeConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    /**
     * The stream overloads declare IOException, which covers read failures as well as malformed
     * input.
     */
    public static SchemaTypeConfig parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, inputStream);
    }

    public static SchemaTypeConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SchemaTypeConfig parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, inputStream);
    }

    public static SchemaTypeConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SchemaTypeConfig parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SchemaTypeConfig parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.Hd();
    }

    public static Builder newBuilder(SchemaTypeConfig prototype) {
        return (Builder) DEFAULT_INSTANCE.Rd(prototype);
    }

    /**
     * bitField0_ starts at 0, so no field reads as present. Strings start as "" so getters never
     * return null. Both lists start as the value of emptyProtobufList.
     */
    public SchemaTypeConfig() {
        this.schemaType_ = "";
        this.properties_ = GeneratedMessageLite.emptyProtobufList();
        this.description_ = "";
        this.parentTypes_ = GeneratedMessageLite.emptyProtobufList();
        this.database_ = "";
    }

    @Override
    public String getSchemaType() {
        return this.schemaType_;
    }

    @Override
    public boolean hasSchemaType() {
        // Bit 1 marks schemaType as set.
        return (this.bitField0_ & 1) != 0;
    }

    private void setSchemaType(String value) {
        // getClass() throws NullPointerException for a null value before the bit or the field
        // changes, so a failed call leaves the message as it was.
        value.getClass();
        this.bitField0_ |= 1;
        this.schemaType_ = value;
    }

    // Static entry points through which the builder modifies its message.
    public static void setSchemaType(SchemaTypeConfig schemaTypeConfig, String str) {
        schemaTypeConfig.setSchemaType(str);
    }

    private void setSchemaTypeBytes(ByteString value) {
        // Decodes the bytes as UTF-8 before the presence bit is set. A null argument fails on
        // toStringUtf8 and leaves both the field and the bit unchanged.
        this.schemaType_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    public static SchemaTypeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public List<PropertyConfigProto> getPropertiesList() {
        return this.properties_;
    }

    /**
     * Returns the same list object as getPropertiesList, typed for callers that accept the
     * OrBuilder interface.
     */
    public List<? extends PropertyConfigOrBuilder> getPropertiesOrBuilderList() {
        return this.properties_;
    }

    public PropertyConfigOrBuilder getPropertiesOrBuilder(int index) {
        return this.properties_.get(index);
    }

    /**
     * Called before every in-place change to properties_ in this class. When the current list
     * reports isModifiable() false, it is replaced through mutableCopy before the write goes
     * ahead.
     */
    private void ensurePropertiesMutable() {
        if (!this.properties_.isModifiable()) {
            this.properties_ = GeneratedMessageLite.mutableCopy(this.properties_);
        }
    }

    @Override
    public boolean hasVersion() {
        // Bit 8 marks version as set.
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * The same object as getDefaultInstance. The clear methods read from it to restore a string
     * field's default value.
     */
    public static SchemaTypeConfig getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs once at class initialization. It builds the single default instance with the public
        // constructor and registers it with GeneratedMessageLite under SchemaTypeConfig.class.
        SchemaTypeConfig defaultInstance = new SchemaTypeConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SchemaTypeConfig.class, defaultInstance);
    }

    @Override
    public ByteString getSchemaTypeBytes() {
        // Encodes the stored string on each call; no ByteString is cached, so repeated calls do
        // the encoding again.
        return ByteString.copyFromUtf8(this.schemaType_);
    }

    private void clearSchemaType() {
        // -2 is every bit except bit 1, so only the schemaType presence bit is cleared. For
        // example, 0b1011 becomes 0b1010. The value is then reset to whatever the default instance
        // holds.
        this.bitField0_ &= -2;
        this.schemaType_ = getSharedDefaultInstance().getSchemaType();
    }

    public static void clearSchemaType(SchemaTypeConfig schemaTypeConfig) {
        schemaTypeConfig.clearSchemaType();
    }

    public static void setSchemaTypeBytes(SchemaTypeConfig schemaTypeConfig, ByteString byteString) {
        schemaTypeConfig.setSchemaTypeBytes(byteString);
    }

    @Override
    public List<String> getParentTypesList() {
        return this.parentTypes_;
    }

    @Override
    public int getPropertiesCount() {
        return this.properties_.size();
    }

    @Override
    public PropertyConfigProto getProperties(int index) {
        return this.properties_.get(index);
    }

    /**
     * The index must already exist in the list; set replaces an element and never grows the list.
     * A null value is rejected before the ensure-mutable step, so the list object stays untouched
     * in that case.
     */
    public final void setProperty(int index, PropertyConfigProto value) {
        value.getClass();
        ensurePropertiesMutable();
        this.properties_.set(index, value);
    }

    public static void setProperty(SchemaTypeConfig schemaTypeConfig, int index, PropertyConfigProto propertyConfigProto) {
        schemaTypeConfig.setProperty(index, propertyConfigProto);
    }

    /**
     * Appends at the end. Null is rejected before the list is touched.
     */
    public final void addProperty(PropertyConfigProto value) {
        value.getClass();
        ensurePropertiesMutable();
        this.properties_.add(value);
    }

    public static void addProperty(SchemaTypeConfig schemaTypeConfig, PropertyConfigProto propertyConfigProto) {
        schemaTypeConfig.addProperty(propertyConfigProto);
    }

    /**
     * Inserts before the element at index and shifts the rest up. Under the List contract, an
     * index equal to the current size appends.
     */
    public final void addPropertyAt(int index, PropertyConfigProto value) {
        value.getClass();
        ensurePropertiesMutable();
        this.properties_.add(index, value);
    }

    public static void addPropertyAt(SchemaTypeConfig schemaTypeConfig, int index, PropertyConfigProto propertyConfigProto) {
        schemaTypeConfig.addPropertyAt(index, propertyConfigProto);
    }

    /**
     * The ensure-mutable step runs before AbstractMessageLite.addAll appends the elements in
     * iteration order.
     */
    private void addAllProperties(Iterable<? extends PropertyConfigProto> values) {
        ensurePropertiesMutable();
        AbstractMessageLite.addAll(values, this.properties_);
    }

    public static void addAllProperties(SchemaTypeConfig schemaTypeConfig, Iterable iterable) {
        schemaTypeConfig.addAllProperties(iterable);
    }

    private void clearProperties() {
        // Assigns a new empty list instead of clearing in place, so no mutable copy is needed.
        // There is no presence bit to reset for a repeated field.
        this.properties_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void clearProperties(SchemaTypeConfig schemaTypeConfig) {
        schemaTypeConfig.clearProperties();
    }

    private void removeProperty(int index) {
        ensurePropertiesMutable();
        this.properties_.remove(index);
    }

    public static void removeProperty(SchemaTypeConfig schemaTypeConfig, int index) {
        schemaTypeConfig.removeProperty(index);
    }

    /**
     * An int needs no null check. Setting the bit means even 0 reads as present afterwards.
     */
    private void setVersion(int value) {
        this.bitField0_ |= 8;
        this.version_ = value;
    }

    public static void setVersion(SchemaTypeConfig schemaTypeConfig, int value) {
        schemaTypeConfig.setVersion(value);
    }

    private void clearVersion() {
        // -9 is every bit except bit 8, which drops only the version presence flag. The value goes
        // back to 0 directly rather than through the default instance.
        this.bitField0_ &= -9;
        this.version_ = 0;
    }

    public static void clearVersion(SchemaTypeConfig schemaTypeConfig) {
        schemaTypeConfig.clearVersion();
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    /**
     * Same copy-before-write step as ensurePropertiesMutable, applied to the parent type strings.
     * Every parentTypes_ mutator except clearParentTypes calls it first.
     */
    public final void ensureParentTypesMutable() {
        if (!this.parentTypes_.isModifiable()) {
            this.parentTypes_ = GeneratedMessageLite.mutableCopy(this.parentTypes_);
        }
    }

    @Override
    public int getParentTypesCount() {
        return this.parentTypes_.size();
    }

    @Override
    public String getParentTypes(int index) {
        return this.parentTypes_.get(index);
    }

    /**
     * The index must already exist. Null is rejected before the list can be swapped for a mutable
     * copy.
     */
    public final void setParentTypes(int index, String value) {
        value.getClass();
        ensureParentTypesMutable();
        this.parentTypes_.set(index, value);
    }

    public static void setParentTypes(SchemaTypeConfig schemaTypeConfig, int index, String str) {
        schemaTypeConfig.setParentTypes(index, str);
    }

    public final void addParentTypes(String value) {
        value.getClass();
        ensureParentTypesMutable();
        this.parentTypes_.add(value);
    }

    public static void addParentTypes(SchemaTypeConfig schemaTypeConfig, String str) {
        schemaTypeConfig.addParentTypes(str);
    }

    /**
     * The ensure-mutable step runs before the bytes are decoded. With a null argument, the list
     * may already have been swapped for a mutable copy when toStringUtf8 throws, but no element is
     * added.
     */
    public final void addParentTypesBytes(ByteString value) {
        ensureParentTypesMutable();
        this.parentTypes_.add(value.toStringUtf8());
    }

    public static void addParentTypesBytes(SchemaTypeConfig schemaTypeConfig, ByteString byteString) {
        schemaTypeConfig.addParentTypesBytes(byteString);
    }

    /**
     * Strings are appended in the order the iterable yields them, after the ensure-mutable step.
     */
    public final void addAllParentTypes(Iterable<String> values) {
        ensureParentTypesMutable();
        AbstractMessageLite.addAll(values, this.parentTypes_);
    }

    public static void addAllParentTypes(SchemaTypeConfig schemaTypeConfig, Iterable iterable) {
        schemaTypeConfig.addAllParentTypes(iterable);
    }

    public final void clearParentTypes() {
        // Like clearProperties, this assigns a new empty list rather than removing the elements
        // one by one.
        this.parentTypes_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void clearParentTypes(SchemaTypeConfig schemaTypeConfig) {
        schemaTypeConfig.clearParentTypes();
    }

    @Override
    public ByteString getParentTypesBytes(int index) {
        // Encodes the stored string at index on each call. An index out of range fails in the
        // list's get before any encoding.
        return ByteString.copyFromUtf8(this.parentTypes_.get(index));
    }

    @Override
    public boolean hasDescription() {
        // Bit 2 marks description as set.
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public String getDescription() {
        return this.description_;
    }

    private void setDescription(String value) {
        // The null check comes first, so a null leaves bit 2 and the old text unchanged.
        value.getClass();
        this.bitField0_ |= 2;
        this.description_ = value;
    }

    public static void setDescription(SchemaTypeConfig schemaTypeConfig, String str) {
        schemaTypeConfig.setDescription(str);
    }

    @Override
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(this.description_);
    }

    private void clearDescription() {
        // -3 is every bit except bit 2, so only the description flag is dropped. The text is reset
        // from the default instance.
        this.bitField0_ &= -3;
        this.description_ = getSharedDefaultInstance().getDescription();
    }

    public static void clearDescription(SchemaTypeConfig schemaTypeConfig) {
        schemaTypeConfig.clearDescription();
    }

    private void setDescriptionBytes(ByteString value) {
        // Decodes first and sets the bit only after the field is assigned. A failure in decoding
        // therefore changes neither.
        this.description_ = value.toStringUtf8();
        this.bitField0_ |= 2;
    }

    public static void setDescriptionBytes(SchemaTypeConfig schemaTypeConfig, ByteString byteString) {
        schemaTypeConfig.setDescriptionBytes(byteString);
    }

    @Override
    public boolean hasDatabase() {
        // Bit 4 marks database as set.
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public String getDatabase() {
        return this.database_;
    }

    public final void setDatabase(String value) {
        // The null check runs before bit 4 is set, so a null argument changes nothing.
        value.getClass();
        this.bitField0_ |= 4;
        this.database_ = value;
    }

    public static void setDatabase(SchemaTypeConfig schemaTypeConfig, String str) {
        schemaTypeConfig.setDatabase(str);
    }

    @Override
    public ByteString getDatabaseBytes() {
        return ByteString.copyFromUtf8(this.database_);
    }

    public final void clearDatabase() {
        // -5 is every bit except bit 4. The value is reset from the default instance.
        this.bitField0_ &= -5;
        this.database_ = getSharedDefaultInstance().getDatabase();
    }

    public static void clearDatabase(SchemaTypeConfig schemaTypeConfig) {
        schemaTypeConfig.clearDatabase();
    }

    public final void setDatabaseBytes(ByteString value) {
        // Decodes the bytes as UTF-8 before bit 4 is set. A null argument fails on toStringUtf8
        // and leaves both unchanged.
        this.database_ = value.toStringUtf8();
        this.bitField0_ |= 4;
    }

    public static void setDatabaseBytes(SchemaTypeConfig schemaTypeConfig, ByteString byteString) {
        schemaTypeConfig.setDatabaseBytes(byteString);
    }

    public static Parser<SchemaTypeConfig> parser() {
        // getParserForType in GeneratedMessageLite reaches the GET_PARSER case below, so this
        // returns the same lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SchemaTypeConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The runtime looks these fields up by name, so renaming a field declaration
                // without changing its string here breaks parsing and serialization.
                // PropertyConfigProto.class follows properties_ to give the element type of that
                // repeated message field.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "schemaType_", "properties_", PropertyConfigProto.class, "version_", "parentTypes_", "description_", "database_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile field once into a local. If it is null, the class lock is
                // taken and the field is checked again, so racing threads create at most one
                // parser. Once it is set, no lock is taken.
                Parser<SchemaTypeConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (SchemaTypeConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, and the SET case below stores nothing, so this class keeps no
                // memo of initialization state.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other MethodToInvoke value is not handled by this message and fails loudly.
                throw new UnsupportedOperationException();
        }
    }
}
