/*
 * Defines the term match type enum inside a protobuf-lite message that has no fields of its own.
 * Code maps the numbers 0 to 3 to UNKNOWN, EXACT_ONLY, PREFIX and STEMMING. The static block
 * builds and registers DEFAULT_INSTANCE, which the parse overloads, builder factories and lazily
 * created parser all start from. SuggestionScoringSpecProto stores a Code number in its match-type
 * field, checks incoming numbers with this enum's verifier, and falls back to UNKNOWN when a
 * number does not map.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import app.index.EmptyOrBuilder3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The message carries no data (its message info gets a null field list), so its instances differ
 * only by identity.
 */
public final class TermMatchType extends GeneratedMessageLite<TermMatchType, TermMatchType.TermMatchTypeBuilder> implements EmptyOrBuilder3 {

    /**
     * Created once in the static block and used as the prototype for parsing and building.
     */
    private static final TermMatchType DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked lazy creation in dynamicMethod publishes a complete
     * parser.
     */
    private static volatile Parser<TermMatchType> PARSER;

    public static final class TermMatchTypeBuilder extends GeneratedMessageLite.Builder<TermMatchType, TermMatchTypeBuilder> implements EmptyOrBuilder3 {
        public TermMatchTypeBuilder() {
            super(TermMatchType.getDefaultInstance());
        }
    }

    static {
        // Runs once at class initialization, and registers the default so the runtime can find it
        // by class.
        TermMatchType TermMatchType = new TermMatchType();
        DEFAULT_INSTANCE = TermMatchType;
        GeneratedMessageLite.registerDefaultInstance(TermMatchType.class, TermMatchType);
    }

    public static TermMatchType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Alias of getDefaultInstance that returns the same object.
     */
    public static TermMatchType getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static TermMatchTypeBuilder newBuilder() {
        return (TermMatchTypeBuilder) DEFAULT_INSTANCE.Hd();
    }

    public static TermMatchTypeBuilder newBuilder(TermMatchType TermMatchType) {
        return (TermMatchTypeBuilder) DEFAULT_INSTANCE.Rd(TermMatchType);
    }

    /**
     * Every parse overload hands DEFAULT_INSTANCE to an inherited static helper as the prototype
     * for the result.
     */
    public static TermMatchType parseFrom(InputStream input) throws IOException {
        return lk(DEFAULT_INSTANCE, input);
    }

    public static TermMatchType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TermMatchType parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TermMatchType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TermMatchType parseFrom(CodedInputStream input) throws IOException {
        return pk(DEFAULT_INSTANCE, input);
    }

    public static TermMatchType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TermMatchType parseDelimitedFrom(InputStream input) throws IOException {
        return rk(DEFAULT_INSTANCE, input);
    }

    public static TermMatchType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TermMatchType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TermMatchType parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TermMatchType parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TermMatchType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<TermMatchType> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Runtime dispatch for creation, schema info, the default, the parser and the initialization
     * check. Any other operation throws UnsupportedOperationException.
     */
    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TermMatchType();
            case NEW_BUILDER:
                return new TermMatchTypeBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile field once, then rechecks it under the class lock, so racing
                // callers share a single parser.
                Parser<TermMatchType> parser = PARSER;
                if (parser == null) {
                    synchronized (TermMatchType.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always returns 1, so initialization checks pass, and a request to store that
                // result is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The wire numbers are fixed by the constructor arguments, so reordering the constants does
     * not change what any number means.
     */
    public enum Code implements Internal.EnumLite {
        UNKNOWN(0),
        EXACT_ONLY(1),
        PREFIX(2),
        STEMMING(3);
        
        public static final int EXACT_ONLY_VALUE = 1;
        public static final int PREFIX_VALUE = 2;
        public static final int STEMMING_VALUE = 3;
        public static final int UNKNOWN_VALUE = 0;
        /**
         * Lookup table handed to the protobuf runtime, delegating to forNumber so both paths agree
         * on unknown numbers.
         */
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
         * Compares the number directly against each constant. For example, 3 gives STEMMING, while
         * 4 or -1 pass every check and return null.
         */
        public static Code forNumber(int value2) {
            if (value2 == 0) {
                return UNKNOWN;
            }
            if (value2 == 1) {
                return EXACT_ONLY;
            }
            if (value2 == 2) {
                return PREFIX;
            }
            if (value2 != 3) {
                return null;
            }
            return STEMMING;
        }

        public static Internal.EnumLiteMap<Code> internalGetValueMap() {
            return valueMap;
        }

        /**
         * Shared verifier that accepts exactly 0 to 3. SuggestionScoringSpecProto pairs it with
         * scoringMatchType_ in its message info.
         */
        public static Internal.EnumVerifier internalGetVerifier() {
            return CodeVerifier.instance;
        }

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
