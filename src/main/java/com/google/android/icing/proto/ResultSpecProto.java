/*
 * Holds a lite protocol-buffer message that sets how search results come back: page size, a debug
 * flag, snippet settings, per-type property masks, result groupings with nested entry groupings, a
 * per-page byte threshold, a grouping type, a cap on joined children and a scoring count. Each
 * message class keeps its values in private fields and records which optional fields are set in
 * its own bitField0_ integer, one bit per field. Changes go through a builder: each builder method
 * calls copyOnWrite, then a static entry point on the message class, and that calls the instance
 * mutator. Parsing is delegated to GeneratedMessageLite, driven by the field table each class
 * returns from dynamicMethod. Each class builds a default instance and registers it in a static
 * initializer.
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
import app.index.PathsOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Top-level message. Seven optional fields each own one bit of bitField0_: numPerPage 1, debugInfo
 * 2, snippetSpec 4, numTotalBytesPerPageThreshold 8, resultGroupType 16,
 * maxJoinedChildrenPerParentToReturn 32 and numToScore 64. The two repeated fields,
 * typePropertyMasks and resultGroupings, have no bit; their list size is their only state.
 */
public final class ResultSpecProto extends GeneratedMessageLite<ResultSpecProto, ResultSpecProto.Builder> implements ResultSpecProtoOrBuilder {
    /**
     * Wire field numbers. They match the order of the field table in dynamicMethod, where the
     * fields appear as numbers 1 through 9.
     */
    public static final int DEBUG_INFO_FIELD_NUMBER = 2;
    /**
     * Assigned once in the static initializer and returned by getDefaultInstance, defaultInstance
     * and the GET_DEFAULT_INSTANCE case. The Builder constructor starts from it, and each parse
     * overload passes it as the prototype.
     */
    private static final ResultSpecProto DEFAULT_INSTANCE;
    public static final int MAX_JOINED_CHILDREN_PER_PARENT_TO_RETURN_FIELD_NUMBER = 8;
    public static final int NUM_PER_PAGE_FIELD_NUMBER = 1;
    public static final int NUM_TOTAL_BYTES_PER_PAGE_THRESHOLD_FIELD_NUMBER = 6;
    public static final int NUM_TO_SCORE_FIELD_NUMBER = 9;
    /**
     * Created lazily by the GET_PARSER case of dynamicMethod. It is volatile so that the
     * double-checked lock there publishes a fully built parser to other threads.
     */
    private static volatile Parser<ResultSpecProto> PARSER = null;
    public static final int RESULT_GROUPINGS_FIELD_NUMBER = 5;
    public static final int RESULT_GROUP_TYPE_FIELD_NUMBER = 7;
    public static final int SNIPPET_SPEC_FIELD_NUMBER = 3;
    public static final int TYPE_PROPERTY_MASKS_FIELD_NUMBER = 4;
    /**
     * Presence bits for the optional fields. hasX tests a bit, setX ORs it in and clearX ANDs with
     * its complement. So a field explicitly set to its default value still reports as present.
     */
    private int bitField0_;
    private boolean debugInfo_;
    private int maxJoinedChildrenPerParentToReturn_;
    /**
     * Starts at 10, and clearNumPerPage restores 10. getNumPerPage returns 10 whether the field
     * was never set or was cleared; only hasNumPerPage tells those cases apart from an explicit
     * 10.
     */
    private int numPerPage_ = 10;
    /**
     * Starts at Integer.MAX_VALUE, the same value that clearNumTotalBytesPerPageThreshold
     * restores. Both places must change together, or a cleared message would differ from a fresh
     * one.
     */
    private int numTotalBytesPerPageThreshold_ = Integer.MAX_VALUE;
    /**
     * Starts at 30000, and clearNumToScore restores the same number. The initializer and the clear
     * method must stay in step.
     */
    private int numToScore_ = 30000;
    /**
     * Holds the enum's wire number, not the enum constant. getResultGroupType converts it back and
     * maps any number outside 0 to 3 to NONE.
     */
    private int resultGroupType_;
    /**
     * Starts as the shared empty list from emptyProtobufList. ensureResultGroupingsIsMutable swaps
     * in a mutable copy before the first change.
     */
    private Internal.ProtobufList<ResultGrouping> resultGroupings_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Null until set or merged. getSnippetSpec hides the null by returning SnippetSpec's default
     * instance, and clearSnippetSpec sets it back to null.
     */
    private SnippetSpec snippetSpec_;
    /**
     * Follows the same copy-before-change rule as resultGroupings_, through
     * ensureTypePropertyMasksIsMutable.
     */
    private Internal.ProtobufList<TypePropertyMask> typePropertyMasks_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Nested message holding a repeated list of EntryGrouping entries and an optional maxResults
     * count. Presence of maxResults is bit 1 of this class's own bitField0_; the list has no bit.
     */
    public static final class ResultGrouping extends GeneratedMessageLite<ResultGrouping, ResultGrouping.ResultGroupingBuilder> implements ResultGroupingOrBuilder {
        public static final int ENTRY_GROUPINGS_FIELD_NUMBER = 1;
        /**
         * The field initializer runs before the static block that registers this instance, because
         * static initializers run in textual order. So registration never sees null.
         */
        private static final ResultGrouping DEFAULT_INSTANCE = new ResultGrouping();
        public static final int MAX_RESULTS_FIELD_NUMBER = 2;
        private static volatile Parser<ResultGrouping> PARSER = null;
        private int bitField0_;
        /**
         * Starts as the shared empty list. ensureEntryGroupingsIsMutable replaces it with a
         * modifiable copy before any add, set or remove.
         */
        private Internal.ProtobufList<EntryGrouping> entryGroupings_ = GeneratedMessageLite.emptyProtobufList();
        /**
         * Zero when unset or cleared. hasMaxResults tells an explicit 0 apart from an absent
         * value.
         */
        private int maxResults_;

        /**
         * Innermost message with two optional strings: namespace, tracked by bit 1, and schema,
         * tracked by bit 2. Both are stored as Java Strings and converted to and from UTF-8
         * ByteStrings on demand.
         */
        public static final class EntryGrouping extends GeneratedMessageLite<EntryGrouping, EntryGrouping.EntryGroupingBuilder> implements EntryGroupingOrBuilder {
            public static final int NAMESPACE_FIELD_NUMBER = 1;
            private static final EntryGrouping DEFAULT_INSTANCE = new EntryGrouping();
            private static volatile Parser<EntryGrouping> PARSER = null;
            public static final int SCHEMA_FIELD_NUMBER = 2;
            private int bitField0_;
            /**
             * These initializers give the default instance its values. clearNamespace and
             * clearSchema copy those values back rather than writing a literal.
             */
            private String namespace_ = "";
            private String schema_ = "";

            /**
             * Builder over a working EntryGrouping held in instance. Reads go straight to that
             * instance; each write first calls copyOnWrite and then one of EntryGrouping's static
             * entry points, and returns this for chaining.
             */
            public static final class EntryGroupingBuilder extends GeneratedMessageLite.Builder<EntryGrouping, EntryGroupingBuilder> implements EntryGroupingOrBuilder {
                public EntryGroupingBuilder() {
                    // Passes the shared default instance as the starting message. copyOnWrite
                    // replaces it with a private mutable copy before the first change, so the
                    // default itself is not altered.
                    super(EntryGrouping.defaultInstance());
                }

                public EntryGroupingBuilder clearNamespace() {
                    // copyOnWrite must run before the static call. Without it, the change could
                    // land on a message already returned by build, or on the shared default.
                    copyOnWrite();
                    EntryGrouping.clearNamespace(this.instance);
                    return this;
                }

                /**
                 * Reads the working instance, so it reflects changes already made through this
                 * builder, and it does so without copying.
                 */
                @Override
                public boolean hasNamespace() {
                    return this.instance.hasNamespace();
                }

                @Override
                public String getNamespace() {
                    return this.instance.getNamespace();
                }

                @Override
                public ByteString getNamespaceBytes() {
                    return this.instance.getNamespaceBytes();
                }

                /**
                 * A null namespace makes the message's private setter throw NullPointerException.
                 * copyOnWrite has already run by then, but the namespace and its bit are left
                 * unchanged.
                 */
                public EntryGroupingBuilder setNamespace(String namespace) {
                    copyOnWrite();
                    EntryGrouping.setNamespace(this.instance, namespace);
                    return this;
                }

                /**
                 * The message decodes the bytes as UTF-8 and marks namespace as present. A null
                 * value throws from toStringUtf8 before anything is stored.
                 */
                public EntryGroupingBuilder setNamespaceBytes(ByteString value) {
                    copyOnWrite();
                    EntryGrouping.setNamespaceBytes(this.instance, value);
                    return this;
                }

