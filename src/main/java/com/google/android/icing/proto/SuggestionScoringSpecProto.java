/*
 * Holds a suggestion-scoring setting as a protobuf-lite message with two optional enum fields: a
 * term match type (wire field 1, kept in scoringMatchType_) and a ranking strategy (wire field 2,
 * kept in rankBy_). Each field stores its raw enum number plus a presence bit in bitField0_.
 * Setters write both the number and the bit, clears reset both, and getters map the number back to
 * an enum constant, falling back to the zero constant. Builder mutations reach the message through
 * static access helpers, and parsing and builder creation all start from the single
 * DEFAULT_INSTANCE made in the static block.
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Enum fields are held as plain ints, so the message keeps enum numbers rather than enum objects,
 * and conversion happens in the getters and setters.
 */
public final class SuggestionScoringSpecProto extends GeneratedMessageLite<SuggestionScoringSpecProto, SuggestionScoringSpecProto.SuggestionScoringSpecProtoBuilder> implements SuggestionScoringSpecProtoOrBuilder {

    /**
     * Assigned once in the static block at the end of the class. It is the prototype passed to
     * every parse overload and builder factory, and it is what getDefaultInstance, getDefault and
     * GET_DEFAULT_INSTANCE return.
     */
    private static final SuggestionScoringSpecProto DEFAULT_INSTANCE;
    /**
     * The wire numbers run opposite to the declaration order of the backing fields: the ranking
     * strategy is field 2 and the match type is field 1.
     */
    public static final int RANK_BY_FIELD_NUMBER = 2;
    public static final int SCORING_MATCH_TYPE_FIELD_NUMBER = 1;
    /**
     * Volatile so that the double-checked lazy creation in dynamicMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser<SuggestionScoringSpecProto> PARSER;
    /**
     * Value 1 marks the match type as present and value 2 marks the ranking strategy as present,
     * so 3 means both are set and 0 means neither is.
     */
    private int bitField0_;
    /**
     * A stored number may be 0 while its presence bit is set, because setting NONE or UNKNOWN
     * still sets the bit.
     */
    private int rankBy_;
    private int scoringMatchType_;

    /**
     * A message with no fields of its own (its message info gets a null field list), used only to
     * scope the Code enum that rankBy_ holds.
     */
    public static final class SuggestionRankingStrategy extends GeneratedMessageLite<SuggestionRankingStrategy, SuggestionRankingStrategy.SuggestionRankingStrategyBuilder> implements SuggestionRankingStrategyOrBuilder {

        private static final SuggestionRankingStrategy DEFAULT_INSTANCE;
        private static volatile Parser<SuggestionRankingStrategy> PARSER;

        public static final class SuggestionRankingStrategyBuilder extends GeneratedMessageLite.Builder<SuggestionRankingStrategy, SuggestionRankingStrategyBuilder> implements SuggestionRankingStrategyOrBuilder {
            public SuggestionRankingStrategyBuilder() {
                super(SuggestionRankingStrategy.getDefaultInstance());
            }
        }

        static {
            // Runs once when this nested class is initialized, and registers the instance so the
            // protobuf runtime can look up the default by class.
            DEFAULT_INSTANCE = new SuggestionRankingStrategy();
            registerDefaultInstance(SuggestionRankingStrategy.class, DEFAULT_INSTANCE);
        }

        public static SuggestionRankingStrategy getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Alias of getDefaultInstance that returns the same object.
         */
        public static SuggestionRankingStrategy getDefault() {
            return DEFAULT_INSTANCE;
        }

        public static SuggestionRankingStrategyBuilder newBuilder() {
            return (SuggestionRankingStrategyBuilder) DEFAULT_INSTANCE.Hd();
        }

        public static SuggestionRankingStrategyBuilder newBuilder(SuggestionRankingStrategy SuggestionRankingStrategy) {
            return (SuggestionRankingStrategyBuilder) DEFAULT_INSTANCE.Rd(SuggestionRankingStrategy);
        }

