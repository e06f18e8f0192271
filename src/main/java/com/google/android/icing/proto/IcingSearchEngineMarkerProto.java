/*
 * A lite protocol-buffer message with one optional enum field, the operation type, whose values
 * are the three constants of the nested Code enum. Whether the field is set is kept as bit 0 of
 * bitField0_, apart from the stored int, so setting UNKNOWN still counts as set. Reading the field
 * maps the stored number back through Code.forNumber and falls back to UNKNOWN. The static parse
 * methods and dynamicMethod hand DEFAULT_INSTANCE to GeneratedMessageLite, which asks
 * dynamicMethod for instances, builders, field layout and the parser. The builder's mutators call
 * lk() before applying each change through O.
 */
package com.google.android.icing.proto;

public  final class IcingSearchEngineMarkerProto extends
    com.google.android.icing.protobuf.GeneratedMessageLite<
        IcingSearchEngineMarkerProto, IcingSearchEngineMarkerProto.IcingSearchEngineMarkerProtoBuilder> implements
    MarkerOrBuilder {
  /**
   * A nested message with no fields of its own: its BUILD_MESSAGE_INFO case passes a null object
   * array. It serves as the enclosing scope for the Code enum, so the enum is referenced as
   * OperationType.Code.
   */
  public static final  class OperationType extends
      com.google.android.icing.protobuf.GeneratedMessageLite<
          OperationType, OperationType.OperationTypeBuilder> implements OperationTypeOrBuilder {
    /**
     * Each constant carries its wire number in value, and forNumber is the only mapping back from
     * a number to a constant.
     */
    public enum Code
        implements com.google.android.icing.protobuf.Internal.EnumLite {
      /**
       * Zero is also what getOperationType returns when the field is cleared or the stored number
       * matches no constant.
       */
      UNKNOWN(0),
      SET_SCHEMA(1),
      OPTIMIZE(2),
      ;

      /**
       * <code>UNKNOWN = 0;</code>
       */
      public static final int UNKNOWN_VALUE = 0;
      /**
       * <code>SET_SCHEMA = 1;</code>
       */
      public static final int SET_SCHEMA_VALUE = 1;
      /**
       * <code>OPTIMIZE = 2;</code>
       */
      public static final int OPTIMIZE_VALUE = 2;


      /**
       * Returns the number passed to the constructor, for example 2 for OPTIMIZE; setOperationType
       * stores this number rather than the enum itself.
       */
      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Code valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Any number other than 0, 1 or 2 yields null, for example forNumber(5) returns null.
       * Callers must handle that: getOperationType substitutes UNKNOWN and CodeVerifier treats
       * null as out of range.
       */
      public static Code forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return SET_SCHEMA;
          case 2: return OPTIMIZE;
          default: return null;
        }
      }

      public static com.google.android.icing.protobuf.Internal.EnumLiteMap<Code>
          internalGetValueMap() {
        return VALUE_MAP;
      }
      /**
       * A lookup object for the protobuf runtime that delegates to forNumber, so it has the same
       * null result for unknown numbers.
       */
      public static final com.google.android.icing.protobuf.Internal.EnumLiteMap<
          Code> VALUE_MAP =
          new com.google.android.icing.protobuf.Internal.EnumLiteMap<Code>() {
            @Override
            public Code findValueByNumber(int number) {
              return Code.forNumber(number);
            }
          };

      public static com.google.android.icing.protobuf.Internal.EnumVerifier internalGetVerifier() {
        return CodeVerifier.INSTANCE;
      }

      /**
       * This verifier goes into the outer message's BUILD_MESSAGE_INFO object array next to
       * operationType_, so the runtime can check incoming enum numbers against it.
       */
      public static final class CodeVerifier implements 
           com.google.android.icing.protobuf.Internal.EnumVerifier {
              public static final com.google.android.icing.protobuf.Internal.EnumVerifier
                  INSTANCE = new CodeVerifier();
              @Override
              public boolean isInRange(int number) {
                // True only for 0, 1 and 2, because it holds exactly when forNumber finds a
                // constant.
                return Code.forNumber(number) != null;
              }
            };

      private final int value;

      Code(int value) {
        this.value = value;
      }
    }


    /**
     * Returns the one shared default instance created in the static initializer below.
     */
    public static OperationType getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype that tells
     * GeneratedMessageLite which message type to build. The byte-based forms report malformed
     * input as InvalidProtocolBufferException.
     */
    public static OperationType parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OperationType parseFrom(
        java.nio.ByteBuffer data,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OperationType parseFrom(
        com.google.android.icing.protobuf.ByteString data)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OperationType parseFrom(
        com.google.android.icing.protobuf.ByteString data,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OperationType parseFrom(byte[] data)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OperationType parseFrom(
        byte[] data,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * The stream-based overloads call lk and mk on GeneratedMessageLite and declare the broader
     * IOException, since reading the stream itself can fail.
     */
    public static OperationType parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }
    public static OperationType parseFrom(
        java.io.InputStream input,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The delimited forms go through rk and sk instead of the plain stream calls.
     */
    public static OperationType parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }
    public static OperationType parseDelimitedFrom(
        java.io.InputStream input,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OperationType parseFrom(
        com.google.android.icing.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OperationType parseFrom(
        com.google.android.icing.protobuf.CodedInputStream input,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders come from the default instance through Hd(); newBuilder(prototype) below passes the
     * given message to createBuilder instead.
     */
    public static OperationTypeBuilder newBuilder() {
      return (OperationTypeBuilder) DEFAULT_INSTANCE.Hd();
    }
    public static OperationTypeBuilder newBuilder(OperationType prototype) {
      return (OperationTypeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Offers no setters because the message has no fields; it only exists to satisfy the builder
     * type parameter.
     */
    public static final class OperationTypeBuilder extends
        com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
          OperationType, OperationTypeBuilder> implements
        OperationTypeOrBuilder {
      public OperationTypeBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
    /**
     * Dispatches the protobuf runtime's requests for this type; any request with no case falls
     * through to the exception at the end.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        com.google.android.icing.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OperationType();
        }
        case NEW_BUILDER: {
          return new OperationTypeBuilder();
        }
        // The null object array and the info string describe a message with no fields.
        case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          java.lang.String info =
              "";
          return com.google.android.icing.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked locking: the volatile PARSER is read once without the lock, then read
        // again under the class lock, so at most one parser is stored even when threads race.
        case GET_PARSER: {
          com.google.android.icing.protobuf.Parser<OperationType> parser = PARSER;
          if (parser == null) {
            synchronized (OperationType.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.android.icing.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                        OperationType>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      // Returns 1 without any check, so an instance always reports itself as initialized.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      // Nothing is stored here, because the initialized state is a constant.
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Assigned in the static block below before registration, so the parse methods and newBuilder
     * can use it as soon as the class has loaded.
     */
    private static final OperationType DEFAULT_INSTANCE;
    static {
      OperationType defaultInstance = new OperationType();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.android.icing.protobuf.GeneratedMessageLite.registerDefaultInstance(
        OperationType.class, defaultInstance);
    }

    /**
     * Volatile so that a parser published inside the synchronized block is seen by threads that
     * read it without the lock.
     */
    private static volatile com.google.android.icing.protobuf.Parser<OperationType> PARSER;

    /**
     * Goes through getParserForType on the default instance, which in the runtime leads to the
     * GET_PARSER case.
     */
    public static com.google.android.icing.protobuf.Parser<OperationType> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Each read forwards to O. Each write first calls lk() and then forwards to the message's public
   * mutators, returning this so calls can be chained.
   */
  public static final class IcingSearchEngineMarkerProtoBuilder extends
      com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
        IcingSearchEngineMarkerProto, IcingSearchEngineMarkerProtoBuilder> implements
      MarkerOrBuilder {
    // Construct using com.google.android.icing.proto.IcingSearchEngineMarkerProto.newBuilder()
    public IcingSearchEngineMarkerProtoBuilder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean hasOperationType() {
      return O.hasOperationType();
    }
    @Override
    public OperationType.Code getOperationType() {
      return O.getOperationType();
    }
    /**
     * Keeps the order of the other mutators: lk() runs before O is changed.
     */
    public IcingSearchEngineMarkerProtoBuilder clearOperationType() {
      lk();
      O.clearOperationType();
      return this;
    }
    /**
     * value must not be null, because setOperationType calls value.getNumber() on it.
     */
    public IcingSearchEngineMarkerProtoBuilder setOperationType(OperationType.Code value) {
      lk();
      O.setOperationType(value);
      return this;
    }
  }
  /**
   * Declares no methods, since OperationType has no fields.
   */
  public interface OperationTypeOrBuilder extends
      com.google.android.icing.protobuf.MessageLiteOrBuilder {
  }
  // Bit 0 records whether operationType_ has been set.
  private int bitField0_;
  /**
   * The protobuf field number that operationType_ is written under.
   */
  public static final int OPERATION_TYPE_FIELD_NUMBER = 1;
  /**
   * Holds the raw enum number, which is 0 until set; the getter maps it back to a constant.
   */
  private int operationType_;
  @Override
  public boolean hasOperationType() {
    // Tests only bit 0, so presence is kept apart from the value. After setOperationType(UNKNOWN),
    // operationType_ is 0 but this still returns true.
    return ((bitField0_ & 0x00000001) != 0);
  }
  @SuppressWarnings("deprecation")
  @Override
  public OperationType.Code getOperationType() {
    @SuppressWarnings("deprecation")
    OperationType.Code result = OperationType.Code.forNumber(operationType_);
    // If operationType_ held 7, forNumber would return null and the caller would get UNKNOWN, so
    // this getter never returns null.
    return result == null ? OperationType.Code.UNKNOWN : result;
  }
  public final void setOperationType(OperationType.Code value) {
    operationType_ = value.getNumber();
    // Setting SET_SCHEMA, for example, gives operationType_ = 1 and bitField0_ = 0b1, so
    // hasOperationType becomes true.
    bitField0_ |= 0x00000001;
  }
  public final void clearOperationType() {
    // Clearing bit 0 with AND NOT changes no other bits: 0b1 & ~0b1 = 0. Resetting the value to 0
    // then makes the getter return UNKNOWN again.
    bitField0_ = (bitField0_ & ~0x00000001);
    operationType_ = 0;
  }

  /**
   * These overloads mirror OperationType's, with the outer DEFAULT_INSTANCE as the prototype, so
   * they build IcingSearchEngineMarkerProto instances.
   */
  public static IcingSearchEngineMarkerProto parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IcingSearchEngineMarkerProto parseFrom(
      java.nio.ByteBuffer data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IcingSearchEngineMarkerProto parseFrom(
      com.google.android.icing.protobuf.ByteString data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IcingSearchEngineMarkerProto parseFrom(
      com.google.android.icing.protobuf.ByteString data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IcingSearchEngineMarkerProto parseFrom(byte[] data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IcingSearchEngineMarkerProto parseFrom(
      byte[] data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IcingSearchEngineMarkerProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream forms use lk and mk, and the delimited forms below use rk and sk, each of which
    // can throw IOException.
    return com.google.android.icing.protobuf.GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }
  public static IcingSearchEngineMarkerProto parseFrom(
      java.io.InputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IcingSearchEngineMarkerProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }
  public static IcingSearchEngineMarkerProto parseDelimitedFrom(
      java.io.InputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IcingSearchEngineMarkerProto parseFrom(
      com.google.android.icing.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IcingSearchEngineMarkerProto parseFrom(
      com.google.android.icing.protobuf.CodedInputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Casts the result of Hd() on the default instance; the NEW_BUILDER case below creates a builder
   * of this class.
   */
  public static IcingSearchEngineMarkerProtoBuilder newBuilder() {
    return (IcingSearchEngineMarkerProtoBuilder) DEFAULT_INSTANCE.Hd();
  }
  public static IcingSearchEngineMarkerProtoBuilder newBuilder(IcingSearchEngineMarkerProto prototype) {
    return (IcingSearchEngineMarkerProtoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Answers the same runtime requests as the nested type, but here BUILD_MESSAGE_INFO describes
   * the one enum field.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      com.google.android.icing.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IcingSearchEngineMarkerProto();
      }
      case NEW_BUILDER: {
        return new IcingSearchEngineMarkerProtoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // The entries are in order: the presence bits field, then the value field, then the
          // verifier for that enum field.
          Object[] objects = new Object[] {
            "bitField0_",
            "operationType_",
            OperationType.Code.internalGetVerifier(),
          };
          java.lang.String info =
              "";
          return com.google.android.icing.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Created lazily with the same double-checked locking on the volatile PARSER as in
      // OperationType.
      case GET_PARSER: {
        com.google.android.icing.protobuf.Parser<IcingSearchEngineMarkerProto> parser = PARSER;
        if (parser == null) {
          synchronized (IcingSearchEngineMarkerProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.android.icing.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                      IcingSearchEngineMarkerProto>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    // This message has no required fields to check, so it always reports itself as initialized.
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    // Nothing is stored, because the answer above is fixed.
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Shared by every parse method, by newBuilder and by getDefaultInstance. It is registered with
   * GeneratedMessageLite as soon as it is created, and its operation type is unset.
   */
  private static final IcingSearchEngineMarkerProto DEFAULT_INSTANCE;
  static {
    IcingSearchEngineMarkerProto defaultInstance = new IcingSearchEngineMarkerProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.android.icing.protobuf.GeneratedMessageLite.registerDefaultInstance(
      IcingSearchEngineMarkerProto.class, defaultInstance);
  }

  /**
   * The returned instance has hasOperationType() false and getOperationType() UNKNOWN.
   */
  public static IcingSearchEngineMarkerProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Starts as null and is filled in on the first GET_PARSER request.
   */
  private static volatile com.google.android.icing.protobuf.Parser<IcingSearchEngineMarkerProto> PARSER;

  /**
   * Reaches the lazily built parser through getParserForType on the default instance.
   */
  public static com.google.android.icing.protobuf.Parser<IcingSearchEngineMarkerProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
