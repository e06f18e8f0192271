/*
 * Holds a protobuf-lite message with two optional int fields, version (field 1) and max version
 * (field 2), and a repeated list of IcingSearchEngineFeatureInfoProto (field 3). The int fields
 * record whether they are set in bitField0_, while the list has no presence bit. The nested
 * builder b_2 wraps a message instance O and sends each change through the static Hk to Qk
 * accessors to the message's mutators, calling lk() before each one. Every parse overload passes
 * the shared DEFAULT_INSTANCE to a GeneratedMessageLite helper, and dynamicMethod gives the
 * runtime new instances, builders, the field layout, the default instance and a lazily made
 * parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;
import app.index.FeatureInfoListProtoOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class g0_2
    extends GeneratedMessageLite<g0_2, g0_2.b_2>
    implements FeatureInfoListProtoOrBuilder {
  /**
   * Gives the list field the value of GeneratedMessageLite.bh(), so each new instance starts the
   * same way, including DEFAULT_INSTANCE built in the static block; Uk resets the list to the same
   * value.
   */
  public g0_2() {
    enabledFeatures_ = GeneratedMessageLite.bh();
  }
  /**
   * Bit 0x1 marks version as set and bit 0x2 marks max version as set; the getters return the
   * stored int whatever the bits say, so presence can be told only through Y2 and uc. For example,
   * after tl(0) Y2 is true while getVersion is 0.
   */
  private int bitField0_;
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  @Override
  
  public boolean Y2() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  
  public int getVersion() {
    return version_;
  }
  /**
   * Sets the presence bit together with the value; Wk clears the bit and resets the value to 0, so
   * a cleared version and one never set look the same.
   */
  public final void tl(int value) {
    bitField0_ |= 0x00000001;
    version_ = value;
  }
  public final void Wk() {
    bitField0_ &= ~0x00000001;
    version_ = 0;
  }
  public static final int MAX_VERSION_FIELD_NUMBER = 2;
  private int maxVersion_;
  @Override
  
  public boolean uc() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @Override
  
  public int W8() {
    return maxVersion_;
  }
  /**
   * Uses bit 0x2 only, so max version can be set or cleared without touching the version bit.
   */
  public final void sl(int value) {
    bitField0_ |= 0x00000002;
    maxVersion_ = value;
  }
  public final void Vk() {
    bitField0_ &= ~0x00000002;
    maxVersion_ = 0;
  }
  public static final int ENABLED_FEATURES_FIELD_NUMBER = 3;
  /**
   * M1, al, i0 and Zk all read this field directly, so M1 and al return the message's own list
   * object rather than a copy.
   */
  private Internal.ProtobufList<IcingSearchEngineFeatureInfoProto> enabledFeatures_;
  @Override
  
  public List<IcingSearchEngineFeatureInfoProto> M1() {
    return enabledFeatures_;
  }
  
  public List<? extends IcingSearchEngineFeatureInfoProtoOrBuilder>
      al() {
    return enabledFeatures_;
  }
  @Override
  
  public int U1() {
    return enabledFeatures_.size();
  }
  @Override
  
  public IcingSearchEngineFeatureInfoProto i0(int index) {
    return enabledFeatures_.get(index);
  }
  
  public IcingSearchEngineFeatureInfoProtoOrBuilder Zk(
      int index) {
    return enabledFeatures_.get(index);
  }
  // Replaces a shared immutable list with a mutable copy before changing it.
  public final void Xk() {
    Internal.ProtobufList<IcingSearchEngineFeatureInfoProto> tmp = enabledFeatures_;
    // The copy is made only while the list is not modifiable, so a run of mutations copies at most
    // once. Every list mutator below calls Xk first, so a list shared with another message is
    // never changed in place.
    if (!tmp.isModifiable()) {
      enabledFeatures_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  public final void rl(
      int index, IcingSearchEngineFeatureInfoProto value) {
    // getClass() throws NullPointerException on a null value before Xk runs, so null elements
    // never enter the list and a failed call leaves it as it was.
    value.getClass();
  Xk();
    // Replaces the element at index; an index outside 0 to size-1 makes the list throw.
    enabledFeatures_.set(index, value);
  }
  public final void Tk(IcingSearchEngineFeatureInfoProto value) {
    value.getClass();
  Xk();
    enabledFeatures_.add(value);
  }
  public final void Sk(
      int index, IcingSearchEngineFeatureInfoProto value) {
    value.getClass();
  Xk();
    // Inserts at index and shifts later elements; an index equal to the size appends.
    enabledFeatures_.add(index, value);
  }
  public final void Rk(
      Iterable<? extends IcingSearchEngineFeatureInfoProto> values) {
    // No per-element null check is made here; the whole iterable goes to
    // AbstractMessageLite.addAll after the list is made modifiable.
    Xk();
    AbstractMessageLite.addAll(
        values, enabledFeatures_);
  }
  public final void Uk() {
    // Replaces the list object rather than emptying it, so a list got earlier from M1 keeps its
    // elements.
    enabledFeatures_ = GeneratedMessageLite.bh();
  }
  public final void ql(int index) {
    Xk();
    enabledFeatures_.remove(index);
  }

  // Static accessors through which the builder changes its message.
  public static void Hk(g0_2 message, int value) {
    message.tl(value);
  }
  public static void Ik(g0_2 message, int index) {
    message.ql(index);
  }
  public static void Jk(g0_2 message) {
    message.Wk();
  }
  public static void Kk(g0_2 message, int value) {
    message.sl(value);
  }
  public static void Lk(g0_2 message) {
    message.Vk();
  }
  public static void Mk(g0_2 message, int index, IcingSearchEngineFeatureInfoProto value) {
    message.rl(index, value);
  }
  public static void Nk(g0_2 message, IcingSearchEngineFeatureInfoProto value) {
    message.Tk(value);
  }
  public static void Ok(g0_2 message, int index, IcingSearchEngineFeatureInfoProto value) {
    message.Sk(index, value);
  }
  public static void Pk(g0_2 message, Iterable<? extends IcingSearchEngineFeatureInfoProto> values) {
    message.Rk(values);
  }
  public static void Qk(g0_2 message) {
    message.Uk();
  }

  /**
   * Each parse overload below hands DEFAULT_INSTANCE and the input to a GeneratedMessageLite
   * helper; the variants with an ExtensionRegistryLite pass it on unchanged.
   */
  public static g0_2 ll(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
  }
  public static g0_2 ml(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static g0_2 fl(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
  }
  public static g0_2 gl(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static g0_2 nl(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
  }
  public static g0_2 ol(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static g0_2 jl(InputStream input)
      throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }
  public static g0_2 kl(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static g0_2 dl(InputStream input)
      throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }
  public static g0_2 el(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static g0_2 hl(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
  }
  public static g0_2 il(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static b_2 bl() {
    return (b_2) DEFAULT_INSTANCE.Hd();
  }
  public static b_2 cl(g0_2 prototype) {
    // Starts a builder from DEFAULT_INSTANCE seeded with the fields of prototype, while bl starts
    // from the default alone.
    return (b_2) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  
  public static final class b_2 extends
      GeneratedMessageLite.Builder<
        g0_2, b_2> implements
      

      FeatureInfoListProtoOrBuilder {
    
    public b_2() {
      super(DEFAULT_INSTANCE);
    }
    @Override
    
    public boolean Y2() {
      return O.Y2();
    }
    @Override
    
    public int getVersion() {
      return O.getVersion();
    }
    
    /**
     * Each builder mutator calls lk() before changing O through a static accessor, then returns
     * this so calls can chain.
     */
    public b_2 Hk(int value) {
      lk();
      g0_2.Hk(O, value);
      return this;
    }
    
    public b_2 Ck() {
      lk();
      g0_2.Jk(O);
      return this;
    }

    @Override
    
    public boolean uc() {
      return O.uc();
    }
    @Override
    
    public int W8() {
      return O.W8();
    }
    
    public b_2 Gk(int value) {
      lk();
      g0_2.Kk(O, value);
      return this;
    }
    
    public b_2 Bk() {
      lk();
      g0_2.Lk(O);
      return this;
    }

    @Override
    
    public List<IcingSearchEngineFeatureInfoProto> M1() {
      // Unlike the message's M1, this wraps the list as unmodifiable, so callers must change the
      // elements through the builder methods.
      return Collections.unmodifiableList(
          O.M1());
    }
    @Override
    
    public int U1() {
      return O.U1();
    }
    @Override
    
    public IcingSearchEngineFeatureInfoProto i0(int index) {
      return O.i0(index);
    }
    
    public b_2 Fk(
        int index, IcingSearchEngineFeatureInfoProto value) {
      lk();
      g0_2.Mk(O, index, value);
      return this;
    }
    
    public b_2 Ek(
        int index, IcingSearchEngineFeatureInfoProto.Builder builderForValue) {
      lk();
      // builderForValue is built once, here, so later changes to that builder are not seen by this
      // message.
      g0_2.Mk(O,
          index, builderForValue.build());
      return this;
    }
    
    public b_2 zk(IcingSearchEngineFeatureInfoProto value) {
      lk();
      g0_2.Nk(O, value);
      return this;
    }
    
    public b_2 xk(
        int index, IcingSearchEngineFeatureInfoProto value) {
      lk();
      g0_2.Ok(O, index, value);
      return this;
    }
    
    /**
     * Appends, as zk does, while xk and wk insert at a given index.
     */
    public b_2 yk(
        IcingSearchEngineFeatureInfoProto.Builder builderForValue) {
      lk();
      g0_2.Nk(O, builderForValue.build());
      return this;
    }
    
    public b_2 wk(
        int index, IcingSearchEngineFeatureInfoProto.Builder builderForValue) {
      lk();
      g0_2.Ok(O,
          index, builderForValue.build());
      return this;
    }
    public b_2 vk(
        Iterable<? extends IcingSearchEngineFeatureInfoProto> values) {
      lk();
      g0_2.Pk(
          O, values);
      return this;
    }
    
    public b_2 Ak() {
      lk();
      g0_2.Qk(O);
      return this;
    }
    
    public b_2 Dk(int index) {
      lk();
      g0_2.Ik(O, index);
      return this;
    }
  }
  @Override
  
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The runtime calls this with a MethodToInvoke; any case not handled below falls through to
    // the UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new g0_2();
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case BUILD_MESSAGE_INFO: {
          // Lists bitField0_ first, then the field names in field-number order, with the element
          // class right after the repeated message field.
          Object[] objects = new Object[] { 
            "bitField0_",
            "version_",
            "maxVersion_",
            "enabledFeatures_",
            IcingSearchEngineFeatureInfoProto.class,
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
        Parser<g0_2> parser = PARSER;
        // Double-checked locking: the volatile PARSER is read once without a lock, and the second
        // check under the class lock ensures only one parser is created and stored.
        if (parser == null) {
          synchronized (g0_2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<g0_2>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports initialized, because no field of this message must be set; the matching set
      // case stores nothing.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final g0_2 DEFAULT_INSTANCE;
  public static g0_2 Yk() {
    return DEFAULT_INSTANCE;
  }

  static {
    // The instance is registered with GeneratedMessageLite before being stored, and Yk and Gk both
    // return this same object.
    g0_2 defaultInstance = new g0_2();
    registerDefaultInstance(
      g0_2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static g0_2 Gk() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<g0_2> PARSER;
  public static Parser<g0_2> pl() {
    // Goes through getParserForType, which leads back to the GET_PARSER case above.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