        /**
         * Every parse overload below hands DEFAULT_INSTANCE to an inherited static helper as the
         * prototype for the result type.
         */
        public static SuggestionRankingStrategy parseFrom(InputStream input) throws IOException {
            return lk(DEFAULT_INSTANCE, input);
        }

        public static SuggestionRankingStrategy parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SuggestionRankingStrategy parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SuggestionRankingStrategy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SuggestionRankingStrategy parseFrom(CodedInputStream input) throws IOException {
            return pk(DEFAULT_INSTANCE, input);
        }

        public static SuggestionRankingStrategy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SuggestionRankingStrategy parseDelimitedFrom(InputStream input) throws IOException {
            return rk(DEFAULT_INSTANCE, input);
        }

        public static SuggestionRankingStrategy parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return sk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SuggestionRankingStrategy parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SuggestionRankingStrategy parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SuggestionRankingStrategy parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SuggestionRankingStrategy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<SuggestionRankingStrategy> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Dispatch point the protobuf runtime calls for instance creation, schema info, the
         * default instance, the parser and the initialization check. Any unlisted operation
         * throws.
         */
        @Override // com.google.android.icing.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SuggestionRankingStrategy();
                case NEW_BUILDER:
                    return new SuggestionRankingStrategyBuilder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // The volatile field is read once into a local. Under the class lock it is
                    // checked again, so racing threads end up sharing one parser rather than each
                    // building its own.
                    Parser<SuggestionRankingStrategy> parser = PARSER;
                    if (parser == null) {
                        synchronized (SuggestionRankingStrategy.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always reports 1, so initialization checks pass unconditionally, and a
                    // request to store that result is ignored.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Ranking strategy numbers 0 to 2. getRankingStrategy treats NONE (0) as the fallback for
         * numbers that do not map.
         */
        public enum Code implements Internal.EnumLite {
            NONE(0),
            DOCUMENT_COUNT(1),
            TERM_FREQUENCY(2);
            
            public static final int DOCUMENT_COUNT_VALUE = 1;
            public static final int NONE_VALUE = 0;
            public static final int TERM_FREQUENCY_VALUE = 2;
            public static final Internal.EnumLiteMap<Code> valueMap = new Internal.EnumLiteMap<Code>() {
                @Override
                public Code findValueByNumber(int number) {
                    return Code.forNumber(number);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static Code valueOf(int value2) {
                return forNumber(value2);
            }

            /**
             * Maps a number to a constant by direct comparison. For example, 2 gives
             * TERM_FREQUENCY, while 3 or -1 fall through the checks and return null.
             */
            public static Code forNumber(int value2) {
                if (value2 == 0) {
                    return NONE;
                }
                if (value2 == 1) {
                    return DOCUMENT_COUNT;
                }
                if (value2 != 2) {
                    return null;
                }
                return TERM_FREQUENCY;
            }

            public static Internal.EnumLiteMap<Code> internalGetValueMap() {
                return valueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return CodeVerifier.instance;
            }

            /**
             * Accepts exactly the numbers forNumber maps, that is 0, 1 and 2. This verifier is
             * paired with rankBy_ in the outer message info.
             */
            public static final class CodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier instance = new CodeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Code.forNumber(number) != null;
                }
            }

            private Code(int value2) {
                this.value = value2;
            }
        }
    }

    /**
     * The reads mirror the message's getters. Each mutator calls lk() first and then writes
     * through a static access helper, so a new setter should keep that order.
     */
    public static final class SuggestionScoringSpecProtoBuilder extends GeneratedMessageLite.Builder<SuggestionScoringSpecProto, SuggestionScoringSpecProtoBuilder> implements SuggestionScoringSpecProtoOrBuilder {

        @Override // com.google.android.icing.proto.SuggestionScoringSpecProtoOrBuilder
        public SuggestionRankingStrategy.Code getRankingStrategy() {
            return O.getRankingStrategy();
        }

        @Override // com.google.android.icing.proto.SuggestionScoringSpecProtoOrBuilder
        public boolean hasRankingStrategy() {
            return O.hasRankingStrategy();
        }

        @Override // com.google.android.icing.proto.SuggestionScoringSpecProtoOrBuilder
        public boolean hasTermMatchType() {
            return O.hasTermMatchType();
        }

        @Override // com.google.android.icing.proto.SuggestionScoringSpecProtoOrBuilder
        public TermMatchType.Code getTermMatchType() {
            return O.getTermMatchType();
        }

        public SuggestionScoringSpecProtoBuilder clearRankBy() {
            lk();
            SuggestionScoringSpecProto.accessClearRankBy(O);
            return this;
        }

        public SuggestionScoringSpecProtoBuilder clearScoringMatchType() {
            lk();
            SuggestionScoringSpecProto.accessClearScoringMatchType(O);
            return this;
        }

        /**
         * Passing null throws a NullPointerException inside setRankBy, when it calls getNumber.
         */
        public SuggestionScoringSpecProtoBuilder setRankBy(SuggestionRankingStrategy.Code value) {
            lk();
            SuggestionScoringSpecProto.accessSetRankBy(O, value);
            return this;
        }

        public SuggestionScoringSpecProtoBuilder setScoringMatchType(TermMatchType.Code value) {
            lk();
            SuggestionScoringSpecProto.accessSetScoringMatchType(O, value);
            return this;
        }

        /**
         * Starts from the shared default instance, so a fresh builder reports neither field as
         * present.
         */
        public SuggestionScoringSpecProtoBuilder() {
            super(SuggestionScoringSpecProto.getDefaultInstance());
        }
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SuggestionScoringSpecProto();
            case NEW_BUILDER:
                return new SuggestionScoringSpecProtoBuilder();
            case BUILD_MESSAGE_INFO:
                // The array lists the presence word first, then each field name followed by its
                // enum verifier, in wire-number order: match type (field 1) and then ranking
                // strategy (field 2).
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "scoringMatchType_", TermMatchType.Code.internalGetVerifier(), "rankBy_", SuggestionRankingStrategy.Code.internalGetVerifier()});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SuggestionScoringSpecProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SuggestionScoringSpecProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.google.android.icing.proto.SuggestionScoringSpecProtoOrBuilder
    public SuggestionRankingStrategy.Code getRankingStrategy() {
        // Reads rankBy_, despite the getter's name. For example, rankBy_ = 1 gives DOCUMENT_COUNT,
        // and a number that does not map gives NONE. The result therefore cannot tell "absent" or
        // "unmapped" from an explicit NONE, so use hasRankingStrategy to test for presence.
        SuggestionRankingStrategy.Code result = SuggestionRankingStrategy.Code.forNumber(this.rankBy_);
        return result == null ? SuggestionRankingStrategy.Code.NONE : result;
    }

