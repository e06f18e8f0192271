/*
 * Carries a status as a protobuf-lite message: an enumerated code in code_ and a text message in
 * message_. Bits 0x1 and 0x2 of bitField0_ record which of the two were set. Builder first calls
 * copyOnWrite to get its own copy, then calls the static forwarders, which reach the instance
 * setters and clearers, including the private clearCode. The message can be set and read either as
 * a String or as UTF-8 bytes, and the bytes are re-encoded on every read. Parsing starts from the
 * shared DEFAULT_INSTANCE, and dynamicMethod gives the runtime instances, builders, the field
 * layout and a parser created on first use.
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

public final class StatusProto extends GeneratedMessageLite<StatusProto, StatusProto.Builder>
        implements StatusProtoOrBuilder {
    /**
     * Field numbers: code is 1 and message is 2; the layout built in dynamicMethod lists the
     * fields in this same order.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    /**
     * Shared template instance; parsing and newBuilder start from it, and clearMessage reads the
     * default message from it.
     */
    private static final StatusProto DEFAULT_INSTANCE;
    /**
     * Volatile, so a thread that skips the lock in GET_PARSER still sees a fully constructed
     * parser.
     */
    private static volatile Parser<StatusProto> PARSER;

    static {
        // Registering the instance with GeneratedMessageLite lets the runtime find the default by
        // class.
        StatusProto statusProto = new StatusProto();
        DEFAULT_INSTANCE = statusProto;
        GeneratedMessageLite.registerDefaultInstance(StatusProto.class, statusProto);
    }

    /**
     * Bit 0x1 marks code as set and bit 0x2 marks message as set; with both clear, the status is
     * in its fresh state.
     */
    private int bitField0_;
    private int code_;
    /**
     * Starts at the same value the default instance holds, which is also the value clearMessage
     * restores.
     */
    private String message_ = "";

    /**
     * Static forwarders let Builder reach the instance methods on its own copy.
     */
    public static void setCode(StatusProto statusProto, Code value) {
        statusProto.setCode(value);
    }

    /**
     * Builder clears code through this forwarder, which can call the private clearCode.
     */
    public static void clearCode(StatusProto statusProto) {
        statusProto.clearCode();
    }

    /**
     * setMessage rejects a null value before any field changes.
     */
    public static void setMessage(StatusProto statusProto, String value) {
        statusProto.setMessage(value);
    }

    public static void clearMessage(StatusProto statusProto) {
        statusProto.clearMessage();
    }

    /**
     * Forwards the byte form; setMessageBytes decodes it as UTF-8.
     */
    public static void setMessageBytes(StatusProto statusProto, ByteString value) {
        statusProto.setMessageBytes(value);
    }

    /**
     * Returns the default instance of this message.
     */
    public static StatusProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Private, so outside callers clear code through Builder. Resetting code_ to 0 makes getCode
     * read UNKNOWN.
     */
    private void clearCode() {
        bitField0_ &= ~0x00000001;
        code_ = 0;
    }

    /**
     * @return Whether the code field is set.
     */
    @Override
    public boolean hasCode() {
        // Reads bit 0x1; a code explicitly set to UNKNOWN still reports true.
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * @return The code, or {@link Code#UNKNOWN} for an unrecognized number.
     */
    @Override
    public Code getCode() {
        // An unrecognized number, for example code_ = 12, gives null from forNumber and comes back
        // as UNKNOWN, so the result is never null.
        Code result =
                Code.forNumber(code_);
        return result == null ? Code.UNKNOWN : result;
    }

    /**
     * @param value The code to set.
     */
    public final void setCode(Code value) {
        // On a null value, getNumber throws NullPointerException before the bit is set. Setting
        // NOT_FOUND stores 4 and sets 0x1.
        code_ = value.getNumber();
        bitField0_ |= 0x00000001;
    }

    /**
     * Clears bit 0x2 and copies the default instance's message, so hasMessage becomes false and
     * getMessage matches a fresh instance.
     */
    public final void clearMessage() {
        bitField0_ &= ~0x00000002;
        message_ = getDefaultInstanceValue().getMessage();
    }

    /**
     * Returns the same object as getDefaultInstance; clearMessage reads the default message
     * through it.
     */
    public static StatusProto getDefaultInstanceValue() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The builder starts as a copy of the default instance, so both fields begin unset.
     */
    public static StatusProto.Builder newBuilder() {
        return DEFAULT_INSTANCE
                .createBuilder();
    }

    /**
     * The builder starts from the prototype's field values rather than from the defaults.
     */
    public static StatusProto.Builder newBuilder(
            StatusProto prototype) {
        return DEFAULT_INSTANCE
                .createBuilder(prototype);
    }

    public final void setMessage(
            String value) {
        // Rejects null: getClass() throws NullPointerException before the bit or the field
        // changes, so message_ never holds null.
        value.getClass();
        bitField0_ |= 0x00000002;
        message_ = value;
    }


    /**
     * @return The message.
     */
    @Override
    public String getMessage() {
        // Returns the stored String as is. A message set to the initial value and an unset message
        // read the same here; hasMessage tells them apart.
        return message_;
    }

    public final void setMessageBytes(
            ByteString value) {
        // Decodes the bytes as UTF-8 and stores a String. A null value throws at this call, and
        // since the bit is set afterwards, nothing changes.
        message_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    /**
     * @return Whether the message field is set.
     */
    @Override
    public boolean hasMessage() {
        // Reads bit 0x2, which only setMessage and setMessageBytes set.
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * @return The UTF-8 bytes for message.
     */
    @Override
    public ByteString getMessageBytes() {
        // Encodes message_ again on every call, so each call returns a new ByteString; for
        // example, a three-character ASCII message gives 3 bytes.
        return ByteString.copyFromUtf8(message_);
    }

    public static StatusProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static StatusProto parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The data-based overloads parse against DEFAULT_INSTANCE and report malformed input through
     * InvalidProtocolBufferException.
     */
    public static StatusProto parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StatusProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatusProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static StatusProto parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StatusProto parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static StatusProto parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StatusProto parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StatusProto parseFrom(ByteBuffer data,
                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatusProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StatusProto parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the parser that dynamicMethod's GET_PARSER case creates on first request.
     */
    public static Parser<StatusProto> parser() {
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
                return new StatusProto();
            }
            case NEW_BUILDER: {
                return new StatusProto.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field layout for the runtime, in field-number order: the presence field, then
                // code_ with the verifier that checks its numbers, then message_.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "code_",
                        Code.internalGetVerifier(),
                        "message_"
                };
                String info = "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily created once, with double-checked locking.
                Parser<StatusProto> parser = PARSER;
                if (parser == null) {
                    synchronized (StatusProto.class) {
                        // Read PARSER again under the lock: another thread may have created it
                        // after the first check, and this read keeps a single PARSER.
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<StatusProto>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returns 1 with no check, so a status missing either field still counts as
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
     * Numbers 0 to 9. OK is 1, not 0, so a fresh or cleared status reads as UNKNOWN rather than
     * OK.
     */
    public enum Code implements Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>OK = 1;</code>
         */
        OK(1),
        /**
         * <code>WARNING_DATA_LOSS = 2;</code>
         */
        WARNING_DATA_LOSS(2),
        /**
         * <code>INVALID_ARGUMENT = 3;</code>
         */
        INVALID_ARGUMENT(3),
        /**
         * <code>NOT_FOUND = 4;</code>
         */
        NOT_FOUND(4),
        /**
         * <code>FAILED_PRECONDITION = 5;</code>
         */
        FAILED_PRECONDITION(5),
        /**
         * <code>ABORTED = 6;</code>
         */
        ABORTED(6),
        /**
         * <code>INTERNAL = 7;</code>
         */
        INTERNAL(7),
        /**
         * <code>OUT_OF_SPACE = 8;</code>
         */
        OUT_OF_SPACE(8),
        /**
         * <code>ALREADY_EXISTS = 9;</code>
         */
        ALREADY_EXISTS(9),
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>OK = 1;</code>
         */
        public static final int OK_VALUE = 1;
        /**
         * <code>WARNING_DATA_LOSS = 2;</code>
         */
        public static final int WARNING_DATA_LOSS_VALUE = 2;
        /**
         * <code>INVALID_ARGUMENT = 3;</code>
         */
        public static final int INVALID_ARGUMENT_VALUE = 3;
        /**
         * <code>NOT_FOUND = 4;</code>
         */
        public static final int NOT_FOUND_VALUE = 4;
        /**
         * <code>FAILED_PRECONDITION = 5;</code>
         */
        public static final int FAILED_PRECONDITION_VALUE = 5;
        /**
         * <code>ABORTED = 6;</code>
         */
        public static final int ABORTED_VALUE = 6;
        /**
         * <code>INTERNAL = 7;</code>
         */
        public static final int INTERNAL_VALUE = 7;
        /**
         * <code>OUT_OF_SPACE = 8;</code>
         */
        public static final int OUT_OF_SPACE_VALUE = 8;
        /**
         * <code>ALREADY_EXISTS = 9;</code>
         */
        public static final int ALREADY_EXISTS_VALUE = 9;

        /**
         * Delegates to forNumber, so the map and NumberVerifier agree on which numbers are valid.
         */
        public static final Internal.EnumLiteMap<Code>
                VALUE_MAP = new Internal.EnumLiteMap<Code>() {
            @Override
            public Code findValueByNumber(int number) {
                return Code.forNumber(number);
            }
        };

        public static Code[] allValues() {
            // Builds a new array on each call, in wire-number order, so a caller that changes it
            // affects no other caller.
            return new Code[]{
                    UNKNOWN,
                    OK,
                    WARNING_DATA_LOSS,
                    INVALID_ARGUMENT,
                    NOT_FOUND,
                    FAILED_PRECONDITION,
                    ABORTED,
                    INTERNAL,
                    OUT_OF_SPACE,
                    ALREADY_EXISTS,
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
         * Only 0..9 map to constants; 10 or -1, for example, return null, and getCode turns that
         * null into UNKNOWN.
         */
        public static Code forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return OK;
                case 2:
                    return WARNING_DATA_LOSS;
                case 3:
                    return INVALID_ARGUMENT;
                case 4:
                    return NOT_FOUND;
                case 5:
                    return FAILED_PRECONDITION;
                case 6:
                    return ABORTED;
                case 7:
                    return INTERNAL;
                case 8:
                    return OUT_OF_SPACE;
                case 9:
                    return ALREADY_EXISTS;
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
                // True exactly when forNumber finds a constant: isInRange(9) is true and
                // isInRange(10) is false.
                return Code.forNumber(number) != null;
            }
        }

        /**
         * Wire number, returned by getNumber and stored in code_ by setCode.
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
     * Every mutator calls copyOnWrite, then the outer static forwarder on super.instance, and
     * returns this for chaining; the getters read super.instance without copying.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<StatusProto, StatusProto.Builder> implements StatusProtoOrBuilder {
        public Builder() {
            // Starts from the default instance, so both presence bits begin clear.
            super(StatusProto.getDefaultInstance());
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
        public StatusProto.Builder clearCode() {
            // Must come before the change, so the change never lands in an instance already
            // returned by build().
            copyOnWrite();
            StatusProto.clearCode(super.instance);
            return this;
        }

        /**
         * @param value The code to set.
         * @return This builder for chaining.
         */
        public StatusProto.Builder setCode(Code value) {
            copyOnWrite();
            StatusProto.setCode(super.instance, value);
            return this;
        }

        /**
         * @return The message.
         */
        @Override
        public String getMessage() {
            return super.instance.getMessage();
        }

        /**
         * @return The UTF-8 bytes for message.
         */
        @Override
        public ByteString getMessageBytes() {
            // Re-encoded on each call through the instance's getMessageBytes.
            return super.instance.getMessageBytes();
        }

        /**
         * @return Whether the message field is set.
         */
        @Override
        public boolean hasMessage() {
            return super.instance.hasMessage();
        }

        /**
         * @param value The message to set.
         * @return This builder for chaining.
         */
        public StatusProto.Builder setMessage(
                String value) {
            // The copy happens before setMessage's null check, so a null value throws after
            // copying and leaves the fields as they were.
            copyOnWrite();
            StatusProto.setMessage(super.instance, value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public StatusProto.Builder clearMessage() {
            // Resets message to the default and clears bit 0x2 on the builder's own copy.
            copyOnWrite();
            StatusProto.clearMessage(super.instance);
            return this;
        }

        /**
         * @param value The UTF-8 bytes for message to set.
         * @return This builder for chaining.
         */
        public StatusProto.Builder setMessageBytes(
                ByteString value) {
            // The bytes are decoded as UTF-8; a null value throws before the presence bit is set.
            copyOnWrite();
            StatusProto.setMessageBytes(super.instance, value);
            return this;
        }
    }

}
