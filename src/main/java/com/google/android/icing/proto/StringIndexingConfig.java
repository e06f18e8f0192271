/*
 * Holds a protobuf-lite message with two optional enum fields, a term match type (field 1) and a
 * tokenizer type (field 2). Each field is stored as an int with a presence bit in bitField0_.
 * Reads go through the enum forNumber lookups, which fall back to a default code when the stored
 * number has no constant. Builder writes go through the public static helpers at the bottom, which
 * call the instance setters. A nested field-less TokenizerType message carries the tokenizer Code
 * enum and its verifier, and the runtime reaches both classes through dynamicMethod once each
 * static block has registered the shared default instance.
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
 * Implements IndexingConfigOrBuilder, so this message and its builder answer the same four has and
 * get queries.
 */
public final class StringIndexingConfig extends GeneratedMessageLite<StringIndexingConfig, StringIndexingConfig.StringIndexingConfigBuilder> implements IndexingConfigOrBuilder {
    /**
     * Shared empty instance used as the starting point for parsing and for builders; it is
     * assigned before the static block below registers it, since static initializers run in
     * textual order.
     */
    private static final StringIndexingConfig DEFAULT_INSTANCE = new StringIndexingConfig();
    /**
     * Created lazily in dynamicMethod under the class lock; volatile so a thread that reads a
     * non-null value also sees a fully constructed parser.
     */
    private static volatile Parser<StringIndexingConfig> PARSER = null;
    public static final int TERM_MATCH_TYPE_FIELD_NUMBER = 1;
    public static final int TOKENIZER_TYPE_FIELD_NUMBER = 2;
    /**
     * Presence bits: 1 marks termMatchType_ as set, 2 marks tokenizerType_. A field whose bit is
     * clear reports has false whatever its int holds.
     */
    private int bitField0_;
    /**
     * Raw enum numbers, kept as int so a number with no matching constant still fits; each clear
     * method resets its field to 0.
     */
    private int termMatchType_ = 0;
    private int tokenizerType_ = 0;

    /**
     * Marker shared by the field-less TokenizerType message and its builder; it adds no methods.
     */
    public interface TokenizerTypeOrBuilder extends MessageLiteOrBuilder {
    }