    // Bit 2 is the presence bit of rankBy_.
    @Override // com.google.android.icing.proto.SuggestionScoringSpecProtoOrBuilder
    public boolean hasRankingStrategy() {
        return (this.bitField0_ & 2) != 0;
    }

    // Bit 1 is the presence bit of scoringMatchType_.
    @Override // com.google.android.icing.proto.SuggestionScoringSpecProtoOrBuilder
    public boolean hasTermMatchType() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.google.android.icing.proto.SuggestionScoringSpecProtoOrBuilder
    public TermMatchType.Code getTermMatchType() {
        // Reads scoringMatchType_ the same way. For example, 2 gives PREFIX, and any number that
        // does not map gives UNKNOWN.
        TermMatchType.Code result = TermMatchType.Code.forNumber(this.scoringMatchType_);
        return result == null ? TermMatchType.Code.UNKNOWN : result;
    }

    /**
     * Masking with -3 (every bit except value 2) drops only the ranking strategy's presence bit.
     * For example, a bitField0_ of 3 becomes 1, which leaves the match type present.
     */
    private void clearRankBy() {
        this.bitField0_ &= -3;
        this.rankBy_ = 0;
    }

    /**
     * Masking with -2 (every bit except value 1) drops only the match type's presence bit. For
     * example, a bitField0_ of 3 becomes 2.
     */
    public final void clearScoringMatchType() {
        this.bitField0_ &= -2;
        this.scoringMatchType_ = 0;
    }

