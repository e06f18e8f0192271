/*
 * Records ten optional int values for a snippet match: the exact match, its window and its
 * submatch, each given as byte-based and UTF-16-based positions and lengths. Every field has its
 * own presence bit in bitField0_, and its setter and clear method always update the value and the
 * bit together, so a value of 0 that was set explicitly still counts as present. The protobuf
 * runtime reaches the class through dynamicMethod, which supplies instances, builders, the
 * reflective field list and a lazily built shared parser. The nested builder reads its wrapped
 * message directly but changes it only through the public static ...On helpers, and all parsing
 * starts from the single DEFAULT_INSTANCE.
 */
package com.google.android.icing.proto;

import app.index.ScoringStatsOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SnippetMatch extends com.google.android.icing.protobuf.GeneratedMessageLite<SnippetMatch, SnippetMatch.SnippetMatchProtoBuilder> implements ScoringStatsOrBuilder  {
  /**
   * Presence bits for the ten fields, with one distinct power of two per field: exact-match byte
   * position 1, exact-match byte length 2, submatch byte length 4, exact-match UTF-16 position 8,
   * exact-match UTF-16 length 16, submatch UTF-16 length 32, window byte position 64, window byte
   * length 128, window UTF-16 position 256, window UTF-16 length 512. The bits do not follow the
   * order in which the fields are declared, so check this table before adding a field.
   */
  private int bitField0_;
  /**
   * The FIELD_NUMBER constants run from 2 to 11, one for each stored int.
   */
  public static final int EXACT_MATCH_BYTE_POSITION_FIELD_NUMBER = 2;
  private int exactMatchBytePosition_;
  public static final int EXACT_MATCH_BYTE_LENGTH_FIELD_NUMBER = 3;
  private int exactMatchByteLength_;
  public static final int WINDOW_BYTE_POSITION_FIELD_NUMBER = 4;
  private int windowBytePosition_;
  public static final int WINDOW_BYTE_LENGTH_FIELD_NUMBER = 5;
  private int windowByteLength_;
  public static final int EXACT_MATCH_UTF16_POSITION_FIELD_NUMBER = 6;
  private int exactMatchUtf16Position_;
  public static final int EXACT_MATCH_UTF16_LENGTH_FIELD_NUMBER = 7;
  private int exactMatchUtf16Length_;
  public static final int WINDOW_UTF16_POSITION_FIELD_NUMBER = 8;
  private int windowUtf16Position_;
  public static final int WINDOW_UTF16_LENGTH_FIELD_NUMBER = 9;
  private int windowUtf16Length_;
  public static final int SUBMATCH_BYTE_LENGTH_FIELD_NUMBER = 10;
  private int submatchByteLength_;
  public static final int SUBMATCH_UTF16_LENGTH_FIELD_NUMBER = 11;
  private int submatchUtf16Length_;
  private static final SnippetMatch DEFAULT_INSTANCE;
  static {
    // Built and registered once, at class load, so the runtime has a prototype for parsing and for
    // new builders.
    SnippetMatch defaultInstance = new SnippetMatch();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SnippetMatch.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
    case NEW_MUTABLE_INSTANCE: return new SnippetMatch();
    case NEW_BUILDER: return new SnippetMatchProtoBuilder();
    case BUILD_MESSAGE_INFO:
      {
        // Field names are resolved by reflection from this list.
        Object[] objects = new Object[] {
          "bitField0_",
          "exactMatchBytePosition_",
          "exactMatchByteLength_",
          "windowBytePosition_",
          "windowByteLength_",
          "exactMatchUtf16Position_",
          "",
          "",
          "",
          "submatchByteLength_",
          "",
        };
        // The info string and the objects array are handed together to newMessageInfo against
        // DEFAULT_INSTANCE; any named entry in the array must match a declared field name exactly.
        String info = "";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
    case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
    case GET_PARSER: {
        // Double-checked locking on the volatile PARSER: the first null test skips the lock once a
        // parser exists, and the second test inside the lock keeps racing threads from creating
        // two parsers.
        com.google.android.icing.protobuf.Parser<SnippetMatch> parser = PARSER;
        if (parser == null) {
          synchronized (SnippetMatch.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<SnippetMatch>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    // Always reports the message as initialized, and the matching SET request is ignored by
    // returning null.
    case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
    case SET_MEMOIZED_IS_INITIALIZED: return null;
    }
    throw new UnsupportedOperationException();
  }
  


  @Override
  public boolean hasExactMatchBytePosition() {
    // Presence is read from bit 1, not from the stored value, so an explicit
    // setExactMatchBytePosition(0) still makes this return true.
    return ((bitField0_ & 1) != 0);
  }
  @Override
  public int getExactMatchBytePosition() {
    return exactMatchBytePosition_;
  }
  /**
   * The setters mark presence before storing the value; no range check is done, so negative ints
   * are stored as given.
   */
  public final void setExactMatchBytePosition(int value) {
    bitField0_ |= 1;
    exactMatchBytePosition_ = value;
  }
  public final void clearExactMatchBytePosition() {
    // Every clear method drops its own bit and resets its value to 0, so the getter then returns 0
    // and the matching has method returns false. Example: with bitField0_ at 3 (bits 1 and 2 set),
    // this call leaves 2.
    bitField0_ &= ~1;
    exactMatchBytePosition_ = 0;
  }

  @Override
  public boolean hasExactMatchByteLength() {
    return ((bitField0_ & 2) != 0);
  }
  @Override
  public int getExactMatchByteLength() {
    return exactMatchByteLength_;
  }
  public final void setExactMatchByteLength(int value) {
    bitField0_ |= 2;
    exactMatchByteLength_ = value;
  }
  public final void clearExactMatchByteLength() {
    bitField0_ &= ~2;
    exactMatchByteLength_ = 0;
  }

  @Override
  public boolean hasWindowBytePosition() {
    // The window byte position uses bit 64, not the next free low bit; see the table on
    // bitField0_.
    return ((bitField0_ & 64) != 0);
  }
  @Override
  public int getWindowBytePosition() {
    return windowBytePosition_;
  }
  public final void setWindowBytePosition(int value) {
    bitField0_ |= 64;
    windowBytePosition_ = value;
  }
  public final void clearWindowBytePosition() {
    bitField0_ &= ~64;
    windowBytePosition_ = 0;
  }

  @Override
  public boolean hasWindowByteLength() {
    return ((bitField0_ & 128) != 0);
  }
  @Override
  public int getWindowByteLength() {
    return windowByteLength_;
  }
  public final void setWindowByteLength(int value) {
    bitField0_ |= 128;
    windowByteLength_ = value;
  }
  public final void clearWindowByteLength() {
    bitField0_ &= ~128;
    windowByteLength_ = 0;
  }

  @Override
  public boolean hasExactMatchUtf16Position() {
    // The exact-match UTF-16 position uses bit 8, between the submatch byte length (4) and the
    // exact-match UTF-16 length (16).
    return ((bitField0_ & 8) != 0);
  }
  @Override
  public int getExactMatchUtf16Position() {
    return exactMatchUtf16Position_;
  }
  public final void setExactMatchUtf16Position(int value) {
    bitField0_ |= 8;
    exactMatchUtf16Position_ = value;
  }
  public final void clearExactMatchUtf16Position() {
    bitField0_ &= ~8;
    exactMatchUtf16Position_ = 0;
  }

  @Override
  public boolean hasExactMatchUtf16Length() {
    return ((bitField0_ & 16) != 0);
  }
  @Override
  public int getExactMatchUtf16Length() {
    return exactMatchUtf16Length_;
  }
  public final void setExactMatchUtf16Length(int value) {
    bitField0_ |= 16;
    exactMatchUtf16Length_ = value;
  }
  public final void clearExactMatchUtf16Length() {
    bitField0_ &= ~16;
    exactMatchUtf16Length_ = 0;
  }

  @Override
  public boolean hasWindowUtf16Position() {
    return ((bitField0_ & 256) != 0);
  }
  @Override
  public int getWindowUtf16Position() {
    return windowUtf16Position_;
  }
  public final void setWindowUtf16Position(int value) {
    bitField0_ |= 256;
    windowUtf16Position_ = value;
  }
  public final void clearWindowUtf16Position() {
    bitField0_ &= ~256;
    windowUtf16Position_ = 0;
  }

  @Override
  public boolean hasWindowUtf16Length() {
    return ((bitField0_ & 512) != 0);
  }
  @Override
  public int getWindowUtf16Length() {
    return windowUtf16Length_;
  }
  public final void setWindowUtf16Length(int value) {
    bitField0_ |= 512;
    windowUtf16Length_ = value;
  }
  public final void clearWindowUtf16Length() {
    bitField0_ &= ~512;
    windowUtf16Length_ = 0;
  }

  @Override
  public boolean hasSubmatchByteLength() {
    // The submatch byte length owns bit 4, so, for example, setting the exact-match byte position,
    // the exact-match byte length and this field gives bitField0_ = 1 + 2 + 4 = 7.
    return ((bitField0_ & 4) != 0);
  }
  @Override
  public int getSubmatchByteLength() {
    return submatchByteLength_;
  }
  public final void setSubmatchByteLength(int value) {
    // Example: starting from bitField0_ = 64 (window byte position only), this OR gives 68; a
    // later clearSubmatchByteLength brings it back to 64 and the window position stays present.
    bitField0_ |= 4;
    submatchByteLength_ = value;
  }
  public final void clearSubmatchByteLength() {
    bitField0_ &= ~4;
    submatchByteLength_ = 0;
  }

  @Override
  public boolean hasSubmatchUtf16Length() {
    // The submatch UTF-16 length uses bit 32; with all ten fields set, bitField0_ is 1023, the sum
    // of bits 1 through 512.
    return ((bitField0_ & 32) != 0);
  }
  @Override
  public int getSubmatchUtf16Length() {
    return submatchUtf16Length_;
  }
  public final void setSubmatchUtf16Length(int value) {
    bitField0_ |= 32;
    submatchUtf16Length_ = value;
  }
  public final void clearSubmatchUtf16Length() {
    bitField0_ &= ~32;
    submatchUtf16Length_ = 0;
  }

  public static SnippetMatchProtoBuilder newBuilder() {
    // Builders come from the shared default instance, so a new builder starts with no presence
    // bits set and all values at 0.
    return DEFAULT_INSTANCE.Hd();
  }
  public static SnippetMatchProtoBuilder newBuilderFrom(SnippetMatch prototype) {
    // Seeds the builder with the field values and presence bits of prototype instead of the empty
    // default.
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }
  /**
   * Every parse overload passes DEFAULT_INSTANCE as the prototype to a GeneratedMessageLite
   * helper, one per input kind (ByteBuffer, byte array, ByteString, InputStream,
   * CodedInputStream), with or without an extension registry; malformed input surfaces as the
   * declared exception.
   */
  public static SnippetMatch parseFrom(ByteBuffer data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
  }
  public static SnippetMatch parseFrom(ByteBuffer data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.uk(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SnippetMatch parseFrom(byte[] data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
  }
  public static SnippetMatch parseFrom(byte[] data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SnippetMatch parseFrom(ByteString data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
  }
  public static SnippetMatch parseFrom(
      ByteString data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.ok(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SnippetMatch parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }
  public static SnippetMatch parseFrom(
      InputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.mk(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The parseDelimitedFrom overloads are separate from parseFrom(InputStream) and use their own
   * GeneratedMessageLite helpers.
   */
  public static SnippetMatch parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }
  public static SnippetMatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.sk(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SnippetMatch parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
  }
  public static SnippetMatch parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.qk(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builder over a SnippetMatch held in O; its has and get methods read O directly, while each
   * mutator calls lk() first and then changes O only through the matching static ...On helper,
   * returning this so calls can be chained.
   */
  public static final class SnippetMatchProtoBuilder extends
      GeneratedMessageLite.Builder<
        SnippetMatch, SnippetMatchProtoBuilder> implements ScoringStatsOrBuilder {
    public SnippetMatchProtoBuilder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean hasExactMatchBytePosition() {
      // Reads straight from O, so the answer reflects every setter and clear call made so far on
      // this builder.
      return O.hasExactMatchBytePosition();
    }
    @Override
    public int getExactMatchBytePosition() {
      return O.getExactMatchBytePosition();
    }
    public SnippetMatchProtoBuilder setExactMatchBytePosition(int value) {
      // Each of the builder's twenty set and clear methods calls lk() before changing O; a new
      // mutator should follow the same order.
      lk();
      SnippetMatch.setExactMatchBytePositionOn(O, value);
      return this;
    }
    public SnippetMatchProtoBuilder clearExactMatchBytePosition() {
      lk();
      // Clearing through the builder drops both the value and its presence bit on O, exactly as
      // the message's own clear method does.
      SnippetMatch.clearExactMatchBytePositionOn(O);
      return this;
    }

    @Override
    public boolean hasExactMatchByteLength() {
      return O.hasExactMatchByteLength();
    }
    @Override
    public int getExactMatchByteLength() {
      return O.getExactMatchByteLength();
    }
    public SnippetMatchProtoBuilder setExactMatchByteLength(int value) {
      lk();
      SnippetMatch.setExactMatchByteLengthOn(O, value);
      return this;
    }
    public SnippetMatchProtoBuilder clearExactMatchByteLength() {
      lk();
      SnippetMatch.clearExactMatchByteLengthOn(O);
      return this;
    }

    @Override
    public boolean hasWindowBytePosition() {
      return O.hasWindowBytePosition();
    }
    @Override
    public int getWindowBytePosition() {
      return O.getWindowBytePosition();
    }
    public SnippetMatchProtoBuilder setWindowBytePosition(int value) {
      lk();
      // Like every builder setter, this one adds no checks of its own; the value is stored on O
      // and its presence bit is set.
      SnippetMatch.setWindowBytePositionOn(O, value);
      return this;
    }
    public SnippetMatchProtoBuilder clearWindowBytePosition() {
      lk();
      SnippetMatch.clearWindowBytePositionOn(O);
      return this;
    }

    @Override
    public boolean hasWindowByteLength() {
      return O.hasWindowByteLength();
    }
    @Override
    public int getWindowByteLength() {
      return O.getWindowByteLength();
    }
    public SnippetMatchProtoBuilder setWindowByteLength(int value) {
      lk();
      SnippetMatch.setWindowByteLengthOn(O, value);
      return this;
    }
    public SnippetMatchProtoBuilder clearWindowByteLength() {
      lk();
      SnippetMatch.clearWindowByteLengthOn(O);
      return this;
    }

    @Override
    public boolean hasExactMatchUtf16Position() {
      return O.hasExactMatchUtf16Position();
    }
    @Override
    public int getExactMatchUtf16Position() {
      return O.getExactMatchUtf16Position();
    }
    public SnippetMatchProtoBuilder setExactMatchUtf16Position(int value) {
      lk();
      SnippetMatch.setExactMatchUtf16PositionOn(O, value);
      return this;
    }
    public SnippetMatchProtoBuilder clearExactMatchUtf16Position() {
      lk();
      SnippetMatch.clearExactMatchUtf16PositionOn(O);
      return this;
    }

    @Override
    public boolean hasExactMatchUtf16Length() {
      return O.hasExactMatchUtf16Length();
    }
    @Override
    public int getExactMatchUtf16Length() {
      return O.getExactMatchUtf16Length();
    }
    public SnippetMatchProtoBuilder setExactMatchUtf16Length(int value) {
      lk();
      SnippetMatch.setExactMatchUtf16LengthOn(O, value);
      return this;
    }
    public SnippetMatchProtoBuilder clearExactMatchUtf16Length() {
      lk();
      SnippetMatch.clearExactMatchUtf16LengthOn(O);
      return this;
    }

    @Override
    public boolean hasWindowUtf16Position() {
      return O.hasWindowUtf16Position();
    }
    @Override
    public int getWindowUtf16Position() {
      return O.getWindowUtf16Position();
    }
    public SnippetMatchProtoBuilder setWindowUtf16Position(int value) {
      lk();
      SnippetMatch.setWindowUtf16PositionOn(O, value);
      return this;
    }
    public SnippetMatchProtoBuilder clearWindowUtf16Position() {
      lk();
      SnippetMatch.clearWindowUtf16PositionOn(O);
      return this;
    }

    @Override
    public boolean hasWindowUtf16Length() {
      return O.hasWindowUtf16Length();
    }
    @Override
    public int getWindowUtf16Length() {
      return O.getWindowUtf16Length();
    }
    public SnippetMatchProtoBuilder setWindowUtf16Length(int value) {
      lk();
      SnippetMatch.setWindowUtf16LengthOn(O, value);
      return this;
    }
    public SnippetMatchProtoBuilder clearWindowUtf16Length() {
      lk();
      SnippetMatch.clearWindowUtf16LengthOn(O);
      return this;
    }

    @Override
    public boolean hasSubmatchByteLength() {
      return O.hasSubmatchByteLength();
    }
    @Override
    public int getSubmatchByteLength() {
      return O.getSubmatchByteLength();
    }
    public SnippetMatchProtoBuilder setSubmatchByteLength(int value) {
      lk();
      // Goes through the public helper rather than calling O's setter directly, like every other
      // mutator in this builder.
      SnippetMatch.setSubmatchByteLengthOn(O, value);
      return this;
    }
    public SnippetMatchProtoBuilder clearSubmatchByteLength() {
      lk();
      SnippetMatch.clearSubmatchByteLengthOn(O);
      return this;
    }

    @Override
    public boolean hasSubmatchUtf16Length() {
      return O.hasSubmatchUtf16Length();
    }
    @Override
    public int getSubmatchUtf16Length() {
      return O.getSubmatchUtf16Length();
    }
    public SnippetMatchProtoBuilder setSubmatchUtf16Length(int value) {
      lk();
      SnippetMatch.setSubmatchUtf16LengthOn(O, value);
      return this;
    }
    public SnippetMatchProtoBuilder clearSubmatchUtf16Length() {
      lk();
      SnippetMatch.clearSubmatchUtf16LengthOn(O);
      return this;
    }
  }
  /**
   * Volatile so a parser published inside the synchronized block in dynamicMethod is seen fully
   * built by threads that read it without the lock.
   */
  private static volatile com.google.android.icing.protobuf.Parser<SnippetMatch> PARSER;

  public static SnippetMatch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.android.icing.protobuf.Parser<SnippetMatch> parser() {
    // Returns the parser that the GET_PARSER case of dynamicMethod creates lazily and caches in
    // PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }


  // Static helpers through which the builder mutates its message.
  public static void setExactMatchBytePositionOn(SnippetMatch instance, int value) {
    // The static helpers each forward to one set or clear method on the given instance, so the
    // presence-bit and value updates stay in one place, whether the builder or other code makes
    // the change.
    instance.setExactMatchBytePosition(value);
  }
  
  public static void clearExactMatchBytePositionOn(SnippetMatch instance) {
    instance.clearExactMatchBytePosition();
  }
  
  public static void setExactMatchByteLengthOn(SnippetMatch instance, int value) {
    instance.setExactMatchByteLength(value);
  }
  
  public static void clearExactMatchByteLengthOn(SnippetMatch instance) {
    instance.clearExactMatchByteLength();
  }
  
  public static void setWindowBytePositionOn(SnippetMatch instance, int value) {
    // Sets bit 64 on instance together with the window byte position.
    instance.setWindowBytePosition(value);
  }
  
  public static void clearWindowBytePositionOn(SnippetMatch instance) {
    instance.clearWindowBytePosition();
  }
  
  public static void setWindowByteLengthOn(SnippetMatch instance, int value) {
    instance.setWindowByteLength(value);
  }
  
  public static void clearWindowByteLengthOn(SnippetMatch instance) {
    instance.clearWindowByteLength();
  }
  
  public static void setExactMatchUtf16PositionOn(SnippetMatch instance, int value) {
    instance.setExactMatchUtf16Position(value);
  }
  
  public static void clearExactMatchUtf16PositionOn(SnippetMatch instance) {
    instance.clearExactMatchUtf16Position();
  }
  
  public static void setExactMatchUtf16LengthOn(SnippetMatch instance, int value) {
    instance.setExactMatchUtf16Length(value);
  }
  
  public static void clearExactMatchUtf16LengthOn(SnippetMatch instance) {
    instance.clearExactMatchUtf16Length();
  }
  
  public static void setWindowUtf16PositionOn(SnippetMatch instance, int value) {
    instance.setWindowUtf16Position(value);
  }
  
  public static void clearWindowUtf16PositionOn(SnippetMatch instance) {
    instance.clearWindowUtf16Position();
  }
  
  public static void setWindowUtf16LengthOn(SnippetMatch instance, int value) {
    instance.setWindowUtf16Length(value);
  }
  
  public static void clearWindowUtf16LengthOn(SnippetMatch instance) {
    instance.clearWindowUtf16Length();
  }
  
  public static void setSubmatchByteLengthOn(SnippetMatch instance, int value) {
    // Sets bit 4 on instance together with the submatch byte length.
    instance.setSubmatchByteLength(value);
  }
  
  public static void clearSubmatchByteLengthOn(SnippetMatch instance) {
    instance.clearSubmatchByteLength();
  }
  
  public static void setSubmatchUtf16LengthOn(SnippetMatch instance, int value) {
    instance.setSubmatchUtf16Length(value);
  }
  
  public static void clearSubmatchUtf16LengthOn(SnippetMatch instance) {
    // Drops bit 32 on instance and resets the submatch UTF-16 length to 0.
    instance.clearSubmatchUtf16Length();
  }
  

  /**
   * Returns the same object as getDefaultInstance.
   */
  public static SnippetMatch defaultInstance() {
    return DEFAULT_INSTANCE;
  }



}
