/*
 * Holds one optional status and a presence bit, so an unset status reads as the shared default
 * rather than null. A default instance is built and registered when the class loads. Every parse
 * method, each builder and the lazily made parser start from it. The message changes only through
 * private mutators, which the nested Builder calls after lk(). dynamicMethod answers the protobuf
 * runtime's requests for instances, builders, field layout and the parser.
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

import app.index.ResultProtoOrBuilder;

/**
 * Message carrying only a status.
 */
public  final class ResultProto extends
    GeneratedMessageLite<
        ResultProto, ResultProto.Builder> implements
    ResultProtoOrBuilder {
  private ResultProto() {
  }
  // Presence bit 0x1: status.
  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  /**
   * Null until set or merged; getStatus hides the null behind the default instance.
   */
  private StatusProto status_;
  private static final ResultProto DEFAULT_INSTANCE;
  static {
    // Built and registered in the static initializer, so getDefaultInstance, newBuilder and the
    // parsers never see a null template.
    ResultProto defaultInstance = new ResultProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ResultProto.class, defaultInstance);
  }

  public static ResultProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created on the first GET_PARSER request in dynamicMethod; volatile so a parser stored by one
   * thread is seen complete by others.
   */
  private static volatile Parser<ResultProto> PARSER;

  public static Parser<ResultProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public boolean hasStatus() {
    // True only after setStatus or mergeStatus and until clearStatus, since getStatus alone cannot
    // tell set from unset.
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public StatusProto getStatus() {
    return (status_ == null) ? StatusProto.getDefaultInstanceValue() : status_;
  }
  private void setStatus(StatusProto value) {
    // Throws NullPointerException on null before the field or the bit changes, so a failed call
    // leaves the message as it was.
    value.getClass();
    status_ = value;
    bitField0_ |= 0x00000001;
  }
  // Merges into an existing non-default status, otherwise replaces it.
  @SuppressWarnings("ReferenceEquality")
  private void mergeStatus(StatusProto value) {
    value.getClass();
    // Identity check against the shared default. With status_ null or the default, value is stored
    // as is. With a status already set, a builder seeded from it takes value's fields on top, and
    // buildPartial makes the result without the required-field check that build applies.
    if (status_ != null &&
        status_ != StatusProto.getDefaultInstanceValue()) {
      status_ =
        StatusProto.newBuilder(status_).mergeFrom(value).buildPartial();
    } else {
      status_ = value;
    }
    // Set on both paths, so merging into an empty message marks status present.
    bitField0_ |= 0x00000001;
  }
  /**
   * Drops the reference and the bit together; afterwards getStatus returns the default instance
   * again.
   */
  private void clearStatus() {  status_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static Builder newBuilder() {
    return
        DEFAULT_INSTANCE.Hd();
  }
  public static Builder newBuilder(ResultProto prototype) {
    return DEFAULT_INSTANCE.Rd(prototype);
  }

  /**
   * Reads a length prefix and then one message body, so several messages can follow each other in
   * a stream; the parseFrom overloads treat the whole input as one message.
   */
  public static ResultProto parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ResultProto parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResultProto parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResultProto parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResultProto parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ResultProto parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResultProto parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ResultProto parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResultProto parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResultProto parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResultProto parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResultProto parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Builder for {@link ResultProto}.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ResultProto, Builder> implements
      ResultProtoOrBuilder {
    /**
     * Starts from the shared default instance, so a fresh builder reports no status.
     */
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * Getters delegate to O without calling lk(); only the mutators call it first.
     */
    @Override
    public boolean hasStatus() {
      return O.hasStatus();
    }
    @Override
    public StatusProto getStatus() {
      return O.getStatus();
    }
    public Builder setStatus(StatusProto value) {
      lk();
      O.setStatus(value);
      return this;
    }
    /**
     * Calls build() on the given builder at once and stores the message it returns.
     */
    public Builder setStatus(
        StatusProto.Builder builderForValue) {
      lk();
      O.setStatus(builderForValue.build());
      return this;
    }
    public Builder mergeStatus(StatusProto value) {
      lk();
      O.mergeStatus(value);
      return this;
    }
    public Builder clearStatus() {
      lk();
      O.clearStatus();
      return this;
    }

  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatches the runtime's requests by constant; any constant not listed leaves the switch and
    // throws UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ResultProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names given as strings for the runtime to find this class's fields, the bit
          // field first; they must stay in step with the declared field names.
          Object[] objects = new Object[] {
            "bitField0_",
            "status_",
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the unlocked read is the fast path, and the re-read under the
        // class lock keeps two racing threads from each storing a parser.
        Parser<ResultProto> parser = PARSER;
        if (parser == null) {
          synchronized (ResultProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports initialized, and the set request below is ignored, so no memoized state is
      // kept.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

}
