/*
 * Holds a protocol buffer lite message with three fields: a repeated list of g2_2 messages (field
 * 1), an optional string whose presence is tracked in bit 0x1 of bitField0_ (field 2), and a
 * repeated list of strings (field 3). The message's mutators change these fields in place, and
 * each list mutator except the clear methods first makes its list modifiable. The nested builder
 * b_2 reaches the fields only through the static helpers at the end of the class, calling its
 * inherited lk() before each one. Static parse methods build instances from buffers, byte strings,
 * arrays and streams through GeneratedMessageLite, using the shared default instance.
 * dynamicMethod supplies the runtime with new instances, builders, the field layout and a parser
 * created on first use.
 */
package com.google.android.icing.proto;

import app.index.DocumentPropertyOrBuilder;
import app.index.PathsOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class b0_2 extends
    GeneratedMessageLite<
        b0_2, b0_2.b_2> implements
    DocumentPropertyOrBuilder {
  /**
   * Sets every field to its starting value before anything reads it, so getters never see null for
   * the string or either list.
   */
  public b0_2() {
    namespaceRequested_ = "";
    ids_ =
        GeneratedMessageLite
            .bh();
    typePropertyMasks_ =
        GeneratedMessageLite
            .bh();
  }
  /**
   * Presence bits; only bit 0x1 is used, and it is set while namespaceRequested_ holds an
   * explicitly assigned value.
   */
  private int bitField0_;
  public static final int TYPE_PROPERTY_MASKS_FIELD_NUMBER = 1;
  /**
   * May be shared or unmodifiable after parsing or construction, which is why every element
   * mutator goes through fl() before writing.
   */
  private com.google.android.icing.protobuf.Internal.ProtobufList<g2_2> typePropertyMasks_;
  @Override
  public List<g2_2> g6() {
    // Returns the field itself, so a caller holding it sees later in-place changes; the builder
    // wraps it in an unmodifiable view instead.
    return typePropertyMasks_;
  }
  public java.util.List<? extends PathsOrBuilder>
      il() {
    return typePropertyMasks_;
  }
  @Override
  public int t4() {
    return typePropertyMasks_.size();
  }
  @Override
  public g2_2 E4(int index) {
    return typePropertyMasks_.get(index);
  }
  public PathsOrBuilder hl(
      int index) {
    return typePropertyMasks_.get(index);
  }
  // Replaces the list with a modifiable copy when it is not modifiable.
  public final void fl() {
    com.google.android.icing.protobuf.Internal.ProtobufList<g2_2> tmp = typePropertyMasks_;
    if (!tmp.isModifiable()) {
      typePropertyMasks_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public final void Cl(
      int index, g2_2 value) {
    // getClass() throws NullPointerException on a null value before fl() or the list is touched,
    // so a failed call leaves the message unchanged.
    value.getClass();
    fl();
    typePropertyMasks_.set(index, value);
  }
  public final void Zk(
      int index, g2_2 value) {
    value.getClass();
    fl();
    // Inserts before the element at index, shifting later ones right; an index outside 0..size
    // makes the list throw.
    typePropertyMasks_.add(index, value);
  }
  public final void al(g2_2 value) {
    value.getClass();
    fl();
    typePropertyMasks_.add(value);
  }
  public final void Wk(
      Iterable<? extends g2_2> values) {
    // No null check on values itself; a null Iterable fails inside addAll after the list has
    // already been made modifiable.
    fl();
    com.google.android.icing.protobuf.AbstractMessageLite.addAll(
        values, typePropertyMasks_);
  }
  public final void dl() {
    // Swaps in a new list instead of clearing in place, so a list previously returned by g6()
    // keeps its old elements.
    typePropertyMasks_ = GeneratedMessageLite.bh();
  }
  public final void yl(int index) {
    fl();
    typePropertyMasks_.remove(index);
  }

  public static final int NAMESPACE_REQUESTED_FIELD_NUMBER = 2;
  private String namespaceRequested_;
  @Override
  public boolean Oh() {
    // Reads the presence bit: for example, after Al("a") bitField0_ is 0x1 and 0x1 & 0x1 != 0
    // gives true.
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public String B7() {
    return namespaceRequested_;
  }
  @Override
  public ByteString
      C8() {
    // Encodes the string to UTF-8 on every call, so each call returns a new ByteString.
    return ByteString.copyFromUtf8(namespaceRequested_);
  }
  public final void Al(
      String value) {
    value.getClass();
  // Marks field 2 as present, which Oh() reports until cl() clears the bit.
  bitField0_ |= 0x00000001;
    namespaceRequested_ = value;
  }
  public final void cl() {
    // Clears only bit 0x1: with bitField0_ at 0x1, 0x1 & ~0x1 gives 0, so Oh() then returns false.
    bitField0_ = (bitField0_ & ~0x00000001);
    // Resets the value to the default instance's value rather than to null, keeping B7() non-null.
    namespaceRequested_ = gl().B7();
  }
  public final void Bl(
      ByteString value) {
    // Converts before setting the bit, so a null value throws NullPointerException with the
    // presence bit unchanged.
    namespaceRequested_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int IDS_FIELD_NUMBER = 3;
  private com.google.android.icing.protobuf.Internal.ProtobufList<String> ids_;
  @Override
  public List<String>
      x7() {
    return ids_;
  }
  @Override
  public int nh() {
    return ids_.size();
  }
  @Override
  public String yh(int index) {
    return ids_.get(index);
  }
  @Override
  public ByteString
      mh(int index) {
    // Like C8(), encodes the stored string on each call; an out-of-range index throws from the
    // list get.
    return ByteString.copyFromUtf8(
        ids_.get(index));
  }
  // Replaces the list with a modifiable copy when it is not modifiable.
  public final void el() {
    com.google.android.icing.protobuf.Internal.ProtobufList<String> tmp = ids_;
    if (!tmp.isModifiable()) {
      ids_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public final void zl(
      int index, String value) {
    value.getClass();
    el();
    ids_.set(index, value);
  }
  public final void Xk(
      String value) {
    value.getClass();
    el();
    ids_.add(value);
  }
  public final void Vk(
      Iterable<String> values) {
    el();
    com.google.android.icing.protobuf.AbstractMessageLite.addAll(
        values, ids_);
  }
  public final void bl() {
    // Replaces rather than clears, as dl() does for field 1, so earlier references returned by
    // x7() are unaffected.
    ids_ = GeneratedMessageLite.bh();
  }
  public final void Yk(
      ByteString value) {
    el();
    // A null value fails in toStringUtf8 after el() has run but before anything is added.
    ids_.add(value.toStringUtf8());
  }

  public static b0_2 tl(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parse variant hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype for the
    // parsed message; the overloads differ only in input type and whether an extension registry is
    // passed.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static b0_2 ul(
      ByteBuffer data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static b0_2 nl(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static b0_2 ol(
      ByteString data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static b0_2 vl(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static b0_2 wl(
      byte[] data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static b0_2 ll(InputStream input)
      throws IOException {
    // The ll/ml pair and the rl/sl pair read InputStreams through different GeneratedMessageLite
    // helpers (lk/mk versus rk/sk), so pick the pair matching how the stream was written.
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }
  public static b0_2 ml(
      InputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static b0_2 rl(InputStream input)
      throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }
  public static b0_2 sl(
      InputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static b0_2 pl(
      com.google.android.icing.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
  }
  public static b0_2 ql(
      com.google.android.icing.protobuf.CodedInputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static b_2 jl() {
    // Starts a builder from the default instance; kl instead starts from the given prototype's
    // field values.
    return (b_2) DEFAULT_INSTANCE.Hd();
  }
  public static b_2 kl(b0_2 prototype) {
    return (b_2) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Every getter reads from the builder's current instance, and every mutator calls lk() and then
   * one static helper of b0_2, returning this for chaining.
   */
  public static final class b_2 extends
      GeneratedMessageLite.Builder<
        b0_2, b_2> implements
      DocumentPropertyOrBuilder {
    public b_2() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public List<g2_2> g6() {
      // Wraps the instance's list so callers of the builder cannot change it except through the
      // builder's methods.
      return Collections.unmodifiableList(
          ((b0_2) instance).g6());
    }
    @Override
    public int t4() {
      return ((b0_2) instance).t4();
    }
    @Override
    public g2_2 E4(int index) {
      return ((b0_2) instance).E4(index);
    }
    public b_2 Lk(
        int index, g2_2 value) {
      lk();
      // Replaces the element at index through Uk, which calls Cl.
      b0_2.Uk(instance, index, value);
      return this;
    }
    public b_2 Kk(
        int index, g2_2.b_2 builderForValue) {
      lk();
      // Builds the nested builder's message now, so later changes to builderForValue do not reach
      // this list.
      b0_2.Uk(instance, index, builderForValue.build());
      return this;
    }
    public b_2 Ck(g2_2 value) {
      lk();
      // Appends through Ik, which calls al; Ak below inserts at an index through Jk and Zk
      // instead.
      b0_2.Ik(instance, value);
      return this;
    }
    public b_2 Ak(
        int index, g2_2 value) {
      lk();
      b0_2.Jk(instance, index, value);
      return this;
    }
    public b_2 Bk(
        g2_2.b_2 builderForValue) {
      lk();
      b0_2.Ik(instance, builderForValue.build());
      return this;
    }
    public b_2 zk(
        int index, g2_2.b_2 builderForValue) {
      lk();
      b0_2.Jk(instance, index, builderForValue.build());
      return this;
    }
    public b_2 wk(
        Iterable<? extends g2_2> values) {
      lk();
      // Appends all values through Kk and Wk; Fk clears through Lk and dl, and Gk removes one
      // index through Mk and yl.
      b0_2.Kk(instance, values);
      return this;
    }
    public b_2 Fk() {
      lk();
      b0_2.Lk(instance);
      return this;
    }
    public b_2 Gk(int index) {
      lk();
      b0_2.Mk(instance, index);
      return this;
    }

    @Override
    public boolean Oh() {
      return ((b0_2) instance).Oh();
    }
    @Override
    public String B7() {
      return ((b0_2) instance).B7();
    }
    @Override
    public ByteString
        C8() {
      return ((b0_2) instance).C8();
    }
    public b_2 Ik(
        String value) {
      lk();
      // Sets the string and its presence bit through Hk and Al; Ek clears both through Nk and cl,
      // and Jk sets from UTF-8 bytes through Ok and Bl.
      b0_2.Hk(instance, value);
      return this;
    }
    public b_2 Ek() {
      lk();
      b0_2.Nk(instance);
      return this;
    }
    public b_2 Jk(
        ByteString value) {
      lk();
      b0_2.Ok(instance, value);
      return this;
    }

    @Override
    public List<String>
        x7() {
      return Collections.unmodifiableList(
          ((b0_2) instance).x7());
    }
    @Override
    public int nh() {
      return ((b0_2) instance).nh();
    }
    @Override
    public String yh(int index) {
      return ((b0_2) instance).yh(index);
    }
    @Override
    public ByteString
        mh(int index) {
      return ((b0_2) instance).mh(index);
    }
    public b_2 Hk(
        int index, String value) {
      lk();
      // Field 3 mutators follow the same pattern: Hk sets by index, xk appends, vk appends all, Dk
      // clears and yk appends decoded bytes, via Pk, Qk, Rk, Sk and Tk.
      b0_2.Pk(instance, index, value);
      return this;
    }
    public b_2 xk(
        String value) {
      lk();
      b0_2.Qk(instance, value);
      return this;
    }
    public b_2 vk(
        Iterable<String> values) {
      lk();
      b0_2.Rk(instance, values);
      return this;
    }
    public b_2 Dk() {
      lk();
      b0_2.Sk(instance);
      return this;
    }
    public b_2 yk(
        ByteString value) {
      lk();
      b0_2.Tk(instance, value);
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  @Override
      public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new b0_2();
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case BUILD_MESSAGE_INFO: {
          // Lists the presence bits and the three field names, with the element class right after
          // the repeated message field, for newMessageInfo to describe the layout.
          Object[] objects = new Object[] {
            "bitField0_",
            "typePropertyMasks_",
            g2_2.class,
            "namespaceRequested_",
            "ids_",
          };
          String info =
              "";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.android.icing.protobuf.Parser<b0_2> parser = PARSER;
        // Double-checked creation: the first check avoids locking once PARSER is set, and the
        // second inside the lock stops two threads each creating a parser; PARSER being volatile
        // makes the assigned parser visible to other threads.
        if (parser == null) {
          synchronized (b0_2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<b0_2>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports the message as initialized, so nothing here rejects a message for unset
      // fields; the matching setter below has nothing to store.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Any operation without a case above is rejected here.
    throw new UnsupportedOperationException();
  }


  private static final b0_2 DEFAULT_INSTANCE;
  static {
    // Created and registered once when the class loads, before any parse or builder call can use
    // it.
    b0_2 defaultInstance = new b0_2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      b0_2.class, defaultInstance);
  }

  public static b0_2 Gk() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the same shared instance as Gk(); cl() relies on it for the default string value.
   */
  public static b0_2 gl() {
    return DEFAULT_INSTANCE;
  }

 
  private static volatile com.google.android.icing.protobuf.Parser<b0_2> PARSER;

  public static com.google.android.icing.protobuf.Parser<b0_2> xl() {
    // Returns the parser from GET_PARSER, creating it on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }

  // Static entry points through which the builder mutates its message.
  public static void Hk(b0_2 message, String v){
  // These helpers are the builder's only path to the message mutators; the Iterable ones take a
  // raw type and pass it on unchecked.
  message.Al(v);
}
  public static void Ik(b0_2 message, g2_2 v){
  message.al(v);
}
  public static void Jk(b0_2 message, int i, g2_2 v){
  message.Zk(i, v);
}
  public static void Kk(b0_2 message, Iterable v){
  message.Wk(v);
}
  public static void Lk(b0_2 message){
  message.dl();
}
  public static void Mk(b0_2 message, int i){
  message.yl(i);
}
  public static void Nk(b0_2 message){
  message.cl();
}
  public static void Ok(b0_2 message, ByteString b){
  message.Bl(b);
}
  public static void Pk(b0_2 message, int i, String v){
  message.zl(i, v);
}
  public static void Qk(b0_2 message, String v){
  message.Xk(v);
}
  public static void Rk(b0_2 message, Iterable v){
  message.Vk(v);
}
  public static void Sk(b0_2 message){
  message.bl();
}
  public static void Tk(b0_2 message, ByteString b){
  message.Yk(b);
}
  public static void Uk(b0_2 message, int i, g2_2 v){
  message.Cl(i, v);
}
}