                @Override
                public boolean hasSchema() {
                    return this.instance.hasSchema();
                }

                @Override
                public String getSchema() {
                    return this.instance.getSchema();
                }

                @Override
                public ByteString getSchemaBytes() {
                    return this.instance.getSchemaBytes();
                }

                /**
                 * Drops bit 2 and restores the default instance's schema. A later hasSchema
                 * returns false.
                 */
                public EntryGroupingBuilder clearSchema() {
                    copyOnWrite();
                    EntryGrouping.clearSchema(this.instance);
                    return this;
                }

                /**
                 * Same null rule as setNamespace: a null schema throws before bit 2 is set.
                 */
                public EntryGroupingBuilder setSchema(String schema) {
                    copyOnWrite();
                    EntryGrouping.setSchema(this.instance, schema);
                    return this;
                }

                /**
                 * Decodes the bytes as UTF-8 into schema_ and then sets bit 2.
                 */
                public EntryGroupingBuilder setSchemaBytes(ByteString value) {
                    copyOnWrite();
                    EntryGrouping.setSchemaBytes(this.instance, value);
                    return this;
                }
            }

            /**
             * Single dispatch point that the GeneratedMessageLite runtime calls for per-class
             * operations. Each MethodToInvoke case returns the object asked for; any other case
             * throws UnsupportedOperationException.
             */
            @Override
            public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    // Returns 1 unconditionally, so the message always counts as initialized. The
                    // matching set request stores nothing and returns null.
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    // Fresh empty instance carrying the field initializer values. The runtime
                    // fills it while parsing or copying.
                    case NEW_MUTABLE_INSTANCE:
                        return new EntryGrouping();
                    case NEW_BUILDER:
                        return new EntryGroupingBuilder();
                    // The table lists the presence-bit field first, then namespace_ and schema_ in
                    // the order of their field numbers 1 and 2.
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "namespace_", "schema_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    // Double-checked locking. The volatile PARSER is read once and, only if it is
                    // null, the class lock is taken and the field checked again. Concurrent first
                    // calls therefore create at most one parser.
                    case GET_PARSER:
                        Parser<EntryGrouping> parser = PARSER;
                        if (parser == null) {
                            synchronized (EntryGrouping.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    // The parser uses the default instance as its prototype for
                                    // each message it produces.
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                // Registers the default instance with the runtime when the class initializes, so
                // lookups by class can find it.
                GeneratedMessageLite.registerDefaultInstance(EntryGrouping.class, DEFAULT_INSTANCE);
            }

            /**
             * Private mutator reached through the static setNamespace. value.getClass() is a null
             * check: a null value throws NullPointerException before the bit or field changes.
             */
            private void setNamespace(String value) {
                value.getClass();
                this.bitField0_ |= 1;
                this.namespace_ = value;
            }

            private void clearNamespace() {
                // ANDing with -2, which is every bit except 1, clears only the namespace bit. For
                // example, bitField0_ 3 becomes 2, so schema stays present.
                this.bitField0_ &= -2;
                // Resets to the default instance's namespace, so after clearing getNamespace
                // equals getDefaultInstance().getNamespace().
                this.namespace_ = getDefaultInstance().getNamespace();
            }

            private void setNamespaceBytes(ByteString value) {
                // The string is assigned before the bit is set. If value is null, toStringUtf8
                // throws and both stay unchanged.
                this.namespace_ = value.toStringUtf8();
                this.bitField0_ |= 1;
            }

            private void setSchema(String value) {
                value.getClass();
                this.bitField0_ |= 2;
                this.schema_ = value;
            }

            private void clearSchema() {
                // -3 is every bit except 2. For example, bitField0_ 3 becomes 1, so namespace
                // stays present.
                this.bitField0_ &= -3;
                this.schema_ = getDefaultInstance().getSchema();
            }

            private void setSchemaBytes(ByteString value) {
                // Same order as setNamespaceBytes: decode first, then set bit 2.
                this.schema_ = value.toStringUtf8();
                this.bitField0_ |= 2;
            }

            @Override
            public boolean hasNamespace() {
                // Presence comes only from bit 1, so a namespace set to the default value still
                // reports true.
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public String getNamespace() {
                return this.namespace_;
            }

            @Override
            public ByteString getNamespaceBytes() {
                // Encodes the stored string as UTF-8 on each call, so every call builds a new
                // ByteString.
                return ByteString.copyFromUtf8(this.namespace_);
            }

            @Override
            public boolean hasSchema() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public String getSchema() {
                return this.schema_;
            }

            @Override
            public ByteString getSchemaBytes() {
                return ByteString.copyFromUtf8(this.schema_);
            }

            /**
             * Returns the same registered object on every call. The builder constructor starts
             * from it, and the parse overloads pass it as the prototype.
             */
            public static EntryGrouping getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            // Default instance handed to the builder constructor.
            public static EntryGrouping defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Goes through createBuilder, which asks dynamicMethod for NEW_BUILDER. The cast holds
             * because that case returns an EntryGroupingBuilder.
             */
            public static EntryGroupingBuilder newBuilder() {
                return (EntryGroupingBuilder) DEFAULT_INSTANCE.createBuilder();
            }

            /**
             * Starts a builder from the default instance and merges prototype into it, so the
             * builder holds prototype's field values.
             */
            public static EntryGroupingBuilder newBuilder(EntryGrouping prototype) {
                return (EntryGroupingBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static EntryGrouping parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
            }

            public static EntryGrouping parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Each parseFrom overload hands the input and the default instance to
             * GeneratedMessageLite. Malformed bytes surface as InvalidProtocolBufferException.
             */
            public static EntryGrouping parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static EntryGrouping parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static EntryGrouping parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static EntryGrouping parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static EntryGrouping parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
            }

            public static EntryGrouping parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Parses from the buffer's remaining bytes, using the same prototype as the other
             * overloads.
             */
            public static EntryGrouping parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static EntryGrouping parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static EntryGrouping parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static EntryGrouping parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Returns the parser from the GET_PARSER case of dynamicMethod, creating it on first
             * use.
             */
            public static Parser<EntryGrouping> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            // Static entry points the builder uses to change the message.
            public static void setNamespace(EntryGrouping message, String value) {
                // Forwards to the private instance setter on the given message. When called from
                // EntryGroupingBuilder, that message is the builder's working instance.
                message.setNamespace(value);
            }

            public static void setNamespaceBytes(EntryGrouping message, ByteString value) {
                message.setNamespaceBytes(value);
            }

            public static void clearNamespace(EntryGrouping message) {
                // Reaches the private clearNamespace, which drops bit 1 and restores the default
                // value.
                message.clearNamespace();
            }

            public static void setSchema(EntryGrouping message, String value) {
                message.setSchema(value);
            }

            public static void setSchemaBytes(EntryGrouping message, ByteString value) {
                message.setSchemaBytes(value);
            }

            public static void clearSchema(EntryGrouping message) {
                message.clearSchema();
            }
        }

        /**
         * Read-only view shared by EntryGrouping and its builder, so code can read either one
         * without knowing which it holds.
         */
        public interface EntryGroupingOrBuilder extends MessageLiteOrBuilder {
            String getNamespace();

            ByteString getNamespaceBytes();

            String getSchema();

            ByteString getSchemaBytes();

            boolean hasNamespace();

            boolean hasSchema();
        }

        /**
         * Builder over a working ResultGrouping. Reads go to instance; list and maxResults changes
         * call copyOnWrite first and then ResultGrouping's static entry points.
         */
        public static final class ResultGroupingBuilder extends GeneratedMessageLite.Builder<ResultGrouping, ResultGroupingBuilder> implements ResultGroupingOrBuilder {
            public ResultGroupingBuilder() {
                super(ResultGrouping.defaultInstance());
            }

            @Override
            public List<EntryGrouping> getEntryGroupingsList() {
                // Wraps the working list in an unmodifiable view, so callers cannot change the
                // builder's list without going through copyOnWrite.
                return Collections.unmodifiableList(this.instance.getEntryGroupingsList());
            }

            @Override
            public int getEntryGroupingsCount() {
                return this.instance.getEntryGroupingsCount();
            }

            @Override
            public EntryGrouping getEntryGroupings(int index) {
                // index must be in 0 to size-1, or the list throws IndexOutOfBoundsException.
                return this.instance.getEntryGroupings(index);
            }

            /**
             * Replaces the entry at index, which must already exist; the count is unchanged.
             */
            public ResultGroupingBuilder setEntryGroupings(int index, EntryGrouping value) {
                copyOnWrite();
                ResultGrouping.setEntryGroupings(this.instance, index, value);
                return this;
            }

            /**
             * Calls build on the given builder now and stores the resulting message, not the
             * builder.
             */
            public ResultGroupingBuilder setEntryGroupings(int index, EntryGrouping.EntryGroupingBuilder builderForValue) {
                copyOnWrite();
                ResultGrouping.setEntryGroupings(this.instance, index, builderForValue.build());
                return this;
            }

            public ResultGroupingBuilder addEntryGroupings(EntryGrouping value) {
                copyOnWrite();
                ResultGrouping.addEntryGroupings(this.instance, value);
                return this;
            }

            /**
             * Inserts at index and shifts later entries right. index must lie in 0 to size; for
             * example, with two entries, index 2 appends and index 3 throws
             * IndexOutOfBoundsException.
             */
            public ResultGroupingBuilder addEntryGroupings(int index, EntryGrouping value) {
                copyOnWrite();
                ResultGrouping.addEntryGroupings(this.instance, index, value);
                return this;
            }

            /**
             * The builder is built at call time; the built message is what gets appended.
             */
            public ResultGroupingBuilder addEntryGroupings(EntryGrouping.EntryGroupingBuilder builderForValue) {
                copyOnWrite();
                ResultGrouping.addEntryGroupings(this.instance, builderForValue.build());
                return this;
            }

            public ResultGroupingBuilder addEntryGroupings(int index, EntryGrouping.EntryGroupingBuilder builderForValue) {
                copyOnWrite();
                ResultGrouping.addEntryGroupings(this.instance, index, builderForValue.build());
                return this;
            }

            /**
             * copyOnWrite runs once for the whole batch, then the elements are appended in
             * iteration order.
             */
            public ResultGroupingBuilder addAllEntryGroupings(Iterable<? extends EntryGrouping> values) {
                copyOnWrite();
                ResultGrouping.addAllEntryGroupings(this.instance, values);
                return this;
            }

            /**
             * The working instance ends with the shared empty list. The next add makes a fresh
             * mutable copy.
             */
            public ResultGroupingBuilder clearEntryGroupings() {
                copyOnWrite();
                ResultGrouping.clearEntryGroupings(this.instance);
                return this;
            }

            /**
             * index must be in 0 to size-1. Later entries shift left by one.
             */
            public ResultGroupingBuilder removeEntryGroupings(int index) {
                copyOnWrite();
                ResultGrouping.removeEntryGroupings(this.instance, index);
                return this;
            }

            @Override
            public boolean hasMaxResults() {
                return this.instance.hasMaxResults();
            }

            @Override
            public int getMaxResults() {
                return this.instance.getMaxResults();
            }

            /**
             * Stores the value and sets bit 1, so even 0 counts as present.
             */
            public ResultGroupingBuilder setMaxResults(int value) {
                copyOnWrite();
                ResultGrouping.setMaxResults(this.instance, value);
                return this;
            }

            /**
             * Clears bit 1 and resets the value to 0, making hasMaxResults false.
             */
            public ResultGroupingBuilder clearMaxResults() {
                copyOnWrite();
                ResultGrouping.clearMaxResults(this.instance);
                return this;
            }
        }

        /**
         * Same dispatch pattern as EntryGrouping's dynamicMethod, with ResultGrouping types and
         * its own PARSER.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new ResultGrouping();
                case NEW_BUILDER:
                    return new ResultGroupingBuilder();
                case BUILD_MESSAGE_INFO:
                    // The table lists the presence bits, then entryGroupings_ followed by its
                    // element class EntryGrouping, then maxResults_. The element class must stay
                    // right after the list field it describes.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "entryGroupings_", EntryGrouping.class, "maxResults_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Same double-checked lazy creation as the other GET_PARSER cases, guarded by
                // ResultGrouping's class lock.
                case GET_PARSER:
                    Parser<ResultGrouping> parser = PARSER;
                    if (parser == null) {
                        synchronized (ResultGrouping.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Registers the instance built in the field initializer above.
            GeneratedMessageLite.registerDefaultInstance(ResultGrouping.class, DEFAULT_INSTANCE);
        }

        /**
         * Null check first, then make the list mutable, then append. A null value therefore throws
         * before any list copy is made.
         */
        public final void addEntryGroupings(EntryGrouping value) {
            value.getClass();
            ensureEntryGroupingsIsMutable();
            this.entryGroupings_.add(value);
        }

        /**
         * Same order as the append form. The list enforces the 0 to size range on index.
         */
        public final void addEntryGroupings(int index, EntryGrouping value) {
            value.getClass();
            ensureEntryGroupingsIsMutable();
            this.entryGroupings_.add(index, value);
        }

        /**
         * Makes the list mutable, then lets AbstractMessageLite.addAll append the elements to the
         * end.
         */
        public final void addAllEntryGroupings(Iterable<? extends EntryGrouping> values) {
            ensureEntryGroupingsIsMutable();
            AbstractMessageLite.addAll(values, this.entryGroupings_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so the old list object is
         * left as it was. The next change makes a new mutable copy.
         */
        public final void clearEntryGroupings() {
            this.entryGroupings_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * The list must be made mutable first; removing from the shared empty or an unmodifiable
         * list would fail.
         */
        public final void removeEntryGroupings(int index) {
            ensureEntryGroupingsIsMutable();
            this.entryGroupings_.remove(index);
        }

        /**
         * Replaces the element at index after the null check; the size stays the same.
         */
        public final void setEntryGroupings(int index, EntryGrouping value) {
            value.getClass();
            ensureEntryGroupingsIsMutable();
            this.entryGroupings_.set(index, value);
        }

        /**
         * Returns the backing list itself. The builder's version wraps it as unmodifiable.
         */
        @Override
        public List<EntryGrouping> getEntryGroupingsList() {
            return this.entryGroupings_;
        }

        /**
         * Same backing list, typed as the read-only view interface.
         */
        public List<? extends EntryGroupingOrBuilder> getEntryGroupingsOrBuilderList() {
            return this.entryGroupings_;
        }

        @Override
        public int getEntryGroupingsCount() {
            return this.entryGroupings_.size();
        }

        @Override
        public EntryGrouping getEntryGroupings(int index) {
            return this.entryGroupings_.get(index);
        }

        public EntryGroupingOrBuilder getEntryGroupingsOrBuilder(int index) {
            return this.entryGroupings_.get(index);
        }

        /**
         * If the current list reports that it cannot be modified, it is replaced with a
         * mutableCopy holding the same elements. A list that is already modifiable is used as is,
         * so later adds reuse that copy.
         */
        public final void ensureEntryGroupingsIsMutable() {
            Internal.ProtobufList<EntryGrouping> tmp = this.entryGroupings_;
            if (!tmp.isModifiable()) {
                this.entryGroupings_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * Sets bit 1 even for 0. For example, setMaxResults(0) on a fresh message leaves
         * getMaxResults 0 but hasMaxResults true.
         */
        public final void setMaxResults(int value) {
            this.bitField0_ |= 1;
            this.maxResults_ = value;
        }

        public final void clearMaxResults() {
            // -2 clears bit 1 only, and the value returns to 0, the same as an unset int.
            this.bitField0_ &= -2;
            this.maxResults_ = 0;
        }

        @Override
        public boolean hasMaxResults() {
            // Only the bit tells whether maxResults was set, since 0 is both the unset value and a
            // legal explicit value.
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getMaxResults() {
            return this.maxResults_;
        }

        /**
         * The shared registered instance, with an empty list and maxResults 0.
         */
        public static ResultGrouping getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        // Default instance handed to the builder constructor.
        public static ResultGrouping defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * createBuilder yields the NEW_BUILDER result, so the cast to ResultGroupingBuilder holds.
         */
        public static ResultGroupingBuilder newBuilder() {
            return (ResultGroupingBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Starts a builder holding a copy of prototype's fields.
         */
        public static ResultGroupingBuilder newBuilder(ResultGrouping prototype) {
            return (ResultGroupingBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ResultGrouping parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
        }

        public static ResultGrouping parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Same delegation as the other message classes: the input and the default instance go to
         * GeneratedMessageLite.parseFrom.
         */
        public static ResultGrouping parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ResultGrouping parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ResultGrouping parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ResultGrouping parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ResultGrouping parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
        }

        public static ResultGrouping parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ResultGrouping parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ResultGrouping parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ResultGrouping parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ResultGrouping parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Returns the lazily created parser from dynamicMethod.
         */
        public static Parser<ResultGrouping> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Static entry points the builder uses to change the message.
        public static void setEntryGroupings(ResultGrouping message, int index, EntryGrouping value) {
            // Forwards to the instance mutator. From the builder, message is its working instance
            // after copyOnWrite.
            message.setEntryGroupings(index, value);
        }

        public static void addEntryGroupings(ResultGrouping message, EntryGrouping value) {
            message.addEntryGroupings(value);
        }

        public static void addEntryGroupings(ResultGrouping message, int index, EntryGrouping value) {
            message.addEntryGroupings(index, value);
        }

        /**
         * Takes an untyped Iterable and passes it on to addAllEntryGroupings.
         */
        public static void addAllEntryGroupings(ResultGrouping message, Iterable values) {
            message.addAllEntryGroupings(values);
        }

        /**
         * Reached from ResultGroupingBuilder.clearEntryGroupings.
         */
        public static void clearEntryGroupings(ResultGrouping message) {
            message.clearEntryGroupings();
        }

        public static void removeEntryGroupings(ResultGrouping message, int index) {
            message.removeEntryGroupings(index);
        }

        /**
         * Sets bit 1 through the instance method.
         */
        public static void setMaxResults(ResultGrouping message, int value) {
            message.setMaxResults(value);
        }

        public static void clearMaxResults(ResultGrouping message) {
            message.clearMaxResults();
        }
    }

    /**
     * Read-only view shared by ResultGrouping and ResultGroupingBuilder.
     */
    public interface ResultGroupingOrBuilder extends MessageLiteOrBuilder {
        int getEntryGroupingsCount();

        List<ResultGrouping.EntryGrouping> getEntryGroupingsList();

        ResultGrouping.EntryGrouping getEntryGroupings(int i);

        int getMaxResults();

        boolean hasMaxResults();
    }

    /**
     * Nested message with four optional scalars tracked by bitField0_: numToSnippet bit 1,
     * numMatchesPerProperty bit 2, maxWindowUtf32Length bit 4 and getEmbeddingMatchInfo bit 8.
     * Clearing any of them returns it to 0 or false.
     */
    public static final class SnippetSpec extends GeneratedMessageLite<SnippetSpec, SnippetSpec.SnippetSpecBuilder> implements SnippetSpecOrBuilder {
        public static final int GET_EMBEDDING_MATCH_INFO_FIELD_NUMBER = 4;
        public static final int MAX_WINDOW_UTF32_LENGTH_FIELD_NUMBER = 3;
        /**
         * Built in the field initializer and registered in the static block below, in that textual
         * order.
         */
        private static final SnippetSpec DEFAULT_INSTANCE = new SnippetSpec();
        public static final int NUM_MATCHES_PER_PROPERTY_FIELD_NUMBER = 2;
        public static final int NUM_TO_SNIPPET_FIELD_NUMBER = 1;
        private static volatile Parser<SnippetSpec> PARSER = null;
        private int bitField0_;
        /**
         * The field name keeps its get prefix, while the accessors are hasEmbeddingMatchInfo and
         * getEmbeddingMatchInfo. The field table refers to it by this exact name.
         */
        private boolean getEmbeddingMatchInfo_;
        private int maxWindowUtf32Length_;
        private int numMatchesPerProperty_;
        private int numToSnippet_;

        /**
         * Builder over a working SnippetSpec. Each setter and clear calls copyOnWrite first and
         * then SnippetSpec's static entry point.
         */
        public static final class SnippetSpecBuilder extends GeneratedMessageLite.Builder<SnippetSpec, SnippetSpecBuilder> implements SnippetSpecOrBuilder {
            public SnippetSpecBuilder() {
                // Starts from the shared default instance; copyOnWrite gives the builder its own
                // copy before the first change.
                super(SnippetSpec.defaultInstance());
            }

            @Override
            public boolean hasNumToSnippet() {
                return this.instance.hasNumToSnippet();
            }

            @Override
            public int getNumToSnippet() {
                return this.instance.getNumToSnippet();
            }

            /**
             * Sets the value and bit 1 on the working copy.
             */
            public SnippetSpecBuilder setNumToSnippet(int value) {
                copyOnWrite();
                SnippetSpec.setNumToSnippet(this.instance, value);
                return this;
            }

            /**
             * Resets to 0 and clears bit 1 on the working copy.
             */
            public SnippetSpecBuilder clearNumToSnippet() {
                copyOnWrite();
                SnippetSpec.clearNumToSnippet(this.instance);
                return this;
            }

            @Override
            public boolean hasNumMatchesPerProperty() {
                return this.instance.hasNumMatchesPerProperty();
            }

            @Override
            public int getNumMatchesPerProperty() {
                return this.instance.getNumMatchesPerProperty();
            }

            /**
             * Sets the value and bit 2 on the working copy.
             */
            public SnippetSpecBuilder setNumMatchesPerProperty(int value) {
                copyOnWrite();
                SnippetSpec.setNumMatchesPerProperty(this.instance, value);
                return this;
            }

            public SnippetSpecBuilder clearNumMatchesPerProperty() {
                copyOnWrite();
                SnippetSpec.clearNumMatchesPerProperty(this.instance);
                return this;
            }

            @Override
            public boolean hasMaxWindowUtf32Length() {
                return this.instance.hasMaxWindowUtf32Length();
            }

            @Override
            public int getMaxWindowUtf32Length() {
                return this.instance.getMaxWindowUtf32Length();
            }

            /**
             * Sets the value and bit 4 on the working copy.
             */
            public SnippetSpecBuilder setMaxWindowUtf32Length(int value) {
                copyOnWrite();
                SnippetSpec.setMaxWindowUtf32Length(this.instance, value);
                return this;
            }

            public SnippetSpecBuilder clearMaxWindowUtf32Length() {
                copyOnWrite();
                SnippetSpec.clearMaxWindowUtf32Length(this.instance);
                return this;
            }

            @Override
            public boolean hasEmbeddingMatchInfo() {
                return this.instance.hasEmbeddingMatchInfo();
            }

            @Override
            public boolean getEmbeddingMatchInfo() {
                return this.instance.getEmbeddingMatchInfo();
            }

            /**
             * Sets the flag and bit 8. setEmbeddingMatchInfo(false) still makes
             * hasEmbeddingMatchInfo true.
             */
            public SnippetSpecBuilder setEmbeddingMatchInfo(boolean value) {
                copyOnWrite();
                SnippetSpec.setEmbeddingMatchInfo(this.instance, value);
                return this;
            }

            /**
             * Resets the flag to false and clears bit 8.
             */
            public SnippetSpecBuilder clearEmbeddingMatchInfo() {
                copyOnWrite();
                SnippetSpec.clearEmbeddingMatchInfo(this.instance);
                return this;
            }
        }

        /**
         * Same dispatch pattern as the other message classes, creating SnippetSpec objects and
         * guarding its own PARSER.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new SnippetSpec();
                case NEW_BUILDER:
                    return new SnippetSpecBuilder();
                case BUILD_MESSAGE_INFO:
                    // The table lists the presence bits, then the four fields in the order of
                    // their field numbers 1 to 4.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "numToSnippet_", "numMatchesPerProperty_", "maxWindowUtf32Length_", "getEmbeddingMatchInfo_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<SnippetSpec> parser = PARSER;
                    if (parser == null) {
                        synchronized (SnippetSpec.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Registers the instance built in the field initializer.
            GeneratedMessageLite.registerDefaultInstance(SnippetSpec.class, DEFAULT_INSTANCE);
        }

        /**
         * Bit 1 marks presence. For example, from bitField0_ 0, setNumToSnippet(3) leaves
         * bitField0_ 1.
         */
        public final void setNumToSnippet(int value) {
            this.bitField0_ |= 1;
            this.numToSnippet_ = value;
        }

        public final void clearNumToSnippet() {
            // -2 clears bit 1 only; the value returns to 0.
            this.bitField0_ &= -2;
            this.numToSnippet_ = 0;
        }

        @Override
        public boolean hasNumToSnippet() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getNumToSnippet() {
            return this.numToSnippet_;
        }

        public final void setNumMatchesPerProperty(int value) {
            // Bit 2 marks presence. For example, bitField0_ 1 becomes 3 after this call.
            this.bitField0_ |= 2;
            this.numMatchesPerProperty_ = value;
        }

        public final void clearNumMatchesPerProperty() {
            // -3 is every bit except 2. For example, 3 becomes 1.
            this.bitField0_ &= -3;
            this.numMatchesPerProperty_ = 0;
        }

        @Override
        public boolean hasNumMatchesPerProperty() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int getNumMatchesPerProperty() {
            return this.numMatchesPerProperty_;
        }

        public final void setMaxWindowUtf32Length(int value) {
            // Bit 4 marks presence. For example, bitField0_ 3 becomes 7.
            this.bitField0_ |= 4;
            this.maxWindowUtf32Length_ = value;
        }

        public final void clearMaxWindowUtf32Length() {
            // -5 is every bit except 4. For example, 15 becomes 11, so the other three fields stay
            // present.
            this.bitField0_ &= -5;
            this.maxWindowUtf32Length_ = 0;
        }

        @Override
        public boolean hasMaxWindowUtf32Length() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public int getMaxWindowUtf32Length() {
            return this.maxWindowUtf32Length_;
        }

        public final void setEmbeddingMatchInfo(boolean value) {
            // Bit 8 marks presence. For example, bitField0_ 7 becomes 15 with all four fields set.
            this.bitField0_ |= 8;
            this.getEmbeddingMatchInfo_ = value;
        }

        public final void clearEmbeddingMatchInfo() {
            // -9 is every bit except 8. For example, 15 becomes 7.
            this.bitField0_ &= -9;
            this.getEmbeddingMatchInfo_ = false;
        }

        @Override
        public boolean hasEmbeddingMatchInfo() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public boolean getEmbeddingMatchInfo() {
            return this.getEmbeddingMatchInfo_;
        }

        /**
         * The shared instance with all four values 0 or false and no bits set.
         */
        public static SnippetSpec getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        // Default instance handed to the builder constructor.
        public static SnippetSpec defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The cast holds because NEW_BUILDER returns a SnippetSpecBuilder.
         */
        public static SnippetSpecBuilder newBuilder() {
            return (SnippetSpecBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Used by mergeSnippetSpec on the outer message to seed a builder with the current spec
         * before merging.
         */
        public static SnippetSpecBuilder newBuilder(SnippetSpec prototype) {
            return (SnippetSpecBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SnippetSpec parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
        }

        public static SnippetSpec parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Delegates with the default instance as prototype; bad input raises
         * InvalidProtocolBufferException.
         */
        public static SnippetSpec parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SnippetSpec parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SnippetSpec parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SnippetSpec parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SnippetSpec parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
        }

        public static SnippetSpec parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SnippetSpec parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SnippetSpec parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SnippetSpec parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SnippetSpec parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Returns the lazily created parser.
         */
        public static Parser<SnippetSpec> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Static entry points the builder uses to change the message.
        public static void setNumToSnippet(SnippetSpec message, int value) {
            // Forwards to the instance setter; from the builder, message is its working copy.
            message.setNumToSnippet(value);
        }

        public static void clearNumToSnippet(SnippetSpec message) {
            message.clearNumToSnippet();
        }

        public static void setNumMatchesPerProperty(SnippetSpec message, int value) {
            message.setNumMatchesPerProperty(value);
        }

        public static void clearNumMatchesPerProperty(SnippetSpec message) {
            message.clearNumMatchesPerProperty();
        }

        public static void setMaxWindowUtf32Length(SnippetSpec message, int value) {
            message.setMaxWindowUtf32Length(value);
        }

        public static void clearMaxWindowUtf32Length(SnippetSpec message) {
            message.clearMaxWindowUtf32Length();
        }

        public static void setEmbeddingMatchInfo(SnippetSpec message, boolean value) {
            // Forwards to setEmbeddingMatchInfo, which stores the value in getEmbeddingMatchInfo_
            // and sets bit 8.
            message.setEmbeddingMatchInfo(value);
        }

        public static void clearEmbeddingMatchInfo(SnippetSpec message) {
            message.clearEmbeddingMatchInfo();
        }
    }

    /**
     * Read-only view shared by SnippetSpec and SnippetSpecBuilder.
     */
    public interface SnippetSpecOrBuilder extends MessageLiteOrBuilder {
        boolean getEmbeddingMatchInfo();

        int getMaxWindowUtf32Length();

        int getNumMatchesPerProperty();

        int getNumToSnippet();

        boolean hasEmbeddingMatchInfo();

        boolean hasMaxWindowUtf32Length();

        boolean hasNumMatchesPerProperty();

        boolean hasNumToSnippet();
    }

    /**
     * Four grouping modes with wire numbers 0 to 3. The *_VALUE constants repeat those numbers as
     * compile-time ints.
     */
    public enum ResultGroupingType implements Internal.EnumLite {
        NONE(0),
        SCHEMA_TYPE(1),
        NAMESPACE(2),
        NAMESPACE_AND_SCHEMA_TYPE(3);

        public static final int NAMESPACE_AND_SCHEMA_TYPE_VALUE = 3;
        public static final int NAMESPACE_VALUE = 2;
        public static final int NONE_VALUE = 0;
        public static final int SCHEMA_TYPE_VALUE = 1;
        /**
         * Lookup object that turns a wire number into a constant. It delegates to forNumber and so
         * returns null for unknown numbers.
         */
        public static final Internal.EnumLiteMap<ResultGroupingType> valueMap = new Internal.EnumLiteMap<ResultGroupingType>() {
            @Override
            public ResultGroupingType findValueByNumber(int number) {
                return ResultGroupingType.forNumber(number);
            }
        };
        private final int value;

        /**
         * Each constant stores its wire number, which getNumber returns and setResultGroupType
         * writes into the message.
         */
        ResultGroupingType(int value) {
            this.value = value;
        }

        /**
         * An alias of forNumber; it returns null, not an exception, for numbers outside 0 to 3.
         */
        @Deprecated
        public static ResultGroupingType valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps 0 to NONE, 1 to SCHEMA_TYPE, 2 to NAMESPACE and 3 to NAMESPACE_AND_SCHEMA_TYPE. Any
         * other number, such as 4 or -1, reaches the value != 3 test and returns null.
         */
        public static ResultGroupingType forNumber(int value) {
            if (value == 0) {
                return NONE;
            }
            if (value == 1) {
                return SCHEMA_TYPE;
            }
            if (value == 2) {
                return NAMESPACE;
            }
            if (value != 3) {
                return null;
            }
            return NAMESPACE_AND_SCHEMA_TYPE;
        }

        public static Internal.EnumLiteMap<ResultGroupingType> internalGetValueMap() {
            return valueMap;
        }

        /**
         * The returned verifier goes into the outer message's field table right after
         * resultGroupType_.
         */
        public static Internal.EnumVerifier internalGetVerifier() {
            return ResultGroupingTypeVerifier.INSTANCE;
        }

        /**
         * isInRange is true exactly when forNumber finds a constant, that is, for 0 through 3.
         */
        public static final class ResultGroupingTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new ResultGroupingTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return ResultGroupingType.forNumber(number) != null;
            }
        }
    }

    /**
     * Dispatch point for the top-level message, following the same pattern as the nested classes
     * with ResultSpecProto types.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new ResultSpecProto();
            case NEW_BUILDER:
                return new Builder();
            // The table lists the bit field first, then fields in number order 1 to 9. Each
            // repeated message field is followed by its element class, and the enum field by its
            // verifier, so those entries must stay paired with the field they follow.
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "numPerPage_", "debugInfo_", "snippetSpec_", "typePropertyMasks_", TypePropertyMask.class, "resultGroupings_", ResultGrouping.class, "numTotalBytesPerPageThreshold_", "resultGroupType_", ResultGroupingType.internalGetVerifier(), "maxJoinedChildrenPerParentToReturn_", "numToScore_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Same double-checked lazy creation as the nested classes, locked on
            // ResultSpecProto.class.
            case GET_PARSER:
                Parser<ResultSpecProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ResultSpecProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Builds the default instance with the initializer values: numPerPage 10, numToScore
        // 30000, a byte threshold of Integer.MAX_VALUE and empty lists. It is then stored and
        // registered under this class.
        ResultSpecProto defaultInstance = new ResultSpecProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ResultSpecProto.class, defaultInstance);
    }

    /**
     * Bit 1 alone decides presence, because 10 is both the initial value and a possible explicit
     * value.
     */
    @Override
    public boolean hasNumPerPage() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public int getNumPerPage() {
        return this.numPerPage_;
    }

    /**
     * Setting bit 1 marks presence. For example, from bitField0_ 0, setNumPerPage(20) leaves
     * bitField0_ 1 and getNumPerPage 20.
     */
    public final void setNumPerPage(int value) {
        this.bitField0_ |= 1;
        this.numPerPage_ = value;
    }

    /**
     * Restores 10, not 0, matching the initializer. For example, bitField0_ 5 (numPerPage and
     * snippetSpec set) AND -2 gives 4.
     */
    public final void clearNumPerPage() {
        this.bitField0_ &= -2;
        this.numPerPage_ = 10;
    }

    @Override
    public boolean hasDebugInfo() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public boolean getDebugInfo() {
        return this.debugInfo_;
    }

    /**
     * Sets bit 2 even when value is false, so hasDebugInfo then reports true.
     */
    public final void setDebugInfo(boolean value) {
        this.bitField0_ |= 2;
        this.debugInfo_ = value;
    }

    /**
     * Private, but reached through the static clearDebugInfo that the builder calls. -3 clears bit
     * 2 only.
     */
    private void clearDebugInfo() {
        this.bitField0_ &= -3;
        this.debugInfo_ = false;
    }

    @Override
    public boolean hasSnippetSpec() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Never returns null: while snippetSpec_ is unset or cleared, the default SnippetSpec is
     * returned instead.
     */
    @Override
    public SnippetSpec getSnippetSpec() {
        SnippetSpec snippetSpec = this.snippetSpec_;
        return snippetSpec == null ? SnippetSpec.getDefaultInstance() : snippetSpec;
    }

    /**
     * Replaces any earlier spec wholesale, unlike mergeSnippetSpec. A null value throws before the
     * field or bit changes.
     */
    public final void setSnippetSpec(SnippetSpec value) {
        value.getClass();
        this.snippetSpec_ = value;
        this.bitField0_ |= 4;
    }

    /**
     * If no spec is stored, or the stored one is the default instance, value is taken as is.
     * Otherwise a builder seeded with the current spec merges value over it: fields set in value
     * win and the rest are kept. For example, current numToSnippet 5 merged with a value setting
     * only maxWindowUtf32Length 40 gives a spec with both.
     */
    public final void mergeSnippetSpec(SnippetSpec value) {
        value.getClass();
        SnippetSpec snippetSpec = this.snippetSpec_;
        if (snippetSpec == null || snippetSpec == SnippetSpec.getDefaultInstance()) {
            this.snippetSpec_ = value;
        } else {
            // Builds a new SnippetSpec from the merge, leaving the old spec and value as they
            // were.
            this.snippetSpec_ = SnippetSpec.newBuilder(this.snippetSpec_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 4;
    }

    /**
     * Nulls the field and clears bit 4. getSnippetSpec then falls back to the default instance.
     */
    public final void clearSnippetSpec() {
        this.snippetSpec_ = null;
        this.bitField0_ &= -5;
    }

    /**
     * Returns the backing list directly; the builder wraps it as unmodifiable.
     */
    @Override
    public List<TypePropertyMask> getTypePropertyMasksList() {
        return this.typePropertyMasks_;
    }

    public List<? extends PathsOrBuilder> getTypePropertyMasksOrBuilderList() {
        return this.typePropertyMasks_;
    }

    @Override
    public int getTypePropertyMasksCount() {
        return this.typePropertyMasks_.size();
    }

    @Override
    public TypePropertyMask getTypePropertyMasks(int index) {
        return this.typePropertyMasks_.get(index);
    }

    public PathsOrBuilder getTypePropertyMasksOrBuilder(int index) {
        return this.typePropertyMasks_.get(index);
    }

    /**
     * Copies the list only while it reports that it cannot be modified. Later changes reuse the
     * copy.
     */
    private void ensureTypePropertyMasksIsMutable() {
        Internal.ProtobufList<TypePropertyMask> tmp = this.typePropertyMasks_;
        if (!tmp.isModifiable()) {
            this.typePropertyMasks_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Replaces the element at index, which must be in 0 to size-1. The mask count is unchanged.
     */
    private void setTypePropertyMask(int index, TypePropertyMask value) {
        value.getClass();
        ensureTypePropertyMasksIsMutable();
        this.typePropertyMasks_.set(index, value);
    }

    /**
     * Null check, then make the list mutable, then append; a null value throws before any copy.
     */
    private void addTypePropertyMask(TypePropertyMask value) {
        value.getClass();
        ensureTypePropertyMasksIsMutable();
        this.typePropertyMasks_.add(value);
    }

    /**
     * Inserts at index in 0 to size and shifts later masks right.
     */
    private void addTypePropertyMaskAt(int index, TypePropertyMask value) {
        value.getClass();
        ensureTypePropertyMasksIsMutable();
        this.typePropertyMasks_.add(index, value);
    }

    /**
     * Makes the list mutable once, then appends the elements in iteration order.
     */
    private void addAllTypePropertyMasks(Iterable<? extends TypePropertyMask> values) {
        ensureTypePropertyMasksIsMutable();
        AbstractMessageLite.addAll(values, this.typePropertyMasks_);
    }

    /**
     * Points the field at the shared empty list; the next change copies it.
     */
    private void clearTypePropertyMasks() {
        this.typePropertyMasks_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * index must be in 0 to size-1, and later masks shift left.
     */
    private void removeTypePropertyMask(int index) {
        ensureTypePropertyMasksIsMutable();
        this.typePropertyMasks_.remove(index);
    }

    /**
     * Returns the backing list directly; the builder wraps it as unmodifiable.
     */
    @Override
    public List<ResultGrouping> getResultGroupingsList() {
        return this.resultGroupings_;
    }

    public List<? extends ResultGroupingOrBuilder> getResultGroupingsOrBuilderList() {
        return this.resultGroupings_;
    }

    @Override
    public int getResultGroupingsCount() {
        return this.resultGroupings_.size();
    }

    @Override
    public ResultGrouping getResultGroupings(int index) {
        return this.resultGroupings_.get(index);
    }

    public ResultGroupingOrBuilder getResultGroupingsOrBuilder(int index) {
        return this.resultGroupings_.get(index);
    }

    /**
     * Copies the list only while it reports that it cannot be modified, so a run of adds copies it
     * once.
     */
    public final void ensureResultGroupingsIsMutable() {
        Internal.ProtobufList<ResultGrouping> tmp = this.resultGroupings_;
        if (!tmp.isModifiable()) {
            this.resultGroupings_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Replaces the grouping at index after a null check; the count is unchanged.
     */
    public final void setResultGroupings(int index, ResultGrouping value) {
        value.getClass();
        ensureResultGroupingsIsMutable();
        this.resultGroupings_.set(index, value);
    }

    /**
     * Null check first, so a null never triggers the list copy.
     */
    public final void addResultGroupings(ResultGrouping value) {
        value.getClass();
        ensureResultGroupingsIsMutable();
        this.resultGroupings_.add(value);
    }

    /**
     * Inserts and shifts. For example, with groupings [A, B], addResultGroupingsAt(1, C) gives [A,
     * C, B].
     */
    public final void addResultGroupingsAt(int index, ResultGrouping value) {
        value.getClass();
        ensureResultGroupingsIsMutable();
        this.resultGroupings_.add(index, value);
    }

    public final void addAllResultGroupings(Iterable<? extends ResultGrouping> values) {
        ensureResultGroupingsIsMutable();
        AbstractMessageLite.addAll(values, this.resultGroupings_);
    }

    /**
     * The shared empty list replaces the current one; the old list object is not changed.
     */
    public final void clearResultGroupings() {
        this.resultGroupings_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Makes the list mutable, then removes the entry at index, which must be in 0 to size-1.
     */
    public final void removeResultGroupings(int index) {
        ensureResultGroupingsIsMutable();
        this.resultGroupings_.remove(index);
    }

    @Override
    public boolean hasNumTotalBytesPerPageThreshold() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public int getNumTotalBytesPerPageThreshold() {
        return this.numTotalBytesPerPageThreshold_;
    }

    /**
     * Bit 8 marks presence. For example, bitField0_ 1 becomes 9.
     */
    public final void setNumTotalBytesPerPageThreshold(int value) {
        this.bitField0_ |= 8;
        this.numTotalBytesPerPageThreshold_ = value;
    }

    /**
     * -9 is every bit except 8. The value goes back to Integer.MAX_VALUE, not 0.
     */
    public final void clearNumTotalBytesPerPageThreshold() {
        this.bitField0_ &= -9;
        this.numTotalBytesPerPageThreshold_ = Integer.MAX_VALUE;
    }

    @Override
    public boolean hasResultGroupType() {
        return (this.bitField0_ & 16) != 0;
    }

    /**
     * For example, a stored 2 yields NAMESPACE, while a stored 9 makes forNumber return null and
     * the getter returns NONE.
     */
    @Override
    public ResultGroupingType getResultGroupType() {
        ResultGroupingType result = ResultGroupingType.forNumber(this.resultGroupType_);
        return result == null ? ResultGroupingType.NONE : result;
    }

    /**
     * Stores value.getNumber(). A null value throws NullPointerException before the bit is set.
     */
    public final void setResultGroupType(ResultGroupingType value) {
        this.resultGroupType_ = value.getNumber();
        this.bitField0_ |= 16;
    }

    /**
     * -17 is every bit except 16. The stored number returns to 0, which reads back as NONE.
     */
    public final void clearResultGroupType() {
        this.bitField0_ &= -17;
        this.resultGroupType_ = 0;
    }

    @Override
    public boolean hasMaxJoinedChildrenPerParentToReturn() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public int getMaxJoinedChildrenPerParentToReturn() {
        return this.maxJoinedChildrenPerParentToReturn_;
    }

    /**
     * Bit 32 marks presence, so an explicit 0 is told apart from unset.
     */
    public final void setMaxJoinedChildrenPerParentToReturn(int value) {
        this.bitField0_ |= 32;
        this.maxJoinedChildrenPerParentToReturn_ = value;
    }

    /**
     * -33 clears bit 32 only, and the value returns to 0.
     */
    public final void clearMaxJoinedChildrenPerParentToReturn() {
        this.bitField0_ &= -33;
        this.maxJoinedChildrenPerParentToReturn_ = 0;
    }

    @Override
    public boolean hasNumToScore() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public int getNumToScore() {
        return this.numToScore_;
    }

    /**
     * Bit 64 marks presence. For example, bitField0_ 63 becomes 127 with all seven optional fields
     * set.
     */
    public final void setNumToScore(int value) {
        this.bitField0_ |= 64;
        this.numToScore_ = value;
    }

    /**
     * -65 clears bit 64; for example, 127 becomes 63. The value goes back to 30000, matching the
     * initializer.
     */
    public final void clearNumToScore() {
        this.bitField0_ &= -65;
        this.numToScore_ = 30000;
    }

    /**
     * The shared registered instance built in the static initializer.
     */
    public static ResultSpecProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Default instance handed to the builder constructor.
    public static ResultSpecProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * createBuilder returns the NEW_BUILDER result, so the cast to Builder holds.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Starts a builder holding a copy of prototype's field values.
     */
    public static Builder newBuilder(ResultSpecProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ResultSpecProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static ResultSpecProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Each parseFrom overload passes the input and the default instance to GeneratedMessageLite.
     * Malformed bytes raise InvalidProtocolBufferException.
     */
    public static ResultSpecProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResultSpecProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResultSpecProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResultSpecProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResultSpecProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static ResultSpecProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResultSpecProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResultSpecProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResultSpecProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResultSpecProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the parser from GET_PARSER, created on first use.
     */
    public static Parser<ResultSpecProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Static entry points the builder uses to change the message.
    public static void setNumPerPage(ResultSpecProto message, int value) {
        // Forwards to the instance setter. When Builder calls it, message is the builder's working
        // instance after copyOnWrite.
        message.setNumPerPage(value);
    }

    public static void clearNumPerPage(ResultSpecProto message) {
        message.clearNumPerPage();
    }

    public static void setDebugInfo(ResultSpecProto message, boolean value) {
        message.setDebugInfo(value);
    }

    public static void clearDebugInfo(ResultSpecProto message) {
        // Lets the builder reach the private instance clearDebugInfo.
        message.clearDebugInfo();
    }

    public static void setSnippetSpec(ResultSpecProto message, SnippetSpec value) {
        message.setSnippetSpec(value);
    }

    public static void mergeSnippetSpec(ResultSpecProto message, SnippetSpec value) {
        // Forwards to the instance merge, which keeps the current spec's fields unless value sets
        // them.
        message.mergeSnippetSpec(value);
    }

    public static void clearSnippetSpec(ResultSpecProto message) {
        message.clearSnippetSpec();
    }

    public static void setTypePropertyMask(ResultSpecProto message, int index, TypePropertyMask value) {
        // Forwards to the private instance method. index must already exist in the list.
        message.setTypePropertyMask(index, value);
    }

    public static void addTypePropertyMask(ResultSpecProto message, TypePropertyMask value) {
        message.addTypePropertyMask(value);
    }

    public static void addTypePropertyMaskAt(ResultSpecProto message, int index, TypePropertyMask value) {
        message.addTypePropertyMaskAt(index, value);
    }

    public static void addAllTypePropertyMasks(ResultSpecProto message, Iterable values) {
        // Takes an untyped Iterable and passes it on to the instance addAllTypePropertyMasks.
        message.addAllTypePropertyMasks(values);
    }

    public static void clearTypePropertyMasks(ResultSpecProto message) {
        message.clearTypePropertyMasks();
    }

    public static void removeTypePropertyMask(ResultSpecProto message, int index) {
        message.removeTypePropertyMask(index);
    }

    public static void setResultGroupings(ResultSpecProto message, int index, ResultGrouping value) {
        message.setResultGroupings(index, value);
    }

    public static void addResultGroupings(ResultSpecProto message, ResultGrouping value) {
        message.addResultGroupings(value);
    }

    public static void addResultGroupingsAt(ResultSpecProto message, int index, ResultGrouping value) {
        message.addResultGroupingsAt(index, value);
    }

    public static void addAllResultGroupings(ResultSpecProto message, Iterable values) {
        // Takes an untyped Iterable and passes it on to addAllResultGroupings.
        message.addAllResultGroupings(values);
    }

    public static void clearResultGroupings(ResultSpecProto message) {
        message.clearResultGroupings();
    }

    public static void removeResultGroupings(ResultSpecProto message, int index) {
        message.removeResultGroupings(index);
    }

    public static void setNumTotalBytesPerPageThreshold(ResultSpecProto message, int value) {
        message.setNumTotalBytesPerPageThreshold(value);
    }

    public static void clearNumTotalBytesPerPageThreshold(ResultSpecProto message) {
        message.clearNumTotalBytesPerPageThreshold();
    }

    public static void setResultGroupType(ResultSpecProto message, ResultGroupingType value) {
        // Forwards the enum; the instance setter stores its number and sets bit 16.
        message.setResultGroupType(value);
    }

    public static void clearResultGroupType(ResultSpecProto message) {
        message.clearResultGroupType();
    }

    public static void setMaxJoinedChildrenPerParentToReturn(ResultSpecProto message, int value) {
        message.setMaxJoinedChildrenPerParentToReturn(value);
    }

    public static void clearMaxJoinedChildrenPerParentToReturn(ResultSpecProto message) {
        message.clearMaxJoinedChildrenPerParentToReturn();
    }

    public static void setNumToScore(ResultSpecProto message, int value) {
        // Forwards to setNumToScore, which sets bit 64.
        message.setNumToScore(value);
    }

    public static void clearNumToScore(ResultSpecProto message) {
        message.clearNumToScore();
    }

    /**
     * Builder for the top-level message. Getters read the working instance directly; each setter,
     * adder, remover and clear calls copyOnWrite, then the matching static entry point, and
     * returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ResultSpecProto, Builder> implements ResultSpecProtoOrBuilder {
        public Builder() {
            // Starts from the shared default instance. copyOnWrite gives the builder a private
            // copy before the first change.
            super(ResultSpecProto.defaultInstance());
        }

        @Override
        public boolean hasNumPerPage() {
            return this.instance.hasNumPerPage();
        }

        @Override
        public int getNumPerPage() {
            return this.instance.getNumPerPage();
        }

        /**
         * copyOnWrite comes first so that a message already built from this builder keeps its old
         * page size.
         */
        public Builder setNumPerPage(int value) {
            copyOnWrite();
            ResultSpecProto.setNumPerPage(this.instance, value);
            return this;
        }

        public Builder clearNumPerPage() {
            copyOnWrite();
            ResultSpecProto.clearNumPerPage(this.instance);
            return this;
        }

        @Override
        public boolean hasDebugInfo() {
            return this.instance.hasDebugInfo();
        }

        @Override
        public boolean getDebugInfo() {
            return this.instance.getDebugInfo();
        }

        /**
         * Sets the flag and bit 2 on the working copy.
         */
        public Builder setDebugInfo(boolean value) {
            copyOnWrite();
            ResultSpecProto.setDebugInfo(this.instance, value);
            return this;
        }

        public Builder clearDebugInfo() {
            copyOnWrite();
            ResultSpecProto.clearDebugInfo(this.instance);
            return this;
        }

        @Override
        public boolean hasSnippetSpec() {
            return this.instance.hasSnippetSpec();
        }

        @Override
        public SnippetSpec getSnippetSpec() {
            return this.instance.getSnippetSpec();
        }

        /**
         * Replaces the whole spec on the working copy; null throws NullPointerException after
         * copyOnWrite.
         */
        public Builder setSnippetSpec(SnippetSpec value) {
            copyOnWrite();
            ResultSpecProto.setSnippetSpec(this.instance, value);
            return this;
        }

        /**
         * Calls build on the given builder now and stores the resulting message.
         */
        public Builder setSnippetSpec(SnippetSpec.SnippetSpecBuilder builderForValue) {
            copyOnWrite();
            ResultSpecProto.setSnippetSpec(this.instance, builderForValue.build());
            return this;
        }

        /**
         * Merges into the existing spec rather than replacing it; see the instance
         * mergeSnippetSpec for the rules.
         */
        public Builder mergeSnippetSpec(SnippetSpec value) {
            copyOnWrite();
            ResultSpecProto.mergeSnippetSpec(this.instance, value);
            return this;
        }

        public Builder clearSnippetSpec() {
            copyOnWrite();
            ResultSpecProto.clearSnippetSpec(this.instance);
            return this;
        }

        @Override
        public List<TypePropertyMask> getTypePropertyMasksList() {
            // Wraps the working list as unmodifiable, so changes must go through this builder's
            // methods.
            return Collections.unmodifiableList(this.instance.getTypePropertyMasksList());
        }

        @Override
        public int getTypePropertyMasksCount() {
            return this.instance.getTypePropertyMasksCount();
        }

        @Override
        public TypePropertyMask getTypePropertyMasks(int index) {
            return this.instance.getTypePropertyMasks(index);
        }

        /**
         * Replaces the mask at an existing index on the working copy.
         */
        public Builder setTypePropertyMasks(int index, TypePropertyMask value) {
            copyOnWrite();
            ResultSpecProto.setTypePropertyMask(this.instance, index, value);
            return this;
        }

        /**
         * Builds the given builder at call time and stores the result at index.
         */
        public Builder setTypePropertyMasks(int index, TypePropertyMask.Builder builderForValue) {
            copyOnWrite();
            ResultSpecProto.setTypePropertyMask(this.instance, index, builderForValue.build());
            return this;
        }

        public Builder addTypePropertyMasks(TypePropertyMask value) {
            copyOnWrite();
            ResultSpecProto.addTypePropertyMask(this.instance, value);
            return this;
        }

        public Builder addTypePropertyMasks(TypePropertyMask.Builder builderForValue) {
            copyOnWrite();
            ResultSpecProto.addTypePropertyMask(this.instance, builderForValue.build());
            return this;
        }

        /**
         * Inserts at index in 0 to size and shifts later masks right.
         */
        public Builder addTypePropertyMasks(int index, TypePropertyMask value) {
            copyOnWrite();
            ResultSpecProto.addTypePropertyMaskAt(this.instance, index, value);
            return this;
        }

        public Builder addTypePropertyMasks(int index, TypePropertyMask.Builder builderForValue) {
            copyOnWrite();
            ResultSpecProto.addTypePropertyMaskAt(this.instance, index, builderForValue.build());
            return this;
        }

        /**
         * copyOnWrite runs once for the whole batch of masks.
         */
        public Builder addAllTypePropertyMasks(Iterable<? extends TypePropertyMask> values) {
            copyOnWrite();
            ResultSpecProto.addAllTypePropertyMasks(this.instance, values);
            return this;
        }

        public Builder clearTypePropertyMasks() {
            copyOnWrite();
            ResultSpecProto.clearTypePropertyMasks(this.instance);
            return this;
        }

        /**
         * Removes the mask at index, which must be in 0 to size-1.
         */
        public Builder removeTypePropertyMasks(int index) {
            copyOnWrite();
            ResultSpecProto.removeTypePropertyMask(this.instance, index);
            return this;
        }

        @Override
        public List<ResultGrouping> getResultGroupingsList() {
            // Wraps the working list as unmodifiable, so changes must go through this builder's
            // methods.
            return Collections.unmodifiableList(this.instance.getResultGroupingsList());
        }

        @Override
        public int getResultGroupingsCount() {
            return this.instance.getResultGroupingsCount();
        }

        @Override
        public ResultGrouping getResultGroupings(int index) {
            return this.instance.getResultGroupings(index);
        }

        /**
         * Replaces the grouping at an existing index on the working copy.
         */
        public Builder setResultGroupings(int index, ResultGrouping value) {
            copyOnWrite();
            ResultSpecProto.setResultGroupings(this.instance, index, value);
            return this;
        }

        public Builder setResultGroupings(int index, ResultGrouping.ResultGroupingBuilder builderForValue) {
            copyOnWrite();
            ResultSpecProto.setResultGroupings(this.instance, index, builderForValue.build());
            return this;
        }

        public Builder addResultGroupings(ResultGrouping value) {
            copyOnWrite();
            ResultSpecProto.addResultGroupings(this.instance, value);
            return this;
        }

        /**
         * Builds the given builder at call time and appends the result.
         */
        public Builder addResultGroupings(ResultGrouping.ResultGroupingBuilder builderForValue) {
            copyOnWrite();
            ResultSpecProto.addResultGroupings(this.instance, builderForValue.build());
            return this;
        }

        /**
         * Inserts at index in 0 to size, shifting later groupings right.
         */
        public Builder addResultGroupings(int index, ResultGrouping value) {
            copyOnWrite();
            ResultSpecProto.addResultGroupingsAt(this.instance, index, value);
            return this;
        }

        public Builder addResultGroupings(int index, ResultGrouping.ResultGroupingBuilder builderForValue) {
            copyOnWrite();
            ResultSpecProto.addResultGroupingsAt(this.instance, index, builderForValue.build());
            return this;
        }

        public Builder addAllResultGroupings(Iterable<? extends ResultGrouping> values) {
            copyOnWrite();
            ResultSpecProto.addAllResultGroupings(this.instance, values);
            return this;
        }

        /**
         * Leaves the working copy with the shared empty list.
         */
        public Builder clearResultGroupings() {
            copyOnWrite();
            ResultSpecProto.clearResultGroupings(this.instance);
            return this;
        }

        public Builder removeResultGroupings(int index) {
            copyOnWrite();
            ResultSpecProto.removeResultGroupings(this.instance, index);
            return this;
        }

        @Override
        public boolean hasNumTotalBytesPerPageThreshold() {
            return this.instance.hasNumTotalBytesPerPageThreshold();
        }

        @Override
        public int getNumTotalBytesPerPageThreshold() {
            return this.instance.getNumTotalBytesPerPageThreshold();
        }

        /**
         * Sets the threshold and bit 8 on the working copy.
         */
        public Builder setNumTotalBytesPerPageThreshold(int value) {
            copyOnWrite();
            ResultSpecProto.setNumTotalBytesPerPageThreshold(this.instance, value);
            return this;
        }

        /**
         * Restores Integer.MAX_VALUE and clears bit 8.
         */
        public Builder clearNumTotalBytesPerPageThreshold() {
            copyOnWrite();
            ResultSpecProto.clearNumTotalBytesPerPageThreshold(this.instance);
            return this;
        }

        @Override
        public boolean hasResultGroupType() {
            return this.instance.hasResultGroupType();
        }

        @Override
        public ResultGroupingType getResultGroupType() {
            return this.instance.getResultGroupType();
        }

        /**
         * Stores the enum's number; a null value throws after copyOnWrite has run.
         */
        public Builder setResultGroupType(ResultGroupingType value) {
            copyOnWrite();
            ResultSpecProto.setResultGroupType(this.instance, value);
            return this;
        }

        /**
         * Returns the stored number to 0, which reads back as NONE, and clears bit 16.
         */
        public Builder clearResultGroupType() {
            copyOnWrite();
            ResultSpecProto.clearResultGroupType(this.instance);
            return this;
        }

        @Override
        public boolean hasMaxJoinedChildrenPerParentToReturn() {
            return this.instance.hasMaxJoinedChildrenPerParentToReturn();
        }

        @Override
        public int getMaxJoinedChildrenPerParentToReturn() {
            return this.instance.getMaxJoinedChildrenPerParentToReturn();
        }

        /**
         * Sets the cap and bit 32 on the working copy.
         */
        public Builder setMaxJoinedChildrenPerParentToReturn(int value) {
            copyOnWrite();
            ResultSpecProto.setMaxJoinedChildrenPerParentToReturn(this.instance, value);
            return this;
        }

        public Builder clearMaxJoinedChildrenPerParentToReturn() {
            copyOnWrite();
            ResultSpecProto.clearMaxJoinedChildrenPerParentToReturn(this.instance);
            return this;
        }

        @Override
        public boolean hasNumToScore() {
            return this.instance.hasNumToScore();
        }

        @Override
        public int getNumToScore() {
            return this.instance.getNumToScore();
        }

        /**
         * Sets the count and bit 64 on the working copy.
         */
        public Builder setNumToScore(int value) {
            copyOnWrite();
            ResultSpecProto.setNumToScore(this.instance, value);
            return this;
        }

        /**
         * Restores 30000 and clears bit 64.
         */
        public Builder clearNumToScore() {
            copyOnWrite();
            ResultSpecProto.clearNumToScore(this.instance);
            return this;
        }
    }
}
