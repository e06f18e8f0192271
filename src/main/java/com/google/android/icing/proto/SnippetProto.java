/*
 * Holds a protocol-buffer-lite message with one repeated list of entries. Each entry has a
 * property name with a presence bit and two repeated lists of match messages. Reads go through the
 * OrBuilder getters. Changes go through builders: each builder mutator first runs copyOnWrite,
 * then forwards to the wrapped instance. The one-element list mutators there reject null, turn a
 * shared unmodifiable list into a private mutable copy, and then edit it. The static parse methods
 * hand the shared default instance to the runtime, and dynamicMethod supplies new instances,
 * builders, the field layout and a lazily created parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;
import app.index.ScoringStatsOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * The message keeps its entries in entries_. The inherited getTypes, getTypesList and
 * getTypesCount read that same list, so the types and entries methods all refer to one list of
 * SnippetEntry values.
 */
public final class SnippetProto extends
    GeneratedMessageLite<SnippetProto, SnippetProto.SnippetProtoBuilder> implements
    SchemaOrBuilder {
    /**
     * Starts with the library's shared empty list rather than a new one. ensureEntriesIsMutable
     * swaps in a private copy on the first add, set or remove, so an instance that is never
     * changed allocates no list of its own.
     */
    public SnippetProto() {
        entries_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Read-only view implemented by both SnippetEntry and its builder, so code that only reads can
     * accept either. The index-taking getters follow list rules and fail for an index outside
     * 0..count-1.
     */
    public interface SnippetEntryOrBuilder extends
        MessageLiteOrBuilder {

        EmbeddingQueryScoreConfig getEmbeddingMatches(int index);

        ByteString getPropertyNameBytes();

        List
            <SnippetMatchProto> getSnippetMatchesList();

        List
            <EmbeddingQueryScoreConfig> getEmbeddingMatchesList();

        int getSnippetMatchesCount();

        int getEmbeddingMatchesCount();

        String getPropertyName();

        boolean hasPropertyName();

        SnippetMatchProto getSnippetMatches(
            int index);
    }

    /**
     * Each mutator calls copyOnWrite before touching the wrapped instance, so a message already
     * returned by build() is not changed by later calls, and then forwards to the matching
     * SnippetProto method. Getters read the wrapped instance directly without copying.
     */
    public static final class SnippetProtoBuilder extends
        GeneratedMessageLite.Builder
            <SnippetProto, SnippetProtoBuilder>
        implements SchemaOrBuilder {
        /**
         * Starts by wrapping the shared default instance. The first copyOnWrite replaces it with a
         * private copy, which is why no mutator may skip that call.
         */
        public SnippetProtoBuilder() {
            super(SnippetProto.getDefaultInstance());
        }

        /**
         * After copyOnWrite, the wrapped instance swaps its list for the shared empty one. A later
         * add makes a new mutable copy through ensureEntriesIsMutable.
         */
        public SnippetProtoBuilder clearEntries() {
            copyOnWrite();
            instance.clearEntries();
            return this;
        }

        /**
         * Removes the entry at index and shifts later ones down. For entries [a, b, c], index 1
         * leaves [a, c]. An index outside 0..count-1 is rejected by the list.
         */
        public SnippetProtoBuilder removeEntryAt(int index) {
            copyOnWrite();
            instance.removeEntry(index);
            return this;
        }

        /**
         * Calls build() on builderForValue at this moment, so later changes to that builder do not
         * reach the stored entry. The index must already exist, because set replaces an element
         * rather than appending one.
         */
        public SnippetProtoBuilder setEntryAt(
                int index, SnippetEntry.SnippetEntryBuilder builderForValue) {
            copyOnWrite();
            instance.setEntry(index,builderForValue.build());
            return this;
        }

        /**
         * Replaces the element at index. A null value throws NullPointerException inside setEntry
         * before the list is copied or changed.
         */
        public SnippetProtoBuilder setEntryAt(int index, SnippetEntry value) {
            copyOnWrite();
            instance.setEntry(index, value);
            return this;
        }

        /**
         * Reads the wrapped instance without copyOnWrite, since counting changes nothing. The
         * result is the number of entries in entries_.
         */
        @Override
        public int getTypesCount() {
            return instance.getTypesCount();
        }

        /**
         * Appends values in iteration order after the current entries. With two entries present
         * and an iterable of three, the count becomes 5.
         */
        public SnippetProtoBuilder addAllEntries(
                Iterable<? extends SnippetEntry> values) {
            copyOnWrite();
            instance.addAllEntries(values);
            return this;
        }

        /**
         * Wraps the instance's live list as unmodifiable, so callers cannot edit it and bypass
         * copyOnWrite. Take a new view after further changes, since copyOnWrite or
         * ensureEntriesIsMutable may replace the list this view wraps.
         */
        @Override
        public List<SnippetEntry> getTypesList() {
            return Collections.unmodifiableList(
                    instance.getTypesList());
        }

        /**
         * Inserts at index, which may equal the count to append. With entries [a, b], index 0
         * gives [new, a, b].
         */
        public SnippetProtoBuilder addEntryAt(int index,
                                              SnippetEntry.SnippetEntryBuilder builderForValue) {
            copyOnWrite();
            instance.addEntry(index,builderForValue.build());
            return this;
        }

        /**
         * Returns the entry at index from the wrapped instance, from the same list that
         * getTypesList views.
         */
        @Override
        public SnippetEntry getTypes(int index) {
            return instance.getTypes(index);
        }

        public SnippetProtoBuilder addEntryAt(int index, SnippetEntry value) {
            copyOnWrite();
            instance.addEntry(index, value);
            return this;
        }

        /**
         * Builds builderForValue once and appends the result to the end of the list.
         */
        public SnippetProtoBuilder addEntry(
                SnippetEntry.SnippetEntryBuilder builderForValue) {
            copyOnWrite();
            instance.addEntry(builderForValue.build());
            return this;
        }

        public SnippetProtoBuilder addEntry(SnippetEntry value) {
            copyOnWrite();
            instance.addEntry(value);
            return this;
        }
    }

    /**
     * One entry of the list. It holds propertyName_ with a presence bit, plus two repeated lists,
     * snippetMatches_ and embeddingMatches_, each starting shared and copied on its first change.
     */
    public static final class SnippetEntry extends
        GeneratedMessageLite<SnippetEntry, SnippetEntry.SnippetEntryBuilder> implements
        SnippetEntryOrBuilder {
        /**
         * Fields start at their defaults, the constructor's name and the shared empty lists.
         * hasPropertyName stays false until a setter sets bit 0x1.
         */
        public SnippetEntry() {
            propertyName_ = "";
            snippetMatches_ = GeneratedMessageLite.emptyProtobufList();
            embeddingMatches_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Returns the one instance made in the static block. getDefaultEntry returns the same
         * object.
         */
        public static SnippetEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        // Static helpers through which the builder changes the wrapped message.
        public static void setPropertyName(
            SnippetEntry entry, String value) {
            entry.setPropertyName(value);
        }

        /**
         * value.getClass() rejects null before the bit is set, so a failed call leaves
         * hasPropertyName unchanged. Any non-null string marks the name as present.
         */
        private void setPropertyName(
            String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            propertyName_ = value;
        }

        public static void setPropertyNameBytes(
            SnippetEntry entry, ByteString value) {
            entry.setPropertyNameBytes(value);
        }

        /**
         * Returns the stored string, which is the constructor's default when the name was never
         * set or was cleared. Use hasPropertyName to tell those cases apart from a name set
         * explicitly.
         */
        @Override
        public String getPropertyName() {
            return propertyName_;
        }

        /**
         * Decodes value as UTF-8 before setting the bit, so a null value fails without marking the
         * name present.
         */
        private void setPropertyNameBytes(
            ByteString value) {
            propertyName_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static void setSnippetMatchAt(
            SnippetEntry entry, int index, SnippetMatchProto value) {
            entry.setSnippetMatch(index, value);
        }

        /**
         * Tests only bit 0x1 of bitField0_. The setters set that bit and clearPropertyName clears
         * it.
         */
        @Override
        public boolean hasPropertyName() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * Replaces an existing element, so index must lie in 0..count-1. A null value fails at
         * value.getClass() before the list is copied.
         */
        public final void setSnippetMatch(
            int index, SnippetMatchProto value) {
            value.getClass();
            ensureSnippetMatchesIsMutable();
            snippetMatches_.set(index, value);
        }

        public static void addSnippetMatch(
            SnippetEntry entry, SnippetMatchProto value) {
            entry.addSnippetMatch(value);
        }

        public static void addSnippetMatchAt(
            SnippetEntry entry, int index, SnippetMatchProto value) {
            entry.addSnippetMatch(index, value);
        }

        /**
         * Encodes the string to UTF-8 on every call, so each call returns a new ByteString. For
         * the name "ab" the result is 2 bytes.
         */
        @Override
        public ByteString getPropertyNameBytes() {
            return ByteString.copyFromUtf8(propertyName_);
        }

        /**
         * Runs the null check, then the copy-if-shared step, then the append. In this order a null
         * value never triggers the list copy.
         */
        public final void addSnippetMatch(
            SnippetMatchProto value) {
            value.getClass();
            ensureSnippetMatchesIsMutable();
            snippetMatches_.add(value);
        }

        /**
         * Inserts at index in 0..count and shifts later matches right. [m1, m2] with index 1
         * becomes [m1, new, m2].
         */
        public final void addSnippetMatch(
            int index, SnippetMatchProto value) {
            value.getClass();
            ensureSnippetMatchesIsMutable();
            snippetMatches_.add(index, value);
        }

        public static void addAllSnippetMatches(
            SnippetEntry entry, Iterable values) {
            entry.addAllSnippetMatches(values);
        }

        public static void clearSnippetMatches(
            SnippetEntry entry) {
            entry.clearSnippetMatches();
        }

        public static void removeSnippetMatchAt(
            SnippetEntry entry, int index) {
            entry.removeSnippetMatchAt(index);
        }

        /**
         * Same object as getDefaultInstance. clearPropertyName reads its name to reset the field.
         */
        public static SnippetEntry getDefaultEntry() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Makes the list mutable first, then appends each element of values in iteration order
         * through the library's addAll.
         */
        public final void addAllSnippetMatches(
                Iterable<? extends SnippetMatchProto> values) {
            ensureSnippetMatchesIsMutable();
            com.google.android.icing.protobuf.AbstractMessageLite.addAll(
                    values, snippetMatches_);
        }

        /**
         * Points the field back at the shared empty list instead of clearing it in place. The next
         * change therefore goes through ensureSnippetMatchesIsMutable again and copies.
         */
        public final void clearSnippetMatches() {
            snippetMatches_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Removal shifts later matches left. Removing index 0 from [m1, m2] leaves [m2].
         */
        public final void removeSnippetMatchAt(int index) {
            ensureSnippetMatchesIsMutable();
            snippetMatches_.remove(index);
        }

        public static void setEmbeddingMatchAt(
            SnippetEntry entry, int index, EmbeddingQueryScoreConfig value) {
            entry.setEmbeddingMatch(index, value);
        }

        public static void addEmbeddingMatch(
            SnippetEntry entry, EmbeddingQueryScoreConfig value) {
            entry.addEmbeddingMatch(value);
        }

        /**
         * Same checks and steps as setSnippetMatch, applied to embeddingMatches_.
         */
        public final void setEmbeddingMatch(
            int index, EmbeddingQueryScoreConfig value) {
            value.getClass();
            ensureEmbeddingMatchesIsMutable();
            embeddingMatches_.set(index, value);
        }

        public static void addEmbeddingMatchAt(
            SnippetEntry entry, int index, EmbeddingQueryScoreConfig value) {
            entry.addEmbeddingMatch(index, value);
        }

        public static void addAllEmbeddingMatches(
            SnippetEntry entry, Iterable values) {
            entry.addAllEmbeddingMatches(values);
        }

        public static void clearEmbeddingMatches(
            SnippetEntry entry) {
            entry.clearEmbeddingMatches();
        }

        public static void removeEmbeddingMatchAt(
            SnippetEntry entry, int index) {
            entry.removeEmbeddingMatchAt(index);
        }

        /**
         * Returns the live field, not a copy, so callers should only read it. The builder's
         * version wraps it as unmodifiable.
         */
        @Override
        public List
            <SnippetMatchProto> getSnippetMatchesList() {
            return snippetMatches_;
        }

        /**
         * Same list object as getSnippetMatchesList, returned under a wildcard element type.
         */
        public List<
                ? extends ScoringStatsOrBuilder> getSnippetMatchesOrBuilderList() {
            return snippetMatches_;
        }

        @Override
        public List
            <EmbeddingQueryScoreConfig> getEmbeddingMatchesList() {
            return embeddingMatches_;
        }

        /**
         * Clears bit 0x1 and restores the default instance's name. Afterwards hasPropertyName
         * returns false and getPropertyName returns that default.
         */
        private void clearPropertyName() {
            bitField0_ &= ~0x00000001;
            propertyName_ = getDefaultEntry().getPropertyName();
        }

        /**
         * createBuilder goes through dynamicMethod's NEW_BUILDER case, which returns a
         * SnippetEntryBuilder, so the cast holds.
         */
        public static SnippetEntryBuilder newBuilder() {
            return (SnippetEntryBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public List<
            ? extends EmbeddingQueryScoreConfigOrBuilder> getEmbeddingMatchesOrBuilderList() {
            return embeddingMatches_;
        }

        /**
         * Returns a builder whose starting contents are taken from prototype. Later builder calls
         * leave prototype itself unchanged.
         */
        public static SnippetEntryBuilder newBuilder(SnippetEntry prototype) {
            return (SnippetEntryBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SnippetEntry parseFrom(
            InputStream input)
            throws IOException {
            return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
        }

        public static SnippetEntry parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses data as one encoded SnippetEntry and throws InvalidProtocolBufferException when
         * the bytes are malformed. Fields absent from data keep their defaults.
         */
        public static SnippetEntry parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SnippetEntry parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static void clearPropertyName(
            SnippetEntry entry) {
            entry.clearPropertyName();
        }

        public static SnippetEntry parseFrom(CodedInputStream input)
            throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SnippetEntry parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Size of embeddingMatches_, which is 0 for a new entry or after clearEmbeddingMatches.
         */
        @Override
        public int getEmbeddingMatchesCount() {
            return embeddingMatches_.size();
        }

        public static SnippetEntry parseDelimitedFrom(InputStream input)
            throws IOException {
            return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
        }

        public static SnippetEntry parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.sk(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        // Replaces a shared, unmodifiable list with a mutable copy before it is changed.
        public final void ensureSnippetMatchesIsMutable() {
            Internal.ProtobufList<SnippetMatchProto> tmp = snippetMatches_;
            // Checking isModifiable makes the copy happen once. After the first change the list is
            // private, and later edits change it in place.
            if (!tmp.isModifiable()) {
                snippetMatches_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static SnippetEntry parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SnippetEntry parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SnippetEntry parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public int getSnippetMatchesCount() {
            return snippetMatches_.size();
        }

        public static SnippetEntry parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Returns the parser that dynamicMethod creates lazily under GET_PARSER. Every call after
         * the first returns the same object.
         */
        public static Parser
            <SnippetEntry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public final void addEmbeddingMatch(
            int index, EmbeddingQueryScoreConfig value) {
            value.getClass();
            ensureEmbeddingMatchesIsMutable();
            embeddingMatches_.add(index, value);
        }

        @Override
        public EmbeddingQueryScoreConfig getEmbeddingMatches(int index) {
            return embeddingMatches_.get(index);
        }

        public final void addEmbeddingMatch(
            EmbeddingQueryScoreConfig value) {
            value.getClass();
            ensureEmbeddingMatchesIsMutable();
            embeddingMatches_.add(value);
        }

        @Override
        public SnippetMatchProto getSnippetMatches(int index) {
            return snippetMatches_.get(index);
        }

        /**
         * Same steps as addAllSnippetMatches, for the embedding list.
         */
        public final void addAllEmbeddingMatches(
                Iterable<? extends EmbeddingQueryScoreConfig> values) {
            ensureEmbeddingMatchesIsMutable();
            com.google.android.icing.protobuf.AbstractMessageLite.addAll(
                    values, embeddingMatches_);
        }

        /**
         * Resets only the embedding list; the snippet matches and the name are untouched.
         */
        public final void clearEmbeddingMatches() {
            embeddingMatches_ = GeneratedMessageLite.emptyProtobufList();
        }

        public final void removeEmbeddingMatchAt(int index) {
            ensureEmbeddingMatchesIsMutable();
            embeddingMatches_.remove(index);
        }

        /**
         * Returns the element at i, the same object as getEmbeddingMatches(i), under the read-only
         * interface type.
         */
        public EmbeddingQueryScoreConfigOrBuilder getEmbeddingMatchesOrBuilder(int i) {
            return embeddingMatches_.get(i);
        }

        public ScoringStatsOrBuilder getSnippetMatchesOrBuilder(int i) {
            return snippetMatches_.get(i);
        }

        // Replaces a shared, unmodifiable list with a mutable copy before it is changed.
        public final void ensureEmbeddingMatchesIsMutable() {
            Internal.ProtobufList<EmbeddingQueryScoreConfig> tmp = embeddingMatches_;
            if (!tmp.isModifiable()) {
                embeddingMatches_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        // Answers the runtime's requests for instances, builders, schema info and the parser.
        @Override
        public final Object dynamicMethod(MethodToInvoke method,
                               Object arg0, Object arg1) {
            // Each case returns at once. Any value of method without a case reaches the
            // UnsupportedOperationException after the switch.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh instance with default fields, which the runtime uses as a blank
                    // object to fill.
                    return new SnippetProto.SnippetEntry();
                }
                case NEW_BUILDER: {
                    return new SnippetProto.SnippetEntry.SnippetEntryBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Names the private fields below as strings, with each repeated message field
                    // followed by its element class. The runtime looks fields up by these names,
                    // so renaming a field means changing its string here.
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "propertyName_",
                        "snippetMatches_",
                        SnippetMatchProto.class,
                        "embeddingMatches_",
                        EmbeddingQueryScoreConfig.class
                    };
                    String info =
                        "";
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile PARSER is read into a local and checked
                    // again under the class lock. Two racing threads therefore end up sharing one
                    // parser.
                    Parser
                        <SnippetEntry> parser = PARSER;
                    if (parser == null) {
                        synchronized (SnippetEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser
                                        <SnippetEntry>(
                                        DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // Returns 1 for every instance, so the runtime treats each SnippetEntry as
                    // initialized without checking its fields.
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    // Nothing is memoized, so the store request is accepted and ignored.
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Presence bits for the entry; only bit 0x1, for propertyName_, is used.
         */
        private int bitField0_;
        /**
         * Field numbers 1 to 3 form the field part of each wire tag. As length-delimited fields
         * they encode as tag bytes 0x0A, 0x12 and 0x1A: (1<<3)|2 = 10, (2<<3)|2 = 18, (3<<3)|2 =
         * 26.
         */
        public static final int PROPERTY_NAME_FIELD_NUMBER = 1;
        private String propertyName_;
        public static final int SNIPPET_MATCHES_FIELD_NUMBER = 2;
        private
            Internal.ProtobufList
                <SnippetMatchProto> snippetMatches_;
        public static final int EMBEDDING_MATCHES_FIELD_NUMBER = 3;
        private
            Internal.ProtobufList
                <EmbeddingQueryScoreConfig> embeddingMatches_;
        /**
         * Shared by getDefaultInstance, every parse method and every new builder. Calling a
         * mutator on it directly would change the starting point of all of them.
         */
        private static final SnippetEntry DEFAULT_INSTANCE;
        /**
         * Created on the first GET_PARSER request. It is volatile so that a parser published by
         * one thread is seen fully built by others.
         */
        private static volatile Parser
            <SnippetEntry> PARSER;

        static {
            // Registers the instance so the runtime can find the default instance from the class.
            SnippetEntry defaultInstance = new SnippetEntry();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    SnippetEntry.class, defaultInstance);
        }

        /**
         * Follows the same pattern as SnippetProtoBuilder: copyOnWrite, then a call on the wrapped
         * instance. That call is either direct or through the static helpers, and both have the
         * same effect.
         */
        public static final class SnippetEntryBuilder extends
            GeneratedMessageLite.Builder
                <SnippetEntry, SnippetEntryBuilder> implements SnippetEntryOrBuilder {
            public SnippetEntryBuilder() {
                super(SnippetEntry.getDefaultInstance());
            }

            @Override
            public EmbeddingQueryScoreConfig getEmbeddingMatches(int index) {
                return instance.getEmbeddingMatches(index);
            }

            @Override
            public SnippetMatchProto getSnippetMatches(
                    int index) {
                return instance.getSnippetMatches(index);
            }

            /**
             * Builds builderForValue now and appends the result, so later changes to that builder
             * do not reach this entry.
             */
            public SnippetEntryBuilder addEmbeddingMatches(
                EmbeddingQueryScoreConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addEmbeddingMatch(builderForValue.build());
                return this;
            }

            public SnippetEntryBuilder addEmbeddingMatches(
                EmbeddingQueryScoreConfig value) {
                copyOnWrite();
                SnippetProto.SnippetEntry.addEmbeddingMatch(instance, value);
                return this;
            }

            public SnippetEntryBuilder clearEmbeddingMatches() {
                copyOnWrite();
                SnippetProto.SnippetEntry.clearEmbeddingMatches(instance);
                return this;
            }

            @Override
            public String getPropertyName() {
                return instance.getPropertyName();
            }

            /**
             * Afterwards, hasPropertyName is false and getPropertyName returns the default
             * instance's name.
             */
            public SnippetEntryBuilder clearPropertyName() {
                copyOnWrite();
                SnippetProto.SnippetEntry.clearPropertyName(instance);
                return this;
            }

            public SnippetEntryBuilder clearSnippetMatches() {
                copyOnWrite();
                SnippetProto.SnippetEntry.clearSnippetMatches(instance);
                return this;
            }

            public SnippetEntryBuilder removeEmbeddingMatchAt(int index) {
                copyOnWrite();
                instance.removeEmbeddingMatchAt(index);
                return this;
            }

            @Override
            public ByteString getPropertyNameBytes() {
                return instance.getPropertyNameBytes();
            }

            public SnippetEntryBuilder removeSnippetMatchAt(int index) {
                copyOnWrite();
                SnippetProto.SnippetEntry.removeSnippetMatchAt(instance, index);
                return this;
            }

            /**
             * A null value throws NullPointerException after copyOnWrite has run, leaving the name
             * and its presence bit as they were.
             */
            public SnippetEntryBuilder setPropertyName(
                String value) {
                copyOnWrite();
                SnippetProto.SnippetEntry.setPropertyName(instance, value);
                return this;
            }

            public SnippetEntryBuilder setEmbeddingMatchesAt(
                    int index, EmbeddingQueryScoreConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setEmbeddingMatch(index,builderForValue.build());
                return this;
            }

            public SnippetEntryBuilder setEmbeddingMatchesAt(
                    int index, EmbeddingQueryScoreConfig value) {
                copyOnWrite();
                instance.setEmbeddingMatch(index, value);
                return this;
            }

            /**
             * Stores the UTF-8 decoding of value and marks the name present. For the UTF-8 bytes
             * of "ab", the stored name is "ab".
             */
            public SnippetEntryBuilder setPropertyNameBytes(
                ByteString value) {
                copyOnWrite();
                SnippetProto.SnippetEntry.setPropertyNameBytes(instance, value);
                return this;
            }

            /**
             * Unmodifiable view of the instance's live list. Take a new view after further
             * changes, since copyOnWrite or ensureSnippetMatchesIsMutable may replace the list it
             * wraps.
             */
            @Override
            public List<SnippetMatchProto> getSnippetMatchesList() {
                return Collections.unmodifiableList(
                        instance.getSnippetMatchesList());
            }

            /**
             * Builds the nested builder first, then replaces the match at index, which must lie in
             * 0..count-1.
             */
            public SnippetEntryBuilder setSnippetMatchesAt(
                    int index, SnippetMatchProto.SnippetMatchProtoBuilder builderForValue) {
                copyOnWrite();
                SnippetProto.SnippetEntry.setSnippetMatchAt(instance, index,builderForValue.build());
                return this;
            }

            public SnippetEntryBuilder setSnippetMatchesAt(
                int index, SnippetMatchProto value) {
                copyOnWrite();
                SnippetProto.SnippetEntry.setSnippetMatchAt(instance, index, value);
                return this;
            }

            @Override
            public List<EmbeddingQueryScoreConfig> getEmbeddingMatchesList() {
                return Collections.unmodifiableList(
                        instance.getEmbeddingMatchesList());
            }

            /**
             * Appends in iteration order. With three embedding matches present and two values
             * given, the count becomes 5.
             */
            public SnippetEntryBuilder addAllEmbeddingMatches(
                    Iterable<? extends EmbeddingQueryScoreConfig> values) {
                copyOnWrite();
                SnippetProto.SnippetEntry.addAllEmbeddingMatches(instance, values);
                return this;
            }

            @Override
            public boolean hasPropertyName() {
                return instance.hasPropertyName();
            }

            public SnippetEntryBuilder addAllSnippetMatches(
                Iterable<? extends SnippetMatchProto> values) {
                copyOnWrite();
                SnippetProto.SnippetEntry.addAllSnippetMatches(instance, values);
                return this;
            }

            /**
             * Inserts at index in 0..count a value built from builderForValue at call time.
             */
            public SnippetEntryBuilder addEmbeddingMatchesAt(
                    int index, EmbeddingQueryScoreConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addEmbeddingMatch(index,builderForValue.build());
                return this;
            }

            public SnippetEntryBuilder addEmbeddingMatchesAt(
                int index, EmbeddingQueryScoreConfig value) {
                copyOnWrite();
                instance.addEmbeddingMatch(index, value);
                return this;
            }

            public SnippetEntryBuilder addSnippetMatches(SnippetMatchProto.SnippetMatchProtoBuilder builderForValue) {
                copyOnWrite();
                instance.addSnippetMatch(builderForValue.build());
                return this;
            }

            public SnippetEntryBuilder addSnippetMatches(
                SnippetMatchProto value) {
                copyOnWrite();
                instance.addSnippetMatch(value);
                return this;
            }

            public SnippetEntryBuilder addSnippetMatchesAt(
                int index, SnippetMatchProto.SnippetMatchProtoBuilder builderForValue) {
                copyOnWrite();
                instance.addSnippetMatch(index,builderForValue.build());
                return this;
            }

            public SnippetEntryBuilder addSnippetMatchesAt(
                int index, SnippetMatchProto value) {
                copyOnWrite();
                instance.addSnippetMatch(index, value);
                return this;
            }

            @Override
            public int getSnippetMatchesCount() {
                return instance.getSnippetMatchesCount();
            }

            @Override
            public int getEmbeddingMatchesCount() {
                return instance.getEmbeddingMatchesCount();
            }
        }
    }

    /**
     * Field number 1 for entries_. Each entry of this repeated message field is written with its
     * own tag byte 0x0A, from (1<<3)|2 = 10.
     */
    public static final int ENTRIES_FIELD_NUMBER = 1;
    private Internal.ProtobufList
        <SnippetEntry> entries_;
    /**
     * Shared default instance with an empty entry list. The parse methods and newBuilder start
     * from it, so it must not be changed directly.
     */
    private static final SnippetProto DEFAULT_INSTANCE;
    private static volatile Parser
        <SnippetProto> PARSER;

    static {
        // Registers the default instance with the runtime by class, as SnippetEntry does for its
        // own.
        SnippetProto defaultInstance = new SnippetProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SnippetProto.class, defaultInstance);
    }

    /**
     * Replaces an existing entry, so index must lie in 0..count-1. Null is rejected before the
     * copy-if-shared step.
     */
    public final void setEntry(
        int index, SnippetEntry value) {
        value.getClass();
        ensureEntriesIsMutable();
        entries_.set(index, value);
    }

    /**
     * Inserts at index in 0..count. With [a, b] and index 2, the entry is appended, giving [a, b,
     * new].
     */
    public final void addEntry(
        int index, SnippetEntry value) {
        value.getClass();
        ensureEntriesIsMutable();
        entries_.add(index, value);
    }

    /**
     * Appends at the end after the null check and the copy-if-shared step.
     */
    public final void addEntry(SnippetEntry value) {
        value.getClass();
        ensureEntriesIsMutable();
        entries_.add(value);
    }

    /**
     * Returns the instance built in the static block. getDefaultProto returns the same object.
     */
    public static SnippetProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static helpers through which the builder changes the wrapped message.
    public static void setEntryAt(
        SnippetProto proto, int index, SnippetEntry value) {
        proto.setEntry(index, value);
    }

    public static void addEntry(
        SnippetProto proto, SnippetEntry value) {
        proto.addEntry(value);
    }

    public static void addEntryAt(
        SnippetProto proto, int index, SnippetEntry value) {
        proto.addEntry(index, value);
    }

    /**
     * Makes entries_ mutable, then appends values in iteration order.
     */
    public final void addAllEntries(
            Iterable<? extends SnippetEntry> values) {
        ensureEntriesIsMutable();
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(
                values, entries_);
    }

    public static void addAllEntries(
        SnippetProto proto, Iterable values) {
        proto.addAllEntries(values);
    }

    public static void clearEntries(SnippetProto proto) {
        proto.clearEntries();
    }

    public static void removeEntryAt(
        SnippetProto proto, int index) {
        proto.removeEntry(index);
    }

    public static SnippetProto getDefaultProto() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Swaps in the shared empty list rather than clearing in place. The next change copies it
     * through ensureEntriesIsMutable.
     */
    public final void clearEntries() {
        entries_ = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * The cast holds because createBuilder goes through dynamicMethod's NEW_BUILDER case, which
     * returns a SnippetProtoBuilder.
     */
    public static SnippetProtoBuilder newBuilder() {
        return (SnippetProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Removes the entry and shifts later entries left. [a, b, c] with index 0 leaves [b, c].
     */
    public final void removeEntry(int index) {
        ensureEntriesIsMutable();
        entries_.remove(index);
    }

    /**
     * Returns a builder whose starting entries come from prototype. prototype itself is left
     * unchanged.
     */
    public static SnippetProtoBuilder newBuilderFrom(SnippetProto prototype) {
        return (SnippetProtoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SnippetProto parseFrom(
        InputStream input)
        throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static SnippetProto parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Throws InvalidProtocolBufferException when data is not a valid encoding. Zero-length data
     * parses to a message with no entries.
     */
    public static SnippetProto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SnippetProto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SnippetProto parseFrom(CodedInputStream input)
        throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SnippetProto parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SnippetProto parseDelimitedFrom(InputStream input)
        throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static SnippetProto parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageLite.sk(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SnippetProto parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SnippetProto parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Counts entries_, giving 0 for a new or cleared message.
     */
    @Override
    public int getTypesCount() {
        return entries_.size();
    }

    public static SnippetProto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SnippetProto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the parser that dynamicMethod creates lazily under GET_PARSER, the same object on
     * every later call.
     */
    public static Parser
        <SnippetProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Replaces a shared, unmodifiable list with a mutable copy before it is changed.
    public final void ensureEntriesIsMutable() {
        Internal.ProtobufList<SnippetEntry> tmp = entries_;
        // The copy happens once. Afterwards the list is modifiable, and later edits change it in
        // place.
        if (!tmp.isModifiable()) {
            entries_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    // Answers the runtime's requests for instances, builders, schema info and the parser.
    @Override
    public final Object dynamicMethod(MethodToInvoke method,
                           Object arg0, Object arg1) {
        // Handles the same requests as SnippetEntry.dynamicMethod, here for SnippetProto.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SnippetProto();
            }
            case NEW_BUILDER: {
                return new SnippetProtoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names entries_ by string, followed by its element class. Renaming the field
                // means changing this string.
                Object[] objects = new Object[] {
                    "entries_",
                    SnippetEntry.class
                };
                String info =
                    "";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Uses the same double-checked locking as in SnippetEntry: read the volatile
                // field, then recheck under the class lock so only one parser is kept.
                Parser
                    <SnippetProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SnippetProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser
                                    <SnippetProto>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1, so isInitialized reports true without walking the entries.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the live entries_ list, not a copy. The builder's version wraps it as unmodifiable.
     */
    @Override
    public List<SnippetEntry> getTypesList() {
        return entries_;
    }

    @Override
    public SnippetEntry getTypes(
        int index) {
        return entries_.get(index);
    }

    /**
     * Returns the same element as getTypes(index), under the read-only interface type.
     */
    public SnippetEntryOrBuilder getEntriesOrBuilder(
            int index) {
        return entries_.get(index);
    }

    /**
     * Returns the same list object as getTypesList, under a wildcard read-only element type.
     */
    public List<?
            extends SnippetEntryOrBuilder> getEntriesOrBuilderList() {
        return entries_;
    }
}
