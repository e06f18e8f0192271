/*
 * Holds the settings for one joinable property as a protocol buffer lite message with two optional
 * enum fields: a value type (field 1) and a delete-propagation type (field 3). Each field is
 * stored as a raw int, with a presence bit in bitField0_. ValueType and DeletePropagationType have
 * no fields of their own; they hold the Code enums, whose forNumber, value map and verifier turn
 * wire numbers into constants. The Builder changes a message by calling lk() and then the static
 * accessors, which forward to the private setters and clearers. Parsing, builder creation and
 * parser lookup all start from the DEFAULT_INSTANCE that each static initializer registers, and
 * dynamicMethod answers the library's requests for instances, builders, message info and the
 * parser, which it creates on first use.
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
 * Describes the config set for a single joinable property.
 */
public final class JoinableConfig extends GeneratedMessageLite<JoinableConfig, JoinableConfig.Builder>
    implements JoinableConfigOrBuilder {

  /**
   * Read-side interface shared by ValueType and its Builder; it declares nothing beyond
   * MessageLiteOrBuilder, since ValueType has no fields.
   */
  public interface ValueTypeOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with no fields. Its message info is built with a null objects array, so an instance
   * carries no data; it exists here to hold the Code enum used by JoinableConfig.valueType_.
   */
  public static final class ValueType extends
      GeneratedMessageLite<
          ValueType, ValueType.Builder> implements
      ValueTypeOrBuilder {
    /**
     * Returns the same singleton as defaultInstance() and the DEFAULT_INSTANCE field.
     */
    public static ValueType getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            ValueType, Builder> implements
        ValueTypeOrBuilder {
      /**
       * Reading DEFAULT_INSTANCE initializes ValueType if it is not yet initialized, so the
       * builder always wraps the registered default.
       */
      public Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    /**
     * Wire numbers for the value type: NONE is 0 and QUALIFIED_ID is 1. Each constant keeps its
     * number in value, and the *_VALUE ints repeat the same numbers as compile-time constants.
     */
    public enum Code implements Internal.EnumLite {
      NONE(0),
      QUALIFIED_ID(1),
      ;

      public static final int NONE_VALUE = 0;
      public static final int QUALIFIED_ID_VALUE = 1;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Code valueOf(int value) {
        // Gives the same result as forNumber, including null for numbers it does not know.
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static Code forNumber(int value) {
        // Any number other than 0 or 1, for example 7, yields null rather than an exception;
        // getValueType() replaces that null with NONE.
        switch (value) {
          case 0: return NONE;
          case 1: return QUALIFIED_ID;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Code>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup table handed to the library. It delegates to forNumber, so this path and direct
       * calls agree on which numbers are known.
       */
      public static final Internal.EnumLiteMap<
          Code> internalValueMap =
            new Internal.EnumLiteMap<Code>() {
              @Override
              public Code findValueByNumber(int number) {
                return Code.forNumber(number);
              }
            };

      public static Internal.EnumVerifier internalGetVerifier() {
        return CodeVerifier.INSTANCE;
      }

      /**
       * Accepts a number only when forNumber knows it, so 0 and 1 pass while -1 or 2 fail.
       * JoinableConfig's message info places this verifier right after valueType_.
       */
      public static final class CodeVerifier implements
           Internal.EnumVerifier {
        public static final Internal.EnumVerifier
            INSTANCE = new CodeVerifier();
        @Override
        public boolean isInRange(int number) {
          return Code.forNumber(number) != null;
        }
      }

      /**
       * Wire number fixed at construction; getNumber returns it unchanged.
       */
      private final int value;

      Code(int value) {
        this.value = value;
      }
    }

    /**
     * Single dispatch point for instance, builder, message-info, default-instance and parser
     * requests. No branch reads arg0 or arg1, and a MethodToInvoke without a case falls through to
     * UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ValueType();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          String info =
              "";
          // A null objects array means no fields are described for ValueType.
          return newMessageInfo(
              DEFAULT_INSTANCE, info, null);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked lazy creation. The first, unlocked read of the volatile PARSER skips
        // locking once a parser exists. The second read inside the lock stops two racing threads
        // from each installing one, so the first thread to take the lock wins and later callers
        // get its parser.
        case GET_PARSER: {
          Parser<ValueType> parser = PARSER;
          if (parser == null) {
            synchronized (ValueType.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ValueType>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          // Always returns 1 whatever the content, and the SET branch does nothing, so no
          // per-instance result is kept.
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ValueType DEFAULT_INSTANCE;
    static {
      // The instance is built and registered before DEFAULT_INSTANCE is assigned, so the registry
      // holds the same object that every accessor, builder and parser in this class uses.
      ValueType defaultInstance = new ValueType();
      registerDefaultInstance(ValueType.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static ValueType defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to an inherited helper chosen by input type
     * and by whether an extension registry is given. Per the throws clauses, malformed bytes
     * surface as InvalidProtocolBufferException and stream failures as IOException.
     */
    public static ValueType parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return tk(DEFAULT_INSTANCE, data);
    }
    public static ValueType parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ValueType parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return vk(DEFAULT_INSTANCE, data);
    }
    public static ValueType parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ValueType parseFrom(CodedInputStream input)
        throws IOException {
      return pk(DEFAULT_INSTANCE, input);
    }
    public static ValueType parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ValueType parseFrom(
        InputStream input)
        throws IOException {
      return lk(DEFAULT_INSTANCE, input);
    }
    public static ValueType parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ValueType parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return nk(DEFAULT_INSTANCE, data);
    }
    public static ValueType parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * A separate InputStream entry point backed by rk and sk rather than the lk and mk helpers
     * used by parseFrom.
     */
    public static ValueType parseFrom2(
        InputStream input)
        throws IOException {
      return rk(DEFAULT_INSTANCE, input);
    }
    public static ValueType parseFrom2(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Both factories start from DEFAULT_INSTANCE; the overload taking a prototype passes it on,
     * and the result is cast to this class's Builder.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.Hd();
    }
    public static Builder newBuilder(ValueType prototype) {
      return (Builder) DEFAULT_INSTANCE.Rd(prototype);
    }


    /**
     * Volatile, so a parser published inside the synchronized block is visible to threads that
     * read it without locking; it stays null until the first GET_PARSER request.
     */
    private static volatile Parser<ValueType> PARSER;

    /**
     * Goes through the default instance's getParserForType rather than reading PARSER, which may
     * still be null.
     */
    public static Parser<ValueType> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeletePropagationTypeOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Same shape as ValueType, holding the Code enum for deletePropagationType_. Its
   * DEFAULT_INSTANCE, PARSER and dynamicMethod are separate from ValueType's.
   */
  public static final class DeletePropagationType extends
      GeneratedMessageLite<
          DeletePropagationType, DeletePropagationType.Builder> implements
      DeletePropagationTypeOrBuilder {
    public static DeletePropagationType getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            DeletePropagationType, Builder> implements
        DeletePropagationTypeOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    /**
     * Wire numbers for delete propagation: NONE is 0 and PROPAGATE_FROM is 1.
     */
    public enum Code implements Internal.EnumLite {
      NONE(0),
      PROPAGATE_FROM(1),
      ;

      public static final int NONE_VALUE = 0;
      public static final int PROPAGATE_FROM_VALUE = 1;


      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Code valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static Code forNumber(int value) {
        // 1 gives PROPAGATE_FROM and 0 gives NONE; any other number, say 5, gives null, which
        // getDeletePropagationType turns into NONE.
        switch (value) {
          case 0: return NONE;
          case 1: return PROPAGATE_FROM;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Code>
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final Internal.EnumLiteMap<
          Code> internalValueMap =
            new Internal.EnumLiteMap<Code>() {
              @Override
              public Code findValueByNumber(int number) {
                return Code.forNumber(number);
              }
            };

      public static Internal.EnumVerifier internalGetVerifier() {
        return CodeVerifier.INSTANCE;
      }

      /**
       * Passes only 0 and 1. It sits after deletePropagationType_ in JoinableConfig's message
       * info.
       */
      public static final class CodeVerifier implements
           Internal.EnumVerifier {
        public static final Internal.EnumVerifier
            INSTANCE = new CodeVerifier();
        @Override
        public boolean isInRange(int number) {
          return Code.forNumber(number) != null;
        }
      }

      private final int value;

      Code(int value) {
        this.value = value;
      }
    }

    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeletePropagationType();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          String info =
              "";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, null);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Locks on DeletePropagationType.class, so parser creation here never waits on ValueType's
        // or JoinableConfig's lock.
        case GET_PARSER: {
          Parser<DeletePropagationType> parser = PARSER;
          if (parser == null) {
            synchronized (DeletePropagationType.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DeletePropagationType>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final DeletePropagationType DEFAULT_INSTANCE;
    static {
      // Registration happens before the assignment, as in ValueType, so every path in this class
      // shares one default object.
      DeletePropagationType defaultInstance = new DeletePropagationType();
      registerDefaultInstance(DeletePropagationType.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static DeletePropagationType defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static DeletePropagationType parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return tk(DEFAULT_INSTANCE, data);
    }
    public static DeletePropagationType parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeletePropagationType parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return vk(DEFAULT_INSTANCE, data);
    }
    public static DeletePropagationType parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeletePropagationType parseFrom(CodedInputStream input)
        throws IOException {
      return pk(DEFAULT_INSTANCE, input);
    }
    public static DeletePropagationType parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeletePropagationType parseFrom(
        InputStream input)
        throws IOException {
      return lk(DEFAULT_INSTANCE, input);
    }
    public static DeletePropagationType parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeletePropagationType parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return nk(DEFAULT_INSTANCE, data);
    }
    public static DeletePropagationType parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeletePropagationType parseFrom2(
        InputStream input)
        throws IOException {
      return rk(DEFAULT_INSTANCE, input);
    }
    public static DeletePropagationType parseFrom2(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Same factory pattern as ValueType; the prototype overload passes its argument on, and the
      // result is cast to this class's Builder.
      return (Builder) DEFAULT_INSTANCE.Hd();
    }
    public static Builder newBuilder(DeletePropagationType prototype) {
      return (Builder) DEFAULT_INSTANCE.Rd(prototype);
    }


    private static volatile Parser<DeletePropagationType> PARSER;

    public static Parser<DeletePropagationType> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Presence bits: 0x1 marks valueType_ and 0x2 marks deletePropagationType_. For example, after
   * both setters run the word is 3, and clearing the value type then leaves 2. A field set to its
   * default value still counts as present while its bit is on.
   */
  private int bitField0_;
  /**
   * Field numbers tag values on the wire; changing one would make bytes already written decode
   * into a different field.
   */
  public static final int VALUE_TYPE_FIELD_NUMBER = 1;
  /**
   * Stored as the raw number rather than the enum; it is 0 both before any set and after a clear.
   */
  private int valueType_;
  /**
   * @return Whether the valueType field is set.
   */
  @Override
  public boolean hasValueType() {
    // True only while bit 0x1 is on. An explicit setValueType(NONE) reports true, while a field
    // never set reads NONE and reports false.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The valueType, or NONE if the stored number is unknown.
   */
  @Override
  public ValueType.Code getValueType() {
    // Never returns null. An unknown stored number such as 9 reads as NONE, the same as an unset
    // field, so use hasValueType to tell the cases apart.
    ValueType.Code result = ValueType.Code.forNumber(valueType_);
    return result == null ? ValueType.Code.NONE : result;
  }
  /**
   * @param value The valueType to set.
   */
  public final void setValueType(ValueType.Code value) {
    // A null value throws NullPointerException here, before the presence bit changes, so a failed
    // call leaves the message as it was.
    valueType_ = value.getNumber();
    bitField0_ |= 0x00000001;
    }
  public final void clearValueType() {
    // Both steps are needed: clearing only the bit would keep the old number readable through
    // getValueType, and zeroing only the number would keep hasValueType true.
    bitField0_ = (bitField0_ & ~0x00000001);
    valueType_ = 0;
  }

  /**
   * Tag number 3 on the wire, independent of this field's bit 0x2 in bitField0_.
   */
  public static final int DELETE_PROPAGATION_TYPE_FIELD_NUMBER = 3;
  private int deletePropagationType_;
  /**
   * @return Whether the deletePropagationType field is set.
   */
  @Override
  public boolean hasDeletePropagationType() {
    // True only while bit 0x2 is on, so an explicitly set NONE still reports true.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * @return The deletePropagationType, or NONE if the stored number is unknown.
   */
  @Override
  public DeletePropagationType.Code getDeletePropagationType() {
    // Unknown stored numbers come back as NONE, the same as an unset field.
    DeletePropagationType.Code result = DeletePropagationType.Code.forNumber(deletePropagationType_);
    return result == null ? DeletePropagationType.Code.NONE : result;
  }
  /**
   * @param value The deletePropagationType to set.
   */
  public final void setDeletePropagationType(DeletePropagationType.Code value) {
    // A null value throws before bit 0x2 is touched, leaving the message unchanged.
    deletePropagationType_ = value.getNumber();
    bitField0_ |= 0x00000002;
    }
  public final void clearDeletePropagationType() {
    // Clears the bit and zeroes the number together, for the same reason as clearValueType.
    bitField0_ = (bitField0_ & ~0x00000002);
    deletePropagationType_ = 0;
  }

  // Static accessors used by the builder to mutate its message.
  public static void setValueType(JoinableConfig config, ValueType.Code value) {
    config.setValueType(value);
  }

  public static void clearValueType(JoinableConfig config) {
    config.clearValueType();
  }

  public static void setDeletePropagationType(JoinableConfig config, DeletePropagationType.Code value) {
    config.setDeletePropagationType(value);
  }

  public static void clearDeletePropagationType(JoinableConfig config) {
    config.clearDeletePropagationType();
  }

  /**
   * Follows the nested types' dispatch, except that BUILD_MESSAGE_INFO describes this message's
   * two fields.
   */
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new JoinableConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Lists the presence word and each enum field by its Java field name, with each field
          // followed by its Code verifier, which accepts only 0 and 1. Because the names are given
          // as strings, renaming bitField0_, valueType_ or deletePropagationType_ also means
          // changing the matching string here.
          Object[] objects = new Object[] {
            "bitField0_",
            "valueType_",
            ValueType.Code.internalGetVerifier(),
            "deletePropagationType_",
            DeletePropagationType.Code.internalGetVerifier(),
          };
          String info =
              "";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Same double-checked creation as the nested types, locked on JoinableConfig.class.
      case GET_PARSER: {
        Parser<JoinableConfig> parser = PARSER;
        if (parser == null) {
          synchronized (JoinableConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<JoinableConfig>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Constant 1; the SET branch below keeps nothing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final JoinableConfig DEFAULT_INSTANCE;
  static {
    // Registered before assignment, so the builder, parsers and both accessors all use this one
    // object.
    JoinableConfig defaultInstance = new JoinableConfig();
    registerDefaultInstance(JoinableConfig.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  /**
   * Returns the same singleton as getDefaultInstance(); the Builder constructor calls this one.
   */
  public static JoinableConfig defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static JoinableConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each overload parses using DEFAULT_INSTANCE through the inherited helper that matches its
   * input type and registry argument; failures surface through the declared exceptions.
   */
  public static JoinableConfig parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return tk(DEFAULT_INSTANCE, data);
  }
  public static JoinableConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return uk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JoinableConfig parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return vk(DEFAULT_INSTANCE, data);
  }
  public static JoinableConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return wk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static JoinableConfig parseFrom(CodedInputStream input)
      throws IOException {
    return pk(DEFAULT_INSTANCE, input);
  }
  public static JoinableConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return qk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static JoinableConfig parseFrom(
      InputStream input)
      throws IOException {
    return lk(DEFAULT_INSTANCE, input);
  }
  public static JoinableConfig parseFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static JoinableConfig parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return nk(DEFAULT_INSTANCE, data);
  }
  public static JoinableConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return ok(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * InputStream entry point backed by rk and sk instead of the lk and mk helpers used by
   * parseFrom.
   */
  public static JoinableConfig parseFrom2(
      InputStream input)
      throws IOException {
    return rk(DEFAULT_INSTANCE, input);
  }
  public static JoinableConfig parseFrom2(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Both factories start from the shared default; the prototype overload passes its argument on,
   * and the result is cast to Builder.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.Hd();
  }
  public static Builder newBuilder(JoinableConfig prototype) {
    return (Builder) DEFAULT_INSTANCE.Rd(prototype);
  }

  /**
   * Builder for {@link JoinableConfig}.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          JoinableConfig, Builder> implements
      JoinableConfigOrBuilder {
    /**
     * Starts from the registered default. Every getter, setter and clearer below works on the
     * inherited instance field.
     */
    public Builder() {
      super(JoinableConfig.defaultInstance());
    }

    /**
     * @return Whether the valueType field is set.
     */
    @Override
    public boolean hasValueType() {
      // Reads go straight to instance with no lk() call, unlike the mutators.
      return instance.hasValueType();
    }
    /**
     * @return The valueType.
     */
    @Override
    public ValueType.Code getValueType() {
      return instance.getValueType();
    }
    /**
     * @param value The valueType to set.
     * @return This builder for chaining.
     */
    public Builder setValueType(ValueType.Code value) {
      // lk() runs before every mutation in this builder and ahead of the static accessor call; new
      // setters should follow the same order.
      lk();
      // The static accessor sets the number and bit 0x1 together, and a null value throws there.
      JoinableConfig.setValueType(instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearValueType() {
      // Clearing also goes through lk() first, then resets both bit 0x1 and the stored number to
      // 0.
      lk();
      JoinableConfig.clearValueType(instance);
      return this;
    }

    /**
     * @return Whether the deletePropagationType field is set.
     */
    @Override
    public boolean hasDeletePropagationType() {
      return instance.hasDeletePropagationType();
    }
    /**
     * @return The deletePropagationType.
     */
    @Override
    public DeletePropagationType.Code getDeletePropagationType() {
      // Returns NONE for an unset field or an unknown stored number, the same as the message
      // getter.
      return instance.getDeletePropagationType();
    }
    /**
     * @param value The deletePropagationType to set.
     * @return This builder for chaining.
     */
    public Builder setDeletePropagationType(DeletePropagationType.Code value) {
      // Same order as setValueType: lk() first, then the accessor, which sets the number and bit
      // 0x2.
      lk();
      JoinableConfig.setDeletePropagationType(instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearDeletePropagationType() {
      // lk() first, then bit 0x2 and the stored number are both reset.
      lk();
      JoinableConfig.clearDeletePropagationType(instance);
      return this;
    }
  }

  /**
   * Volatile holder for the lazily created parser; it stays null until the first GET_PARSER
   * request.
   */
  private static volatile Parser<JoinableConfig> PARSER;

  /**
   * Returns the parser through the default instance rather than the PARSER field.
   */
  public static Parser<JoinableConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
