/*
 * Holds three independent repeated fields as a protobuf-lite message: int64 values (field 1),
 * double values (field 2) and boolean values (field 3). Each field is kept in a primitive list
 * type. A Builder's mutators call lk() and then forward to the matching public mutator on this.O
 * cast to PropertyValues, and the message does the list work. Each field has its own
 * ensure...IsMutable step that copies a non-modifiable list before the first change. Its clear
 * method instead reassigns the shared empty list, so an edit to one field never touches the other
 * two. The parse methods and dynamicMethod let the GeneratedMessageLite runtime create instances,
 * builders and one lazily built parser from the single DEFAULT_INSTANCE.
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

public final class PropertyValues extends
        GeneratedMessageLite<PropertyValues, PropertyValues.Builder> implements
        PropertyValuesOrBuilder {
    public static final int BOOLEAN_VALUES_FIELD_NUMBER = 3;
    /**
     * Assigned only in the static block near the end, which also registers it. Builder
     * constructors, newBuilder and the parse methods all read it, so they rely on class
     * initialization having finished.
     */
    private static final PropertyValues DEFAULT_INSTANCE;
    public static final int DOUBLE_VALUES_FIELD_NUMBER = 2;
    public static final int INT64_VALUES_FIELD_NUMBER = 1;
    /**
     * Declared volatile for the double-checked locking in dynamicMethod; it stays null until the
     * first GET_PARSER request.
     */
    private static volatile Parser<PropertyValues> PARSER = null;
    /**
     * Each repeated field uses a primitive list type, so the indexed getters and setters work on
     * unboxed values. All three start as shared, non-modifiable empty lists.
     */
    private Internal.BooleanList booleanValues_ = GeneratedMessageLite.emptyBooleanList();
    private int booleanValuesMemoizedSerializedSize = -1;
    private Internal.DoubleList doubleValues_ = GeneratedMessageLite.emptyDoubleList();
    private int doubleValuesMemoizedSerializedSize = -1;
    private Internal.LongList int64Values_ = GeneratedMessageLite.emptyLongList();
    private int int64ValuesMemoizedSerializedSize = -1;

    /**
     * For each of the three fields there are read methods, which delegate directly, and mutators,
     * which call lk() first, delegate, and return this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PropertyValues, Builder> implements
            PropertyValuesOrBuilder {
        public Builder() {
            super(PropertyValues.DEFAULT_INSTANCE);
        }

        @Override
        public List<Long> getInt64ValuesList() {
            // The wrapper stops callers from changing the values through the returned list, so
            // every change has to go through the builder's mutators.
            return Collections.unmodifiableList(((PropertyValues) this.O).getInt64ValuesList());
        }

        @Override
        public int getInt64ValuesCount() {
            return ((PropertyValues) this.O).getInt64ValuesCount();
        }

        @Override
        public long getInt64Values(int index) {
            return ((PropertyValues) this.O).getInt64Values(index);
        }

        public Builder setInt64Value(int index, long value) {
            lk();
            ((PropertyValues) this.O).setInt64Value(index, value);
            return this;
        }

        public Builder addInt64Value(long value) {
            lk();
            ((PropertyValues) this.O).addInt64Value(value);
            return this;
        }

        public Builder addAllInt64Values(Iterable<? extends Long> values) {
            // Forwards the whole Iterable, so the values are added in iteration order after any
            // values already in the list.
            lk();
            ((PropertyValues) this.O).addAllInt64Values(values);
            return this;
        }

        public Builder clearInt64Values() {
            lk();
            ((PropertyValues) this.O).clearInt64Values();
            return this;
        }

        @Override
        public List<Double> getDoubleValuesList() {
            return Collections.unmodifiableList(((PropertyValues) this.O).getDoubleValuesList());
        }

        @Override
        public int getDoubleValuesCount() {
            return ((PropertyValues) this.O).getDoubleValuesCount();
        }

        @Override
        public double getDoubleValues(int index) {
            return ((PropertyValues) this.O).getDoubleValues(index);
        }

        public Builder setDoubleValue(int index, double value) {
            lk();
            ((PropertyValues) this.O).setDoubleValue(index, value);
            return this;
        }

        public Builder addDoubleValue(double value) {
            lk();
            ((PropertyValues) this.O).addDoubleValue(value);
            return this;
        }

        public Builder addAllDoubleValues(Iterable<? extends Double> values) {
            lk();
            ((PropertyValues) this.O).addAllDoubleValues(values);
            return this;
        }

        public Builder clearDoubleValues() {
            lk();
            ((PropertyValues) this.O).clearDoubleValues();
            return this;
        }

        @Override
        public List<Boolean> getBooleanValuesList() {
            // The wrapper works as for the other two getters: the booleans can be read through it
            // but not changed.
            return Collections.unmodifiableList(((PropertyValues) this.O).getBooleanValuesList());
        }

        @Override
        public int getBooleanValuesCount() {
            return ((PropertyValues) this.O).getBooleanValuesCount();
        }

        @Override
        public boolean getBooleanValues(int index) {
            return ((PropertyValues) this.O).getBooleanValues(index);
        }

        public Builder setBooleanValue(int index, boolean value) {
            lk();
            ((PropertyValues) this.O).setBooleanValue(index, value);
            return this;
        }

        public Builder addBooleanValue(boolean value) {
            lk();
            ((PropertyValues) this.O).addBooleanValue(value);
            return this;
        }

        public Builder addAllBooleanValues(Iterable<? extends Boolean> values) {
            lk();
            ((PropertyValues) this.O).addAllBooleanValues(values);
            return this;
        }

        public Builder clearBooleanValues() {
            lk();
            ((PropertyValues) this.O).clearBooleanValues();
            return this;
        }
    }

    @Override
    public List<Long> getInt64ValuesList() {
        // Returns the backing LongList itself; read as a List<Long>, it hands out boxed values,
        // while getInt64Values(index) reads the primitive.
        return this.int64Values_;
    }

    @Override
    public int getInt64ValuesCount() {
        return this.int64Values_.size();
    }

    @Override
    public long getInt64Values(int index) {
        // The index must be in 0..count-1, or the list throws IndexOutOfBoundsException.
        return this.int64Values_.getLong(index);
    }

    // Replaces a shared immutable list with a modifiable copy before the first change.
    public final void ensureInt64ValuesIsMutable() {
        // Example: on a fresh message, the first addInt64Value(5) copies the shared empty list
        // here and then appends. A following addInt64Value(7) finds the list modifiable and skips
        // the copy, giving [5, 7] with a count of 2.
        Internal.LongList tmp = this.int64Values_;
        if (!tmp.isModifiable()) {
            this.int64Values_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setInt64Value(int index, long value) {
        ensureInt64ValuesIsMutable();
        // Only overwrites an existing slot: [5, 7] with setInt64Value(0, 9) becomes [9, 7].
        this.int64Values_.setLong(index, value);
    }

    public final void addInt64Value(long value) {
        ensureInt64ValuesIsMutable();
        this.int64Values_.addLong(value);
    }

    public final void addAllInt64Values(Iterable<? extends Long> values) {
        ensureInt64ValuesIsMutable();
        // The list is made modifiable first, then unboxing and appending each element is handed to
        // the library's addAll.
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, this.int64Values_);
    }

    public final void clearInt64Values() {
        // Reassigns the shared empty list instead of clearing in place, so the double and boolean
        // lists, and any other holder of the old list object, are unaffected.
        this.int64Values_ = GeneratedMessageLite.emptyLongList();
    }

    @Override
    public List<Double> getDoubleValuesList() {
        return this.doubleValues_;
    }

    @Override
    public int getDoubleValuesCount() {
        return this.doubleValues_.size();
    }

    @Override
    public double getDoubleValues(int index) {
        // Reads the unboxed double; an index outside 0..count-1 throws IndexOutOfBoundsException.
        return this.doubleValues_.getDouble(index);
    }

    // Replaces a shared immutable list with a modifiable copy before the first change.
    public final void ensureDoubleValuesIsMutable() {
        Internal.DoubleList tmp = this.doubleValues_;
        // Example: starting empty, addDoubleValue(1.5) copies the list here, and
        // addDoubleValue(2.5) then appends without copying, giving [1.5, 2.5].
        if (!tmp.isModifiable()) {
            this.doubleValues_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setDoubleValue(int index, double value) {
        ensureDoubleValuesIsMutable();
        // Only overwrites an existing slot: [1.5, 2.5] with setDoubleValue(1, 0.0) becomes [1.5,
        // 0.0].
        this.doubleValues_.setDouble(index, value);
    }

    public final void addDoubleValue(double value) {
        ensureDoubleValuesIsMutable();
        this.doubleValues_.addDouble(value);
    }

    public final void addAllDoubleValues(Iterable<? extends Double> values) {
        ensureDoubleValuesIsMutable();
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, this.doubleValues_);
    }

    public final void clearDoubleValues() {
        // Reassigning the shared empty list leaves the int64 and boolean lists as they were.
        this.doubleValues_ = GeneratedMessageLite.emptyDoubleList();
    }

    @Override
    public List<Boolean> getBooleanValuesList() {
        return this.booleanValues_;
    }

    @Override
    public int getBooleanValuesCount() {
        return this.booleanValues_.size();
    }

    @Override
    public boolean getBooleanValues(int index) {
        // Reads the unboxed boolean; an index outside 0..count-1 throws IndexOutOfBoundsException.
        return this.booleanValues_.getBoolean(index);
    }

    // Replaces a shared immutable list with a modifiable copy before the first change.
    public final void ensureBooleanValuesIsMutable() {
        Internal.BooleanList tmp = this.booleanValues_;
        // Example: starting empty, addBooleanValue(true) copies the list here, and
        // addBooleanValue(false) then appends, giving [true, false].
        if (!tmp.isModifiable()) {
            this.booleanValues_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setBooleanValue(int index, boolean value) {
        ensureBooleanValuesIsMutable();
        // Only overwrites an existing slot: [true, false] with setBooleanValue(1, true) becomes
        // [true, true].
        this.booleanValues_.setBoolean(index, value);
    }

    public final void addBooleanValue(boolean value) {
        ensureBooleanValuesIsMutable();
        this.booleanValues_.addBoolean(value);
    }

    public final void addAllBooleanValues(Iterable<? extends Boolean> values) {
        ensureBooleanValuesIsMutable();
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, this.booleanValues_);
    }

    public final void clearBooleanValues() {
        // Like the other clear methods, this swaps in the shared empty list, and the next mutator
        // copies it again.
        this.booleanValues_ = GeneratedMessageLite.emptyBooleanList();
    }

    public static PropertyValues parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE and its input,
        // plus the extension registry where one is given, to a GeneratedMessageLite helper and
        // casts the result. The overloads differ only in input type and in the exception they
        // declare.
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
    }

    public static PropertyValues parseFrom(ByteBuffer data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyValues parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }

    public static PropertyValues parseFrom(ByteString data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyValues parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }

    public static PropertyValues parseFrom(byte[] data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyValues parseFrom(InputStream input) throws IOException {
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static PropertyValues parseFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyValues parseDelimitedFrom(InputStream input) throws IOException {
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static PropertyValues parseDelimitedFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyValues parseFrom(com.google.android.icing.protobuf.CodedInputStream input) throws IOException {
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static PropertyValues parseFrom(com.google.android.icing.protobuf.CodedInputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PropertyValues) com.google.android.icing.protobuf.GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.Hd();
    }

    public static Builder newBuilder(PropertyValues prototype) {
        // Creates a builder that starts from prototype's three lists, using the library's
        // createBuilder.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The GeneratedMessageLite runtime calls this for per-type operations; any request not
        // handled below throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PropertyValues();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Names the three backing fields in the same order as their field numbers:
                // int64Values_ for 1, doubleValues_ for 2 and booleanValues_ for 3.
                Object[] objects = new Object[]{"int64Values_", "doubleValues_", "booleanValues_"};
                return com.google.android.icing.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile is read once, then checked again under the
                // class lock, so concurrent first callers end up sharing one parser.
                Parser<PropertyValues> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyValues.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, since the three repeated fields can
                // never be missing.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // DEFAULT_INSTANCE is final and only set here, so this block must finish before anything
        // reads it. PARSER has already been set to null by its initializer, which comes earlier in
        // textual order.
        PropertyValues defaultInstance = new PropertyValues();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyValues.class, defaultInstance);
    }

    public static PropertyValues getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PropertyValues> parser() {
        // Goes through getParserForType, which reaches the GET_PARSER case in dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
