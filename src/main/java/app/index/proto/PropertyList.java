/*
 * Holds an ordered, repeated list of PropertyValues messages as a protobuf-lite message, together
 * with a Builder that edits it. Each Builder mutator calls lk() and then forwards to the
 * same-named public mutator on this.O cast to PropertyList, so the message's own methods do all of
 * the list work. Each message mutator except clearProperties first runs ensurePropertiesIsMutable,
 * which swaps a non-modifiable list for a modifiable copy. clearProperties instead puts back the
 * shared empty list. The parse methods, newBuilder and dynamicMethod let the GeneratedMessageLite
 * runtime create instances, builders and one lazily built parser from the single DEFAULT_INSTANCE.
 */
package app.index.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PropertyList extends GeneratedMessageLite<PropertyList, PropertyList.Builder> implements PropertyListOrBuilder {
    /**
     * Static initializers run in textual order, so this object exists before the static block
     * further down registers it, and that registration never sees null. Builders, the parse
     * methods and getDefaultInstance all start from this one object.
     */
    private static final PropertyList DEFAULT_INSTANCE = new PropertyList();
    public static final int PROPERTIES_FIELD_NUMBER = 1;
    /**
     * Declared volatile so the double-checked locking in dynamicMethod publishes a fully built
     * parser to other threads; it stays null until the first GET_PARSER request.
     */
    private static volatile Parser<PropertyList> PARSER;
    /**
     * Starts as the library's shared empty list, which is not modifiable, so a mutator must copy
     * it before changing anything.
     */
    private Internal.ProtobufList<PropertyValues> properties_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Every mutator calls lk() before delegating and returns this so calls can be chained; the
     * read methods delegate without calling lk().
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PropertyList, Builder> implements PropertyListOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<PropertyValues> getPropertiesList() {
            // The wrapper stops callers from adding or removing entries through the returned list,
            // so every change has to go through the builder's mutators.
            return Collections.unmodifiableList(((PropertyList) this.O).getPropertiesList());
        }

        @Override
        public int getPropertiesCount() {
            return ((PropertyList) this.O).getPropertiesCount();
        }

        @Override
        public PropertyValues getProperties(int index) {
            return ((PropertyList) this.O).getProperties(index);
        }

        public Builder setProperty(int index, PropertyValues value) {
            lk();
            ((PropertyList) this.O).setProperty(index, value);
            return this;
        }

        /**
         * Builds builderForValue at the moment of the call and stores the resulting message,
         * following the same path as the overload above, including its null check.
         */
        public Builder setProperty(int index, PropertyValues.Builder builderForValue) {
            lk();
            ((PropertyList) this.O).setProperty(index, (PropertyValues) builderForValue.build());
            return this;
        }

        public Builder addProperty(PropertyValues value) {
            lk();
            ((PropertyList) this.O).addProperty(value);
            return this;
        }

        public Builder addProperty(int index, PropertyValues value) {
            lk();
            ((PropertyList) this.O).addProperty(index, value);
            return this;
        }

        public Builder addProperty(PropertyValues.Builder builderForValue) {
            lk();
            ((PropertyList) this.O).addProperty((PropertyValues) builderForValue.build());
            return this;
        }

        public Builder addProperty(int index, PropertyValues.Builder builderForValue) {
            lk();
            ((PropertyList) this.O).addProperty(index, (PropertyValues) builderForValue.build());
            return this;
        }

        public Builder addAllProperties(Iterable<? extends PropertyValues> values) {
            lk();
            ((PropertyList) this.O).addAllProperties(values);
            return this;
        }

        public Builder clearProperties() {
            lk();
            ((PropertyList) this.O).clearProperties();
            return this;
        }

        public Builder removeProperty(int index) {
            lk();
            ((PropertyList) this.O).removeProperty(index);
            return this;
        }
    }

    @Override
    public List<PropertyValues> getPropertiesList() {
        // Returns the backing list object itself rather than a copy; only the Builder's getter
        // adds an unmodifiable wrapper.
        return this.properties_;
    }

    /**
     * This is the same list object as getPropertiesList, typed with a wildcard so that its entries
     * can be read as PropertyValuesOrBuilder.
     */
    public List<? extends PropertyValuesOrBuilder> getPropertiesOrBuilderList() {
        return this.properties_;
    }

    @Override
    public int getPropertiesCount() {
        return this.properties_.size();
    }

    @Override
    public PropertyValues getProperties(int index) {
        // An index outside 0..count-1 makes the list throw IndexOutOfBoundsException.
        return (PropertyValues) this.properties_.get(index);
    }

    public PropertyValuesOrBuilder getPropertiesOrBuilder(int index) {
        return (PropertyValuesOrBuilder) this.properties_.get(index);
    }

    // Replaces a shared immutable list with a modifiable copy before the first change.
    public final void ensurePropertiesIsMutable() {
        // Example: a fresh message holds the shared empty list, so its first addProperty makes a
        // copy here; later calls find the list modifiable and skip the copy. The copy keeps the
        // current elements and leaves the old list object unchanged.
        Internal.ProtobufList<PropertyValues> tmp = this.properties_;
        if (!tmp.isModifiable()) {
            this.properties_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setProperty(int index, PropertyValues value) {
        // Calling getClass() on a null value throws NullPointerException before the list is
        // touched, so null entries are rejected and the list stays as it was.
        value.getClass();
        ensurePropertiesIsMutable();
        // Only overwrites an existing slot: with [A, B], setProperty(1, C) gives [A, C].
        this.properties_.set(index, value);
    }

    public final void addProperty(PropertyValues value) {
        value.getClass();
        ensurePropertiesIsMutable();
        // Appends to the end: starting empty, addProperty(A) and then addProperty(B) give [A, B].
        this.properties_.add(value);
    }

    public final void addProperty(int index, PropertyValues value) {
        value.getClass();
        ensurePropertiesIsMutable();
        // Inserts and shifts later entries right: [A, B] with addProperty(0, C) becomes [C, A, B].
        // The index may equal the size, which appends.
        this.properties_.add(index, value);
    }

    public final void addAllProperties(Iterable<? extends PropertyValues> values) {
        ensurePropertiesIsMutable();
        // The list is made modifiable first, then element copying is handed to the library's
        // addAll.
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, this.properties_);
    }

    public final void clearProperties() {
        // Reassigns the field instead of clearing in place, so any other holder of the old list
        // object keeps its contents. The next mutator copies the empty list again before it adds
        // anything.
        this.properties_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void removeProperty(int index) {
        ensurePropertiesIsMutable();
        // The int argument selects removal by position, and later entries shift left: [C, A, B]
        // with removeProperty(1) becomes [C, B].
        this.properties_.remove(index);
    }

    public static PropertyList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE and its input,
        // plus the extension registry where one is given, to a GeneratedMessageLite helper and
        // casts the result. The overloads differ only in input type and in the exception they
        // declare.
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
    }

    public static PropertyList parseFrom(ByteBuffer data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }

    public static PropertyList parseFrom(ByteString data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }

    public static PropertyList parseFrom(byte[] data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyList parseFrom(InputStream input) throws IOException {
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static PropertyList parseFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyList parseDelimitedFrom(InputStream input) throws IOException {
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static PropertyList parseDelimitedFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyList parseFrom(com.google.android.icing.protobuf.CodedInputStream input) throws IOException {
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static PropertyList parseFrom(com.google.android.icing.protobuf.CodedInputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PropertyList) com.google.android.icing.protobuf.GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.Hd();
    }

    public static Builder newBuilder(PropertyList prototype) {
        // Creates a builder that starts from the contents of prototype, using the library's
        // createBuilder.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The GeneratedMessageLite runtime calls this for per-type operations; any request not
        // handled below throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PropertyList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Gives the runtime the name of the backing field properties_ and the element
                // class of its messages.
                Object[] objects = new Object[]{"properties_", PropertyValues.class};
                return com.google.android.icing.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile is read once, then checked again under the
                // class lock, so concurrent first callers end up sharing one parser.
                Parser<PropertyList> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, since no field declared here could be
                // missing.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing needs storing, because the answer above never changes.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers the default instance with the runtime so that the runtime can look up this
        // type's default instance by class.
        GeneratedMessageLite.registerDefaultInstance(PropertyList.class, DEFAULT_INSTANCE);
    }

    public static PropertyList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PropertyList> parser() {
        // Goes through getParserForType, which reaches the GET_PARSER case in dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
