/*
 * Holds the result of a schema update as a protobuf-lite message: a StatusProto, an optional
 * latency in milliseconds, and six repeated lists of strings named for groups of schema types.
 * Every change follows one path: a Builder method calls lk(), then a static helper that takes the
 * target message, and that helper calls the message's own instance mutator. Presence of the two
 * singular fields is tracked as bits in bitField0_. Each list starts as the shared empty list and
 * is replaced by a modifiable copy before its first write. Parsing, builder creation and the
 * runtime's requests for field layout, parser and new instances are all anchored on
 * DEFAULT_INSTANCE and answered through dynamicMethod.
 */
package com.google.android.icing.proto;

import app.index.ResultListOrBuilder;
import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Implements ResultListOrBuilder, so the message and its Builder expose the same read methods.
 * Each read on the Builder is answered by the message the builder currently wraps.
 */
public final class SetSchemaResultProto extends GeneratedMessageLite<SetSchemaResultProto, SetSchemaResultProto.Builder> implements ResultListOrBuilder {
    /**
     * Single shared empty message. Parsers start from it, newBuilder asks it for builders, the
     * static block registers it, and getDefaultInstance and defaultInstance both return this same
     * object. Changing its fields would change what every one of those paths sees.
     */
    private static final SetSchemaResultProto DEFAULT_INSTANCE = new SetSchemaResultProto();
    /**
     * Wire field numbers 1 to 8. Latency takes 7 and the join list takes 8, which is why
     * latencyMs_ comes before joinIncompatibleChangedSchemaTypes_ in the name array built in
     * dynamicMethod.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int DELETED_SCHEMA_TYPES_FIELD_NUMBER = 2;
    public static final int INCOMPATIBLE_SCHEMA_TYPES_FIELD_NUMBER = 3;
    public static final int NEW_SCHEMA_TYPES_FIELD_NUMBER = 4;
    public static final int FULLY_COMPATIBLE_CHANGED_SCHEMA_TYPES_FIELD_NUMBER = 5;
    public static final int INDEX_INCOMPATIBLE_CHANGED_SCHEMA_TYPES_FIELD_NUMBER = 6;
    public static final int LATENCY_MS_FIELD_NUMBER = 7;
    public static final int JOIN_INCOMPATIBLE_CHANGED_SCHEMA_TYPES_FIELD_NUMBER = 8;
    /**
     * Created lazily under a class lock in dynamicMethod. It is volatile so that a thread reading
     * a non-null value also sees the fully constructed parser.
     */
    private static volatile Parser<SetSchemaResultProto> PARSER;
    /**
     * Presence bits for the singular fields: 1 for status_ and 2 for latencyMs_. Repeated fields
     * have no bit, so an empty list is their only unset state. Example: after setStatus and
     * setLatencyMs the value is 3, and clearStatus then leaves 3 & -2 = 2.
     */
    private int bitField0_;
    /**
     * Holds 0 while unset, so only bit 2 of bitField0_ tells an explicit zero from no value.
     */
    private int latencyMs_;
    /**
     * Null until set or merged. getStatus substitutes StatusProto.Ok() for null, so readers never
     * receive null.
     */
    private StatusProto status_;
    /**
     * Each list field starts as the shared empty list from emptyProtobufList. The matching
     * ensure...IsMutable method swaps in a modifiable copy before the first write, so no write
     * ever lands in the shared list.
     */
    private com.google.android.icing.protobuf.Internal.ProtobufList<String> deletedSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();
    private com.google.android.icing.protobuf.Internal.ProtobufList<String> incompatibleSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();
    private com.google.android.icing.protobuf.Internal.ProtobufList<String> newSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();
    private com.google.android.icing.protobuf.Internal.ProtobufList<String> fullyCompatibleChangedSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();
    private com.google.android.icing.protobuf.Internal.ProtobufList<String> indexIncompatibleChangedSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();
    private com.google.android.icing.protobuf.Internal.ProtobufList<String> joinIncompatibleChangedSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Each mutator calls lk() first, then the outer class's static helper with this.instance, and
     * returns this so calls can be chained. Read methods skip lk() and query this.instance
     * directly.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SetSchemaResultProto, Builder> implements ResultListOrBuilder {
        public Builder() {
            // The builder's base message is the shared default instance, so a new builder reports
            // no status, no latency and empty lists.
            super(SetSchemaResultProto.defaultInstance());
        }

        /**
         * Appends the elements of values in iteration order after any existing entries. It neither
         * replaces the list nor drops duplicates.
         */
        public Builder addAllDeletedSchemaTypes(Iterable<String> values) {
            lk();
            SetSchemaResultProto.addAllDeletedSchemaTypes(this.instance, values);
            return this;
        }

        /**
         * Appends one string at the end. A null value is rejected by the instance method before
         * the list is touched.
         */
        public Builder addDeletedSchemaTypes(String value) {
            lk();
            SetSchemaResultProto.addDeletedSchemaTypes(this.instance, value);
            return this;
        }

        /**
         * Takes raw bytes, but the list stores the String that toStringUtf8 decodes from them, so
         * the list holds only strings.
         */
        public Builder addDeletedSchemaTypesBytes(ByteString value) {
            lk();
            SetSchemaResultProto.addDeletedSchemaTypesBytes(this.instance, value);
            return this;
        }

        /**
         * Reads through to the wrapped message. The index must lie in 0..count-1, or the list's
         * get fails.
         */
        @Override
        public String getDeletedSchemaTypes(int index) {
            return this.instance.getDeletedSchemaTypes(index);
        }

        /**
         * Returns a ByteString that is UTF-8 encoded from the stored string on each call.
         */
        @Override
        public ByteString getDeletedSchemaTypesBytes(int index) {
            return this.instance.getDeletedSchemaTypesBytes(index);
        }

        @Override
        public int getDeletedSchemaTypesCount() {
            return this.instance.getDeletedSchemaTypesCount();
        }

        /**
         * Wrapped in an unmodifiable view so that callers can change the builder's list only
         * through its add, set and clear methods. Clear, and the first write on the shared empty
         * list, reassign the field, so a view taken before either one keeps showing the old list.
         */
        @Override
        public List<String> getDeletedSchemaTypesList() {
            return Collections.unmodifiableList(((SetSchemaResultProto) this.instance).getDeletedSchemaTypesList());
        }

        /**
         * Same append rule as the deleted list, applied to incompatibleSchemaTypes_: order is kept
         * and duplicates stay.
         */
        public Builder addAllIncompatibleSchemaTypes(Iterable<String> values) {
            lk();
            SetSchemaResultProto.addAllIncompatibleSchemaTypes(this.instance, values);
            return this;
        }

        public Builder addIncompatibleSchemaTypes(String value) {
            lk();
            SetSchemaResultProto.addIncompatibleSchemaTypes(this.instance, value);
            return this;
        }

        /**
         * Decodes bytes to a String with toStringUtf8 before storing, as the other ...Bytes adders
         * do.
         */
        public Builder addIncompatibleSchemaTypesBytes(ByteString value) {
            lk();
            SetSchemaResultProto.addIncompatibleSchemaTypesBytes(this.instance, value);
            return this;
        }

        @Override
        public String getIncompatibleSchemaTypes(int index) {
            return this.instance.getIncompatibleSchemaTypes(index);
        }

        @Override
        public ByteString getIncompatibleSchemaTypesBytes(int index) {
            return this.instance.getIncompatibleSchemaTypesBytes(index);
        }

        @Override
        public int getIncompatibleSchemaTypesCount() {
            return this.instance.getIncompatibleSchemaTypesCount();
        }

        /**
         * Unmodifiable view over the wrapped message's list. It can go stale after a clear,
         * because the field is reassigned then.
         */
        @Override
        public List<String> getIncompatibleSchemaTypesList() {
            return Collections.unmodifiableList(((SetSchemaResultProto) this.instance).getIncompatibleSchemaTypesList());
        }

        /**
         * Appends to newSchemaTypes_ after the list has been made modifiable on the message side.
         */
        public Builder addAllNewSchemaTypes(Iterable<String> values) {
            lk();
            SetSchemaResultProto.addAllNewSchemaTypes(this.instance, values);
            return this;
        }

        public Builder addNewSchemaTypes(String value) {
            lk();
            SetSchemaResultProto.addNewSchemaTypes(this.instance, value);
            return this;
        }

        public Builder addNewSchemaTypesBytes(ByteString value) {
            lk();
            SetSchemaResultProto.addNewSchemaTypesBytes(this.instance, value);
            return this;
        }

        /**
         * Index-based read. An out-of-range index fails in the list's get rather than returning
         * null.
         */
        @Override
        public String getNewSchemaTypes(int index) {
            return this.instance.getNewSchemaTypes(index);
        }

        @Override
        public ByteString getNewSchemaTypesBytes(int index) {
            return this.instance.getNewSchemaTypesBytes(index);
        }

        @Override
        public int getNewSchemaTypesCount() {
            return this.instance.getNewSchemaTypesCount();
        }

        /**
         * Read-only view. Writes must go through addNewSchemaTypes, setNewSchemaTypes or
         * clearNewSchemaTypes.
         */
        @Override
        public List<String> getNewSchemaTypesList() {
            return Collections.unmodifiableList(((SetSchemaResultProto) this.instance).getNewSchemaTypesList());
        }

        /**
         * Appends every element of values to fullyCompatibleChangedSchemaTypes_ in iteration
         * order.
         */
        public Builder addAllFullyCompatibleChangedSchemaTypes(Iterable<String> values) {
            lk();
            SetSchemaResultProto.addAllFullyCompatibleChangedSchemaTypes(this.instance, values);
            return this;
        }

        public Builder addFullyCompatibleChangedSchemaTypes(String value) {
            lk();
            SetSchemaResultProto.addFullyCompatibleChangedSchemaTypes(this.instance, value);
            return this;
        }

        public Builder addFullyCompatibleChangedSchemaTypesBytes(ByteString value) {
            lk();
            SetSchemaResultProto.addFullyCompatibleChangedSchemaTypesBytes(this.instance, value);
            return this;
        }

        /**
         * Returns the stored String at index, with no conversion.
         */
        @Override
        public String getFullyCompatibleChangedSchemaTypes(int index) {
            return this.instance.getFullyCompatibleChangedSchemaTypes(index);
        }

        @Override
        public ByteString getFullyCompatibleChangedSchemaTypesBytes(int index) {
            return this.instance.getFullyCompatibleChangedSchemaTypesBytes(index);
        }

        @Override
        public int getFullyCompatibleChangedSchemaTypesCount() {
            return this.instance.getFullyCompatibleChangedSchemaTypesCount();
        }

        /**
         * View wrapped here but not in the message's own getter, which returns the field itself.
         */
        @Override
        public List<String> getFullyCompatibleChangedSchemaTypesList() {
            return Collections.unmodifiableList(((SetSchemaResultProto) this.instance).getFullyCompatibleChangedSchemaTypesList());
        }

        /**
         * Appends all of values to indexIncompatibleChangedSchemaTypes_, keeping existing entries
         * first.
         */
        public Builder addAllIndexIncompatibleChangedSchemaTypes(Iterable<String> values) {
            lk();
            SetSchemaResultProto.addAllIndexIncompatibleChangedSchemaTypes(this.instance, values);
            return this;
        }

        public Builder addIndexIncompatibleChangedSchemaTypes(String value) {
            lk();
            SetSchemaResultProto.addIndexIncompatibleChangedSchemaTypes(this.instance, value);
            return this;
        }

        public Builder addIndexIncompatibleChangedSchemaTypesBytes(ByteString value) {
            lk();
            SetSchemaResultProto.addIndexIncompatibleChangedSchemaTypesBytes(this.instance, value);
            return this;
        }

        @Override
        public String getIndexIncompatibleChangedSchemaTypes(int index) {
            return this.instance.getIndexIncompatibleChangedSchemaTypes(index);
        }

        @Override
        public ByteString getIndexIncompatibleChangedSchemaTypesBytes(int index) {
            return this.instance.getIndexIncompatibleChangedSchemaTypesBytes(index);
        }

        /**
         * Reports the size of the wrapped message's list. It is 0 both before any add and after a
         * clear.
         */
        @Override
        public int getIndexIncompatibleChangedSchemaTypesCount() {
            return this.instance.getIndexIncompatibleChangedSchemaTypesCount();
        }

        @Override
        public List<String> getIndexIncompatibleChangedSchemaTypesList() {
            return Collections.unmodifiableList(((SetSchemaResultProto) this.instance).getIndexIncompatibleChangedSchemaTypesList());
        }

        /**
         * Reports bit 2 of the wrapped message, which stays set even after setLatencyMs(0).
         */
        @Override
        public boolean hasLatencyMs() {
            return this.instance.hasLatencyMs();
        }

        /**
         * Returns 0 when latency was never set, so pair it with hasLatencyMs to tell unset from
         * zero.
         */
        @Override
        public int getLatencyMs() {
            return this.instance.getLatencyMs();
        }

        /**
         * Appends all of values to joinIncompatibleChangedSchemaTypes_, the list with field number
         * 8.
         */
        public Builder addAllJoinIncompatibleChangedSchemaTypes(Iterable<String> values) {
            lk();
            SetSchemaResultProto.addAllJoinIncompatibleChangedSchemaTypes(this.instance, values);
            return this;
        }

        public Builder addJoinIncompatibleChangedSchemaTypes(String value) {
            lk();
            SetSchemaResultProto.addJoinIncompatibleChangedSchemaTypes(this.instance, value);
            return this;
        }

        public Builder addJoinIncompatibleChangedSchemaTypesBytes(ByteString value) {
            lk();
            SetSchemaResultProto.addJoinIncompatibleChangedSchemaTypesBytes(this.instance, value);
            return this;
        }

        /**
         * Reads one entry of the join list. The index must be below
         * getJoinIncompatibleChangedSchemaTypesCount.
         */
        @Override
        public String getJoinIncompatibleChangedSchemaTypes(int index) {
            return this.instance.getJoinIncompatibleChangedSchemaTypes(index);
        }

        @Override
        public ByteString getJoinIncompatibleChangedSchemaTypesBytes(int index) {
            return this.instance.getJoinIncompatibleChangedSchemaTypesBytes(index);
        }

        @Override
        public int getJoinIncompatibleChangedSchemaTypesCount() {
            return this.instance.getJoinIncompatibleChangedSchemaTypesCount();
        }

        @Override
        public List<String> getJoinIncompatibleChangedSchemaTypesList() {
            return Collections.unmodifiableList(((SetSchemaResultProto) this.instance).getJoinIncompatibleChangedSchemaTypesList());
        }

        /**
         * Resets the list to the shared empty list rather than emptying the current list in place.
         */
        public Builder clearDeletedSchemaTypes() {
            lk();
            SetSchemaResultProto.clearDeletedSchemaTypes(this.instance);
            return this;
        }

        /**
         * Replaces an existing entry only. It cannot grow the list, so the index must be below the
         * current count and the value must not be null.
         */
        public Builder setDeletedSchemaTypes(int index, String value) {
            lk();
            SetSchemaResultProto.setDeletedSchemaTypes(this.instance, index, value);
            return this;
        }

        /**
         * After the reset, the next add or set on this list makes a fresh modifiable copy of the
         * empty list again.
         */
        public Builder clearIncompatibleSchemaTypes() {
            lk();
            SetSchemaResultProto.clearIncompatibleSchemaTypes(this.instance);
            return this;
        }

        /**
         * Overwrites one entry of incompatibleSchemaTypes_. An index equal to the count fails
         * instead of appending.
         */
        public Builder setIncompatibleSchemaTypes(int index, String value) {
            lk();
            SetSchemaResultProto.setIncompatibleSchemaTypes(this.instance, index, value);
            return this;
        }

        /**
         * Drops every entry of newSchemaTypes_ by reassigning it to the shared empty list.
         */
        public Builder clearNewSchemaTypes() {
            lk();
            SetSchemaResultProto.clearNewSchemaTypes(this.instance);
            return this;
        }

        /**
         * Overwrites in place. Use addNewSchemaTypes to extend the list.
         */
        public Builder setNewSchemaTypes(int index, String value) {
            lk();
            SetSchemaResultProto.setNewSchemaTypes(this.instance, index, value);
            return this;
        }

        /**
         * Empties the fully compatible list by reassignment, as the other clear methods do.
         */
        public Builder clearFullyCompatibleChangedSchemaTypes() {
            lk();
            SetSchemaResultProto.clearFullyCompatibleChangedSchemaTypes(this.instance);
            return this;
        }

        /**
         * Positional overwrite in fullyCompatibleChangedSchemaTypes_. Null values are rejected.
         */
        public Builder setFullyCompatibleChangedSchemaTypes(int index, String value) {
            lk();
            SetSchemaResultProto.setFullyCompatibleChangedSchemaTypes(this.instance, index, value);
            return this;
        }

        /**
         * Resets indexIncompatibleChangedSchemaTypes_ to the shared empty list.
         */
        public Builder clearIndexIncompatibleChangedSchemaTypes() {
            lk();
            SetSchemaResultProto.clearIndexIncompatibleChangedSchemaTypes(this.instance);
            return this;
        }

        /**
         * Positional overwrite in indexIncompatibleChangedSchemaTypes_. The list size does not
         * change.
         */
        public Builder setIndexIncompatibleChangedSchemaTypes(int index, String value) {
            lk();
            SetSchemaResultProto.setIndexIncompatibleChangedSchemaTypes(this.instance, index, value);
            return this;
        }

        /**
         * Clears bit 2 and zeroes the value, so hasLatencyMs turns false and getLatencyMs returns
         * 0.
         */
        public Builder clearLatencyMs() {
            lk();
            SetSchemaResultProto.clearLatencyMs(this.instance);
            return this;
        }

        /**
         * Stores value and marks latency present, even when value is 0.
         */
        public Builder setLatencyMs(int value) {
            lk();
            SetSchemaResultProto.setLatencyMs(this.instance, value);
            return this;
        }

        /**
         * Resets the join list to the shared empty list.
         */
        public Builder clearJoinIncompatibleChangedSchemaTypes() {
            lk();
            SetSchemaResultProto.clearJoinIncompatibleChangedSchemaTypes(this.instance);
            return this;
        }

        /**
         * Positional overwrite in the join list. The index must already exist.
         */
        public Builder setJoinIncompatibleChangedSchemaTypes(int index, String value) {
            lk();
            SetSchemaResultProto.setJoinIncompatibleChangedSchemaTypes(this.instance, index, value);
            return this;
        }

        /**
         * True only after setStatus or mergeStatus, and false again after clearStatus.
         */
        @Override
        public boolean hasStatus() {
            return this.instance.hasStatus();
        }

        /**
         * Never null: it falls back to StatusProto.Ok() when unset, so the result alone cannot
         * show whether a status was set. Use hasStatus for that.
         */
        @Override
        public StatusProto getStatus() {
            return this.instance.getStatus();
        }

        /**
         * Replaces the whole status. Nothing from a previous status survives, unlike mergeStatus.
         */
        public Builder setStatus(StatusProto value) {
            lk();
            SetSchemaResultProto.setStatus(this.instance, value);
            return this;
        }

        /**
         * Builds the given builder with build() and stores the resulting message as the status.
         */
        public Builder setStatus(com.google.android.icing.proto.StatusProto.Builder builderForValue) {
            lk();
            SetSchemaResultProto.setStatus(this.instance, builderForValue.build());
            return this;
        }

        /**
         * Removes the status and its presence bit. Reads afterwards return StatusProto.Ok() again.
         */
        public Builder clearStatus() {
            lk();
            SetSchemaResultProto.clearStatus(this.instance);
            return this;
        }

        /**
         * Combines value with any existing status instead of replacing it. See the instance
         * mergeStatus for the rule.
         */
        public Builder mergeStatus(StatusProto value) {
            lk();
            SetSchemaResultProto.mergeStatus(this.instance, value);
            return this;
        }
    }

