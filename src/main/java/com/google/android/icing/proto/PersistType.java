/*
 * Holds one optional enumerated setting, code, as a protobuf-lite message. The number is kept in
 * code_ and its presence in bit 0x1 of bitField0_. Builder first calls copyOnWrite to get its own
 * copy, then calls the static setCode/clearCode forwarders, which call the instance methods.
 * Parsing always starts from the shared DEFAULT_INSTANCE. dynamicMethod gives the runtime new
 * instances, builders, the field layout and a parser created on first use. Code maps wire numbers
 * to constants, and getCode reads any unrecognized number as UNKNOWN.
 */
package com.google.android.icing.proto;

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

public final class PersistType extends GeneratedMessageLite<PersistType, PersistType.Builder>
        implements PersistTypeOrBuilder {
    /**
     * Shared template instance; every parseFrom, newBuilder and parser call starts from it, so the
     * static block must assign it before any of them run.
     */
    private static final PersistType DEFAULT_INSTANCE;
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * Volatile, so a thread that skips the lock in GET_PARSER still sees a fully constructed
     * parser once another thread has published it.
     */
    private static volatile Parser<PersistType> PARSER;

    static {
        // Registering the instance with GeneratedMessageLite lets the runtime find the default by
        // class.
        PersistType persistType = new PersistType();
        DEFAULT_INSTANCE = persistType;
        GeneratedMessageLite.registerDefaultInstance(PersistType.class, persistType);
    }

    /**
     * Presence bits: 0x1 marks code as set; a clear bit together with code_ 0 is the unset state.
     */
    private int bitField0_;
    /**
     * Raw number, kept as an int rather than a Code; getCode translates it on every read.
     */
    private int code_;

    /**
     * Static forwarders let Builder mutate its own instance through the instance methods.
     */
    public static void setCode(PersistType persistType, Code value) {
        persistType.setCode(value);
    }

    public static void clearCode(PersistType persistType) {
        persistType.clearCode();
    }

    /**
     * Returns the default instance of this message.
     */
    public static PersistType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Clears the presence bit and zeroes code_, which getCode then reports as UNKNOWN, just like a
     * fresh instance.
     */
    public final void clearCode() {
        bitField0_ &= ~0x00000001;
        code_ = 0;
    }

    /**
     * @return Whether the code field is set.
     */
    @Override
    public boolean hasCode() {
        // True only after setCode; a code explicitly set to UNKNOWN still counts as present, so
        // use hasCode, not getCode, to tell set from unset.
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * @return The code, or {@link Code#UNKNOWN} for an unrecognized number.
     */
    @Override
    public Code getCode() {
        // forNumber returns null for any number outside 0..3; for example, code_ = 7 gives null,
        // which the next line replaces with UNKNOWN, so the result is never null.
        Code result =
                Code.forNumber(code_);
        return result == null ? Code.UNKNOWN : result;
    }

    /**
     * value must be non-null: on null, value.getNumber() throws NullPointerException before the
     * bit changes. Setting LITE stores 1 and sets bit 0x1.
     */
    public final void setCode(Code value) {
        code_ = value.getNumber();
        bitField0_ |= 0x00000001;
    }

    /**
     * Returns the same shared object as getDefaultInstance.
     */
    public static PersistType getDefaultInstanceValue() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The builder starts as a copy of the default instance, so code begins unset.
     */
    public static PersistType.Builder newBuilder() {
        return DEFAULT_INSTANCE
                .createBuilder();
    }

    /**
     * The builder starts from the prototype's field values rather than from the defaults.
     */
    public static PersistType.Builder newBuilder(
            PersistType prototype) {
        return DEFAULT_INSTANCE
                .createBuilder(prototype);
    }

    public static PersistType parseFrom(
            InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static PersistType parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The data-based overloads parse against DEFAULT_INSTANCE and report malformed input through
     * InvalidProtocolBufferException.
     */
    public static PersistType parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PersistType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PersistType parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static PersistType parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PersistType parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static PersistType parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PersistType parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PersistType parseFrom(ByteBuffer data,
                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PersistType parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PersistType parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the parser that dynamicMethod's GET_PARSER case creates on first request.
     */
    public static Parser<PersistType> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * The lite runtime calls this in place of reflection; each case answers one MethodToInvoke,
     * and any value not listed falls through to UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PersistType();
            }
            case NEW_BUILDER: {
                return new PersistType.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field layout for the runtime: first the presence field, then code_ followed by
                // the verifier whose isInRange checks its numbers.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "code_",
                        Code.internalGetVerifier()
                };
                String info = "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily created once, with double-checked locking.
                Parser<PersistType> parser = PARSER;
                if (parser == null) {
                    synchronized (PersistType.class) {
                        // Read PARSER again under the lock: another thread may have created it
                        // between the unsynchronized check and taking the lock, and this read
                        // keeps a single PARSER.
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<PersistType>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returns 1 with no check, so an instance without code still counts as
                // initialized.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // There is nothing to store, because the answer above is constant.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Wire numbers 0 to 3; getCode also returns UNKNOWN for any number that forNumber does not
     * recognize.
     */
    public enum Code implements Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>LITE = 1;</code>
         */
        LITE(1),
        /**
         * <code>FULL = 2;</code>
         */
        FULL(2),
        /**
         * <code>RECOVERY_PROOF = 3;</code>
         */
        RECOVERY_PROOF(3),
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>LITE = 1;</code>
         */
        public static final int LITE_VALUE = 1;
        /**
         * <code>FULL = 2;</code>
         */
        public static final int FULL_VALUE = 2;
        /**
         * <code>RECOVERY_PROOF = 3;</code>
         */
        public static final int RECOVERY_PROOF_VALUE = 3;

        /**
         * Lookup given to the runtime; it defers to forNumber, so an unknown number gives null.
         */
        public static final Internal.EnumLiteMap<Code>
                VALUE_MAP = new Internal.EnumLiteMap<Code>() {
            @Override
            public Code findValueByNumber(int number) {
                return Code.forNumber(number);
            }
        };

        public static Code[] allValues() {
            // Builds a new array on each call, so a caller that changes it affects no other
            // caller.
            return new Code[]{
                    UNKNOWN,
                    LITE,
                    FULL,
                    RECOVERY_PROOF,
            };
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Code valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0..3 map to constants; anything else, including negative numbers, returns null,
         * which callers must handle.
         */
        public static Code forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return LITE;
                case 2:
                    return FULL;
                case 3:
                    return RECOVERY_PROOF;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Code>
        internalGetValueMap() {
            return VALUE_MAP;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return Code.NumberVerifier.INSTANCE;
        }

        public static final class NumberVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new Code.NumberVerifier();

            @Override
            public boolean isInRange(int number) {
                // Example: isInRange(3) is true and isInRange(4) is false.
                return Code.forNumber(number) != null;
            }
        }

        /**
         * Wire number, returned by getNumber and stored by setCode.
         */
        private final int value;

        Code(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Each mutator calls copyOnWrite before touching super.instance and returns this for chaining;
     * the getters read the instance directly without copying.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<PersistType, PersistType.Builder> implements PersistTypeOrBuilder {
        public Builder() {
            // Starts from the default instance, which the static block has already assigned by the
            // time the class is usable.
            super(PersistType.getDefaultInstance());
        }

        /**
         * @return Whether the code field is set.
         */
        @Override
        public boolean hasCode() {
            return super.instance.hasCode();
        }

        /**
         * @return The code.
         */
        @Override
        public Code getCode() {
            return super.instance.getCode();
        }

        /**
         * @return This builder for chaining.
         */
        public PersistType.Builder clearCode() {
            // Must come before the change, so the change never lands in an instance already
            // returned by build().
            copyOnWrite();
            PersistType.clearCode(super.instance);
            return this;
        }

        /**
         * @param value The code to set.
         * @return This builder for chaining.
         */
        public PersistType.Builder setCode(Code value) {
            copyOnWrite();
            // Goes through the static forwarder, so a null value throws here after the copy,
            // leaving the fields as they were.
            PersistType.setCode(super.instance, value);
            return this;
        }
    }

}
