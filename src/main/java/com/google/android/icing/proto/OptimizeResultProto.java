/*
 * Holds a status message, an optimize-stats message and a repeated list of blob file names as a
 * protobuf-lite message. The two message fields each have a presence bit in bitField0_ (1 for
 * status, 2 for stats). When unset, each reads back as its type's default instance, never null.
 * Writes flow from the nested Builder through the static helpers to the instance methods, with
 * copyOnWrite() run first so built messages and DEFAULT_INSTANCE are not changed. The name list is
 * copied on first write, and parsing is delegated to GeneratedMessageLite with DEFAULT_INSTANCE as
 * the template.
 */
package com.google.android.icing.proto;

import app.index.OptimizeResponseOrBuilder;
import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class OptimizeResultProto extends GeneratedMessageLite<OptimizeResultProto, OptimizeResultProto.Builder> implements OptimizeResponseOrBuilder {
  /**
   * Bit value 1 marks status_ as set and 2 marks optimizeStats_; the name list has no bit. For
   * example, with both fields set the value is 3.
   */
  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  /**
   * Null until set or merged; getStatus substitutes the default instance.
   */
  private StatusProto status_;
  public static final int OPTIMIZE_STATS_FIELD_NUMBER = 2;
  private OptimizeStatsProto optimizeStats_;
  public static final int BLOB_FILE_NAMES_TO_REMOVE_FIELD_NUMBER = 3;
  /**
   * The shared unmodifiable empty list until the first write copies it.
   */
  private Internal.ProtobufList<String> blobFileNamesToRemove_ = emptyProtobufList();
  private static final OptimizeResultProto DEFAULT_INSTANCE;
  private static volatile Parser<OptimizeResultProto> PARSER;

  public OptimizeResultProto() {
  }

  @Override
  public boolean hasStatus() {
    // Reads the bit, not the field, so a status explicitly set to the default instance still
    // counts as present.
    return ((this.bitField0_ & 1) != 0);
  }

  @Override
  public StatusProto getStatus() {
    // Never returns null: an unset or cleared field yields the shared default status, so callers
    // need hasStatus to tell an absent status from an empty one.
    return this.status_ == null ? StatusProto.getDefaultInstanceValue() : this.status_;
  }

  /**
   * Reached through the static setStatus helper; getClass() throws NullPointerException on null
   * before any state changes, and the reference is stored as given.
   */
  private void setStatus(StatusProto value) {
    value.getClass();
    this.status_ = value;
    this.bitField0_ |= 1;
  }

  private void mergeStatus(StatusProto value) {
    value.getClass();
    StatusProto defaultInstance = this.status_;
    // Merges only into a real, non-default status. A null or default current value is simply
    // replaced by value, which avoids copying an empty message. Otherwise a builder seeded from
    // the current status merges value in, with fields set in value overriding and repeated fields
    // appending, and buildPartial skips the initialization check.
    if (defaultInstance != null && defaultInstance != StatusProto.getDefaultInstanceValue()) {
      this.status_ = StatusProto.newBuilder(this.status_).mergeFrom(value).buildPartial();
    } else {
      this.status_ = value;
    }

    // Marks presence on both branches, even when value itself is the default instance.
    this.bitField0_ |= 1;
  }

  private void clearStatus() {
    // Stores null rather than the default, so getStatus falls back to the default and hasStatus
    // turns false; -2 clears bit value 1 only.
    this.status_ = null;
    this.bitField0_ &= -2;
  }

  @Override
  public boolean hasOptimizeStats() {
    return ((this.bitField0_ & 2) != 0);
  }

  @Override
  public OptimizeStatsProto getOptimizeStats() {
    // Uses the same null-to-default rule as getStatus, with OptimizeStatsProto's default.
    return this.optimizeStats_ == null ? OptimizeStatsProto.defaultInstance() : this.optimizeStats_;
  }

  public final void setOptimizeStats(OptimizeStatsProto value) {
    value.getClass();
    this.optimizeStats_ = value;
    this.bitField0_ |= 2;
  }

  public final void mergeOptimizeStats(OptimizeStatsProto value) {
    value.getClass();
    OptimizeStatsProto defaultInstance = this.optimizeStats_;
    // Uses the same rule as mergeStatus: replace when the current stats are null or default,
    // otherwise merge through a builder seeded with the current stats.
    if (defaultInstance != null && defaultInstance != OptimizeStatsProto.defaultInstance()) {
      this.optimizeStats_ = OptimizeStatsProto.newBuilder(this.optimizeStats_).mergeFrom(value).buildPartial();
    } else {
      this.optimizeStats_ = value;
    }

    this.bitField0_ |= 2;
  }

  public final void clearOptimizeStats() {
    this.optimizeStats_ = null;
    // -3 is ~2, so this clears only the stats bit and leaves the status bit alone; with both set,
    // bitField0_ goes from 3 to 1.
    this.bitField0_ &= -3;
  }

  @Override
  public List<String> getBlobFileNamesToRemoveList() {
    // Returns the stored list itself; the Builder exposes an unmodifiable view instead.
    return this.blobFileNamesToRemove_;
  }

  @Override
  public int getBlobFileNamesToRemoveCount() {
    return this.blobFileNamesToRemove_.size();
  }

  @Override
  public String getBlobFileNamesToRemove(int index) {
    return this.blobFileNamesToRemove_.get(index);
  }

  @Override
  public ByteString getBlobFileNamesToRemoveBytes(int index) {
    // Re-encodes the String as UTF-8 on each call, giving a new ByteString every time.
    return ByteString.copyFromUtf8(this.blobFileNamesToRemove_.get(index));
  }

  public final void setBlobFileNamesToRemove(int index, String value) {
    // The null check runs before the copy, so a null value leaves the list untouched.
    value.getClass();
    this.ensureBlobFileNamesToRemoveIsMutable();
    this.blobFileNamesToRemove_.set(index, value);
  }

  public final void addBlobFileNamesToRemove(String value) {
    value.getClass();
    this.ensureBlobFileNamesToRemoveIsMutable();
    this.blobFileNamesToRemove_.add(value);
  }

  public final void addAllBlobFileNamesToRemove(Iterable<String> values) {
    this.ensureBlobFileNamesToRemoveIsMutable();
    // Appends every element of values, in iteration order, after any existing names.
    AbstractMessageLite.addAll(values, this.blobFileNamesToRemove_);
  }

  public final void clearBlobFileNamesToRemove() {
    // Points back at the shared empty list instead of clearing in place, so a list handed out
    // earlier is not emptied; the next add copies again.
    this.blobFileNamesToRemove_ = emptyProtobufList();
  }

  public final void addBlobFileNamesToRemoveBytes(ByteString value) {
    this.ensureBlobFileNamesToRemoveIsMutable();
    // Decodes the bytes as UTF-8 and stores the String form.
    this.blobFileNamesToRemove_.add(value.toStringUtf8());
  }

  public final void ensureBlobFileNamesToRemoveIsMutable() {
    Internal.ProtobufList<String> tmp = this.blobFileNamesToRemove_;
    // Copies only when the list is unmodifiable, so a run of adds pays for one copy.
    if (!tmp.isModifiable()) {
      this.blobFileNamesToRemove_ = mutableCopy(tmp);
    }

  }

  public static OptimizeResultProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
    // The ByteString, byte[], ByteBuffer and CodedInputStream overloads use DEFAULT_INSTANCE as
    // the template for a new message; malformed bytes raise InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static OptimizeResultProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static OptimizeResultProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static OptimizeResultProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static OptimizeResultProto parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }

  public static OptimizeResultProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static OptimizeResultProto parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }

  public static OptimizeResultProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static OptimizeResultProto parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static OptimizeResultProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static OptimizeResultProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static OptimizeResultProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return ((Builder)DEFAULT_INSTANCE.createBuilder());
  }

  public static Builder newBuilder(OptimizeResultProto prototype) {
    // The new builder starts with prototype's fields merged in; prototype is left unchanged.
    return ((Builder)DEFAULT_INSTANCE.createBuilder(prototype));
  }

  public static OptimizeResultProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<OptimizeResultProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new OptimizeResultProto();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // Names are matched against the declared fields, with bitField0_ first and the three data
        // fields in field-number order; a renamed field must be renamed here too.
        Object[] objects = new Object[] {"bitField0_", "status_", "optimizeStats_", "blobFileNamesToRemove_"};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Double-checked locking on the volatile field, re-read under the class lock so only one
        // parser is ever stored.
        Parser<OptimizeResultProto> parser = PARSER;
        if (parser == null) {
          synchronized(OptimizeResultProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<OptimizeResultProto>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports 1 (initialized) without checking either message field; setting the memo
        // does nothing.
        return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * These static helpers let the Builder reach the instance methods, including the private
   * setStatus, mergeStatus and clearStatus; each forwards unchanged.
   */
  public static void setStatus(OptimizeResultProto message, StatusProto value) {
    message.setStatus(value);
  }

  public static void clearBlobFileNamesToRemove(OptimizeResultProto message) {
    message.clearBlobFileNamesToRemove();
  }

  public static void addBlobFileNamesToRemoveBytes(OptimizeResultProto message, ByteString value) {
    message.addBlobFileNamesToRemoveBytes(value);
  }

  public static void mergeStatus(OptimizeResultProto message, StatusProto value) {
    message.mergeStatus(value);
  }

  public static void clearStatus(OptimizeResultProto message) {
    message.clearStatus();
  }

  public static void setOptimizeStats(OptimizeResultProto message, OptimizeStatsProto value) {
    message.setOptimizeStats(value);
  }

  public static void mergeOptimizeStats(OptimizeResultProto message, OptimizeStatsProto value) {
    message.mergeOptimizeStats(value);
  }

  public static void clearOptimizeStats(OptimizeResultProto message) {
    message.clearOptimizeStats();
  }

  public static void setBlobFileNamesToRemove(OptimizeResultProto message, int index, String value) {
    message.setBlobFileNamesToRemove(index, value);
  }

  public static void addBlobFileNamesToRemove(OptimizeResultProto message, String value) {
    message.addBlobFileNamesToRemove(value);
  }

  public static void addAllBlobFileNamesToRemove(OptimizeResultProto message, Iterable<String> values) {
    message.addAllBlobFileNamesToRemove(values);
  }

  public static OptimizeResultProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    // Created and registered when the class loads; every parse and every builder starts from it,
    // so it must stay unmodified.
    DEFAULT_INSTANCE = new OptimizeResultProto();
    GeneratedMessageLite.registerDefaultInstance(OptimizeResultProto.class, DEFAULT_INSTANCE);
  }

  /**
   * Reads straight from the wrapped message and calls copyOnWrite() before each mutation, so a
   * message already returned by build(), or the default, is copied rather than altered.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<OptimizeResultProto, Builder> implements OptimizeResponseOrBuilder {
    public Builder() {
      super(OptimizeResultProto.defaultInstance());
    }

    @Override
    public boolean hasStatus() {
      return ((OptimizeResultProto)this.instance).hasStatus();
    }

    @Override
    public StatusProto getStatus() {
      return ((OptimizeResultProto)this.instance).getStatus();
    }

    public Builder setStatus(StatusProto value) {
      copyOnWrite();
      OptimizeResultProto.setStatus(this.instance, value);
      return this;
    }

    public Builder setStatus(StatusProto.Builder builderForValue) {
      copyOnWrite();
      // Builds builderForValue now and stores the result, so later changes to that builder do not
      // reach this message.
      OptimizeResultProto.setStatus(this.instance, builderForValue.build());
      return this;
    }

    public Builder mergeStatus(StatusProto value) {
      copyOnWrite();
      OptimizeResultProto.mergeStatus(this.instance, value);
      return this;
    }

    public Builder clearStatus() {
      copyOnWrite();
      OptimizeResultProto.clearStatus(this.instance);
      return this;
    }

    @Override
    public boolean hasOptimizeStats() {
      return ((OptimizeResultProto)this.instance).hasOptimizeStats();
    }

    @Override
    public OptimizeStatsProto getOptimizeStats() {
      return ((OptimizeResultProto)this.instance).getOptimizeStats();
    }

    public Builder setOptimizeStats(OptimizeStatsProto value) {
      copyOnWrite();
      OptimizeResultProto.setOptimizeStats(this.instance, value);
      return this;
    }

    public Builder setOptimizeStats(OptimizeStatsProto.Builder builderForValue) {
      copyOnWrite();
      OptimizeResultProto.setOptimizeStats(this.instance, builderForValue.build());
      return this;
    }

    public Builder mergeOptimizeStats(OptimizeStatsProto value) {
      copyOnWrite();
      OptimizeResultProto.mergeOptimizeStats(this.instance, value);
      return this;
    }

    public Builder clearOptimizeStats() {
      copyOnWrite();
      OptimizeResultProto.clearOptimizeStats(this.instance);
      return this;
    }

    @Override
    public List<String> getBlobFileNamesToRemoveList() {
      // Unmodifiable view, so the list can only change through the copy-on-write setters.
      return Collections.unmodifiableList(((OptimizeResultProto)this.instance).getBlobFileNamesToRemoveList());
    }

    @Override
    public int getBlobFileNamesToRemoveCount() {
      return ((OptimizeResultProto)this.instance).getBlobFileNamesToRemoveCount();
    }

    @Override
    public String getBlobFileNamesToRemove(int index) {
      return ((OptimizeResultProto)this.instance).getBlobFileNamesToRemove(index);
    }

    @Override
    public ByteString getBlobFileNamesToRemoveBytes(int index) {
      return ((OptimizeResultProto)this.instance).getBlobFileNamesToRemoveBytes(index);
    }

    /**
     * set only replaces an element, so index must already be within the list.
     */
    public Builder setBlobFileNamesToRemove(int index, String value) {
      copyOnWrite();
      OptimizeResultProto.setBlobFileNamesToRemove(this.instance, index, value);
      return this;
    }

    public Builder addBlobFileNamesToRemove(String value) {
      copyOnWrite();
      OptimizeResultProto.addBlobFileNamesToRemove(this.instance, value);
      return this;
    }

    public Builder addAllBlobFileNamesToRemove(Iterable<String> values) {
      copyOnWrite();
      OptimizeResultProto.addAllBlobFileNamesToRemove(this.instance, values);
      return this;
    }

    public Builder clearBlobFileNamesToRemove() {
      copyOnWrite();
      OptimizeResultProto.clearBlobFileNamesToRemove(this.instance);
      return this;
    }

    public Builder addBlobFileNamesToRemoveBytes(ByteString value) {
      copyOnWrite();
      OptimizeResultProto.addBlobFileNamesToRemoveBytes(this.instance, value);
      return this;
    }
  }
}