    /**
     * getClass() runs only to throw NullPointerException on a null value before any field changes.
     * Bit 1 is set after the assignment.
     */
    private void setStatus(StatusProto value) {
        value.getClass();
        this.status_ = value;
        this.bitField0_ |= 1;
    }

    /**
     * When status_ is null, or is the very object StatusProto.Ok() returns (compared with ==, not
     * equals), value is stored as it is. Otherwise a new StatusProto is built from the current one
     * with value merged over it. Either way, bit 1 ends up set.
     */
    private void mergeStatus(StatusProto value) {
        value.getClass();
        if (this.status_ == null || this.status_ == StatusProto.Ok()) {
            this.status_ = value;
        } else {
            // buildPartial builds the merged message without the initialization check that build()
            // applies.
            this.status_ = StatusProto.newBuilder(this.status_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    /**
     * -2 is ~1, so only bit 1 is cleared. Example: 3 & -2 = 2, which keeps the latency bit.
     */
    private void clearStatus() {
        this.status_ = null;
        this.bitField0_ &= -2;
    }

    /**
     * Copy-on-first-write: the shared empty list reports itself unmodifiable, so mutableCopy puts
     * a modifiable list with the same elements in the field. Later writes find it modifiable and
     * skip the copy.
     */
    public final void ensureDeletedSchemaTypesIsMutable() {
        if (!this.deletedSchemaTypes_.isModifiable()) {
            this.deletedSchemaTypes_ = GeneratedMessageLite.mutableCopy(this.deletedSchemaTypes_);
        }
    }

    /**
     * The null check comes before the mutable copy, so a null value fails without the field being
     * reassigned.
     */
    public final void setDeletedSchemaTypes(int index, String value) {
        value.getClass();
        ensureDeletedSchemaTypesIsMutable();
        this.deletedSchemaTypes_.set(index, value);
    }

    /**
     * Appends at the end after the null check and the copy-on-first-write step.
     */
    public final void addDeletedSchemaTypes(String value) {
        value.getClass();
        ensureDeletedSchemaTypesIsMutable();
        this.deletedSchemaTypes_.add(value);
    }

    /**
     * No null check here. Element handling is left to AbstractMessageLite.addAll, which appends
     * into the list after it has been made modifiable.
     */
    public final void addAllDeletedSchemaTypes(Iterable<String> values) {
        ensureDeletedSchemaTypesIsMutable();
        AbstractMessageLite.addAll(values, this.deletedSchemaTypes_);
    }

    /**
     * Reassigns the field instead of calling clear on it, so a list handed out earlier keeps its
     * contents.
     */
    public final void clearDeletedSchemaTypes() {
        this.deletedSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Decodes value with toStringUtf8 before storing. A null value fails on that call, after the
     * list has already been made modifiable.
     */
    public final void addDeletedSchemaTypesBytes(ByteString value) {
        ensureDeletedSchemaTypesIsMutable();
        this.deletedSchemaTypes_.add(value.toStringUtf8());
    }

    /**
     * Same copy-on-first-write rule as for the deleted list, applied to incompatibleSchemaTypes_.
     */
    public final void ensureIncompatibleSchemaTypesIsMutable() {
        if (!this.incompatibleSchemaTypes_.isModifiable()) {
            this.incompatibleSchemaTypes_ = GeneratedMessageLite.mutableCopy(this.incompatibleSchemaTypes_);
        }
    }

    /**
     * Null check, then the copy-on-first-write step, then the positional overwrite.
     */
    public final void setIncompatibleSchemaTypes(int index, String value) {
        value.getClass();
        ensureIncompatibleSchemaTypesIsMutable();
        this.incompatibleSchemaTypes_.set(index, value);
    }

    public final void addIncompatibleSchemaTypes(String value) {
        value.getClass();
        ensureIncompatibleSchemaTypesIsMutable();
        this.incompatibleSchemaTypes_.add(value);
    }

    /**
     * Makes the list modifiable first, because AbstractMessageLite.addAll writes straight into the
     * list it is given.
     */
    public final void addAllIncompatibleSchemaTypes(Iterable<String> values) {
        ensureIncompatibleSchemaTypesIsMutable();
        AbstractMessageLite.addAll(values, this.incompatibleSchemaTypes_);
    }

    public final void clearIncompatibleSchemaTypes() {
        this.incompatibleSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addIncompatibleSchemaTypesBytes(ByteString value) {
        ensureIncompatibleSchemaTypesIsMutable();
        this.incompatibleSchemaTypes_.add(value.toStringUtf8());
    }

    /**
     * Copy-on-first-write guard for newSchemaTypes_. Every add, set and addAll path calls it
     * first.
     */
    public final void ensureNewSchemaTypesIsMutable() {
        if (!this.newSchemaTypes_.isModifiable()) {
            this.newSchemaTypes_ = GeneratedMessageLite.mutableCopy(this.newSchemaTypes_);
        }
    }

    public final void setNewSchemaTypes(int index, String value) {
        value.getClass();
        ensureNewSchemaTypesIsMutable();
        this.newSchemaTypes_.set(index, value);
    }

    public final void addNewSchemaTypes(String value) {
        value.getClass();
        ensureNewSchemaTypesIsMutable();
        this.newSchemaTypes_.add(value);
    }

    public final void addAllNewSchemaTypes(Iterable<String> values) {
        ensureNewSchemaTypesIsMutable();
        AbstractMessageLite.addAll(values, this.newSchemaTypes_);
    }

    public final void clearNewSchemaTypes() {
        this.newSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Stores the UTF-8-decoded string, so the list and its ByteString getter agree for valid UTF-8
     * input.
     */
    public final void addNewSchemaTypesBytes(ByteString value) {
        ensureNewSchemaTypesIsMutable();
        this.newSchemaTypes_.add(value.toStringUtf8());
    }

    /**
     * Copy-on-first-write guard for fullyCompatibleChangedSchemaTypes_.
     */
    public final void ensureFullyCompatibleChangedSchemaTypesIsMutable() {
        if (!this.fullyCompatibleChangedSchemaTypes_.isModifiable()) {
            this.fullyCompatibleChangedSchemaTypes_ = GeneratedMessageLite.mutableCopy(this.fullyCompatibleChangedSchemaTypes_);
        }
    }

    public final void setFullyCompatibleChangedSchemaTypes(int index, String value) {
        value.getClass();
        ensureFullyCompatibleChangedSchemaTypesIsMutable();
        this.fullyCompatibleChangedSchemaTypes_.set(index, value);
    }

    public final void addFullyCompatibleChangedSchemaTypes(String value) {
        value.getClass();
        ensureFullyCompatibleChangedSchemaTypesIsMutable();
        this.fullyCompatibleChangedSchemaTypes_.add(value);
    }

    public final void addAllFullyCompatibleChangedSchemaTypes(Iterable<String> values) {
        ensureFullyCompatibleChangedSchemaTypesIsMutable();
        AbstractMessageLite.addAll(values, this.fullyCompatibleChangedSchemaTypes_);
    }

    /**
     * Reassignment to the shared empty list. The next write triggers a new copy.
     */
    public final void clearFullyCompatibleChangedSchemaTypes() {
        this.fullyCompatibleChangedSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addFullyCompatibleChangedSchemaTypesBytes(ByteString value) {
        ensureFullyCompatibleChangedSchemaTypesIsMutable();
        this.fullyCompatibleChangedSchemaTypes_.add(value.toStringUtf8());
    }

    /**
     * Copy-on-first-write guard for indexIncompatibleChangedSchemaTypes_.
     */
    public final void ensureIndexIncompatibleChangedSchemaTypesIsMutable() {
        if (!this.indexIncompatibleChangedSchemaTypes_.isModifiable()) {
            this.indexIncompatibleChangedSchemaTypes_ = GeneratedMessageLite.mutableCopy(this.indexIncompatibleChangedSchemaTypes_);
        }
    }

    public final void setIndexIncompatibleChangedSchemaTypes(int index, String value) {
        value.getClass();
        ensureIndexIncompatibleChangedSchemaTypesIsMutable();
        this.indexIncompatibleChangedSchemaTypes_.set(index, value);
    }

    public final void addIndexIncompatibleChangedSchemaTypes(String value) {
        value.getClass();
        ensureIndexIncompatibleChangedSchemaTypesIsMutable();
        this.indexIncompatibleChangedSchemaTypes_.add(value);
    }

    public final void addAllIndexIncompatibleChangedSchemaTypes(Iterable<String> values) {
        ensureIndexIncompatibleChangedSchemaTypesIsMutable();
        AbstractMessageLite.addAll(values, this.indexIncompatibleChangedSchemaTypes_);
    }

    public final void clearIndexIncompatibleChangedSchemaTypes() {
        this.indexIncompatibleChangedSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addIndexIncompatibleChangedSchemaTypesBytes(ByteString value) {
        ensureIndexIncompatibleChangedSchemaTypesIsMutable();
        this.indexIncompatibleChangedSchemaTypes_.add(value.toStringUtf8());
    }

    /**
     * Sets bit 2 on every call, including a value of 0, so hasLatencyMs becomes true even for zero
     * latency.
     */
    private void setLatencyMs(int value) {
        this.bitField0_ |= 2;
        this.latencyMs_ = value;
    }

    /**
     * -3 is ~2. With bitField0_ at 3 this leaves 1, so status presence is kept, and the value
     * resets to 0 to match an unset field.
     */
    private void clearLatencyMs() {
        this.bitField0_ &= -3;
        this.latencyMs_ = 0;
    }

    /**
     * Copy-on-first-write guard for the join list, the last of the six repeated fields.
     */
    public final void ensureJoinIncompatibleChangedSchemaTypesIsMutable() {
        if (!this.joinIncompatibleChangedSchemaTypes_.isModifiable()) {
            this.joinIncompatibleChangedSchemaTypes_ = GeneratedMessageLite.mutableCopy(this.joinIncompatibleChangedSchemaTypes_);
        }
    }

    public final void setJoinIncompatibleChangedSchemaTypes(int index, String value) {
        value.getClass();
        ensureJoinIncompatibleChangedSchemaTypesIsMutable();
        this.joinIncompatibleChangedSchemaTypes_.set(index, value);
    }

    public final void addJoinIncompatibleChangedSchemaTypes(String value) {
        value.getClass();
        ensureJoinIncompatibleChangedSchemaTypesIsMutable();
        this.joinIncompatibleChangedSchemaTypes_.add(value);
    }

    public final void addAllJoinIncompatibleChangedSchemaTypes(Iterable<String> values) {
        ensureJoinIncompatibleChangedSchemaTypesIsMutable();
        AbstractMessageLite.addAll(values, this.joinIncompatibleChangedSchemaTypes_);
    }

    /**
     * Reassigns the join list to the shared empty list.
     */
    public final void clearJoinIncompatibleChangedSchemaTypes() {
        this.joinIncompatibleChangedSchemaTypes_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addJoinIncompatibleChangedSchemaTypesBytes(ByteString value) {
        ensureJoinIncompatibleChangedSchemaTypesIsMutable();
        this.joinIncompatibleChangedSchemaTypes_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasStatus() {
        // Tests bit 1 only. The status_ reference itself is not checked.
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public StatusProto getStatus() {
        // Returns StatusProto.Ok() in place of null, so getStatus never returns null.
        return this.status_ == null ? StatusProto.Ok() : this.status_;
    }

    @Override
    public List<String> getDeletedSchemaTypesList() {
        // Returns the field itself, not a copy or a view. The Builder adds the unmodifiable
        // wrapper on its side.
        return this.deletedSchemaTypes_;
    }

    @Override
    public int getDeletedSchemaTypesCount() {
        return this.deletedSchemaTypes_.size();
    }

    @Override
    public String getDeletedSchemaTypes(int index) {
        return this.deletedSchemaTypes_.get(index);
    }

    @Override
    public ByteString getDeletedSchemaTypesBytes(int index) {
        // Encodes the stored string to UTF-8 on every call, so each call produces a new
        // ByteString.
        return ByteString.copyFromUtf8(this.deletedSchemaTypes_.get(index));
    }

    @Override
    public List<String> getIncompatibleSchemaTypesList() {
        return this.incompatibleSchemaTypes_;
    }

    @Override
    public int getIncompatibleSchemaTypesCount() {
        return this.incompatibleSchemaTypes_.size();
    }

    @Override
    public String getIncompatibleSchemaTypes(int index) {
        return this.incompatibleSchemaTypes_.get(index);
    }

    @Override
    public ByteString getIncompatibleSchemaTypesBytes(int index) {
        return ByteString.copyFromUtf8(this.incompatibleSchemaTypes_.get(index));
    }

    @Override
    public List<String> getNewSchemaTypesList() {
        return this.newSchemaTypes_;
    }

    @Override
    public int getNewSchemaTypesCount() {
        return this.newSchemaTypes_.size();
    }

    @Override
    public String getNewSchemaTypes(int index) {
        return this.newSchemaTypes_.get(index);
    }

    @Override
    public ByteString getNewSchemaTypesBytes(int index) {
        return ByteString.copyFromUtf8(this.newSchemaTypes_.get(index));
    }

    @Override
    public List<String> getFullyCompatibleChangedSchemaTypesList() {
        return this.fullyCompatibleChangedSchemaTypes_;
    }

    @Override
    public int getFullyCompatibleChangedSchemaTypesCount() {
        return this.fullyCompatibleChangedSchemaTypes_.size();
    }

    @Override
    public String getFullyCompatibleChangedSchemaTypes(int index) {
        return this.fullyCompatibleChangedSchemaTypes_.get(index);
    }

    @Override
    public ByteString getFullyCompatibleChangedSchemaTypesBytes(int index) {
        return ByteString.copyFromUtf8(this.fullyCompatibleChangedSchemaTypes_.get(index));
    }

    @Override
    public List<String> getIndexIncompatibleChangedSchemaTypesList() {
        return this.indexIncompatibleChangedSchemaTypes_;
    }

    @Override
    public int getIndexIncompatibleChangedSchemaTypesCount() {
        return this.indexIncompatibleChangedSchemaTypes_.size();
    }

    @Override
    public String getIndexIncompatibleChangedSchemaTypes(int index) {
        return this.indexIncompatibleChangedSchemaTypes_.get(index);
    }

    @Override
    public ByteString getIndexIncompatibleChangedSchemaTypesBytes(int index) {
        return ByteString.copyFromUtf8(this.indexIncompatibleChangedSchemaTypes_.get(index));
    }

    @Override
    public boolean hasLatencyMs() {
        // Tests bit 2, set by setLatencyMs and cleared by clearLatencyMs.
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public int getLatencyMs() {
        // Returns the raw value, which is 0 when unset.
        return this.latencyMs_;
    }

    @Override
    public List<String> getJoinIncompatibleChangedSchemaTypesList() {
        return this.joinIncompatibleChangedSchemaTypes_;
    }

    @Override
    public int getJoinIncompatibleChangedSchemaTypesCount() {
        return this.joinIncompatibleChangedSchemaTypes_.size();
    }

    @Override
    public String getJoinIncompatibleChangedSchemaTypes(int index) {
        return this.joinIncompatibleChangedSchemaTypes_.get(index);
    }

    @Override
    public ByteString getJoinIncompatibleChangedSchemaTypesBytes(int index) {
        return ByteString.copyFromUtf8(this.joinIncompatibleChangedSchemaTypes_.get(index));
    }

    /**
     * Every parse overload starts from DEFAULT_INSTANCE. Malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static SetSchemaResultProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Same as the overload above, with extensionRegistry passed on to the parser.
     */
    public static SetSchemaResultProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SetSchemaResultProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SetSchemaResultProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SetSchemaResultProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SetSchemaResultProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The InputStream overloads go through other GeneratedMessageLite entry points and declare the
     * broader IOException, since reading the stream itself can fail.
     */
    public static SetSchemaResultProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static SetSchemaResultProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Delimited variant for input streams, also anchored on DEFAULT_INSTANCE.
     */
    public static SetSchemaResultProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static SetSchemaResultProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads from an existing CodedInputStream and throws IOException like the stream overloads.
     */
    public static SetSchemaResultProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SetSchemaResultProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Asks the default instance for a new builder and casts the result to this Builder type.
     */
    public static com.google.android.icing.proto.SetSchemaResultProto.Builder newBuilder() {
        return (com.google.android.icing.proto.SetSchemaResultProto.Builder) DEFAULT_INSTANCE.Hd();
    }

    /**
     * Returns a builder that starts from the contents of prototype rather than from the empty
     * default.
     */
    public static com.google.android.icing.proto.SetSchemaResultProto.Builder newBuilder(SetSchemaResultProto prototype) {
        return (com.google.android.icing.proto.SetSchemaResultProto.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static SetSchemaResultProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The Builder reaches the message through these static helpers. Each forwards to the target's
     * own instance method, which for status and latency is private.
     */
    public static void setStatus(SetSchemaResultProto target, StatusProto value) {
        target.setStatus(value);
    }

    public static void mergeStatus(SetSchemaResultProto target, StatusProto value) {
        target.mergeStatus(value);
    }

    public static void clearStatus(SetSchemaResultProto target) {
        target.clearStatus();
    }

    public static void setDeletedSchemaTypes(SetSchemaResultProto target, int index, String value) {
        target.setDeletedSchemaTypes(index, value);
    }

    public static void addDeletedSchemaTypes(SetSchemaResultProto target, String value) {
        target.addDeletedSchemaTypes(value);
    }

    /**
     * Takes a raw Iterable and passes it on unchanged to the typed instance method.
     */
    public static void addAllDeletedSchemaTypes(SetSchemaResultProto target, Iterable values) {
        target.addAllDeletedSchemaTypes(values);
    }

    public static void clearDeletedSchemaTypes(SetSchemaResultProto target) {
        target.clearDeletedSchemaTypes();
    }

    public static void addDeletedSchemaTypesBytes(SetSchemaResultProto target, ByteString value) {
        target.addDeletedSchemaTypesBytes(value);
    }

    public static void setIncompatibleSchemaTypes(SetSchemaResultProto target, int index, String value) {
        target.setIncompatibleSchemaTypes(index, value);
    }

    public static void addIncompatibleSchemaTypes(SetSchemaResultProto target, String value) {
        target.addIncompatibleSchemaTypes(value);
    }

    public static void addAllIncompatibleSchemaTypes(SetSchemaResultProto target, Iterable values) {
        target.addAllIncompatibleSchemaTypes(values);
    }

    public static void clearIncompatibleSchemaTypes(SetSchemaResultProto target) {
        target.clearIncompatibleSchemaTypes();
    }

    public static void addIncompatibleSchemaTypesBytes(SetSchemaResultProto target, ByteString value) {
        target.addIncompatibleSchemaTypesBytes(value);
    }

    public static void setNewSchemaTypes(SetSchemaResultProto target, int index, String value) {
        target.setNewSchemaTypes(index, value);
    }

    public static void addNewSchemaTypes(SetSchemaResultProto target, String value) {
        target.addNewSchemaTypes(value);
    }

    public static void addAllNewSchemaTypes(SetSchemaResultProto target, Iterable values) {
        target.addAllNewSchemaTypes(values);
    }

    public static void clearNewSchemaTypes(SetSchemaResultProto target) {
        target.clearNewSchemaTypes();
    }

    public static void addNewSchemaTypesBytes(SetSchemaResultProto target, ByteString value) {
        target.addNewSchemaTypesBytes(value);
    }

    public static void setFullyCompatibleChangedSchemaTypes(SetSchemaResultProto target, int index, String value) {
        target.setFullyCompatibleChangedSchemaTypes(index, value);
    }

    public static void addFullyCompatibleChangedSchemaTypes(SetSchemaResultProto target, String value) {
        target.addFullyCompatibleChangedSchemaTypes(value);
    }

    public static void addAllFullyCompatibleChangedSchemaTypes(SetSchemaResultProto target, Iterable values) {
        target.addAllFullyCompatibleChangedSchemaTypes(values);
    }

    public static void clearFullyCompatibleChangedSchemaTypes(SetSchemaResultProto target) {
        target.clearFullyCompatibleChangedSchemaTypes();
    }

    public static void addFullyCompatibleChangedSchemaTypesBytes(SetSchemaResultProto target, ByteString value) {
        target.addFullyCompatibleChangedSchemaTypesBytes(value);
    }

    public static void setIndexIncompatibleChangedSchemaTypes(SetSchemaResultProto target, int index, String value) {
        target.setIndexIncompatibleChangedSchemaTypes(index, value);
    }

    public static void addIndexIncompatibleChangedSchemaTypes(SetSchemaResultProto target, String value) {
        target.addIndexIncompatibleChangedSchemaTypes(value);
    }

    public static void addAllIndexIncompatibleChangedSchemaTypes(SetSchemaResultProto target, Iterable values) {
        target.addAllIndexIncompatibleChangedSchemaTypes(values);
    }

    public static void clearIndexIncompatibleChangedSchemaTypes(SetSchemaResultProto target) {
        target.clearIndexIncompatibleChangedSchemaTypes();
    }

    public static void addIndexIncompatibleChangedSchemaTypesBytes(SetSchemaResultProto target, ByteString value) {
        target.addIndexIncompatibleChangedSchemaTypesBytes(value);
    }

    /**
     * Forwards to the private setLatencyMs, which also sets the presence bit.
     */
    public static void setLatencyMs(SetSchemaResultProto target, int value) {
        target.setLatencyMs(value);
    }

    /**
     * Forwards to the private clearLatencyMs, which clears bit 2 and zeroes the value.
     */
    public static void clearLatencyMs(SetSchemaResultProto target) {
        target.clearLatencyMs();
    }

    public static void setJoinIncompatibleChangedSchemaTypes(SetSchemaResultProto target, int index, String value) {
        target.setJoinIncompatibleChangedSchemaTypes(index, value);
    }

    public static void addJoinIncompatibleChangedSchemaTypes(SetSchemaResultProto target, String value) {
        target.addJoinIncompatibleChangedSchemaTypes(value);
    }

    public static void addAllJoinIncompatibleChangedSchemaTypes(SetSchemaResultProto target, Iterable values) {
        target.addAllJoinIncompatibleChangedSchemaTypes(values);
    }

    public static void clearJoinIncompatibleChangedSchemaTypes(SetSchemaResultProto target) {
        target.clearJoinIncompatibleChangedSchemaTypes();
    }

    public static void addJoinIncompatibleChangedSchemaTypesBytes(SetSchemaResultProto target, ByteString value) {
        target.addJoinIncompatibleChangedSchemaTypesBytes(value);
    }

    /**
     * The protobuf-lite runtime calls this single dispatch point for work specific to this type.
     * None of the cases here reads arg0 or arg1.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                // Field names in field-number order, matching the message info.
                Object[] objects = new Object[]{"bitField0_", "status_", "deletedSchemaTypes_", "incompatibleSchemaTypes_", "newSchemaTypes_", "fullyCompatibleChangedSchemaTypes_", "indexIncompatibleChangedSchemaTypes_", "latencyMs_", "joinIncompatibleChangedSchemaTypes_"};
                // The name array above is passed with the default instance to newMessageInfo. Its
                // order must stay in step with the field layout so that each name maps to the
                // right field.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: read the volatile field once, and only when it is null
                // take the class lock and check again. This way at most one parser is created even
                // when threads race.
                Parser<SetSchemaResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SetSchemaResultProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The new parser is built from DEFAULT_INSTANCE, the same base the
                            // parseFrom overloads use.
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized. Since no memo is kept,
                // SET_MEMOIZED_IS_INITIALIZED has nothing to store and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                // A fresh message with no presence bits set and every list still the shared empty
                // list.
                return new SetSchemaResultProto();
            case NEW_BUILDER:
                // A builder whose base is the default instance, the same as one from newBuilder.
                return new Builder();
            default:
                // Any other request is unsupported and throws.
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers DEFAULT_INSTANCE for this class during class initialization. This runs after
        // the field initializer above has created the instance, because static initializers run in
        // textual order.
        GeneratedMessageLite.registerDefaultInstance(SetSchemaResultProto.class, DEFAULT_INSTANCE);
    }

    public static SetSchemaResultProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SetSchemaResultProto> parser() {
        // Obtains the parser through getParserForType on the default instance, which ends up in
        // the GET_PARSER case of dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
