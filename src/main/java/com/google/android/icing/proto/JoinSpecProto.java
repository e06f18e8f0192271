/*
 * Models a specification as protobuf-lite messages. The outer JoinSpecProto holds an optional
 * NestedSpecProto, two property expression strings, a deprecated child count, and an aggregation
 * scoring code kept as a raw int and read back through AggregationScoringStrategy.Code. Each
 * message tracks which fields were set in its own bitField0_, one bit per field, apart from the
 * field values, so has-methods and getters answer independently. Builders keep a working instance,
 * call copyOnWrite before each mutation, then delegate to the message's package-level setters.
 * Each class creates and registers its default instance in a static initializer, and builds its
 * parser lazily from that instance under double-checked locking.
 */
package com.google.android.icing.proto;

/**
 * Outer message with five optional fields. Its mutators are plain instance methods, and the shown
 * code reaches them through JoinSpecBuilder. Presence of each field lives in bitField0_, not in
 * whether the field differs from its default.
 */
public final class JoinSpecProto extends com.google.android.icing.protobuf.GeneratedMessageLite<
    JoinSpecProto, JoinSpecProto.JoinSpecBuilder> implements JoinSpecProtoOrBuilder {
  /**
   * A message with no fields of its own; it only scopes the Code enum that the outer message uses
   * for its aggregation scoring field.
   */
  public static final class AggregationScoringStrategy extends
      com.google.android.icing.protobuf.GeneratedMessageLite<
          AggregationScoringStrategy, AggregationScoringStrategy.AggregationScoringStrategyBuilder>
      implements AggregationScoringStrategyOrBuilder {
    /**
     * Wire numbers run 0 through 5 with no gaps, and NONE is 0, which is also what an unset int
     * field holds. Adding a constant means updating forNumber, the _VALUE constants and, through
     * forNumber, the verifier together.
     */
    public enum Code
        implements com.google.android.icing.protobuf.Internal.EnumLite {
      NONE(0),
      COUNT(1),
      MIN(2),
      AVG(3),
      MAX(4),
      SUM(5),
      ;

      /**
       * Compile-time int copies of each constant's number, so code can switch on or compare raw
       * ints without looking up an enum value.
       */
      public static final int NONE_VALUE = 0;
      public static final int COUNT_VALUE = 1;
      public static final int MIN_VALUE = 2;
      public static final int AVG_VALUE = 3;
      public static final int MAX_VALUE = 4;
      public static final int SUM_VALUE = 5;


      /**
       * Returns the number passed to the constructor, which is what setAggregationScoringStrategy
       * stores in the outer message.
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
        // Kept only as an alias; it has the same null result as forNumber for numbers outside 0 to
        // 5.
        return forNumber(value);
      }

      /**
       * Maps a wire number back to its constant, for example 3 gives AVG. Any number outside 0 to
       * 5, such as 6 or -1, gives null, so every caller must handle null;
       * getAggregationScoringStrategy turns that null into NONE.
       */
      public static Code forNumber(int value) {
        switch (value) {
          case 0: return NONE;
          case 1: return COUNT;
          case 2: return MIN;
          case 3: return AVG;
          case 4: return MAX;
          case 5: return SUM;
          default: return null;
        }
      }

      public static com.google.android.icing.protobuf.Internal.EnumLiteMap<Code>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup object handed to the runtime. It adds no mapping of its own and defers to
       * forNumber, so it shares the same null result for unknown numbers.
       */
      public static final com.google.android.icing.protobuf.Internal.EnumLiteMap<
          Code> internalValueMap =
            new com.google.android.icing.protobuf.Internal.EnumLiteMap<Code>() {
              @Override
              public Code findValueByNumber(int number) {
                return Code.forNumber(number);
              }
            };

      /**
       * Returns the single verifier instance. The outer message places it in its
       * BUILD_MESSAGE_INFO object list right after the aggregationScoringStrategy_ name, which
       * ties this check to that field.
       */
      public static com.google.android.icing.protobuf.Internal.EnumVerifier internalGetVerifier() {
        return CodeVerifier.INSTANCE;
      }

      /**
       * Range check that reuses forNumber, so it stays in step with the enum: isInRange(5) is true
       * because SUM exists, and isInRange(6) is false because forNumber returns null.
       */
      public static final class CodeVerifier implements
           com.google.android.icing.protobuf.Internal.EnumVerifier {
        public static final com.google.android.icing.protobuf.Internal.EnumVerifier INSTANCE = new CodeVerifier();
        @Override
        public boolean isInRange(int number) {
          return Code.forNumber(number) != null;
        }
      }

      /**
       * Set once per constant in the constructor and never changed; getNumber is its only reader.
       */
      private final int value;

      private Code(int value) {
        this.value = value;
      }
    }

    /**
     * Runtime dispatch point for this message. The runtime asks for new instances, builders,
     * schema info, the default instance and the parser through this one switch rather than through
     * separate virtual methods.
     */
    @Override
    public final Object dynamicMethod(
        com.google.android.icing.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AggregationScoringStrategy();
        }
        case NEW_BUILDER: {
          return new AggregationScoringStrategyBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            // No objects array is passed, because this message declares no fields for the runtime
            // to map.
            Object[] objects = null;
            java.lang.String info =
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Reads the volatile field once into a local, and rechecks it inside the class lock. When
        // two threads race on first use, only the first one to take the lock creates the parser,
        // and the other picks up that same object.
        case GET_PARSER: {
          com.google.android.icing.protobuf.Parser<AggregationScoringStrategy> parser = PARSER;
          if (parser == null) {
            synchronized (AggregationScoringStrategy.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.android.icing.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                        AggregationScoringStrategy>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      // Reports the message as initialized, and ignores the request to store that state, since the
      // message has no required fields whose check would need caching.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      // Reached for any MethodToInvoke value the switch does not handle, so an unexpected request
      // fails loudly instead of returning null.
      throw new UnsupportedOperationException();
    }


    /**
     * Created and registered in the static initializer below before any parse or builder call can
     * use it. Parsing, newBuilder and the parser all start from this instance.
     */
    private static final AggregationScoringStrategy DEFAULT_INSTANCE;
    static {
      AggregationScoringStrategy defaultInstance = new AggregationScoringStrategy();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.android.icing.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AggregationScoringStrategy.class, defaultInstance);
    }

    public static AggregationScoringStrategy getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
     * constructed parser.
     */
    private static volatile com.google.android.icing.protobuf.Parser<AggregationScoringStrategy> PARSER;

    /**
     * Goes through the default instance's getParserForType, which lands in the GET_PARSER branch
     * above, so the lazily created parser is shared by every caller.
     */
    public static com.google.android.icing.protobuf.Parser<AggregationScoringStrategy> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Builder with no setters, since the message has no fields; it exists to satisfy the generic
     * message and builder pairing.
     */
    public static final class AggregationScoringStrategyBuilder extends
        com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
          AggregationScoringStrategy, AggregationScoringStrategyBuilder>
        implements
        AggregationScoringStrategyOrBuilder {
      // Construct using com.google.android.icing.proto.JoinSpecProto.AggregationScoringStrategy.newBuilder()
      public AggregationScoringStrategyBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }

    /**
     * The cast succeeds only if the object returned through the default instance is an
     * AggregationScoringStrategyBuilder; any other type raises ClassCastException here.
     */
    public static AggregationScoringStrategyBuilder newBuilder() {
      return (AggregationScoringStrategyBuilder) DEFAULT_INSTANCE.Hd();
    }

    public static AggregationScoringStrategyBuilder newBuilderFrom(AggregationScoringStrategy src) {
      return (AggregationScoringStrategyBuilder) DEFAULT_INSTANCE.Rd(src);
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static AggregationScoringStrategy getDefault() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseFrom(
        java.io.InputStream in) throws java.io.IOException {
      // Every parse overload below passes DEFAULT_INSTANCE as the first argument, which fixes the
      // message type of the result. The overloads differ only in input source and in whether an
      // extension registry is supplied.
      return com.google.android.icing.protobuf.GeneratedMessageLite.lk(DEFAULT_INSTANCE, in);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseFrom(
        java.io.InputStream in,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.mk(
          DEFAULT_INSTANCE, in, extensionRegistry);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseFrom(
        com.google.android.icing.protobuf.ByteString data)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseFrom(
        com.google.android.icing.protobuf.ByteString data,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.ok(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseFrom(com.google.android.icing.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseFrom(
        com.google.android.icing.protobuf.CodedInputStream input,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.qk(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseDelimitedFrom(java.io.InputStream in)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.rk(DEFAULT_INSTANCE, in);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseDelimitedFrom(
        java.io.InputStream in,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.sk(
          DEFAULT_INSTANCE, in, extensionRegistry);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseFrom(
        java.nio.ByteBuffer data,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.uk(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseFrom(byte[] data)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static AggregationScoringStrategy parseFrom(
        byte[] data,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.wk(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

  }
  /**
   * Message grouping three optional sub-specifications. Unset fields are held as null and read
   * back as each type's default instance, so readers never see null.
   */
  public static final class NestedSpecProto extends
      com.google.android.icing.protobuf.GeneratedMessageLite<
          NestedSpecProto, NestedSpecProto.NestedSpecBuilder>
      implements NestedSpecProtoOrBuilder {
    /**
     * Presence bits: 1 for the search spec, 2 for the scoring spec, 4 for the result spec. Setters
     * OR a bit in and clearers mask it out, and has-methods read only these bits.
     */
    private int bitField0_;
    public static final int SEARCH_SPEC_FIELD_NUMBER = 1;
    /**
     * Null means unset. getSearchSpec hides the null by returning the default, so only
     * hasSearchSpec can tell an unset field from one holding an empty message.
     */
    private com.google.android.icing.proto.SearchSpecProto searchSpec_;
    @Override
    public boolean hasSearchSpec() {
      // Tests bit 1 rather than a null check, so a field explicitly set to an empty message still
      // reports present.
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public com.google.android.icing.proto.SearchSpecProto getSearchSpec() {
      return searchSpec_ == null ? com.google.android.icing
          .proto.SearchSpecProto.getDefaultSearchSpec() :
          searchSpec_;
    }
    public final void setSearchSpec(com.google.android.icing.proto.SearchSpecProto value) {
      // Dereferences value so that a null argument throws NullPointerException before the field or
      // the presence bit changes.
      value.getClass();
      searchSpec_ = value;
      bitField0_ |= 1;
    }
    /**
     * When a value other than the shared default is already held, the new value is fed to a
     * builder started from the current one and rebuilt with buildPartial. Otherwise value is
     * stored as is. Either way bit 1 is set.
     */
    public final void mergeSearchSpec(com.google.android.icing.proto.SearchSpecProto value) {
      value.getClass();
      // Compares by reference with the default instance, not by content, so a separate but empty
      // message still goes through the builder path.
      if (searchSpec_ != null &&
          searchSpec_ != com.google.android.icing.proto.SearchSpecProto.getDefaultSearchSpec()) {
        searchSpec_ =
          com.google.android.icing.proto.SearchSpecProto.newBuilderFrom(searchSpec_).qk(value).buildPartial();
      } else {
        searchSpec_ = value;
      }
      bitField0_ |= 1;
    }
    /**
     * Nulls the field and drops bit 1 together. Afterwards the getter falls back to the default
     * and hasSearchSpec returns false.
     */
    public final void clearSearchSpec() {  searchSpec_ = null;
      bitField0_ = (bitField0_ & ~1);
    }

    /**
     * Second sub-specification, with presence bit 2. It follows the same null-means-unset rule,
     * and its getter falls back to ScoringSpecProto.getDefaultInstance().
     */
    public static final int SCORING_SPEC_FIELD_NUMBER = 2;
    private com.google.android.icing.proto.ScoringSpecProto scoringSpec_;
    @Override
    public boolean hasScoringSpec() {
      return ((bitField0_ & 2) != 0);
    }
    @Override
    public com.google.android.icing.proto.ScoringSpecProto getScoringSpec() {
      return scoringSpec_ == null ? com.google.android.icing
          .proto.ScoringSpecProto.getDefaultInstance() :
          scoringSpec_;
    }
    public final void setScoringSpec(com.google.android.icing.proto.ScoringSpecProto value) {
      value.getClass();
      scoringSpec_ = value;
      bitField0_ |= 2;
    }
    /**
     * Same merge rule as the search spec. The existing value is combined with value only when it
     * is neither null nor the identical default instance, and the bit is set on both paths.
     */
    public final void mergeScoringSpec(com.google.android.icing.proto.ScoringSpecProto value) {
      value.getClass();
      if (scoringSpec_ != null &&
          scoringSpec_ != com.google.android.icing.proto.ScoringSpecProto.getDefaultInstance()) {
        scoringSpec_ =
          com.google.android.icing.proto.ScoringSpecProto.newBuilder(scoringSpec_).qk(value).buildPartial();
      } else {
        scoringSpec_ = value;
      }
      bitField0_ |= 2;
    }
    public final void clearScoringSpec() {  scoringSpec_ = null;
      bitField0_ = (bitField0_ & ~2);
    }

    /**
     * Third sub-specification, with presence bit 4. Its getter falls back to
     * ResultSpecProto.defaultInstance() when the field is null.
     */
    public static final int RESULT_SPEC_FIELD_NUMBER = 3;
    private com.google.android.icing.proto.ResultSpecProto resultSpec_;
    @Override
    public boolean hasResultSpec() {
      return ((bitField0_ & 4) != 0);
    }
    @Override
    public com.google.android.icing.proto.ResultSpecProto getResultSpec() {
      return resultSpec_ == null ? com.google.android.icing
          .proto.ResultSpecProto.defaultInstance() :
          resultSpec_;
    }
    public final void setResultSpec(com.google.android.icing.proto.ResultSpecProto value) {
      value.getClass();
      resultSpec_ = value;
      bitField0_ |= 4;
    }
    /**
     * Same merge rule as the other two fields, keyed on the result spec's own default instance and
     * presence bit 4.
     */
    public final void mergeResultSpec(com.google.android.icing.proto.ResultSpecProto value) {
      value.getClass();
      if (resultSpec_ != null &&
          resultSpec_ != com.google.android.icing.proto.ResultSpecProto.defaultInstance()) {
        resultSpec_ =
          com.google.android.icing.proto.ResultSpecProto.newBuilderFrom(resultSpec_).qk(value).buildPartial();
      } else {
        resultSpec_ = value;
      }
      bitField0_ |= 4;
    }
    public final void clearResultSpec() {  resultSpec_ = null;
      bitField0_ = (bitField0_ & ~4);
    }

    /**
     * Dispatch point for the nested message. It differs from the empty message mainly in the field
     * names listed for BUILD_MESSAGE_INFO.
     */
    @Override
    public final Object dynamicMethod(
        com.google.android.icing.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NestedSpecProto();
        }
        case NEW_BUILDER: {
          return new NestedSpecProto.NestedSpecBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            // The runtime finds the fields by these exact Java names, so renaming bitField0_ or
            // any of the three spec fields requires changing the matching string here. The
            // presence field comes first, ahead of the fields it tracks.
            Object[] objects = new Object[] {
              "bitField0_",
              "searchSpec_",
              "scoringSpec_",
              "resultSpec_",
            };
            java.lang.String info =
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked lazy creation as in the other messages, locked on this class so
          // each message type gets its own parser.
          com.google.android.icing.protobuf.Parser<NestedSpecProto> parser = PARSER;
          if (parser == null) {
            synchronized (NestedSpecProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.android.icing.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                        NestedSpecProto>(DEFAULT_INSTANCE);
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


    /**
     * Built in the static block and registered with the runtime. The three getters above return
     * other types' defaults, not this one, when a field is unset.
     */
    private static final NestedSpecProto DEFAULT_INSTANCE;
    static {
      NestedSpecProto defaultInstance = new NestedSpecProto();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.android.icing.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NestedSpecProto.class, defaultInstance);
    }

    public static NestedSpecProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.android.icing.protobuf.Parser<NestedSpecProto> PARSER;

    public static com.google.android.icing.protobuf.Parser<NestedSpecProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each mutator calls copyOnWrite before touching instance, so a message already built from
     * this builder keeps its old values. Getters read instance directly without copying.
     */
    public static final class NestedSpecBuilder extends
        com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
          NestedSpecProto, NestedSpecBuilder>
        implements
        NestedSpecProtoOrBuilder {
      // Construct using com.google.android.icing.proto.JoinSpecProto.NestedSpecProto.newBuilder()
      public NestedSpecBuilder() {
        super(DEFAULT_INSTANCE);
      }
      @Override
      public boolean hasSearchSpec() {
        return instance.hasSearchSpec();
      }
      @Override
      public com.google.android.icing.proto.SearchSpecProto getSearchSpec() {
        return instance.getSearchSpec();
      }
      /**
       * Applies the message's merge rule to the working copy, so merging into an unset field
       * simply stores value.
       */
      public NestedSpecBuilder mergeSearchSpec(com.google.android.icing.proto.SearchSpecProto value) {
        copyOnWrite();
        instance.mergeSearchSpec(value);
        return this;
      }

      /**
       * Calls build() on the given builder at call time, so later changes to that builder are not
       * seen by this one.
       */
      public NestedSpecBuilder setSearchSpec(
          com.google.android.icing.proto.SearchSpecProto.SearchSpecProtoBuilder builderForValue) {
        copyOnWrite();
        instance.setSearchSpec(builderForValue.build());
        return this;
      }
      public NestedSpecBuilder setSearchSpec(com.google.android.icing.proto.SearchSpecProto value) {
        copyOnWrite();
        instance.setSearchSpec(value);
        return this;
      }
      /**
       * Clears through the instance method, which resets both the field and bit 1.
       */
      public NestedSpecBuilder clearSearchSpec() {  copyOnWrite();
        instance.clearSearchSpec();
        return this;
      }
      @Override
      public boolean hasScoringSpec() {
        return instance.hasScoringSpec();
      }
      @Override
      public com.google.android.icing.proto.ScoringSpecProto getScoringSpec() {
        return instance.getScoringSpec();
      }
      public NestedSpecBuilder setScoringSpec(com.google.android.icing.proto.ScoringSpecProto value) {
        copyOnWrite();
        instance.setScoringSpec(value);
        return this;
      }

      /**
       * Takes the scoring spec's own Builder type and builds it immediately, like the builder
       * overload for the search spec.
       */
      public NestedSpecBuilder setScoringSpec(
          com.google.android.icing.proto.ScoringSpecProto.Builder builderForValue) {
        copyOnWrite();
        instance.setScoringSpec(builderForValue.build());
        return this;
      }
      public NestedSpecBuilder mergeScoringSpec(com.google.android.icing.proto.ScoringSpecProto value) {
        copyOnWrite();
        instance.mergeScoringSpec(value);
        return this;
      }
      public NestedSpecBuilder clearScoringSpec() {  copyOnWrite();
        instance.clearScoringSpec();
        return this;
      }
      @Override
      public boolean hasResultSpec() {
        return instance.hasResultSpec();
      }
      @Override
      public com.google.android.icing.proto.ResultSpecProto getResultSpec() {
        return instance.getResultSpec();
      }
      public NestedSpecBuilder setResultSpec(com.google.android.icing.proto.ResultSpecProto value) {
        copyOnWrite();
        instance.setResultSpec(value);
        return this;
      }

      /**
       * Builds the given result spec builder at call time and stores the resulting message with
       * bit 4 set.
       */
      public NestedSpecBuilder setResultSpec(
          com.google.android.icing.proto.ResultSpecProto.Builder builderForValue) {
        copyOnWrite();
        instance.setResultSpec(builderForValue.build());
        return this;
      }
      public NestedSpecBuilder mergeResultSpec(com.google.android.icing.proto.ResultSpecProto value) {
        copyOnWrite();
        instance.mergeResultSpec(value);
        return this;
      }
      public NestedSpecBuilder clearResultSpec() {  copyOnWrite();
        instance.clearResultSpec();
        return this;
      }
    }

    /**
     * The cast requires the builder reached through the default instance to be a
     * NestedSpecBuilder; otherwise ClassCastException is thrown.
     */
    public static NestedSpecBuilder newBuilder() {
      return (NestedSpecBuilder) DEFAULT_INSTANCE.Hd();
    }

    public static NestedSpecBuilder newBuilderFrom(NestedSpecProto src) {
      return (NestedSpecBuilder) DEFAULT_INSTANCE.Rd(src);
    }

    public static NestedSpecProto getDefault() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseFrom(
        java.io.InputStream in) throws java.io.IOException {
      // Parses into this nested type; each overload here differs only in input source and
      // registry, and all start from DEFAULT_INSTANCE.
      return com.google.android.icing.protobuf.GeneratedMessageLite.lk(DEFAULT_INSTANCE, in);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseFrom(
        java.io.InputStream in,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.mk(
          DEFAULT_INSTANCE, in, extensionRegistry);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseFrom(
        com.google.android.icing.protobuf.ByteString data)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseFrom(
        com.google.android.icing.protobuf.ByteString data,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.ok(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseFrom(com.google.android.icing.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseFrom(
        com.google.android.icing.protobuf.CodedInputStream input,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.qk(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseDelimitedFrom(java.io.InputStream in)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.rk(DEFAULT_INSTANCE, in);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseDelimitedFrom(
        java.io.InputStream in,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.sk(
          DEFAULT_INSTANCE, in, extensionRegistry);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseFrom(
        java.nio.ByteBuffer data,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.uk(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseFrom(byte[] data)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }
    /**
     * Parses the message of the specified type from the {@code input}.
     */
    public static NestedSpecProto parseFrom(
        byte[] data,
        com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
      return com.google.android.icing.protobuf.GeneratedMessageLite.wk(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

  }
  /**
   * Presence bits for the outer message: 1 nested spec, 2 parent expression, 4 child expression, 8
   * max joined child count, 16 aggregation scoring strategy.
   */
  private int bitField0_;
  public static final int NESTED_SPEC_FIELD_NUMBER = 1;
  /**
   * Null means unset; getNestedSpec substitutes NestedSpecProto's default instance, so callers can
   * chain getters without null checks.
   */
  private NestedSpecProto nestedSpec_;
  @Override
  public boolean hasNestedSpec() {
    return ((bitField0_ & 1) != 0);
  }
  @Override
  public NestedSpecProto getNestedSpec() {
    return nestedSpec_ == null ? NestedSpecProto.getDefaultInstance() : nestedSpec_;
  }
  public final void setNestedSpec(NestedSpecProto value) {
    value.getClass();
    nestedSpec_ = value;
    bitField0_ |= 1;
  }
  /**
   * If a non-default nested spec is already held, value goes through a builder started from it and
   * is rebuilt with buildPartial. Otherwise value replaces the field. Bit 1 is set on both paths.
   */
  public final void mergeNestedSpec(NestedSpecProto value) {
    value.getClass();
    if (nestedSpec_ != null &&
        nestedSpec_ != NestedSpecProto.getDefaultInstance()) {
      nestedSpec_ =
        NestedSpecProto.newBuilderFrom(nestedSpec_).qk(value).buildPartial();
    } else {
      nestedSpec_ = value;
    }
    bitField0_ |= 1;
  }
  /**
   * Resets both the field and bit 1, so hasNestedSpec becomes false and the getter returns the
   * default again.
   */
  public final void clearNestedSpec() {  nestedSpec_ = null;
    bitField0_ = (bitField0_ & ~1);
  }

  public static final int PARENT_PROPERTY_EXPRESSION_FIELD_NUMBER = 2;
  /**
   * Never null: the setter rejects null, the byte setter stores a decoded string, and clear copies
   * the default instance's value.
   */
  private String parentPropertyExpression_ = "";
  @Override
  public boolean hasParentPropertyExpression() {
    // Tests bit 2 only, so a string explicitly set to the same value as the default still counts
    // as present.
    return ((bitField0_ & 2) != 0);
  }
  @Override
  public String getParentPropertyExpression() {
    return parentPropertyExpression_;
  }
  @Override
  public com.google.android.icing.protobuf.ByteString
      getParentPropertyExpressionBytes() {
    // Encodes the stored string to UTF-8 on each call, so repeated calls return equal but separate
    // ByteStrings.
    return com.google.android.icing.protobuf.ByteString.copyFromUtf8(parentPropertyExpression_);
  }
  /**
   * Sets bit 2 before assigning; the earlier getClass call makes a null argument fail before
   * either step.
   */
  public final void setParentPropertyExpression(
      String value) {
    value.getClass();
    bitField0_ |= 2;
    parentPropertyExpression_ = value;
  }
  public final void clearParentPropertyExpression() {
    bitField0_ = (bitField0_ & ~2);
    // Takes the reset value from the default instance instead of a literal, so the cleared value
    // always matches what a fresh message reports.
    parentPropertyExpression_ = getDefault().getParentPropertyExpression();
  }
  /**
   * Decodes the bytes as UTF-8 into the String field. A null argument throws at toStringUtf8,
   * before the field or bit 2 is touched.
   */
  public final void setParentPropertyExpressionBytes(
      com.google.android.icing.protobuf.ByteString value) {
    parentPropertyExpression_ = value.toStringUtf8();
    bitField0_ |= 2;
  }

  public static final int CHILD_PROPERTY_EXPRESSION_FIELD_NUMBER = 3;
  /**
   * Same rules as the parent expression, tracked by bit 4: the setter rejects null, clear copies
   * the default's value, and the byte setter decodes UTF-8.
   */
  private String childPropertyExpression_ = "";
  @Override
  public boolean hasChildPropertyExpression() {
    return ((bitField0_ & 4) != 0);
  }
  @Override
  public String getChildPropertyExpression() {
    return childPropertyExpression_;
  }
  @Override
  public com.google.android.icing.protobuf.ByteString
      getChildPropertyExpressionBytes() {
    return com.google.android.icing.protobuf.ByteString.copyFromUtf8(childPropertyExpression_);
  }
  public final void setChildPropertyExpression(
      String value) {
    value.getClass();
    bitField0_ |= 4;
    childPropertyExpression_ = value;
  }
  public final void clearChildPropertyExpression() {
    bitField0_ = (bitField0_ & ~4);
    // Restores the default instance's value and drops bit 4, so hasChildPropertyExpression returns
    // false afterwards.
    childPropertyExpression_ = getDefault().getChildPropertyExpression();
  }
  public final void setChildPropertyExpressionBytes(
      com.google.android.icing.protobuf.ByteString value) {
    childPropertyExpression_ = value.toStringUtf8();
    bitField0_ |= 4;
  }

  public static final int MAX_JOINED_CHILD_COUNT_FIELD_NUMBER = 4;
  /**
   * Plain int with no range check. Negative values or zero are stored as given, and only bit 8
   * tells whether the field was set.
   */
  private int maxJoinedChildCount_;
  @Override
  @Deprecated
  public boolean hasMaxJoinedChildCount() {
    return ((bitField0_ & 8) != 0);
  }
  @Override
  @Deprecated
  public int getMaxJoinedChildCount() {
    return maxJoinedChildCount_;
  }
  public final void setMaxJoinedChildCount(int value) {
    bitField0_ |= 8;
    maxJoinedChildCount_ = value;
  }
  /**
   * Resets the count to 0 and clears bit 8. A count explicitly set to 0 is still reported present
   * until this runs.
   */
  public final void clearMaxJoinedChildCount() {
    bitField0_ = (bitField0_ & ~8);
    maxJoinedChildCount_ = 0;
  }

  public static final int AGGREGATION_SCORING_STRATEGY_FIELD_NUMBER = 5;
  /**
   * Stored as the raw wire number rather than as an enum reference, so a number with no matching
   * constant can be held here.
   */
  private int aggregationScoringStrategy_;
  @Override
  public boolean hasAggregationScoringStrategy() {
    return ((bitField0_ & 16) != 0);
  }
  @Override
  public AggregationScoringStrategy.Code getAggregationScoringStrategy() {
    // Converts the stored int back to a constant. An unknown number, for example 9, makes
    // forNumber return null, and the getter reports NONE while hasAggregationScoringStrategy can
    // still be true.
    AggregationScoringStrategy.Code result = AggregationScoringStrategy.Code.forNumber(aggregationScoringStrategy_);
    return result == null ? AggregationScoringStrategy.Code.NONE : result;
  }
  /**
   * Stores value.getNumber(), for example 5 for SUM, then sets bit 16. A null value throws
   * NullPointerException before the bit is set.
   */
  public final void setAggregationScoringStrategy(AggregationScoringStrategy.Code value) {
    aggregationScoringStrategy_ = value.getNumber();
    bitField0_ |= 16;
  }
  /**
   * Drops bit 16 and resets the raw number to 0, which the getter reads as NONE.
   */
  public final void clearAggregationScoringStrategy() {
    bitField0_ = (bitField0_ & ~16);
    aggregationScoringStrategy_ = 0;
  }

  /**
   * Dispatch point for the outer message. Its schema list adds the enum verifier after the
   * aggregation field name.
   */
  @Override
  public final Object dynamicMethod(
      com.google.android.icing.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new JoinSpecProto();
      }
      case NEW_BUILDER: {
        return new JoinSpecProto.JoinSpecBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names must match the Java fields exactly, and the verifier entry follows the enum
          // field it checks. Adding, removing or renaming a field requires changing this list to
          // match.
          Object[] objects = new Object[] {
            "bitField0_",
            "nestedSpec_",
            "parentPropertyExpression_",
            "childPropertyExpression_",
            "maxJoinedChildCount_",
            "aggregationScoringStrategy_",
            AggregationScoringStrategy.Code.internalGetVerifier(),
          };
          java.lang.String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation of the shared parser, locked on JoinSpecProto.class, so racing
        // first callers end up with the same object.
        com.google.android.icing.protobuf.Parser<JoinSpecProto> parser = PARSER;
        if (parser == null) {
          synchronized (JoinSpecProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.android.icing.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                      JoinSpecProto>(DEFAULT_INSTANCE);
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


  /**
   * Registered in the static block. It is also the source of the reset values used by the two
   * string clear methods through getDefault().
   */
  private static final JoinSpecProto DEFAULT_INSTANCE;
  static {
    JoinSpecProto defaultInstance = new JoinSpecProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.android.icing.protobuf.GeneratedMessageLite.registerDefaultInstance(
      JoinSpecProto.class, defaultInstance);
  }

  public static JoinSpecProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.android.icing.protobuf.Parser<JoinSpecProto> PARSER;

  public static com.google.android.icing.protobuf.Parser<JoinSpecProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Builder for the outer message. Each mutator calls copyOnWrite and then the matching instance
   * setter, so messages built earlier are not affected; getters read instance without copying.
   */
  public static final class JoinSpecBuilder extends
      com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
        JoinSpecProto, JoinSpecBuilder>
      implements
      JoinSpecProtoOrBuilder {
    // Construct using com.google.android.icing.proto.JoinSpecProto.newBuilder()
    public JoinSpecBuilder() {
      super(DEFAULT_INSTANCE);
    }
    @Override
    public boolean hasNestedSpec() {
      return instance.hasNestedSpec();
    }
    @Override
    public NestedSpecProto getNestedSpec() {
      return instance.getNestedSpec();
    }
    public JoinSpecBuilder setNestedSpec(NestedSpecProto value) {
      copyOnWrite();
      instance.setNestedSpec(value);
      return this;
    }

    /**
     * Builds the nested builder immediately and stores the result, so later changes to
     * builderForValue do not reach this message.
     */
    public JoinSpecBuilder setNestedSpec(
        NestedSpecProto.NestedSpecBuilder builderForValue) {
      copyOnWrite();
      instance.setNestedSpec(builderForValue.build());
      return this;
    }
    /**
     * Uses the message's merge rule, which merges into an existing non-default nested spec and
     * otherwise just stores value.
     */
    public JoinSpecBuilder mergeNestedSpec(NestedSpecProto value) {
      copyOnWrite();
      instance.mergeNestedSpec(value);
      return this;
    }
    public JoinSpecBuilder clearNestedSpec() {  copyOnWrite();
      instance.clearNestedSpec();
      return this;
    }
    @Override
    public boolean hasParentPropertyExpression() {
      return instance.hasParentPropertyExpression();
    }
    @Override
    public String getParentPropertyExpression() {
      return instance.getParentPropertyExpression();
    }
    @Override
    public com.google.android.icing.protobuf.ByteString
        getParentPropertyExpressionBytes() {
      return instance.getParentPropertyExpressionBytes();
    }
    /**
     * Null is rejected by the instance setter after copyOnWrite has run, so the builder may
     * already hold a fresh copy when the exception is thrown.
     */
    public JoinSpecBuilder setParentPropertyExpression(
        String value) {
      copyOnWrite();
      instance.setParentPropertyExpression(value);
      return this;
    }
    public JoinSpecBuilder clearParentPropertyExpression() {  copyOnWrite();
      instance.clearParentPropertyExpression();
      return this;
    }
    /**
     * Decodes the bytes into the parent expression through the instance, setting bit 2.
     */
    public JoinSpecBuilder setParentPropertyExpressionBytes(
        com.google.android.icing.protobuf.ByteString value) {
      copyOnWrite();
      instance.setParentPropertyExpressionBytes(value);
      return this;
    }
    @Override
    public boolean hasChildPropertyExpression() {
      return instance.hasChildPropertyExpression();
    }
    @Override
    public String getChildPropertyExpression() {
      return instance.getChildPropertyExpression();
    }
    @Override
    public com.google.android.icing.protobuf.ByteString
        getChildPropertyExpressionBytes() {
      return instance.getChildPropertyExpressionBytes();
    }
    public JoinSpecBuilder setChildPropertyExpression(
        String value) {
      copyOnWrite();
      instance.setChildPropertyExpression(value);
      return this;
    }
    public JoinSpecBuilder clearChildPropertyExpression() {  copyOnWrite();
      instance.clearChildPropertyExpression();
      return this;
    }
    /**
     * Byte-based setter for the child expression; UTF-8 decoding happens in the instance method,
     * which then sets bit 4.
     */
    public JoinSpecBuilder setChildPropertyExpressionBytes(
        com.google.android.icing.protobuf.ByteString value) {
      copyOnWrite();
      instance.setChildPropertyExpressionBytes(value);
      return this;
    }
    @Override
    @Deprecated
    public boolean hasMaxJoinedChildCount() {
      return instance.hasMaxJoinedChildCount();
    }
    @Override
    @Deprecated
    public int getMaxJoinedChildCount() {
      return instance.getMaxJoinedChildCount();
    }
    /**
     * Kept deprecated in line with the field; it stores any int, including negatives, and sets bit
     * 8.
     */
    @Deprecated
    public JoinSpecBuilder setMaxJoinedChildCount(int value) {
      copyOnWrite();
      instance.setMaxJoinedChildCount(value);
      return this;
    }
    @Deprecated
    public JoinSpecBuilder clearMaxJoinedChildCount() {  copyOnWrite();
      instance.clearMaxJoinedChildCount();
      return this;
    }
    @Override
    public boolean hasAggregationScoringStrategy() {
      return instance.hasAggregationScoringStrategy();
    }
    @Override
    public AggregationScoringStrategy.Code getAggregationScoringStrategy() {
      return instance.getAggregationScoringStrategy();
    }
    /**
     * Stores the constant's number through the instance setter; a null value fails at getNumber
     * after copyOnWrite.
     */
    public JoinSpecBuilder setAggregationScoringStrategy(AggregationScoringStrategy.Code value) {
      copyOnWrite();
      instance.setAggregationScoringStrategy(value);
      return this;
    }
    /**
     * Resets the stored number to 0 and clears bit 16, so the getter returns NONE and the
     * has-method returns false.
     */
    public JoinSpecBuilder clearAggregationScoringStrategy() {  copyOnWrite();
      instance.clearAggregationScoringStrategy();
      return this;
    }
  }

  /**
   * The cast requires the builder reached through the default instance to be a JoinSpecBuilder, or
   * ClassCastException is thrown.
   */
  public static JoinSpecBuilder newBuilder() {
    return (JoinSpecBuilder) DEFAULT_INSTANCE.Hd();
  }

  /**
   * Starts a builder from src through the default instance; the cast to JoinSpecBuilder has the
   * same requirement as in newBuilder.
   */
  public static JoinSpecBuilder newBuilderFrom(JoinSpecProto src) {
    return (JoinSpecBuilder) DEFAULT_INSTANCE.Rd(src);
  }

  public static JoinSpecProto getDefault() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseFrom(
      java.io.InputStream in) throws java.io.IOException {
    // All outer-message parse overloads below hand DEFAULT_INSTANCE to the runtime along with the
    // input, and some also hand it an extension registry.
    return com.google.android.icing.protobuf.GeneratedMessageLite.lk(DEFAULT_INSTANCE, in);
  }
  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseFrom(
      java.io.InputStream in,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.mk(
        DEFAULT_INSTANCE, in, extensionRegistry);
  }
  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseFrom(
      com.google.android.icing.protobuf.ByteString data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
  }
  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseFrom(
      com.google.android.icing.protobuf.ByteString data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.ok(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseFrom(com.google.android.icing.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
  }
  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseFrom(
      com.google.android.icing.protobuf.CodedInputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.qk(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseDelimitedFrom(java.io.InputStream in)
      throws java.io.IOException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.rk(DEFAULT_INSTANCE, in);
  }
  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseDelimitedFrom(
      java.io.InputStream in,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.sk(
        DEFAULT_INSTANCE, in, extensionRegistry);
  }
  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
  }
  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseFrom(
      java.nio.ByteBuffer data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.uk(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseFrom(byte[] data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
  }
  /**
   * Parses the message of the specified type from the {@code input}.
   */
  public static JoinSpecProto parseFrom(
      byte[] data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return com.google.android.icing.protobuf.GeneratedMessageLite.wk(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Empty read interface, since the strategy message declares no fields.
   */
  public interface AggregationScoringStrategyOrBuilder
      extends com.google.android.icing.protobuf.MessageLiteOrBuilder {}

  /**
   * Implemented by both NestedSpecProto and NestedSpecBuilder, so reading code can accept either.
   * Each has-method reflects a presence bit, and each getter returns the type's default when the
   * field is unset.
   */
  public interface NestedSpecProtoOrBuilder
      extends com.google.android.icing.protobuf.MessageLiteOrBuilder {
    boolean hasResultSpec();

    boolean hasSearchSpec();

    SearchSpecProto getSearchSpec();

    ResultSpecProto getResultSpec();

    boolean hasScoringSpec();

    ScoringSpecProto getScoringSpec();
  }

}