    @Override
    public boolean hasTermMatchType() {
        // Tests bit 1 only, so presence does not depend on the stored number.
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public TermMatchType.Code getTermMatchType() {
        // Maps the stored number back to a constant; when forNumber yields null, UNKNOWN is
        // returned instead of passing null to the caller.
        TermMatchType.Code result = TermMatchType.Code.forNumber(this.termMatchType_);
        return result == null ? TermMatchType.Code.UNKNOWN : result;
    }

    private void setTermMatchTypeValue(TermMatchType.Code value) {
        // A null value throws NullPointerException here, before the presence bit is touched, so a
        // failed set leaves the message unchanged.
        this.termMatchType_ = value.getNumber();
        this.bitField0_ = 1 | this.bitField0_;
    }

    private void clearTermMatchTypeField() {
        // -2 has every bit set but the lowest, so only the term match bit is cleared: for
        // bitField0_ = 3 the result is 2, and the tokenizer field stays present.
        this.bitField0_ = -2 & this.bitField0_;
        this.termMatchType_ = 0;
    }

    @Override
    public boolean hasTokenizerType() {
        // Tests bit 2, which only setTokenizerTypeValue sets.
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public TokenizerType.Code getTokenizerType() {
        TokenizerType.Code result = TokenizerType.Code.forNumber(this.tokenizerType_);
        // Unlisted numbers fall back to NONE. For example, a stored 7 makes forNumber return null,
        // so NONE comes back even though hasTokenizerType may still be true.
        return result == null ? TokenizerType.Code.NONE : result;
    }

    /**
     * Public, unlike the term match setter, so code outside the builder can also write this field.
     * As there, null input throws before any state changes.
     */
    public final void setTokenizerTypeValue(TokenizerType.Code value) {
        this.tokenizerType_ = value.getNumber();
        this.bitField0_ = 2 | this.bitField0_;
    }

    public final void clearTokenizerTypeField() {
        // -3 keeps every bit but 2: bitField0_ = 3 becomes 1, leaving the term match field
        // present.
        this.bitField0_ &= -3;
        this.tokenizerType_ = 0;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringIndexingConfig();
            case NEW_BUILDER:
                // Passes null to the builder constructor that ignores its argument.
                return new StringIndexingConfigBuilder(null);
            case BUILD_MESSAGE_INFO:
                // The object list names the presence word, then each field paired with the
                // verifier that decides which enum numbers that field accepts.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "termMatchType_", TermMatchType.Code.internalGetVerifier(), "tokenizerType_", TokenizerType.Code.internalGetVerifier()});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking. The unlocked read skips the lock once a parser exists,
                // and the second read inside the lock stops two racing threads from each
                // publishing their own parser.
                Parser<StringIndexingConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (StringIndexingConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message reports itself initialized without checking any field, and the set
                // request has nothing to store, so it returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers the default instance with the runtime when the class loads; it relies on
        // DEFAULT_INSTANCE having already been assigned above.
        GeneratedMessageLite.registerDefaultInstance(StringIndexingConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * A message with no fields that serves as the namespace for the tokenizer Code enum; its parse
     * and builder plumbing mirrors the outer class.
     */
    public static final class TokenizerType extends GeneratedMessageLite<TokenizerType, TokenizerType.TokenizerTypeBuilder> implements TokenizerTypeOrBuilder {
        private static final TokenizerType DEFAULT_INSTANCE = new TokenizerType();
        private static volatile Parser<TokenizerType> PARSER = null;

        /**
         * Each constant carries its wire number, which getNumber returns and forNumber resolves
         * back to the constant.
         */
        public enum Code implements Internal.EnumLite {
            NONE(0),
            PLAIN(1),
            VERBATIM(2),
            RFC822(3),
            URL(4);
            
            /**
             * Integer copies of the constants' numbers. Being static final ints, they can serve
             * where a compile-time constant is required, such as switch labels.
             */
            public static final int NONE_VALUE = 0;
            public static final int PLAIN_VALUE = 1;
            public static final int RFC822_VALUE = 3;
            public static final int URL_VALUE = 4;
            public static final int VERBATIM_VALUE = 2;
            /**
             * Lookup handed to the runtime. It delegates to forNumber, so both always agree on
             * which numbers resolve.
             */
            public static final Internal.EnumLiteMap<Code> VALUE_MAP = new Internal.EnumLiteMap<Code>() {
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
             * Resolves 0 through 4 to their constants and returns null for anything else,
             * negatives included; for example 4 gives URL and 5 gives null.
             */
            public static Code forNumber(int value2) {
                if (value2 == 0) {
                    return NONE;
                }
                if (value2 == 1) {
                    return PLAIN;
                }
                if (value2 == 2) {
                    return VERBATIM;
                }
                if (value2 == 3) {
                    return RFC822;
                }
                if (value2 != 4) {
                    return null;
                }
                return URL;
            }

            public static Internal.EnumLiteMap<Code> internalGetValueMap() {
                return VALUE_MAP;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return TokenizerTypeCodeVerifier.INSTANCE;
            }

            /**
             * Accepts exactly the numbers forNumber resolves, so the runtime and the getters agree
             * on what is in range.
             */
            public static final class TokenizerTypeCodeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new TokenizerTypeCodeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Code.forNumber(number) != null;
                }
            }

            private Code(int value2) {
                this.value = value2;
            }
        }

        public static TokenizerType getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the same shared object as getDefaultInstance.
         */
        public static TokenizerType defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TokenizerTypeBuilder newBuilder() {
            return (TokenizerTypeBuilder) DEFAULT_INSTANCE.Hd();
        }

        public static TokenizerTypeBuilder newBuilder(TokenizerType prototype) {
            return (TokenizerTypeBuilder) DEFAULT_INSTANCE.Rd(prototype);
        }

        /**
         * Every parse overload starts from DEFAULT_INSTANCE. Stream sources declare IOException,
         * and in-memory sources declare InvalidProtocolBufferException.
         */
        public static TokenizerType parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
        }

        public static TokenizerType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TokenizerType parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
        }

        public static TokenizerType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TokenizerType parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
        }

        public static TokenizerType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TokenizerType parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
        }

        public static TokenizerType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TokenizerType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
        }

