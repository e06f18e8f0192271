/*
 * Holds one search response as a protobuf lite message: a status, an ordered list of ResultProto
 * hits, optional debug info, a long next-page token and query stats. Each singular field has a
 * presence bit in bitField0_, and getters fall back to a default instance when the field is null.
 * ResultProto nests a document, a snippet, a score, further ResultProto entries as joined results
 * and a list of extra double scores. DebugInfoProto carries one executed-query string. Messages
 * come from the static parseFrom family or from each type's Builder, whose mutators call
 * copyOnWrite and then delegate to the message's own setters, so a message that has already been
 * built is not changed afterwards. The protobuf runtime reaches each type's default instance,
 * parser and new instances through dynamicMethod.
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

/**
 * Search response: status, results, debug info, next page token and query stats.
 */
public final class SearchResultProto extends
        GeneratedMessageLite<SearchResultProto, SearchResultProto.Builder> implements
        SearchResultProtoOrBuilder {
    /**
     * Wire field numbers of the five top-level fields: status 1, results 2, debug info 3, next
     * page token 4, query stats 5. The names in the BUILD_MESSAGE_INFO objects array appear in
     * this same order.
     */
    public static final int DEBUG_INFO_FIELD_NUMBER = 3;
    public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 4;
    /**
     * Created lazily by the GET_PARSER case of dynamicMethod with double-checked locking. Because
     * the field is volatile, a thread that reads it without taking the lock sees a fully
     * constructed parser.
     */
    private static volatile Parser<SearchResultProto> PARSER;
    public static final int QUERY_STATS_FIELD_NUMBER = 5;
    public static final int RESULTS_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Shared empty message returned by getDefaultInstance and used as the prototype for every
     * parse and every new Builder. Builders copy it before their first write, so it stays empty.
     */
    private static final SearchResultProto DEFAULT_INSTANCE = new SearchResultProto();
    /**
     * Presence bits for the singular fields: 0x1 status, 0x2 debug info, 0x4 next page token, 0x8
     * query stats. results_ has no bit, so its only notion of presence is its size. Example: after
     * setStatus and setNextPageToken, bitField0_ is 0x1 | 0x4 = 0x5.
     */
    private int bitField0_;
    /**
     * A null here means unset, but getters substitute the type's default instance, so readers
     * never receive null. The same holds for queryStats_ and status_ below.
     */
    private DebugInfoProto debugInfo_;
    private long nextPageToken_;
    private QueryStatsProto queryStats_;
    private StatusProto status_;
    /**
     * Starts as the shared empty list and is replaced by a mutable copy through
     * ensureResultsIsMutable on the first write.
     */
    private Internal.ProtobufList<ResultProto> results_ = GeneratedMessageLite.emptyProtobufList();

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already constructed
        // when it is registered here.
        GeneratedMessageLite.registerDefaultInstance(SearchResultProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public List<ResultProto> getResultsList() {
        // Returns the field itself with no wrapper. The Builder's version of this getter wraps it
        // in Collections.unmodifiableList.
        return results_;
    }

    /**
     * Returns the same list as getResultsList, typed as the read-only interface. This works
     * because ResultProto implements ResultProtoOrBuilder.
     */
    public List<? extends ResultProtoOrBuilder>
    getResultsOrBuilderList() {
        return results_;
    }

    @Override
    public int getNumResults() {
        // The count is simply the list size, so it is zero on the default instance and after
        // clearResults.
        return results_.size();
    }

    @Override
    public ResultProto getResults(int index) {
        // Follows the List contract, so an index outside 0..getNumResults()-1 throws
        // IndexOutOfBoundsException.
        return results_.get(index);
    }

    public ResultProtoOrBuilder getResultsOrBuilder(
            int index) {
        return results_.get(index);
    }

    /**
     * Replaces an immutable results list with a mutable copy before it is changed.
     */
    public final void ensureResultsIsMutable() {
        // Reads the field once into a local. A new list is allocated only when the current one is
        // frozen, so repeated writes after the first copy reuse that copy. Example: on a fresh
        // message, the first addResults copies the shared empty list and later adds go straight to
        // the copy.
        Internal.ProtobufList<ResultProto> tmp = results_;
        if (!tmp.isModifiable()) {
            results_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setResults(
            int index, ResultProto value) {
        // Calling getClass on a null value throws NullPointerException. It runs before
        // ensureResultsIsMutable, so a rejected call leaves results_ untouched and allocates no
        // copy.
        value.getClass();
        ensureResultsIsMutable();
        // Replaces an existing entry, so index must already be in 0..size-1. This cannot grow the
        // list.
        results_.set(index, value);
    }

    public final void addResults(ResultProto value) {
        value.getClass();
        ensureResultsIsMutable();
        // Appends after the last entry, keeping the insertion order that readers see through
        // getResults.
        results_.add(value);
    }

    public final void addResults(
            int index, ResultProto value) {
        value.getClass();
        ensureResultsIsMutable();
        // Inserts and shifts later entries up, so index may range over 0..size inclusive. Example:
        // with two entries, index 2 appends and index 3 throws.
        results_.add(index, value);
    }

    public final void addAllResults(
            Iterable<? extends ResultProto> values) {
        // No getClass check happens here. The list is made mutable first and then all values are
        // handed to AbstractMessageLite.addAll together.
        ensureResultsIsMutable();
        AbstractMessageLite.addAll(
                values, results_);
    }

    public final void clearResults() {
        // Swaps in the shared empty list instead of clearing in place. The next add therefore goes
        // through ensureResultsIsMutable and gets a fresh copy.
        results_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void removeResults(int index) {
        ensureResultsIsMutable();
        // Later entries shift down by one. Example: removing index 0 from [a, b, c] leaves [b, c].
        results_.remove(index);
    }

    @Override
    public boolean hasStatus() {
        // True only after setStatus or mergeStatus and until clearStatus. Parsing sets the bit as
        // well when the field appears on the wire.
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public StatusProto getStatus() {
        // Never returns null. Use hasStatus to tell an explicitly set status from this fallback.
        return status_ == null ? StatusProto.getDefaultInstanceValue() : status_;
    }

    /**
     * Private, so outside code reaches it through Builder.setStatus, which runs copyOnWrite first.
     */
    private void setStatus(StatusProto value) {
        value.getClass();
        status_ = value;
        bitField0_ |= 0x00000001;
    }

    /**
     * Merges into the current status unless it is unset or the default instance.
     */
    private void mergeStatus(StatusProto value) {
        value.getClass();
        // When a real status is already stored, value's set fields are merged over it into a new
        // message built with buildPartial. Otherwise value is stored as is, since merging into an
        // empty status yields value's contents anyway. Either way the presence bit ends up set.
        // Example: merging into an unset status stores value itself and sets bit 0x1.
        if (status_ != null &&
                status_ != StatusProto.getDefaultInstanceValue()) {
            status_ =
                    StatusProto.newBuilder(status_).mergeFrom(value)
                            .buildPartial();
        } else {
            status_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    private void clearStatus() {
        // Nulls the field and drops bit 0x1, so getStatus returns the default again and hasStatus
        // reports false.
        status_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    @Override
    public boolean hasResultState() {
        // Tests bit 0x2, the bit that setDebugInfo, mergeDebugInfo and clearDebugInfo maintain.
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public DebugInfoProto getResultState() {
        // Reads debugInfo_, the field guarded by bit 0x2, and falls back to DebugInfoProto's
        // default instance when it is null.
        return debugInfo_ == null ? DebugInfoProto.getDefaultInstance() : debugInfo_;
    }

    public final void setDebugInfo(
            DebugInfoProto value) {
        // The null check comes before the assignment, so a null call leaves both the field and bit
        // 0x2 unchanged.
        value.getClass();
        debugInfo_ = value;
        bitField0_ |= 0x00000002;
    }

    /**
     * Merges into the current debug info unless it is unset or the default instance.
     */
    public final void mergeDebugInfo(
            DebugInfoProto value) {
        value.getClass();
        // Uses the same rule as mergeStatus. A stored, non-default value is merged into a new
        // message, and otherwise value replaces it directly.
        if (debugInfo_ != null &&
                debugInfo_ != DebugInfoProto.getDefaultInstance()) {
            debugInfo_ =
                    DebugInfoProto.newBuilder(debugInfo_).mergeFrom(value)
                            .buildPartial();
        } else {
            debugInfo_ = value;
        }
        bitField0_ |= 0x00000002;
    }

    private void clearDebugInfo() {
        debugInfo_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
    }

    @Override
    public boolean hasNextPage() {
        // Tests bit 0x4. This is the only way to tell a token explicitly set to 0 from an unset
        // one, because both read back as 0.
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public long getTimestampMs() {
        // Returns nextPageToken_, which is 0 when the field was never set or after
        // clearNextPageToken.
        return nextPageToken_;
    }

    public final void setNextPageToken(long value) {
        // The bit is set regardless of value. Example: setNextPageToken(0) makes hasNextPage true
        // while getTimestampMs still returns 0.
        bitField0_ |= 0x00000004;
        nextPageToken_ = value;
    }

    public final void clearNextPageToken() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Resets to 0L so that a cleared message reads back exactly like one that never had a
        // token.
        nextPageToken_ = 0L;
    }

    @Override
    public boolean hasMetadata() {
        // Tests bit 0x8, which setQueryStats, mergeQueryStats and clearQueryStats maintain for
        // queryStats_.
        return ((bitField0_ & 0x00000008) != 0);
    }

    @Override
    public QueryStatsProto getMetadata() {
        // Reads queryStats_ and falls back to QueryStatsProto's default instance when it is null,
        // so the result is never null.
        return queryStats_ == null ? QueryStatsProto.getDefaultInstance() : queryStats_;
    }

    public final void setQueryStats(QueryStatsProto value) {
        value.getClass();
        queryStats_ = value;
        bitField0_ |= 0x00000008;
    }

    /**
     * Merges into the current query stats unless they are unset or the default instance.
     */
    public final void mergeQueryStats(
            QueryStatsProto value) {
        value.getClass();
        // Uses the same merge rule as the other message fields. An existing non-default value is
        // combined with value, and otherwise value is stored directly.
        if (queryStats_ != null &&
                queryStats_ != QueryStatsProto.getDefaultInstance()) {
            queryStats_ =
                    QueryStatsProto.newBuilder(queryStats_).mergeFrom(value)
                            .buildPartial();
        } else {
            queryStats_ = value;
        }
        bitField0_ |= 0x00000008;
    }

    public final void clearQueryStats() {
        queryStats_ = null;
        bitField0_ = (bitField0_ & ~0x00000008);
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype to GeneratedMessageLite.
     * Malformed input surfaces as InvalidProtocolBufferException, or as IOException for the stream
     * forms.
     */
    public static SearchResultProto parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * The registry is forwarded unchanged to GeneratedMessageLite.parseFrom together with the
     * data.
     */
    public static SearchResultProto parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchResultProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchResultProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchResultProto parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchResultProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchResultProto parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static SearchResultProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchResultProto parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static SearchResultProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchResultProto parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchResultProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The returned builder starts from the empty default instance and copies it on its first
     * write.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SearchResultProto prototype) {
        // The builder starts from prototype's field values. The prototype object itself is not
        // modified by later builder calls, because each mutator runs copyOnWrite first.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SearchResultProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SearchResultProto> parser() {
        // getParserForType goes through the GET_PARSER case below, so every call returns the one
        // lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The protobuf runtime calls this single entry point for instance creation, reflection
        // info, the default instance and the parser. Any operation not listed falls through to the
        // exception at the end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh message with no presence bits and empty lists. The runtime fills it
                // during parsing or builder copying.
                return new SearchResultProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names the backing fields in field-number order. ResultProto.class follows
                // results_ to give the element type of that repeated message field.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "status_",
                        "results_",
                        ResultProto.class,
                        "debugInfo_",
                        "nextPageToken_",
                        "queryStats_",
                };
                String info =
                        "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Reads the volatile field once, so the common path after initialization takes no
                // lock.
                Parser<SearchResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchResultProto.class) {
                        // Re-reads the field under the class lock, because another thread may have
                        // created the parser between the first check and acquiring the lock.
                        // Without this second check, two parsers could be created.
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<SearchResultProto>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized, so isInitialized checks on this type
                // never fail.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is stored, because the answer above is fixed.
                return null;
            }
        }
        // Reached only for MethodToInvoke values that no case above handles.
        throw new UnsupportedOperationException();
    }

    /**
     * Carries one optional string, the executed query, under field number 3 with presence bit 0x1.
     */
    public static final class DebugInfoProto extends
            GeneratedMessageLite<DebugInfoProto, DebugInfoProto.Builder> implements
            DebugInfoProtoOrBuilder {
        public static final int EXECUTED_QUERY_FIELD_NUMBER = 3;
        /**
         * Lazily created in GET_PARSER with the same double-checked locking as the outer message's
         * parser.
         */
        private static volatile Parser<DebugInfoProto> PARSER;
        private static final DebugInfoProto DEFAULT_INSTANCE = new DebugInfoProto();
        private int bitField0_;
        /**
         * Starts non-null, and both setters refuse to store null, so getExecutedQuery never
         * returns null.
         */
        private String executedQuery_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(
                    DebugInfoProto.class, DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasExecutedQuery() {
            // Tests bit 0x1. This is the way to tell a string explicitly set to the initial value
            // from one that was never set.
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public String getExecutedQuery() {
            return executedQuery_;
        }

        @Override
        public ByteString
        getExecutedQueryBytes() {
            // Encodes the string as UTF-8 on every call, with no caching. Example: a one-character
            // string "é" yields a two-byte ByteString.
            return ByteString.copyFromUtf8(executedQuery_);
        }

        public final void setExecutedQuery(
                String value) {
            // The null check runs before the bit is set, so a rejected call leaves the message
            // unchanged.
            value.getClass();
            bitField0_ |= 0x00000001;
            executedQuery_ = value;
        }

        public final void clearExecutedQuery() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Resets to whatever the default instance holds rather than to a literal, which keeps
            // the two in step.
            executedQuery_ = getDefaultInstance().getExecutedQuery();
        }

        public final void setExecutedQueryBytes(
                ByteString value) {
            // Decodes the bytes as UTF-8 before setting the bit. A null value fails on the
            // toStringUtf8 call and leaves the bit unchanged.
            executedQuery_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        /**
         * Shared empty instance used as the prototype for the parseFrom methods and for
         * newBuilder.
         */
        public static DebugInfoProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DebugInfoProto prototype) {
            // The builder starts from prototype's executed query and presence bit.
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static DebugInfoProto parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
        }

        public static DebugInfoProto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DebugInfoProto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Delegates to GeneratedMessageLite with DEFAULT_INSTANCE as the prototype. Malformed
            // bytes raise InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DebugInfoProto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DebugInfoProto parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DebugInfoProto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DebugInfoProto parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
        }

        public static DebugInfoProto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DebugInfoProto parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DebugInfoProto parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DebugInfoProto parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DebugInfoProto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<DebugInfoProto> parser() {
            // Goes through the GET_PARSER case of dynamicMethod, so repeated calls share one
            // parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Read calls go straight to the wrapped instance. Every write first calls copyOnWrite, so
         * a message returned earlier by build() is not altered.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DebugInfoProto, Builder> implements
                DebugInfoProtoOrBuilder {
            public Builder() {
                // Starts from the shared default instance, which copyOnWrite duplicates before the
                // first change.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasExecutedQuery() {
                // The read methods delegate without copying, so they reflect all writes made
                // through this builder so far.
                return instance.hasExecutedQuery();
            }

            @Override
            public String getExecutedQuery() {
                return instance.getExecutedQuery();
            }

            @Override
            public ByteString
            getExecutedQueryBytes() {
                return instance.getExecutedQueryBytes();
            }

            public Builder setExecutedQuery(
                    String value) {
                // Makes instance a private copy before it is modified, which protects the default
                // instance and any previously built message.
                copyOnWrite();
                instance.setExecutedQuery(value);
                return this;
            }

            public Builder clearExecutedQuery() {
                copyOnWrite();
                instance.clearExecutedQuery();
                return this;
            }

            public Builder setExecutedQueryBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setExecutedQueryBytes(value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DebugInfoProto();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Lists the two backing fields in declaration order for the runtime's message
                    // info.
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "executedQuery_",
                    };
                    String info =
                            "";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Reads the volatile field once, so the lock is needed only until the parser
                    // exists.
                    Parser<DebugInfoProto> parser = PARSER;
                    if (parser == null) {
                        synchronized (DebugInfoProto.class) {
                            // Re-checks under the lock so that concurrent first callers end up
                            // with a single shared parser.
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<DebugInfoProto>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // Always reports initialized, matching the outer message.
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            // Thrown for any MethodToInvoke value without a case above.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * One search hit: an optional document, snippet and score, plus repeated joined results of
     * this same type and repeated double scores. Because of the self-referencing list, hits can
     * nest to any depth.
     */
    public static final class ResultProto extends
            GeneratedMessageLite<ResultProto, ResultProto.Builder> implements
            ResultProtoOrBuilder {
        /**
         * Wire field numbers: document 1, snippet 2, score 3, joined results 4, additional scores
         * 5. The objects array in dynamicMethod lists the fields in this order.
         */
        public static final int ADDITIONAL_SCORES_FIELD_NUMBER = 5;
        public static final int DOCUMENT_FIELD_NUMBER = 1;
        public static final int JOINED_RESULTS_FIELD_NUMBER = 4;
        private static volatile Parser<ResultProto> PARSER;
        public static final int SCORE_FIELD_NUMBER = 3;
        public static final int SNIPPET_FIELD_NUMBER = 2;
        private static final ResultProto DEFAULT_INSTANCE = new ResultProto();
        /**
         * Presence bits: 0x1 document, 0x2 snippet, 0x4 score. The two repeated fields have no
         * bit.
         */
        private int bitField0_;
        private DocumentProto document_;
        private double score_;
        private SnippetProto snippet_;
        private int additionalScoresMemoizedSerializedSize = -1;
        /**
         * Holds ResultProto values of this same type, so each entry can carry its own joined
         * results. It starts as the shared empty list.
         */
        private Internal.ProtobufList<ResultProto> joinedResults_ = GeneratedMessageLite.emptyProtobufList();
        /**
         * Stores primitive doubles. The List<Double> view boxes them only when elements are read
         * through it.
         */
        private Internal.DoubleList additionalScores_ = GeneratedMessageLite.emptyDoubleList();

        static {
            GeneratedMessageLite.registerDefaultInstance(ResultProto.class, DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasDocument() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public DocumentProto getDocument() {
            // Never returns null. hasDocument distinguishes a stored document from this fallback.
            return document_ == null ?
                    DocumentProto.getDefaultInstance() : document_;
        }

        private void setDocument(DocumentProto value) {
            // Rejects null before the assignment, so a failed call leaves document_ and bit 0x1
            // unchanged.
            value.getClass();
            document_ = value;
            bitField0_ |= 0x00000001;
        }

        /**
         * Merges into the current document unless it is unset or the default instance.
         */
        private void mergeDocument(
                DocumentProto value) {
            value.getClass();
            // Merges value over a stored non-default document into a new message built with
            // buildPartial, and otherwise stores value directly. Both paths set bit 0x1.
            if (document_ != null &&
                    document_ != DocumentProto.getDefaultInstance()) {
                document_ =
                        DocumentProto.newBuilder(document_).mergeFrom(value)
                                .buildPartial();
            } else {
                document_ = value;
            }
            bitField0_ |= 0x00000001;
        }

        private void clearDocument() {
            // Clearing nulls the field, so getDocument returns the default again and hasDocument
            // reports false.
            document_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        @Override
        public boolean hasSnippet() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public SnippetProto getSnippet() {
            // Falls back to SnippetProto.getDefaultProto, the same object that mergeSnippet
            // compares against.
            return snippet_ == null ? SnippetProto.getDefaultProto() : snippet_;
        }

        public final void setSnippet(
                SnippetProto value) {
            value.getClass();
            snippet_ = value;
            bitField0_ |= 0x00000002;
        }

        /**
         * Merges into the current snippet unless it is unset or the default instance.
         */
        public final void mergeSnippet(
                SnippetProto value) {
            value.getClass();
            // Builds the merge from SnippetProto.newBuilderFrom when a real snippet is stored, and
            // otherwise replaces the field with value.
            if (snippet_ != null &&
                    snippet_ != SnippetProto.getDefaultProto()) {
                snippet_ =
                        SnippetProto.newBuilderFrom(snippet_).mergeFrom(value)
                                .buildPartial();
            } else {
                snippet_ = value;
            }
            bitField0_ |= 0x00000002;
        }

        public final void clearSnippet() {
            // Nulls the field and drops bit 0x2, so getSnippet falls back to the default again.
            snippet_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        @Override
        public boolean hasScore() {
            // Tests bit 0x4, so an explicit score of 0.0 can be told apart from an unset one.
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public double getScore() {
            // Returns 0.0 when the score was never set or after clearScore.
            return score_;
        }

        public final void setScore(double value) {
            // The bit is set for every value. Example: setScore(0.0) makes hasScore true and
            // getScore return 0.0.
            bitField0_ |= 0x00000004;
            score_ = value;
        }

        private void clearScore() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Resets to 0.0 so that a cleared message reads like one that never had a score.
            score_ = 0D;
        }

        @Override
        public List<ResultProto> getJoinedResultsList() {
            // Returns the field itself with no wrapper. The Builder's getter wraps it in an
            // unmodifiable view.
            return joinedResults_;
        }

        public List<? extends ResultProtoOrBuilder>
        getJoinedResultsOrBuilderList() {
            return joinedResults_;
        }

        @Override
        public int getJoinedResultsCount() {
            return joinedResults_.size();
        }

        @Override
        public ResultProto getJoinedResults(int index) {
            // Follows the List contract, so an index outside 0..getJoinedResultsCount()-1 throws
            // IndexOutOfBoundsException.
            return joinedResults_.get(index);
        }

        public ResultProtoOrBuilder getJoinedResultsOrBuilder(
                int index) {
            return joinedResults_.get(index);
        }

        /**
         * Replaces an immutable joined results list with a mutable copy before it is changed.
         */
        public final void ensureJoinedResultsIsMutable() {
            // Reads the field once and copies it only when it is frozen. Later writes reuse the
            // copy.
            Internal.ProtobufList<ResultProto> tmp =
                    joinedResults_;
            if (!tmp.isModifiable()) {
                joinedResults_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public final void setJoinedResults(
                int index, ResultProto value) {
            // The null check comes before the copy, so a rejected call allocates nothing and
            // leaves the list unchanged.
            value.getClass();
            ensureJoinedResultsIsMutable();
            joinedResults_.set(index, value);
        }

        public final void addJoinedResults(ResultProto value) {
            value.getClass();
            ensureJoinedResultsIsMutable();
            joinedResults_.add(value);
        }

        public final void addJoinedResults(
                int index, ResultProto value) {
            value.getClass();
            ensureJoinedResultsIsMutable();
            // Inserts and shifts later entries, so index may range over 0..size inclusive.
            joinedResults_.add(index, value);
        }

        public final void addAllJoinedResults(
                Iterable<? extends ResultProto> values) {
            // The list is made mutable first, then all values are handed to
            // AbstractMessageLite.addAll together.
            ensureJoinedResultsIsMutable();
            AbstractMessageLite.addAll(
                    values, joinedResults_);
        }

        public final void clearJoinedResults() {
            // Swaps in the shared empty list instead of clearing in place. The next add then
            // copies it through ensureJoinedResultsIsMutable.
            joinedResults_ =
                    GeneratedMessageLite.emptyProtobufList();
        }

        public final void removeJoinedResults(int index) {
            ensureJoinedResultsIsMutable();
            // Later entries shift down by one position.
            joinedResults_.remove(index);
        }

        @Override
        public List<Double> getAdditionalScoresList() {
            // Returns the DoubleList itself as a List<Double>. Elements are boxed when read
            // through this view.
            return additionalScores_;
        }

        @Override
        public int getAdditionalScoresCount() {
            return additionalScores_.size();
        }

        @Override
        public double getAdditionalScores(int index) {
            // Reads the primitive value directly with getDouble, which avoids boxing.
            return additionalScores_.getDouble(index);
        }

        /**
         * Replaces an immutable score list with a mutable copy before it is changed.
         */
        public final void ensureAdditionalScoresIsMutable() {
            // Same copy-on-first-write rule as the message lists, applied to the primitive double
            // list.
            Internal.DoubleList tmp = additionalScores_;
            if (!tmp.isModifiable()) {
                additionalScores_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public final void setAdditionalScores(
                int index, double value) {
            ensureAdditionalScoresIsMutable();
            // Replaces an existing element, so index must be in 0..size-1.
            additionalScores_.setDouble(index, value);
        }

        public final void addAdditionalScores(double value) {
            ensureAdditionalScoresIsMutable();
            // Appends a primitive double without boxing.
            additionalScores_.addDouble(value);
        }

        public final void addAllAdditionalScores(
                Iterable<? extends Double> values) {
            ensureAdditionalScoresIsMutable();
            // Unboxes each Double from values into the primitive list after it has been made
            // mutable.
            AbstractMessageLite.addAll(
                    values, additionalScores_);
        }

        public final void clearAdditionalScores() {
            // Swaps in the shared empty double list, so the next add copies it first.
            additionalScores_ = GeneratedMessageLite.emptyDoubleList();
        }

        public static ResultProto getDefaultInstance() {
            // Shared empty ResultProto, the prototype for parsing and for newBuilder.
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ResultProto prototype) {
            // The builder starts from prototype's document, snippet, score and both lists.
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ResultProto parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Every parseFrom overload passes DEFAULT_INSTANCE to GeneratedMessageLite. Malformed
            // input raises InvalidProtocolBufferException, or IOException for the stream forms.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ResultProto parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ResultProto parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ResultProto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ResultProto parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
        }

        public static ResultProto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ResultProto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ResultProto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ResultProto parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
        }

        public static ResultProto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ResultProto parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ResultProto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<ResultProto> parser() {
            // Obtained through the GET_PARSER case of dynamicMethod, so all callers share one
            // parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Same dispatch as the outer message, but for ResultProto.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ResultProto();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // ResultProto.class follows joinedResults_ to give the element type of that
                    // self-referencing list. additionalScores_ needs no class because its elements
                    // are primitive doubles.
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "document_",
                            "snippet_",
                            "score_",
                            "joinedResults_",
                            ResultProto.class,
                            "additionalScores_",
                    };
                    String info =
                            "";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Reads the volatile field once on the fast path.
                    Parser<ResultProto> parser = PARSER;
                    if (parser == null) {
                        synchronized (ResultProto.class) {
                            // The re-check under the class lock keeps two threads from each
                            // creating a parser.
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<ResultProto>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // Always reports initialized.
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            // Thrown for any MethodToInvoke value without a case above.
            throw new UnsupportedOperationException();
        }

        /**
         * Reads go straight to the wrapped instance. Every write runs copyOnWrite first and
         * returns this, so calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ResultProto, Builder> implements
                ResultProtoOrBuilder {
            public Builder() {
                // Starts from the shared default instance, which is copied before the first
                // change.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasDocument() {
                return instance.hasDocument();
            }

            @Override
            public DocumentProto getDocument() {
                return instance.getDocument();
            }

            public Builder setDocument(DocumentProto value) {
                copyOnWrite();
                instance.setDocument(value);
                return this;
            }

            public Builder setDocument(
                    DocumentProto.Builder builderForValue) {
                copyOnWrite();
                // Builds builderForValue at the time of the call and stores the result. A null
                // builder fails on the build call after copyOnWrite has already run.
                instance.setDocument(builderForValue.build());
                return this;
            }

            public Builder mergeDocument(DocumentProto value) {
                copyOnWrite();
                // Follows ResultProto.mergeDocument's rule: merge into a real stored document, or
                // replace an unset or default one.
                instance.mergeDocument(value);
                return this;
            }

            public Builder clearDocument() {
                copyOnWrite();
                instance.clearDocument();
                return this;
            }

            @Override
            public boolean hasSnippet() {
                return instance.hasSnippet();
            }

            @Override
            public SnippetProto getSnippet() {
                return instance.getSnippet();
            }

            public Builder setSnippet(SnippetProto value) {
                copyOnWrite();
                instance.setSnippet(value);
                return this;
            }

            public Builder setSnippet(
                    SnippetProto.Builder builderForValue) {
                copyOnWrite();
                // Builds the snippet builder now and stores the resulting message.
                instance.setSnippet(builderForValue.build());
                return this;
            }

            public Builder mergeSnippet(SnippetProto value) {
                copyOnWrite();
                instance.mergeSnippet(value);
                return this;
            }

            public Builder clearSnippet() {
                copyOnWrite();
                instance.clearSnippet();
                return this;
            }

            @Override
            public boolean hasScore() {
                return instance.hasScore();
            }

            @Override
            public double getScore() {
                return instance.getScore();
            }

            public Builder setScore(double value) {
                copyOnWrite();
                // Sets bit 0x4 even for 0.0, so hasScore becomes true.
                instance.setScore(value);
                return this;
            }

            public Builder clearScore() {
                copyOnWrite();
                instance.clearScore();
                return this;
            }

            @Override
            public List<ResultProto> getJoinedResultsList() {
                // The unmodifiable wrapper forces writes through the builder methods so that
                // copyOnWrite runs. Writing to the raw list could otherwise change a message
                // already returned by build().
                return Collections.unmodifiableList(
                        ((ResultProto) instance).getJoinedResultsList());
            }

            @Override
            public int getJoinedResultsCount() {
                return instance.getJoinedResultsCount();
            }

            @Override
            public ResultProto getJoinedResults(int index) {
                return instance.getJoinedResults(index);
            }

            public Builder setJoinedResults(
                    int index, ResultProto value) {
                copyOnWrite();
                instance.setJoinedResults(index, value);
                return this;
            }

            public Builder setJoinedResults(
                    int index, ResultProto.Builder builderForValue) {
                copyOnWrite();
                // Builds builderForValue and replaces the entry at index, which must already
                // exist.
                instance.setJoinedResults(
                        index, builderForValue.build());
                return this;
            }

            public Builder addJoinedResults(ResultProto value) {
                copyOnWrite();
                instance.addJoinedResults(value);
                return this;
            }

            public Builder addJoinedResults(
                    int index, ResultProto value) {
                copyOnWrite();
                instance.addJoinedResults(index, value);
                return this;
            }

            public Builder addJoinedResults(
                    ResultProto.Builder builderForValue) {
                copyOnWrite();
                // Appends the message built from builderForValue at the time of this call.
                instance.addJoinedResults(builderForValue.build());
                return this;
            }

            public Builder addJoinedResults(
                    int index, ResultProto.Builder builderForValue) {
                copyOnWrite();
                instance.addJoinedResults(
                        index, builderForValue.build());
                return this;
            }

            public Builder addAllJoinedResults(
                    Iterable<? extends ResultProto> values) {
                copyOnWrite();
                // Copies the instance, then appends all of values through
                // ResultProto.addAllJoinedResults.
                instance.addAllJoinedResults(values);
                return this;
            }

            public Builder clearJoinedResults() {
                copyOnWrite();
                instance.clearJoinedResults();
                return this;
            }

            public Builder removeJoinedResults(int index) {
                copyOnWrite();
                instance.removeJoinedResults(index);
                return this;
            }

            @Override
            public List<Double> getAdditionalScoresList() {
                // Wrapped as unmodifiable for the same reason as getJoinedResultsList: all writes
                // must go through copyOnWrite.
                return Collections.unmodifiableList(
                        ((ResultProto) instance).getAdditionalScoresList());
            }

            @Override
            public int getAdditionalScoresCount() {
                return instance.getAdditionalScoresCount();
            }

            @Override
            public double getAdditionalScores(int index) {
                return instance.getAdditionalScores(index);
            }

            public Builder setAdditionalScores(
                    int index, double value) {
                copyOnWrite();
                // index must already exist in the list, since setDouble replaces and does not grow
                // it.
                instance.setAdditionalScores(index, value);
                return this;
            }

            public Builder addAdditionalScores(double value) {
                copyOnWrite();
                instance.addAdditionalScores(value);
                return this;
            }

            public Builder addAllAdditionalScores(
                    Iterable<? extends Double> values) {
                copyOnWrite();
                instance.addAllAdditionalScores(values);
                return this;
            }

            public Builder clearAdditionalScores() {
                copyOnWrite();
                instance.clearAdditionalScores();
                return this;
            }
        }
    }

    /**
     * Builds a SearchResultProto. Each mutator runs copyOnWrite and then delegates to the
     * message's own setter.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<SearchResultProto, Builder> implements
            SearchResultProtoOrBuilder {
        public Builder() {
            // Starts from the empty default instance, which copyOnWrite duplicates before the
            // first write.
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<ResultProto> getResultsList() {
            // The unmodifiable view stops callers from changing results_ without copyOnWrite,
            // which could alter a message already built.
            return Collections.unmodifiableList(
                    ((SearchResultProto) instance).getResultsList());
        }

        @Override
        public int getNumResults() {
            return instance.getNumResults();
        }

        @Override
        public ResultProto getResults(int index) {
            return instance.getResults(index);
        }

        public Builder setResults(
                int index, ResultProto value) {
            // copyOnWrite runs before the delegated set, so an out-of-range index or a null value
            // fails only after the copy has been made.
            copyOnWrite();
            instance.setResults(index, value);
            return this;
        }

        public Builder setResults(
                int index, ResultProto.Builder builderForValue) {
            copyOnWrite();
            // Builds builderForValue at the time of the call and replaces the entry at index with
            // the result.
            instance.setResults(
                    index, builderForValue.build());
            return this;
        }

        public Builder addResults(ResultProto value) {
            copyOnWrite();
            instance.addResults(value);
            return this;
        }

        public Builder addResults(
                int index, ResultProto value) {
            copyOnWrite();
            instance.addResults(index, value);
            return this;
        }

        public Builder addResults(
                ResultProto.Builder builderForValue) {
            copyOnWrite();
            // Appends the message built from builderForValue now. Later changes to that builder do
            // not reach this list.
            instance.addResults(builderForValue.build());
            return this;
        }

        public Builder addResults(
                int index, ResultProto.Builder builderForValue) {
            copyOnWrite();
            instance.addResults(
                    index, builderForValue.build());
            return this;
        }

        public Builder addAllResults(
                Iterable<? extends ResultProto> values) {
            copyOnWrite();
            // Copies the instance, then delegates to SearchResultProto.addAllResults, which makes
            // the list mutable before adding.
            instance.addAllResults(values);
            return this;
        }

        public Builder clearResults() {
            copyOnWrite();
            instance.clearResults();
            return this;
        }

        public Builder removeResults(int index) {
            copyOnWrite();
            instance.removeResults(index);
            return this;
        }

        @Override
        public boolean hasStatus() {
            return instance.hasStatus();
        }

        @Override
        public StatusProto getStatus() {
            return instance.getStatus();
        }

        public Builder setStatus(StatusProto value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        public Builder setStatus(
                StatusProto.Builder builderForValue) {
            copyOnWrite();
            // Builds the status builder now and stores the resulting message with bit 0x1 set.
            instance.setStatus(
                    builderForValue.build());
            return this;
        }

        public Builder mergeStatus(StatusProto value) {
            copyOnWrite();
            // Merges into a stored non-default status, or stores value directly when the status is
            // unset or the default.
            instance.mergeStatus(value);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        @Override
        public boolean hasResultState() {
            return instance.hasResultState();
        }

        @Override
        public DebugInfoProto getResultState() {
            // Delegates to the instance, which reads debugInfo_ and falls back to DebugInfoProto's
            // default instance.
            return instance.getResultState();
        }

        public Builder setDebugInfo(DebugInfoProto value) {
            copyOnWrite();
            // Stores value as the debug info and sets bit 0x2. A null value is rejected inside the
            // instance setter.
            instance.setDebugInfo(value);
            return this;
        }

        public Builder setDebugInfo(
                DebugInfoProto.Builder builderForValue) {
            copyOnWrite();
            instance.setDebugInfo(
                    builderForValue.build());
            return this;
        }

        public Builder mergeDebugInfo(DebugInfoProto value) {
            copyOnWrite();
            instance.mergeDebugInfo(value);
            return this;
        }

        public Builder clearDebugInfo() {
            copyOnWrite();
            instance.clearDebugInfo();
            return this;
        }

        @Override
        public boolean hasNextPage() {
            return instance.hasNextPage();
        }

        @Override
        public long getTimestampMs() {
            // Returns nextPageToken_ from the instance, which is 0 when unset.
            return instance.getTimestampMs();
        }

        public Builder setNextPageToken(long value) {
            copyOnWrite();
            // Sets bit 0x4 together with the value, so hasNextPage becomes true even for 0.
            instance.setNextPageToken(value);
            return this;
        }

        public Builder clearNextPageToken() {
            copyOnWrite();
            instance.clearNextPageToken();
            return this;
        }

        @Override
        public boolean hasMetadata() {
            return instance.hasMetadata();
        }

        @Override
        public QueryStatsProto getMetadata() {
            // Delegates to the instance, which reads queryStats_ and falls back to the
            // QueryStatsProto default instance.
            return instance.getMetadata();
        }

        public Builder setQueryStats(QueryStatsProto value) {
            copyOnWrite();
            instance.setQueryStats(value);
            return this;
        }

        public Builder setQueryStats(
                QueryStatsProto.Builder builderForValue) {
            copyOnWrite();
            // Builds the query-stats builder now and stores the resulting message with bit 0x8
            // set.
            instance.setQueryStats(
                    builderForValue.build());
            return this;
        }

        public Builder mergeQueryStats(
                QueryStatsProto value) {
            copyOnWrite();
            instance.mergeQueryStats(value);
            return this;
        }

        public Builder clearQueryStats() {
            copyOnWrite();
            instance.clearQueryStats();
            return this;
        }
    }

    /**
     * Read-only view shared by ResultProto and ResultProto.Builder, so code that only reads a hit
     * can accept either one.
     */
    public interface ResultProtoOrBuilder extends MessageLiteOrBuilder {
        DocumentProto getDocument();

        int getAdditionalScoresCount();

        double getAdditionalScores(int i);

        boolean hasDocument();

        int getJoinedResultsCount();

        SnippetProto getSnippet();

        List<ResultProto> getJoinedResultsList();

        boolean hasScore();

        boolean hasSnippet();

        ResultProto getJoinedResults(int i);

        List<Double> getAdditionalScoresList();

        double getScore();
    }

    /**
     * Read-only view shared by DebugInfoProto and its Builder, covering the executed query as a
     * String or as UTF-8 bytes.
     */
    public interface DebugInfoProtoOrBuilder extends MessageLiteOrBuilder {

        boolean hasExecutedQuery();

        String getExecutedQuery();

        ByteString
        getExecutedQueryBytes();

    }
}
