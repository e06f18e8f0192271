/*
 * Lite protobuf message for a put result: a status, a nested b1_2 stats message, a boolean
 * replacement flag and a uri string, each paired with a presence bit in bitField0_. The nested
 * builder b_2 never writes fields itself. Each of its mutators calls copyOnWrite and then one of
 * the public static helpers at the end of the class, which forward to the message's own setters,
 * mergers and clearers. Parsing and builder creation all start from DEFAULT_INSTANCE, and
 * dynamicMethod answers the lite runtime's requests for new instances, builders, field metadata
 * and the shared parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import messages.PutResultOrBuilder;

public final class d1_2 extends
    GeneratedMessageLite<
        d1_2, d1_2.b_2> implements
    PutResultOrBuilder {
  // Presence bits: 1 = status, 2 = uri, 4 = putDocumentStats, 8 = wasReplacement.
  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  /**
   * Null means unset or cleared; getStatus then returns StatusProto.Ok() instead of null, so
   * callers never see null from it.
   */
  private StatusProto status_;

  @Override
  public StatusProto getStatus() {
    return status_ == null ? StatusProto.Ok() : status_;
  }

  private void pl(StatusProto value) {
    // getClass() throws NullPointerException on null, so a null value is rejected before status_
    // or the presence bit change.
    value.getClass();
    status_ = value;
    bitField0_ |= 0x00000001;
  }

  private void Yk(StatusProto value) {
    value.getClass();
    // An existing non-default status absorbs the new one: value is merged into a builder copy of
    // status_, and buildPartial skips the initialization check. When status_ is null or is the
    // Ok() instance, value simply replaces it. Either way bit 1 ends up set.
    if (status_ != null && status_ != StatusProto.Ok()) {
      status_ = StatusProto.newBuilder(status_).mergeFrom(value).buildPartial();
    } else {
      status_ = value;
    }
    bitField0_ |= 0x00000001;
  }

  private void Tk() {
    // Nulling the field as well as the bit makes getStatus fall back to StatusProto.Ok() again.
    status_ = null;
    bitField0_ &= ~0x00000001;
  }

  @Override
  public boolean hasStatus() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  public static final int PUT_DOCUMENT_STATS_FIELD_NUMBER = 2;
  /**
   * Null until set, or after Sk; getPutDocumentStats then returns b1_2.sl() in its place.
   */
  private b1_2 putDocumentStats_;

  @Override
  public boolean hasPutDocumentStats() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  @Override
  public b1_2 getPutDocumentStats() {
    return putDocumentStats_ == null ? b1_2.sl() : putDocumentStats_;
  }

  public final void ol(b1_2 value) {
    value.getClass();
    putDocumentStats_ = value;
    bitField0_ |= 0x00000004;
  }

  public final void Xk(b1_2 value) {
    value.getClass();
    // Same merge rule as for status: a non-null value that is not b1_2.sl() is merged with the
    // incoming one through a builder copy; otherwise value is stored as given.
    if (putDocumentStats_ != null && putDocumentStats_ != b1_2.sl()) {
      putDocumentStats_ = b1_2.newBuilder(putDocumentStats_).mergeFrom(value).buildPartial();
    } else {
      putDocumentStats_ = value;
    }
    bitField0_ |= 0x00000004;
  }

  public final void Sk() {
    putDocumentStats_ = null;
    bitField0_ &= ~0x00000004;
  }

  public static final int WAS_REPLACEMENT_FIELD_NUMBER = 3;
  private boolean wasReplacement_;

  @Override
  public boolean hasWasReplacement() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  @Override
  public boolean getWasReplacement() {
    return wasReplacement_;
  }

  public final void sl(boolean value) {
    // The bit is set regardless of value, so after sl(false) hasWasReplacement is true while
    // getWasReplacement is false.
    bitField0_ |= 0x00000008;
    wasReplacement_ = value;
  }

  public final void Vk() {
    bitField0_ &= ~0x00000008;
    // Clearing restores false, which is also what a never-set field reads as.
    wasReplacement_ = false;
  }

  public static final int URI_FIELD_NUMBER = 4;
  private String uri_ = "";

  @Override
  public boolean hasUri() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @Override
  public String getUri() {
    return uri_;
  }
  @Override
  public ByteString
      getUriBytes() {
    // Encodes uri_ on every call, so each call returns a new UTF-8 ByteString.
    return ByteString.copyFromUtf8(uri_);
  }
  private void ql(
      String value) {
    value.getClass();
    bitField0_ |= 0x00000002;
    uri_ = value;
  }
  private void rl(
      ByteString value) {
    // Decoding runs before the bit is set, so a null ByteString throws NullPointerException and
    // leaves the message unchanged.
    uri_ = value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  private void Uk() {
    bitField0_ &= ~0x00000002;
    // Resets to the default instance's uri, so getUri matches a message whose uri was never set.
    uri_ = Wk().getUri();
  }

  public static d1_2 jl(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The ByteBuffer, ByteString and byte[] parse overloads all parse against DEFAULT_INSTANCE as
    // prototype and report malformed data as InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static d1_2 kl(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static d1_2 dl(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static d1_2 el(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static d1_2 ll(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static d1_2 ml(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static d1_2 bl(InputStream input)
      throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }
  public static d1_2 cl(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static d1_2 hl(InputStream input)
      throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }
  public static d1_2 il(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static d1_2 fl(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
  }
  public static d1_2 gl(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static b_2 Zk() {
    return (b_2) DEFAULT_INSTANCE.Hd();
  }
  public static b_2 al(d1_2 prototype) {
    // Seeds the new builder with prototype's field values, so its mutators change the builder's
    // copy and not prototype.
    return (b_2) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class b_2 extends
      GeneratedMessageLite.Builder<
        d1_2, b_2> implements
      PutResultOrBuilder {
    public b_2() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public boolean hasStatus() {
      return instance.hasStatus();
    }
    @Override
    public StatusProto getStatus() {
      return instance.getStatus();
    }
    public b_2 Ek(StatusProto value) {
      // copyOnWrite must come before each mutation so the builder's instance is not one already
      // handed out by build(); every mutator below follows the same order.
      copyOnWrite();
      d1_2.Hk(this.instance, value);
      return this;
      }
    public b_2 Dk(StatusProto.Builder builderForValue) {
      copyOnWrite();
      // builderForValue is built at this point, so changes made to it afterwards do not reach this
      // message.
      d1_2.Hk(this.instance,
          builderForValue.build());
      return this;
    }
    /**
     * Merge variant: through Kk and Yk it combines value with a non-default existing status,
     * whereas Ek replaces it.
     */
    public b_2 Ak(StatusProto value) {
      copyOnWrite();
      d1_2.Kk(this.instance, value);
      return this;
    }
    /**
     * Clears through Lk and Tk, leaving hasStatus false and getStatus returning StatusProto.Ok().
     */
    public b_2 wk() {  copyOnWrite();
      d1_2.Lk(this.instance);
      return this;
    }

    @Override
    public boolean hasPutDocumentStats() {
      return instance.hasPutDocumentStats();
    }
    @Override
    public b1_2 getPutDocumentStats() {
      return instance.getPutDocumentStats();
    }
    public b_2 Ck(b1_2 value) {
      copyOnWrite();
      d1_2.Pk(this.instance, value);
      return this;
      }
    public b_2 Bk(
        com.google.android.icing.proto.Builder builderForValue) {
      copyOnWrite();
      d1_2.Pk(this.instance,
          builderForValue.build());
      return this;
    }
    /**
     * Merge variant for stats, routed through Qk and Xk; Ck replaces instead.
     */
    public b_2 zk(b1_2 value) {
      copyOnWrite();
      d1_2.Qk(this.instance, value);
      return this;
    }
    /**
     * Clears through Rk and Sk: the stats field becomes null and bit 4 is dropped.
     */
    public b_2 vk() {  copyOnWrite();
      d1_2.Rk(this.instance);
      return this;
    }

    @Override
    public boolean hasWasReplacement() {
      return instance.hasWasReplacement();
    }
    @Override
    public boolean getWasReplacement() {
      return instance.getWasReplacement();
    }
    public b_2 Hk(boolean value) {
      copyOnWrite();
      d1_2.Ik(this.instance, value);
      return this;
    }
    public b_2 yk() {  copyOnWrite();
      d1_2.Jk(this.instance);
      return this;
    }

    @Override
    public boolean hasUri() {
      return instance.hasUri();
    }
    @Override
    public String getUri() {
      return instance.getUri();
    }
    @Override
    public ByteString
        getUriBytes() {
      return instance.getUriBytes();
    }
    public b_2 Fk(
        String value) {
      copyOnWrite();
      d1_2.Mk(this.instance, value);
      return this;
    }
    public b_2 Gk(
        ByteString value) {
      copyOnWrite();
      d1_2.Ok(this.instance, value);
      return this;
    }
    /**
     * Clears through Nk and Uk, dropping bit 2 and restoring the default instance's uri.
     */
    public b_2 xk() {  copyOnWrite();
      d1_2.Nk(this.instance);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // A method kind with no case leaves the switch and reaches the UnsupportedOperationException
    // after it.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new d1_2();
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case BUILD_MESSAGE_INFO: {
          // These names must match the field declarations, as the runtime looks the fields up by
          // name; bitField0_ leads as the presence word for the other four.
          Object[] objects = new Object[] {
          "bitField0_",
          "status_",
          "putDocumentStats_",
          "wasReplacement_",
          "uri_",
        };
        String info = "";
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazily created with double-checked locking.
        Parser<d1_2> parser = PARSER;
        if (parser == null) {
          synchronized (d1_2.class) {
            parser = PARSER;
            if (parser == null) {
               parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<d1_2>(
                      DEFAULT_INSTANCE);
               PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Answers initialized without checking any field; the SET case below stores nothing.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  private static final d1_2 DEFAULT_INSTANCE;
  static {
    // Runs at class load, before any parse method or builder can read DEFAULT_INSTANCE;
    // registering it lets the runtime look the default up by class.
    DEFAULT_INSTANCE = new d1_2();
    GeneratedMessageLite.registerDefaultInstance(
        d1_2.class, DEFAULT_INSTANCE);
  }

  public static d1_2 Gk() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Same object as Gk(); Uk reads the reset uri from it.
   */
  public static d1_2 Wk() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile so the unsynchronized first read in GET_PARSER sees either null or a fully
   * constructed parser.
   */
  private static volatile Parser<d1_2> PARSER;

  public static Parser<d1_2> nl() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  // Static helpers through which the builder mutates the message.
public static void Hk(d1_2 OBJECT, StatusProto statusProto) {
    OBJECT.pl(statusProto);
  }

public static void Ik(d1_2 OBJECT, boolean z) {
    OBJECT.sl(z);
  }

public static void Jk(d1_2 OBJECT) {
    OBJECT.Vk();
  }

/**
 * Kk merges where Hk replaces; the builder reaches them through Ak and Ek respectively.
 */
public static void Kk(d1_2 OBJECT, StatusProto statusProto) {
    OBJECT.Yk(statusProto);
  }

public static void Lk(d1_2 OBJECT) {
    OBJECT.Tk();
  }

public static void Mk(d1_2 OBJECT, String str) {
    OBJECT.ql(str);
  }

public static void Nk(d1_2 OBJECT) {
    OBJECT.Uk();
  }

public static void Ok(d1_2 OBJECT, ByteString byteString) {
    OBJECT.rl(byteString);
  }

public static void Pk(d1_2 OBJECT, b1_2 putDocumentStats) {
    OBJECT.ol(putDocumentStats);
  }

public static void Qk(d1_2 OBJECT, b1_2 putDocumentStats) {
    OBJECT.Xk(putDocumentStats);
  }

public static void Rk(d1_2 OBJECT) {
    OBJECT.Sk();
  }
}
