/*
 * Holds the result of a delete as a lite protocol-buffer message with two optional sub-messages: a
 * StatusProto and a DeleteStatsProto. Each field has its own bit in bitField0_ to record whether
 * it is present. Private and public instance mutators change the fields. Static ...Of wrappers
 * expose those mutators to the nested Builder, which calls copyOnWrite before every change so
 * edits land on the builder's own copy of the message. Getters return the default sub-message when
 * a field is null. Parsing and instance creation start from DEFAULT_INSTANCE, and dynamicMethod
 * hands the base class its instances, builder, field layout and a lazily created parser.
 */
package com.google.android.icing.proto;

import app.index.DeleteStatsResponseOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeleteResult extends
    GeneratedMessageLite<DeleteResult, DeleteResult.Builder> implements
    DeleteStatsResponseOrBuilder {
  /**
   * Leaves both fields null and no presence bits set, so a fresh message reports nothing present
   * and its getters return defaults.
   */
  public DeleteResult() {
  }
  /**
   * Created at most once, by the GET_PARSER branch of dynamicMethod; volatile so the unlocked
   * first read sees a fully constructed parser.
   */
  private static volatile Parser<DeleteResult> PARSER;
  /**
   * Bit 0x1 marks status_ as set and bit 0x2 marks deleteStats_; the has methods read only these
   * bits, never the field's nullness.
   */
  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  private StatusProto status_;
  @Override
  public boolean hasStatus() {
    // Presence depends on the bit alone, so a status explicitly set to the default StatusProto
    // still reports true here.
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public StatusProto getStatus() {
    // A null field means unset or cleared; the default instance is returned instead, so callers
    // never get null.
    return status_ == null
        ? StatusProto.getDefaultInstanceValue()
        : status_;
  }
  private void setStatus(StatusProto value) {
    // value.getClass() throws NullPointerException for a null argument before the field or the bit
    // is touched.
    value.getClass();
    status_ = value;
    bitField0_ |= 0x00000001;
  }
  // Merges into the current status unless it is unset or the default one.
  private void mergeStatus(StatusProto value) {
    value.getClass();
    // Example: if status_ is null, value is stored as is; if status_ holds a non-default status, a
    // builder copy of it is merged with value, and fields set in value take precedence.
    if (status_ != null &&
        status_ != StatusProto.getDefaultInstanceValue()) {
      // The existing StatusProto is not modified; buildPartial yields a new merged message, which
      // replaces it.
      status_ =
        StatusProto.newBuilder(status_).mergeFrom(value).buildPartial();
    } else {
      status_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void clearStatus() {
    // Nulling the field and dropping bit 0x1 together keeps hasStatus and getStatus in agreement.
    status_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int DELETE_STATS_FIELD_NUMBER = 2;
  private DeleteStatsProto deleteStats_;
  @Override
  public boolean hasDeleteStats() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @Override
  public DeleteStatsProto getDeleteStats() {
    return deleteStats_ == null ? DeleteStatsProto.getDefaultInstanceValue() : deleteStats_;
  }
  /**
   * Unlike the status mutators these are public, so code holding a message can change its stats
   * without a Builder.
   */
  public final void setDeleteStats(DeleteStatsProto value) {
    value.getClass();
    deleteStats_ = value;
    bitField0_ |= 0x00000002;
  }
  // Merges into the current stats unless they are unset or the default ones.
  public final void mergeDeleteStats(DeleteStatsProto value) {
    value.getClass();
    if (deleteStats_ != null &&
        deleteStats_ != DeleteStatsProto.getDefaultInstanceValue()) {
      deleteStats_ =
        DeleteStatsProto.newBuilder(deleteStats_).mergeFrom(value).buildPartial();
    } else {
      deleteStats_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  public final void clearDeleteStats() {
    deleteStats_ = null;
    // Only bit 0x2 is cleared; the status bit is kept.
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  /**
   * Returns the same object as getDefaultInstance.
   */
  public static DeleteResult getDefault() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The Builder cannot reach the private mutators on its instance directly, so these static
   * wrappers forward each call.
   */
  public static void setStatusOf(DeleteResult message, StatusProto value) {
    message.setStatus(value);
  }

  public static void mergeStatusOf(DeleteResult message, StatusProto value) {
    message.mergeStatus(value);
  }

  public static void clearStatusOf(DeleteResult message) {
    message.clearStatus();
  }

  public static void setDeleteStatsOf(DeleteResult message, DeleteStatsProto value) {
    message.setDeleteStats(value);
  }

  public static void mergeDeleteStatsOf(DeleteResult message, DeleteStatsProto value) {
    message.mergeDeleteStats(value);
  }

  public static void clearDeleteStatsOf(DeleteResult message) {
    message.clearDeleteStats();
  }

  /**
   * Every parse overload passes DEFAULT_INSTANCE so the runtime knows which message type to
   * produce; the overloads taking an ExtensionRegistryLite pass it along too.
   */
  public static DeleteResult parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }
  public static DeleteResult parseDelimitedFrom(InputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeleteResult parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DeleteResult parseFrom(
      ByteString data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeleteResult parseFrom(
      com.google.android.icing.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DeleteResult parseFrom(
      com.google.android.icing.protobuf.CodedInputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeleteResult parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }
  public static DeleteResult parseFrom(
      InputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeleteResult parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DeleteResult parseFrom(
      ByteBuffer data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeleteResult parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DeleteResult parseFrom(
      byte[] data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * The base class calls this with a MethodToInvoke to get per-type behavior; no branch here reads
   * arg0 or arg1, and any value not listed throws UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeleteResult();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The field names are given in the order bitField0_, status_, deleteStats_ for the
          // runtime to find the fields; renaming a field without updating this array breaks
          // serialization.
          Object[] objects = new Object[] {
            "bitField0_",
            "status_",
            "deleteStats_",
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
        // Double-checked locking: the lock is taken only while PARSER is still null, and the
        // second read inside it stops two threads from each creating a parser.
        com.google.android.icing.protobuf.Parser<DeleteResult> parser = PARSER;
        if (parser == null) {
          synchronized (DeleteResult.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DeleteResult>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Reports 1 (initialized) without inspecting any field, and the SET case stores nothing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static DeleteResult.Builder newBuilder() {
    // The builder starts from the empty default instance; newBuilderFrom instead starts from a
    // copy of prototype's fields.
    return (DeleteResult.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static DeleteResult.Builder newBuilderFrom(DeleteResult prototype) {
    return (DeleteResult.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  public static final class Builder extends
      com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
        DeleteResult, Builder> implements
      DeleteStatsResponseOrBuilder {
    /**
     * Wraps the shared default instance; the first mutating call copies it through copyOnWrite
     * before anything changes.
     */
    public Builder() {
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
    /**
     * Each mutator calls copyOnWrite first, so a message already returned by build() is left
     * unchanged by later builder calls.
     */
    public Builder setStatus(StatusProto value) {
      copyOnWrite();
      DeleteResult.setStatusOf(instance, value);
      return this;
    }
    public Builder setStatus(
        StatusProto.Builder builderForValue) {
      copyOnWrite();
      // builderForValue is built once here, so later edits to that builder do not reach this
      // message.
      DeleteResult.setStatusOf(instance, builderForValue.build());
      return this;
    }
    public Builder mergeStatus(StatusProto value) {
      copyOnWrite();
      DeleteResult.mergeStatusOf(instance, value);
      return this;
    }
    public Builder clearStatus() {
      copyOnWrite();
      DeleteResult.clearStatusOf(instance);
      return this;
    }

    @Override
    public boolean hasDeleteStats() {
      return instance.hasDeleteStats();
    }
    @Override
    public DeleteStatsProto getDeleteStats() {
      return instance.getDeleteStats();
    }
    public Builder setDeleteStats(DeleteStatsProto value) {
      copyOnWrite();
      DeleteResult.setDeleteStatsOf(instance, value);
      return this;
    }
    public Builder setDeleteStats(
        DeleteStatsProto.Builder builderForValue) {
      copyOnWrite();
      DeleteResult.setDeleteStatsOf(instance, builderForValue.build());
      return this;
    }
    public Builder mergeDeleteStats(DeleteStatsProto value) {
      copyOnWrite();
      DeleteResult.mergeDeleteStatsOf(instance, value);
      return this;
    }
    public Builder clearDeleteStats() {
      copyOnWrite();
      DeleteResult.clearDeleteStatsOf(instance);
      return this;
    }
  }

  /**
   * Created and registered with GeneratedMessageLite in the static block, so the runtime can look
   * up the default instance by class.
   */
  private static final DeleteResult DEFAULT_INSTANCE;
  static {
    DeleteResult defaultInstance = new DeleteResult();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
          DeleteResult.class, defaultInstance);
  }

  public static DeleteResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.android.icing.protobuf.Parser<DeleteResult> parser() {
    // Returns the same lazily created parser that the GET_PARSER branch hands out.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
