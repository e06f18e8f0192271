/*
 * Protobuf-lite message with three optional fields: a double (field 1), an int (field 2) and a
 * SearchSpecProto.EmbeddingQueryMetricType code held as its int number (field 3). Presence of each
 * field is tracked in bitField0_. The nested builder b_2 reads through to its working message O
 * and writes through the static forwarders. Every parse overload delegates to a
 * GeneratedMessageLite helper seeded with DEFAULT_INSTANCE. uf() answers the runtime's requests
 * for new instances, builders, the field table, the default instance and a lazily created shared
 * parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;

public final class w_2 extends
    GeneratedMessageLite<
        w_2, w_2.b_2>
        implements
        x_2 {
  /**
   * Presence bits: 0x1 marks field 1, 0x2 field 2 and 0x4 field 3; a cleared bit pairs with the
   * field holding its zero value.
   */
  private int bitField0_;

  public static final int SEMANTIC_SCORE_FIELD_NUMBER = 1;
  private double semanticScore_;
  // Whether semanticScore_ (field 1) is set.
  @Override
  public boolean eb() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public double yd() {
    return semanticScore_;
  }
  /**
   * Marks presence even for 0.0, so after il(0.0) eb() is true while yd() returns the same 0.0 an
   * unset message would.
   */
  public final void il(double value) {
    bitField0_ |= 0x00000001;
    semanticScore_ = value;
  }
  /**
   * Clears bit 0 and zeroes the value, so the message again reads exactly like one where field 1
   * was never set.
   */
  public final void Pk() {
    bitField0_ = (bitField0_ & ~0x00000001);
    semanticScore_ = 0D;
  }

  public static final int EMBEDDING_QUERY_VECTOR_INDEX_FIELD_NUMBER = 2;
  private int embeddingQueryVectorIndex_;
  // Whether embeddingQueryVectorIndex_ (field 2) is set.
  @Override
  public boolean G9() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @Override
  public int gf() {
    return embeddingQueryVectorIndex_;
  }
  /**
   * Stores the int as given, negatives included, with no range check, and sets bit 1.
   */
  public final void hl(int value) {
    bitField0_ |= 0x00000002;
    embeddingQueryVectorIndex_ = value;
  }
  public final void Ok() {
    bitField0_ = (bitField0_ & ~0x00000002);
    embeddingQueryVectorIndex_ = 0;
  }

  public static final int EMBEDDING_QUERY_METRIC_TYPE_FIELD_NUMBER = 3;
  /**
   * Held as the raw enum number, not the Code; m2() maps it back on each read.
   */
  private int embeddingQueryMetricType_;
  // Whether embeddingQueryMetricType_ (field 3) is set.
  @Override
  public boolean I0() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  // Unrecognised numbers read back as UNKNOWN.
  @Override
  public SearchSpecProto.EmbeddingQueryMetricType.Code m2() {
    SearchSpecProto.EmbeddingQueryMetricType.Code result = SearchSpecProto.EmbeddingQueryMetricType.Code.forNumber(embeddingQueryMetricType_);
    return result == null ? SearchSpecProto.EmbeddingQueryMetricType.Code.UNKNOWN : result;
  }
  /**
   * value must be non-null: getNumber() runs before any assignment, so a null throws and leaves
   * both the stored number and bit 2 unchanged.
   */
  public final void gl(SearchSpecProto.EmbeddingQueryMetricType.Code value) {
    embeddingQueryMetricType_ = value.getNumber();
    bitField0_ |= 0x00000004;
  }
  /**
   * Resets to number 0, so m2() afterwards returns whatever Code forNumber(0) yields, or UNKNOWN
   * if it yields none.
   */
  public final void Nk() {
    bitField0_ = (bitField0_ & ~0x00000004);
    embeddingQueryMetricType_ = 0;
  }

  // Static forwarders used by the builder.
  public static void Hk(w_2 message, double value) {
    message.il(value);
  }
  public static void Ik(w_2 message) {
    message.Pk();
  }
  public static void Jk(w_2 message, int value) {
    message.hl(value);
  }
  public static void Kk(w_2 message) {
    message.Ok();
  }
  public static void Lk(w_2 message, SearchSpecProto.EmbeddingQueryMetricType.Code value) {
    message.gl(value);
  }
  public static void Mk(w_2 message) {
    message.Nk();
  }

  /**
   * Each parse overload passes DEFAULT_INSTANCE so the helper knows which message type to build;
   * the extensionRegistry variants forward the registry too, and malformed input surfaces as the
   * declared exception.
   */
  public static w_2 bl(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
  }
  public static w_2 cl(
      java.nio.ByteBuffer data,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws InvalidProtocolBufferException {
    return uk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static w_2 Vk(
      ByteString data)
      throws InvalidProtocolBufferException {
    return nk(DEFAULT_INSTANCE, data);
  }
  public static w_2 Wk(
      ByteString data,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws InvalidProtocolBufferException {
    return ok(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static w_2 dl(byte[] data)
      throws InvalidProtocolBufferException {
    return vk(DEFAULT_INSTANCE, data);
  }
  public static w_2 el(
      byte[] data,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws InvalidProtocolBufferException {
    return wk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static w_2 Tk(java.io.InputStream input)
      throws IOException {
    return lk(DEFAULT_INSTANCE, input);
  }
  public static w_2 Uk(
      java.io.InputStream input,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws IOException {
    return mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  // Length-delimited variants.
  public static w_2 Zk(java.io.InputStream input)
      throws IOException {
    return rk(DEFAULT_INSTANCE, input);
  }
  public static w_2 al(
      java.io.InputStream input,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws IOException {
    return sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static w_2 Xk(
      com.google.android.icing.protobuf.y_2 input)
      throws IOException {
    return pk(DEFAULT_INSTANCE, input);
  }
  public static w_2 Yk(
      com.google.android.icing.protobuf.y_2 input,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws IOException {
    return qk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static w_2.b_2 Rk() {
    return (w_2.b_2) DEFAULT_INSTANCE.Hd();
  }
  public static w_2.b_2 Sk(w_2 prototype) {
    return (w_2.b_2) DEFAULT_INSTANCE.Rd(prototype);
  }

  /**
   * Getters read the working message O directly; each setter and clearer calls lk() before routing
   * through a w_2 static forwarder, then returns this so calls can be chained.
   */
  public static final class b_2 extends
      GeneratedMessageLite.b_2<
          w_2, w_2.b_2>
      implements
      x_2 {
    public b_2() {
      // The default instance handed to the superclass has all three presence bits clear, since the
      // static block never sets a field on it.
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean eb() {
      return O.eb();
    }
    @Override
    public double yd() {
      return O.yd();
    }
    public w_2.b_2 Ak(double value) {
      // Every mutator in b_2 calls lk() before touching O; a new setter should keep that same
      // order.
      lk();
      w_2.Hk(O, value);
      return this;
    }
    public w_2.b_2 xk() {
      lk();
      w_2.Ik(O);
      return this;
    }

    @Override
    public boolean G9() {
      return O.G9();
    }
    @Override
    public int gf() {
      return O.gf();
    }
    public w_2.b_2 zk(int value) {
      lk();
      w_2.Jk(O, value);
      return this;
    }
    public w_2.b_2 wk() {
      lk();
      w_2.Kk(O);
      return this;
    }

    @Override
    public boolean I0() {
      return O.I0();
    }
    @Override
    public SearchSpecProto.EmbeddingQueryMetricType.Code m2() {
      return O.m2();
    }
    /**
     * A null value throws inside gl before O changes, although lk() has already run.
     */
    public w_2.b_2 yk(SearchSpecProto.EmbeddingQueryMetricType.Code value) {
      lk();
      w_2.Lk(O, value);
      return this;
    }
    public w_2.b_2 vk() {
      lk();
      w_2.Mk(O);
      return this;
    }
  }
  /**
   * Any method value not listed below reaches the final throw of UnsupportedOperationException;
   * arg0 and arg1 are not read by any case.
   */
  @Override
  public final Object uf(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new w_2();
      }
      case NEW_BUILDER: {
        return new w_2.b_2();
      }
      case BUILD_MESSAGE_INFO: {
          // Lists the presence word and then the three field names in field-number order, with the
          // metric enum's verifier placed right after its own field name.
          Object[] objects = new Object[] {
            "bitField0_",
            "semanticScore_",
            "embeddingQueryVectorIndex_",
            "embeddingQueryMetricType_",
            SearchSpecProto.EmbeddingQueryMetricType.Code.internalGetVerifier(),
          };
          String info =
              "";
          return GeneratedMessageLite.hk(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked locking: the volatile PARSER is read once without a lock, then re-read
      // under the class lock, so concurrent first calls create only one parser, which later calls
      // reuse.
      case GET_PARSER: {
        Parser<w_2> parser = PARSER;
        if (parser == null) {
          synchronized (w_2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.c_2<w_2>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    // Always reports 1, and the matching set request returns null without storing anything, so no
    // per-instance initialization state is kept.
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
   * Created once in the static block and registered with GeneratedMessageLite through Dk before
   * any method can use it; Gk and Qk both return this same object.
   */
  private static final w_2 DEFAULT_INSTANCE;

  static {
    w_2 defaultInstance = new w_2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.Dk(
      w_2.class, defaultInstance);
  }

  public static w_2 Gk() {
    return DEFAULT_INSTANCE;
  }

  public static w_2 Qk() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request; volatile so the unlocked read in uf sees a
   * fully built parser.
   */
  private static volatile Parser<w_2> PARSER;

  public static Parser<w_2> fl() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
