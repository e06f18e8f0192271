/*
 * Wraps one optional DocumentProto in a lite protocol-buffer message, with a nested builder and a
 * family of parse entry points. Whether the document is present is tracked by the lowest bit of
 * bitField0_: setDocument and mergeDocument set it, and clearDocument clears it. getDocument
 * returns the DocumentProto default instance when nothing is stored, so readers never see null.
 * The protobuf runtime drives the class through dynamicMethod, which supplies new instances,
 * builders, the reflective field list and a lazily created shared parser. The builder changes its
 * message only through the public static ...On helpers, and every parse overload starts from the
 * single DEFAULT_INSTANCE.
 */
package com.google.android.icing.proto;

import app.index.SchemaTypeOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CouponFragmentComponent extends com.google.android.icing.protobuf.GeneratedMessageLite<CouponFragmentComponent, CouponFragmentComponent.ResultDocumentProtoBuilder>  implements SchemaTypeOrBuilder  {
  /**
   * Presence bits; only the value 1 is used, marking that document_ has been set or merged.
   */
  private int bitField0_;
  public static final int DOCUMENT_FIELD_NUMBER = 1;
  /**
   * Null means the field was never set or was cleared; getDocument hides the null from callers.
   */
  private DocumentProto document_;
  private static final CouponFragmentComponent DEFAULT_INSTANCE;
  static {
    // Created and registered once, at class load, so the runtime can look up the prototype by
    // class before any parse or builder call.
    CouponFragmentComponent defaultInstance = new CouponFragmentComponent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CouponFragmentComponent.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
    case NEW_MUTABLE_INSTANCE: return new CouponFragmentComponent();
    case NEW_BUILDER: return new ResultDocumentProtoBuilder();
    case BUILD_MESSAGE_INFO:
      {
        // Field names are resolved by reflection from this list.
        Object[] objects = new Object[] {
          "bitField0_",
          "document_",
        };
        // The info string and the objects array are passed together to newMessageInfo against
        // DEFAULT_INSTANCE; the names in the array must match the declared fields exactly, so
        // renaming document_ or bitField0_ means editing this list too.
        String info = "";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
    case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
    case GET_PARSER: {
        // Double-checked locking: the unlocked read of the volatile PARSER avoids synchronizing
        // once a parser exists, and the second read inside the lock stops two threads that both
        // saw null from each creating a parser.
        com.google.android.icing.protobuf.Parser<CouponFragmentComponent> parser = PARSER;
        if (parser == null) {
          synchronized (CouponFragmentComponent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<CouponFragmentComponent>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    // Always reports the message as initialized, and the matching SET request below is ignored by
    // returning null.
    case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
    case SET_MEMOIZED_IS_INITIALIZED: return null;
    }
    throw new UnsupportedOperationException();
  }
  
  @Override
  public boolean hasDocument() {
    // Reads the presence bit, not document_, so a stored document counts as present even when it
    // equals the default instance.
    return ((bitField0_ & 1) != 0);
  }
  @Override
  public DocumentProto getDocument() {
    // Falls back to the shared DocumentProto default instance, so the result is never null.
    return document_ == null ? DocumentProto.getDefaultInstance() : document_;
  }
  public final void setDocument(DocumentProto value) {
    // getClass() on a null value throws NullPointerException before any state changes, so a failed
    // call leaves both document_ and the presence bit as they were.
    value.getClass();
    document_ = value;
    bitField0_ |= 1;
  }
  public final void clearDocument() {
    // Field and bit are reset together; hasDocument then returns false and getDocument returns the
    // default instance.
    document_ = null;
    bitField0_ &= ~1;
  }

  /**
   * If nothing real is stored yet (null or the DocumentProto default instance), other is stored as
   * is; otherwise a new document is built from a builder seeded with the current one and given
   * other, and that partial build replaces document_. Either way the presence bit ends up set.
   */
  public final void mergeDocument(DocumentProto other) {
    // Same null guard as setDocument, run before the current document is read or replaced.
    other.getClass();
    if (document_ != null &&
        document_ != DocumentProto.getDefaultInstance()) {
      document_ =
        DocumentProto.newBuilder(document_).qk(other).buildPartial();
    } else {
      document_ = other;
    }
    bitField0_ |= 1;
  }

  public static ResultDocumentProtoBuilder newBuilder() {
    // Builders are obtained from the shared default instance, so a new builder starts out with the
    // document unset.
    return DEFAULT_INSTANCE.Hd();
  }
  /**
   * Seeds the builder with the contents of prototype instead of the empty default.
   */
  public static ResultDocumentProtoBuilder newBuilderFrom(CouponFragmentComponent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }
  /**
   * Each parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE as the prototype to a
   * GeneratedMessageLite helper, one per input kind (ByteBuffer, byte array, ByteString,
   * InputStream, CodedInputStream), with or without an extension registry; malformed bytes surface
   * as the declared exceptions.
   */
  public static CouponFragmentComponent parseFrom(ByteBuffer data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
  }
  public static CouponFragmentComponent parseFrom(ByteBuffer data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.uk(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CouponFragmentComponent parseFrom(byte[] data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
  }
  public static CouponFragmentComponent parseFrom(byte[] data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CouponFragmentComponent parseFrom(ByteString data)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
  }
  public static CouponFragmentComponent parseFrom(
      ByteString data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.android.icing.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.ok(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CouponFragmentComponent parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }
  public static CouponFragmentComponent parseFrom(
      InputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.mk(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CouponFragmentComponent parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }
  public static CouponFragmentComponent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.sk(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CouponFragmentComponent parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
  }
  public static CouponFragmentComponent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.qk(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builder over a CouponFragmentComponent held in O; the getters read O directly, while every
   * mutator first calls lk() and then goes through the static ...On helpers, returning this for
   * chaining.
   */
  public static final class ResultDocumentProtoBuilder extends
      GeneratedMessageLite.Builder<
        CouponFragmentComponent, ResultDocumentProtoBuilder> implements SchemaTypeOrBuilder {
    public ResultDocumentProtoBuilder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public boolean hasDocument() {
      return O.hasDocument();
    }
    @Override
    public DocumentProto getDocument() {
      return O.getDocument();
    }
    public ResultDocumentProtoBuilder setDocument(DocumentProto value) {
      // Each mutator calls lk() before it touches O; new mutators should keep that same order.
      lk();
      CouponFragmentComponent.setDocumentOn(O, value);
      return this;
    }
    public ResultDocumentProtoBuilder setDocument(
        DocumentProto.DocumentBuilder builderForValue) {
      lk();
      // The builder argument is built here and only the resulting DocumentProto is stored.
      CouponFragmentComponent.setDocumentOn(O, builderForValue.build());
      return this;
    }
    public ResultDocumentProtoBuilder mergeDocument(DocumentProto value) {
      lk();
      CouponFragmentComponent.mergeDocumentOn(O, value);
      return this;
    }
    public ResultDocumentProtoBuilder clearDocument() {
      lk();
      CouponFragmentComponent.clearDocumentOn(O);
      return this;
    }
  }
  /**
   * Volatile so a parser published inside the synchronized block in dynamicMethod is seen fully
   * constructed by threads reading it without the lock.
   */
  private static volatile com.google.android.icing.protobuf.Parser<CouponFragmentComponent> PARSER;

  public static CouponFragmentComponent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.android.icing.protobuf.Parser<CouponFragmentComponent> parser() {
    // Returns the parser that the GET_PARSER case of dynamicMethod creates lazily and caches in
    // PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }

  // Static helpers through which the builder mutates its message.
  public static void setDocumentOn(CouponFragmentComponent instance, DocumentProto value) {
    // Public entry point the builder uses to reach the message's own setDocument, so it carries
    // the same null check and presence-bit update.
    instance.setDocument(value);
  }
  
  public static void mergeDocumentOn(CouponFragmentComponent instance, DocumentProto value) {
    // Runs mergeDocument on instance, including its choice between storing value directly and
    // merging it into the existing document.
    instance.mergeDocument(value);
  }
  
  public static void clearDocumentOn(CouponFragmentComponent instance) {
    // Resets document_ to null and clears the presence bit on instance.
    instance.clearDocument();
  }
  

  /**
   * Returns the same object as getDefaultInstance.
   */
  public static CouponFragmentComponent defaultInstance() {
    return DEFAULT_INSTANCE;
  }



}
