/*
 * Protobuf-lite message with two optional fields, a String path (field 1) and a double weight
 * (field 2), whose presence is kept in bits 0 and 1 of bitField0_. Both the message and its
 * builder b_2 implement app.index.PathOrBuilder. The builder reads through to its working message
 * O and routes every change through the static forwarders. Every parse overload delegates to a
 * GeneratedMessageLite helper seeded with DEFAULT_INSTANCE. uf() answers the runtime's requests
 * for instances, builders, the field table and a lazily built shared parser.
 */
package com.google.android.icing.proto;

import app.index.PathOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.util.Objects;

public final class y0_2 extends
    GeneratedMessageLite<
        y0_2, y0_2.b_2>
        implements
    PathOrBuilder {
  private int bitField0_;
  public static final int PATH_FIELD_NUMBER = 1;
  /**
   * Starts empty, so an unset path reads back as "" rather than null; use mf() to tell an unset
   * path from one set to "".
   */
  private String path_ = "";

  // Whether path_ (field 1) is set.
  @Override
  public boolean mf() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public String getPath() {
    return path_;
  }
  // path_ as UTF-8 bytes.
  @Override
  public ByteString
      g4() {
    // Builds a fresh ByteString from path_ on every call; nothing is cached, so repeated calls
    // allocate each time.
    return ByteString.copyFromUtf8(path_);
  }
  public final void el(
      String value) {
    // Rejects null before touching state, so a failed call leaves bit 0 and path_ as they were.
    Objects.requireNonNull(value);
    bitField0_ |= 0x00000001;
    path_ = value;
  }
  public final void Mk() {
    bitField0_ = (bitField0_ & ~0x00000001);
    // Restores the default instance's path, which is "" because the static block never sets a path
    // on it.
    path_ = Ok().getPath();
  }
  /**
   * Unlike el there is no requireNonNull; a null value fails inside toStringUtf8 before path_ or
   * bit 0 changes.
   */
  public final void fl(
      ByteString value) {
    path_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int WEIGHT_FIELD_NUMBER = 2;
  private double weight_;
  // Whether weight_ (field 2) is set.
  @Override
  public boolean hj() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @Override
  public double k0() {
    return weight_;
  }
  /**
   * Marks presence even for 0.0, so after gl(0.0) hj() is true while k0() returns the same 0.0 as
   * an unset message.
   */
  public final void gl(double value) {
    bitField0_ |= 0x00000002;
    weight_ = value;
  }
  /**
   * Clears bit 1 and zeroes weight_, so field 2 reads exactly as if never set.
   */
  public final void Nk() {
    bitField0_ = (bitField0_ & ~0x00000002);
    weight_ = 0D;
  }

  // Static forwarders used by the builder.
  public static void Hk(y0_2 message, String value) {
    message.el(value);
  }
  public static void Ik(y0_2 message) {
    message.Mk();
  }
  public static void Jk(y0_2 message, ByteString value) {
    message.fl(value);
  }
  public static void Kk(y0_2 message, double value) {
    message.gl(value);
  }
  public static void Lk(y0_2 message) {
    message.Nk();
  }

  /**
   * Each parse overload passes DEFAULT_INSTANCE so the helper knows which message type to build;
   * the extensionRegistry variants also forward the registry.
   */
  public static y0_2 Zk(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
  }
  public static y0_2 al(
      java.nio.ByteBuffer data,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws InvalidProtocolBufferException {
    return uk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static y0_2 Tk(
      ByteString data)
      throws InvalidProtocolBufferException {
    return nk(DEFAULT_INSTANCE, data);
  }
  public static y0_2 Uk(
      ByteString data,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws InvalidProtocolBufferException {
    return ok(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static y0_2 bl(byte[] data)
      throws InvalidProtocolBufferException {
    return vk(DEFAULT_INSTANCE, data);
  }
  public static y0_2 cl(
      byte[] data,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws InvalidProtocolBufferException {
    return wk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static y0_2 Rk(java.io.InputStream input)
      throws IOException {
    return lk(DEFAULT_INSTANCE, input);
  }
  public static y0_2 Sk(
      java.io.InputStream input,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws IOException {
    return mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  // Length-delimited variants.
  public static y0_2 Xk(java.io.InputStream input)
      throws IOException {
    return rk(DEFAULT_INSTANCE, input);
  }
  public static y0_2 Yk(
      java.io.InputStream input,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws IOException {
    return sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static y0_2 Vk(
      com.google.android.icing.protobuf.y_2 input)
      throws IOException {
    return pk(DEFAULT_INSTANCE, input);
  }
  public static y0_2 Wk(
      com.google.android.icing.protobuf.y_2 input,
      com.google.android.icing.protobuf.s0_2 extensionRegistry)
      throws IOException {
    return qk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static y0_2.b_2 Pk() {
    return (y0_2.b_2) DEFAULT_INSTANCE.Hd();
  }
  public static y0_2.b_2 Qk(y0_2 prototype) {
    return (y0_2.b_2) DEFAULT_INSTANCE.Rd(prototype);
  }

  /**
   * Getters read the working message O; each setter and clearer calls lk() before calling a y0_2
   * static forwarder, then returns this for chaining.
   */
  public static final class b_2 extends
      GeneratedMessageLite.b_2<
          y0_2, y0_2.b_2>
      implements
      PathOrBuilder {
    public b_2() {
      // The default instance given to the superclass has both presence bits clear and an empty
      // path.
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean mf() {
      return O.mf();
    }
    @Override
    public String getPath() {
      return O.getPath();
    }
    @Override
    public ByteString
        g4() {
      return O.g4();
    }
    public y0_2.b_2 xk(
        String value) {
      lk();
      y0_2.Hk(O, value);
      return this;
    }
    public y0_2.b_2 vk() {
      lk();
      y0_2.Ik(O);
      return this;
    }
    /**
     * ByteString form of the path setter; it writes the same path_ and bit 0 as xk.
     */
    public y0_2.b_2 yk(
        ByteString value) {
      lk();
      y0_2.Jk(O, value);
      return this;
    }

    @Override
    public boolean hj() {
      return O.hj();
    }
    @Override
    public double k0() {
      return O.k0();
    }
    public y0_2.b_2 zk(double value) {
      lk();
      y0_2.Kk(O, value);
      return this;
    }
    public y0_2.b_2 wk() {
      lk();
      y0_2.Lk(O);
      return this;
    }
  }
  /**
   * Any method value not handled below reaches the final UnsupportedOperationException; arg0 and
   * arg1 are not read.
   */
  @Override
  public final Object uf(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new y0_2();
      }
      case NEW_BUILDER: {
        return new y0_2.b_2();
      }
      case BUILD_MESSAGE_INFO: {
          // Lists the presence word, then path_ and weight_ in field-number order.
          Object[] objects = new Object[] {
            "bitField0_",
            "path_",
            "weight_",
          };
          String info =
              "";
          return GeneratedMessageLite.hk(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked locking: an unlocked read of the volatile PARSER, then a re-read under the
      // class lock, so only one parser is ever created and later calls reuse it.
      case GET_PARSER: {
        Parser<y0_2> parser = PARSER;
        if (parser == null) {
          synchronized (y0_2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.c_2<y0_2>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    // Always reports 1, and the set request returns null without storing anything, so no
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
   * Built and registered through Dk in the static block; Gk and Ok both return this one object.
   */
  private static final y0_2 DEFAULT_INSTANCE;

  static {
    y0_2 defaultInstance = new y0_2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.Dk(
      y0_2.class, defaultInstance);
  }

  public static y0_2 Gk() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Mk reads the default path from here when clearing field 1.
   */
  public static y0_2 Ok() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request; volatile so the unlocked read in uf sees a
   * fully built parser.
   */
  private static volatile Parser<y0_2> PARSER;

  public static Parser<y0_2> dl() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
