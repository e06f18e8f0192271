/*
 * Holds a protobuf-lite message with one optional StatusProto field (field 1), whose presence is
 * kept in bit 0x1 of bitField0_. The builder b_2 changes its wrapped message O only through the
 * static Hk, Ik and Jk accessors, which call cl (replace), Mk (combine) and Kk (clear), with lk()
 * called before each one. Reads fall back to StatusProto.Ok() when no status is stored, and
 * parsing and dynamicMethod follow the usual protobuf-lite scheme around the shared
 * DEFAULT_INSTANCE.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;
import app.index.ResultOrBuilder2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class g1_2
    extends GeneratedMessageLite<g1_2, g1_2.b_2>
    implements ResultOrBuilder2 {
  public g1_2() {
  }
  /**
   * Only bit 0x1 is used, and g() reads it to tell a stored status from the fallback.
   */
  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  private StatusProto status_;
  @Override
  
  public boolean g() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  
  public StatusProto getStatus() {
    // Never returns null: with nothing stored it returns StatusProto.Ok(), so callers must use g()
    // to tell an absent status from that value.
    return status_ == null ? StatusProto.Ok() : status_;
  }
  /**
   * Replaces the stored status outright; getClass() rejects null before the field or bit changes.
   */
  private void cl(StatusProto value) {
    value.getClass();
    status_ = value;
    bitField0_ |= 0x00000001;
    }
  
  /**
   * When nothing is stored, or the stored object is the very one StatusProto.Ok() returns, value
   * is stored as given. Otherwise a new status is made from StatusProto.Qk(status_) then qk(value)
   * and buildPartial, and the old object is left as it was. For example, on a fresh message Mk(x)
   * stores x itself. Either way the presence bit is set afterwards.
   */
  private void Mk(StatusProto value) {
    value.getClass();
    if (status_ != null &&
        status_ != StatusProto.Ok()) {
      status_ =
        StatusProto.Qk(status_).qk(value).buildPartial();
    } else {
      status_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * Clearing nulls the field and the bit, so getStatus falls back again and g() returns false.
   */
  private void Kk() {  status_ = null;
    bitField0_ &= ~0x00000001;
  }

  // Static accessors through which the builder changes its message.
  public static void Hk(g1_2 message, StatusProto value) {
    message.cl(value);
  }
  public static void Ik(g1_2 message, StatusProto value) {
    message.Mk(value);
  }
  public static void Jk(g1_2 message) {
    message.Kk();
  }

  /**
   * Each parse overload below passes DEFAULT_INSTANCE and the input to a GeneratedMessageLite
   * helper, forwarding any extension registry.
   */
  public static g1_2 Xk(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
  }
  public static g1_2 Yk(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static g1_2 Rk(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
  }
  public static g1_2 Sk(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static g1_2 Zk(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
  }
  public static g1_2 al(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static g1_2 Vk(InputStream input)
      throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }
  public static g1_2 Wk(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static g1_2 Pk(InputStream input)
      throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }
  public static g1_2 Qk(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static g1_2 Tk(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
  }
  public static g1_2 Uk(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static b_2 Nk() {
    return (b_2) DEFAULT_INSTANCE.Hd();
  }
  public static b_2 Ok(g1_2 prototype) {
    // Seeds a builder with the fields of prototype, while Nk starts one from DEFAULT_INSTANCE.
    return (b_2) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  
  public static final class b_2 extends
      GeneratedMessageLite.Builder<
        g1_2, b_2> implements
      

      ResultOrBuilder2 {
    
    public b_2() {
      super(DEFAULT_INSTANCE);
    }
    @Override
    
    public boolean g() {
      return O.g();
    }
    @Override
    
    public StatusProto getStatus() {
      return O.getStatus();
    }
    
    /**
     * Replaces the status through cl; xk does the same with a value built once from
     * builderForValue.
     */
    public b_2 yk(StatusProto value) {
      lk();
      g1_2.Hk(O, value);
      return this;
      }
    
    public b_2 xk(
        StatusProto.Builder builderForValue) {
      lk();
      g1_2.Hk(O,
          builderForValue.build());
      return this;
    }
    
    /**
     * Goes through Mk, so the result depends on the status already stored, as traced at Mk.
     */
    public b_2 wk(StatusProto value) {
      lk();
      g1_2.Ik(O, value);
      return this;
    }
    
    /**
     * Clears through Kk after lk(), like the other builder mutators.
     */
    public b_2 vk() {  lk();
      g1_2.Jk(O);
      return this;
    }
  }
  @Override
  
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // Unhandled cases fall through to the UnsupportedOperationException after the switch.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new g1_2();
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case BUILD_MESSAGE_INFO: {
          // Gives bitField0_ first, then the single message field.
          Object[] objects = new Object[] { 
            "bitField0_",
            "status_",
          };
          String info =
              "";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<g1_2> parser = PARSER;
        // Double-checked locking on the volatile PARSER ensures at most one parser is created and
        // stored.
        if (parser == null) {
          synchronized (g1_2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<g1_2>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports initialized, since no field must be set.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final g1_2 DEFAULT_INSTANCE;
  public static g1_2 Lk() {
    return DEFAULT_INSTANCE;
  }

  static {
    // Registered with GeneratedMessageLite before being stored; Lk and Gk both return this object.
    g1_2 defaultInstance = new g1_2();
    registerDefaultInstance(
      g1_2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static g1_2 Gk() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<g1_2> PARSER;
  /**
   * Reaches the GET_PARSER case through getParserForType.
   */
  public static Parser<g1_2> bl() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