        public static TokenizerType parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TokenizerType parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
        }

        public static TokenizerType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<TokenizerType> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Same dispatch as the outer class, but there are no fields to describe, so the metadata
         * gets null for its object list.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TokenizerType();
                case NEW_BUILDER:
                    return new TokenizerTypeBuilder(null);
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<TokenizerType> parser = PARSER;
                    if (parser == null) {
                        synchronized (TokenizerType.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        static {
            GeneratedMessageLite.registerDefaultInstance(TokenizerType.class, DEFAULT_INSTANCE);
        }

        public static final class TokenizerTypeBuilder extends GeneratedMessageLite.Builder<TokenizerType, TokenizerTypeBuilder> implements TokenizerTypeOrBuilder {
            /**
             * The argument is ignored; the NEW_BUILDER case calls this constructor with null.
             */
            public TokenizerTypeBuilder(StringIndexingConfig$a ignored) {
                this();
            }

            public TokenizerTypeBuilder() {
                // Seeds the builder with the nested message's shared default instance.
                super(TokenizerType.getDefaultInstance());
            }
        }
    }

    /**
     * Builder for the outer message. Queries read O directly, and each mutator calls lk() first,
     * then sends the write through a public static helper of the outer class.
     */
    public static final class StringIndexingConfigBuilder extends GeneratedMessageLite.Builder<StringIndexingConfig, StringIndexingConfigBuilder> implements IndexingConfigOrBuilder {
        public StringIndexingConfigBuilder(StringIndexingConfig$a ignored) {
            this();
        }

        public StringIndexingConfigBuilder() {
            // Seeds the builder with the outer message's shared default instance.
            super(StringIndexingConfig.getDefaultInstance());
        }

        @Override
        public boolean hasTermMatchType() {
            // Reads delegate straight to O without calling lk().
            return this.O.hasTermMatchType();
        }

        @Override
        public TermMatchType.Code getTermMatchType() {
            return this.O.getTermMatchType();
        }

        public StringIndexingConfigBuilder setTermMatchType(TermMatchType.Code value) {
            // lk() runs before every write and before no read; new setters should keep that order.
            lk();
            StringIndexingConfig.setTermMatchTypeInternal(this.O, value);
            return this;
        }

        public StringIndexingConfigBuilder clearTermMatchType() {
            lk();
            StringIndexingConfig.clearTermMatchType(this.O);
            return this;
        }

        @Override
        public boolean hasTokenizerType() {
            return this.O.hasTokenizerType();
        }

        @Override
        public TokenizerType.Code getTokenizerType() {
            return this.O.getTokenizerType();
        }

        public StringIndexingConfigBuilder setTokenizerType(TokenizerType.Code value) {
            lk();
            StringIndexingConfig.setTokenizerTypeInternal(this.O, value);
            return this;
        }

        /**
         * Clears through the static helper, which resets both the tokenizer bit and its stored
         * number.
         */
        public StringIndexingConfigBuilder clearTokenizerType() {
            lk();
            StringIndexingConfig.clearTokenizerType(this.O);
            return this;
        }
    }

    public static StringIndexingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Alias returning the same shared object as getDefaultInstance.
     */
    public static StringIndexingConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringIndexingConfigBuilder newBuilder() {
        return (StringIndexingConfigBuilder) DEFAULT_INSTANCE.Hd();
    }

    public static StringIndexingConfigBuilder newBuilder(StringIndexingConfig prototype) {
        return (StringIndexingConfigBuilder) DEFAULT_INSTANCE.Rd(prototype);
    }

    /**
     * These overloads mirror those of TokenizerType, each starting from this class's default
     * instance.
     */
    public static StringIndexingConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }

    public static StringIndexingConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StringIndexingConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }

    public static StringIndexingConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StringIndexingConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static StringIndexingConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StringIndexingConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static StringIndexingConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StringIndexingConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static StringIndexingConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StringIndexingConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
    }

    public static StringIndexingConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<StringIndexingConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Static bridges that let the builder reach the instance setters. They write into whichever
     * instance is passed, so the shared DEFAULT_INSTANCE must not be passed, because every caller
     * of getDefaultInstance sees that same object.
     */
    public static void setTermMatchTypeInternal(StringIndexingConfig instance, TermMatchType.Code value) {
        instance.setTermMatchTypeValue(value);
    }

    public static void clearTermMatchType(StringIndexingConfig instance) {
        instance.clearTermMatchTypeField();
    }

    /**
     * Same bridge for the tokenizer field; it calls the public setter, which throws on a null
     * value.
     */
    public static void setTokenizerTypeInternal(StringIndexingConfig instance, TokenizerType.Code value) {
        instance.setTokenizerTypeValue(value);
    }

    public static void clearTokenizerType(StringIndexingConfig instance) {
        instance.clearTokenizerTypeField();
    }
}