    /**
     * The presence bit is set even for NONE, so after setRankBy(NONE) hasRankingStrategy returns
     * true while the getter still returns NONE.
     */
    public final void setRankBy(SuggestionRankingStrategy.Code value) {
        this.rankBy_ = value.getNumber();
        this.bitField0_ |= 2;
    }

    public final void setScoringMatchType(TermMatchType.Code value) {
        this.scoringMatchType_ = value.getNumber();
        this.bitField0_ |= 1;
    }

    /**
     * These static helpers are how the builder changes the message, and the route is required for
     * clearRankBy, which is private.
     */
    public static void accessSetScoringMatchType(SuggestionScoringSpecProto proto, TermMatchType.Code code) {
        proto.setScoringMatchType(code);
    }

    public static void accessClearScoringMatchType(SuggestionScoringSpecProto proto) {
        proto.clearScoringMatchType();
    }

    public static void accessSetRankBy(SuggestionScoringSpecProto proto, SuggestionRankingStrategy.Code code) {
        proto.setRankBy(code);
    }

    public static void accessClearRankBy(SuggestionScoringSpecProto proto) {
        proto.clearRankBy();
    }

    public static SuggestionScoringSpecProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SuggestionScoringSpecProto getDefault() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Both factories go through DEFAULT_INSTANCE. The second one takes an existing message as its
     * starting point.
     */
    public static SuggestionScoringSpecProtoBuilder newBuilder() {
        return (SuggestionScoringSpecProtoBuilder) DEFAULT_INSTANCE.Hd();
    }

    public static SuggestionScoringSpecProtoBuilder newBuilder(SuggestionScoringSpecProto SuggestionScoringSpecProto) {
        return (SuggestionScoringSpecProtoBuilder) DEFAULT_INSTANCE.Rd(SuggestionScoringSpecProto);
    }

    /**
     * Each overload passes DEFAULT_INSTANCE as the prototype, so a parsed result has the same
     * field layout and presence rules as one that was built.
     */
    public static SuggestionScoringSpecProto parseFrom(InputStream input) throws IOException {
        return lk(DEFAULT_INSTANCE, input);
    }

    public static SuggestionScoringSpecProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuggestionScoringSpecProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionScoringSpecProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SuggestionScoringSpecProto parseFrom(CodedInputStream input) throws IOException {
        return pk(DEFAULT_INSTANCE, input);
    }

    public static SuggestionScoringSpecProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuggestionScoringSpecProto parseDelimitedFrom(InputStream input) throws IOException {
        return rk(DEFAULT_INSTANCE, input);
    }

    public static SuggestionScoringSpecProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuggestionScoringSpecProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionScoringSpecProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SuggestionScoringSpecProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionScoringSpecProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SuggestionScoringSpecProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs when the class initializes, creating the default with both fields absent and
        // registering it with the runtime by class.
        SuggestionScoringSpecProto SuggestionScoringSpecProto = new SuggestionScoringSpecProto();
        DEFAULT_INSTANCE = SuggestionScoringSpecProto;
        GeneratedMessageLite.registerDefaultInstance(SuggestionScoringSpecProto.class, SuggestionScoringSpecProto);
    }

    /**
     * An empty interface implemented by the nested ranking-strategy message and its builder.
     */
    public interface SuggestionRankingStrategyOrBuilder extends MessageLiteOrBuilder {}
}
