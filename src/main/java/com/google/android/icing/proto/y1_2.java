/*
 * Holds a protobuf-lite message with a 64-bit total storage size, three optional nested messages
 * of types t_2, l1_2 and i0_2, and a repeated list of o0_2 entries. Singular fields record
 * presence in bitField0_, so each has-method tests one bit while its getter falls back to 0L or to
 * a static call's result when the field is unset. The nested Builder forwards reads to its wrapped
 * instance and calls copyOnWrite before each change, then runs the message's own setters, merges
 * and list mutators. The static parse methods and parser() hand DEFAULT_INSTANCE to
 * GeneratedMessageLite helpers. dynamicMethod gives the runtime new instances, builders, the field
 * layout and a lazily created parser.
 */
package com.google.android.icing.proto;

import app.index.NamespaceOrBuilder;
import app.index.SearchResultPageOrBuilder;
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
import java.util.List;

/**
 * Shares the SearchResultPageOrBuilder read interface with the Builder below, so code that only
 * reads can accept either one.
 */
public final class y1_2 extends GeneratedMessageLite<
    y1_2,
    com.google.android.icing.proto.Builder> implements
        SearchResultPageOrBuilder {
  /**
   * Starts the repeated list at emptyProtobufList() so list getters and size() never see null; the
   * long and message fields keep Java defaults (0L and null), which the getters cover.
   */
  public y1_2() {
    namespaceBlobStorageInfo_ = emptyProtobufList();
  }
  // Presence bits: 1 total size, 2 document info, 4 schema store info, 8 index info.
  private int bitField0_;
  public static final int TOTAL_STORAGE_SIZE_FIELD_NUMBER = 1;
  /**
   * Holds 0L whenever bit 1 is clear, because clearTotalStorageSize resets it; an explicit 0 is
   * still reported as present.
   */
  private long totalStorageSize_;
  @Override
  public boolean hasTotalStorageSize() {
    // Example: after setTotalStorageSize(0), bitField0_ is 1, so this returns true even though the
    // value equals the unset value.
    return (bitField0_ & 1) != 0;
  }
  @Override
  public long getTotalStorageSize() {
    return totalStorageSize_;
  }
  /**
   * No range check, so any long, negatives included, is stored and marks the field present.
   */
  public final void setTotalStorageSize(long value) {
    bitField0_ |= 1;
    totalStorageSize_ = value;
  }
  public final void clearTotalStorageSize() {
    // Clearing the bit and zeroing the value together keeps get and has consistent: has is false
    // and get returns 0L.
    bitField0_ &= ~1;
    totalStorageSize_ = 0L;
  }

  public static final int DOCUMENT_STORAGE_INFO_FIELD_NUMBER = 2;
  /**
   * Null means unset; the getter hides the null by returning t_2.Il() instead.
   */
  private t_2 documentStorageInfo_;
  @Override
  public boolean hasDocumentStorageInfo() {
    // Example: with only schema and index info set, bitField0_ is 4 | 8 = 12, and 12 & 2 is 0, so
    // this returns false.
    return (bitField0_ & 2) != 0;
  }
  @Override
  public t_2 getDocumentStorageInfo() {
    return documentStorageInfo_ == null ? t_2.Il() : documentStorageInfo_;
  }
  private void setDocumentStorageInfo(t_2 value) {
    // getClass() throws NullPointerException on a null value before the field or bit changes, so a
    // failed call leaves the message as it was.
    value.getClass();
    documentStorageInfo_ = value;
    bitField0_ |= 2;
  }
  private void mergeDocumentStorageInfo(t_2 value) {
    value.getClass();
    // The test uses identity (!=), not equals. When the field is null or is the very object
    // t_2.Il() returns, value is stored as is. Otherwise the result of t_2.Ml(current) takes value
    // through mergeFrom and buildPartial, and that result replaces the field.
    if (documentStorageInfo_ != null &&
        documentStorageInfo_ != t_2.Il()) {
      documentStorageInfo_ =
        t_2.Ml(documentStorageInfo_).mergeFrom(value).buildPartial();
    } else {
      documentStorageInfo_ = value;
    }
    bitField0_ |= 2;
  }
  private void clearDocumentStorageInfo() {
    // Storing null rather than t_2.Il() means a later merge takes the plain-store branch.
    documentStorageInfo_ = null;
    bitField0_ &= ~2;
  }

  public static final int SCHEMA_STORE_STORAGE_INFO_FIELD_NUMBER = 3;
  private l1_2 schemaStoreStorageInfo_;
  @Override
  public boolean hasSchemaStoreStorageInfo() {
    return (bitField0_ & 4) != 0;
  }
  @Override
  public l1_2 getSchemaStoreStorageInfo() {
    // Same null fallback as the document field, here to l1_2.Tk().
    return schemaStoreStorageInfo_ == null ? l1_2.Tk() : schemaStoreStorageInfo_;
  }
  /**
   * Called outside the Builder, this changes the message object itself, with no copyOnWrite step.
   */
  public final void setSchemaStoreStorageInfo(l1_2 value) {
    value.getClass();
    schemaStoreStorageInfo_ = value;
    bitField0_ |= 4;
  }
  public final void mergeSchemaStoreStorageInfo(l1_2 value) {
    value.getClass();
    if (schemaStoreStorageInfo_ != null &&
        schemaStoreStorageInfo_ != l1_2.Tk()) {
      schemaStoreStorageInfo_ =
        l1_2.Vk(schemaStoreStorageInfo_).mergeFrom(value).buildPartial();
    } else {
      schemaStoreStorageInfo_ = value;
    }
    bitField0_ |= 4;
  }
  public final void clearSchemaStoreStorageInfo() {
    schemaStoreStorageInfo_ = null;
    bitField0_ &= ~4;
  }

  public static final int INDEX_STORAGE_INFO_FIELD_NUMBER = 4;
  private i0_2 indexStorageInfo_;
  @Override
  public boolean hasIndexStorageInfo() {
    return (bitField0_ & 8) != 0;
  }
  @Override
  public i0_2 getIndexStorageInfo() {
    // Unset reads return i0_2.fl(), and mergeIndexStorageInfo compares against that same object.
    return indexStorageInfo_ == null ? i0_2.fl() : indexStorageInfo_;
  }
  private void setIndexStorageInfo(i0_2 value) {
    value.getClass();
    indexStorageInfo_ = value;
    bitField0_ |= 8;
  }
  private void mergeIndexStorageInfo(i0_2 value) {
    value.getClass();
    if (indexStorageInfo_ != null &&
        indexStorageInfo_ != i0_2.fl()) {
      // Same merge rule as the other message fields, built from i0_2.hl(current).
      indexStorageInfo_ =
        i0_2.hl(indexStorageInfo_).mergeFrom(value).buildPartial();
    } else {
      indexStorageInfo_ = value;
    }
    bitField0_ |= 8;
  }
  private void clearIndexStorageInfo() {
    indexStorageInfo_ = null;
    bitField0_ &= ~8;
  }

  public static final int NAMESPACE_BLOB_STORAGE_INFO_FIELD_NUMBER = 5;
  /**
   * This repeated field has no presence bit in bitField0_; an empty list is its unset state.
   */
  private Internal.ProtobufList<o0_2> namespaceBlobStorageInfo_;
  @Override
  public List<o0_2> getNamespaceBlobStorageInfoList() {
    // Returns the field itself, not a copy, so a caller holding it sees later changes; the Builder
    // wraps it in an unmodifiable view instead.
    return namespaceBlobStorageInfo_;
  }
  /**
   * Returning the List<o0_2> field as List<? extends NamespaceOrBuilder> compiles only because
   * o0_2 is a NamespaceOrBuilder.
   */
  public java.util.List<? extends NamespaceOrBuilder> 
      getNamespaceBlobStorageInfoOrBuilderList() {
    return namespaceBlobStorageInfo_;
  }
  @Override
  public int getNamespaceBlobStorageInfoCount() {
    return namespaceBlobStorageInfo_.size();
  }
  @Override
  public o0_2 getNamespaceBlobStorageInfo(int index) {
    // As a List, get throws IndexOutOfBoundsException outside 0 to count - 1.
    return namespaceBlobStorageInfo_.get(index);
  }
  public NamespaceOrBuilder getNamespaceBlobStorageInfoOrBuilder(
      int index) {
    return namespaceBlobStorageInfo_.get(index);
  }
  public final void ensureNamespaceBlobStorageInfoIsMutable() {
    // A list reporting isModifiable() false is swapped for a mutable copy before the first change,
    // so set, add and remove act on that copy and never on the original list object.
    if (!namespaceBlobStorageInfo_.isModifiable()) {
      namespaceBlobStorageInfo_ =
          GeneratedMessageLite.mutableCopy(namespaceBlobStorageInfo_);
     }
  }
  public final void setNamespaceBlobStorageInfo(
      int index, o0_2 value) {
    // The null check runs before the copy, so a null value neither copies the list nor changes it;
    // index must already exist, since set replaces an entry.
    value.getClass();
    ensureNamespaceBlobStorageInfoIsMutable();
    namespaceBlobStorageInfo_.set(index, value);
  }
  public final void addNamespaceBlobStorageInfo(o0_2 value) {
    value.getClass();
    ensureNamespaceBlobStorageInfoIsMutable();
    namespaceBlobStorageInfo_.add(value);
  }
  public final void addNamespaceBlobStorageInfo(
      int index, o0_2 value) {
    value.getClass();
    ensureNamespaceBlobStorageInfoIsMutable();
    // index may range from 0 to the current size; later entries shift up by one.
    namespaceBlobStorageInfo_.add(index, value);
  }
  public final void addAllNamespaceBlobStorageInfo(
      Iterable<? extends o0_2> values) {
    // Makes the list mutable first; the appending itself is done by AbstractMessageLite.addAll.
    ensureNamespaceBlobStorageInfoIsMutable();
    com.google.android.icing.protobuf.AbstractMessageLite.addAll(
        values, namespaceBlobStorageInfo_);
  }
  public final void clearNamespaceBlobStorageInfo() {
    // Swaps in a fresh empty list instead of clearing in place, so no mutable copy is made and
    // bitField0_ is untouched.
    namespaceBlobStorageInfo_ = emptyProtobufList();
  }
  public final void removeNamespaceBlobStorageInfo(int index) {
    ensureNamespaceBlobStorageInfoIsMutable();
    // Later entries shift down: removing index 0 from [a, b, c] leaves [b, c].
    namespaceBlobStorageInfo_.remove(index);
  }

  /**
   * Each parse overload hands DEFAULT_INSTANCE and its input to one GeneratedMessageLite helper;
   * they differ in input type, in whether an ExtensionRegistryLite is passed, and in which helper
   * runs.
   */
  public static y1_2 parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
  }
  public static y1_2 parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.uk(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static y1_2 parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
  }
  public static y1_2 parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.ok(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static y1_2 parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
  }
  /**
   * pl and vl, and their registry forms ql and wl, take the same arguments but call different
   * helpers, lk/mk against rk/sk, so callers choose by name.
   */
  public static y1_2 pl(InputStream input)
      throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }
  public static y1_2 ql(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.mk(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static y1_2 vl(InputStream input)
      throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }
  public static y1_2 wl(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.sk(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static y1_2 parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
  }
  public static y1_2 parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.qk(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The cast is needed because createBuilder's declared return type is not this Builder.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(y1_2 prototype) {
    // Starts the builder from prototype's field values via createBuilder(prototype).
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Keeps its message in the inherited instance field. Each mutator calls copyOnWrite() before
   * changing it, so messages already returned by build() are not changed by later calls, and
   * returns this for chaining.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        y1_2, Builder> implements
      SearchResultPageOrBuilder {
    public Builder() {
      // Passing DEFAULT_INSTANCE makes a new builder read like an empty message.
      super(DEFAULT_INSTANCE);
    }

    @Override
    public boolean hasTotalStorageSize() {
      return instance.hasTotalStorageSize();
    }
    @Override
    public long getTotalStorageSize() {
      return instance.getTotalStorageSize();
    }
    public Builder setTotalStorageSize(long value) {
      copyOnWrite();
      instance.setTotalStorageSize(value);
      return this;
    }
    public Builder clearTotalStorageSize() {
      copyOnWrite();
      instance.clearTotalStorageSize();
      return this;
    }

    @Override
    public boolean hasDocumentStorageInfo() {
      return instance.hasDocumentStorageInfo();
    }
    @Override
    public t_2 getDocumentStorageInfo() {
      return instance.getDocumentStorageInfo();
    }
    public Builder setDocumentStorageInfo(t_2 value) {
      copyOnWrite();
      instance.setDocumentStorageInfo(value);
      return this;
    }
    public Builder setDocumentStorageInfo(
      com.google.android.icing.proto.Builder builderForValue) {
      copyOnWrite();
      instance.setDocumentStorageInfo(builderForValue.build());
      return this;
    }
    public Builder mergeDocumentStorageInfo(t_2 value) {
      // Merge follows the message's identity rule: an unset field takes value as is, a set one is
      // combined with it.
      copyOnWrite();
      instance.mergeDocumentStorageInfo(value);
      return this;
    }
    public Builder clearDocumentStorageInfo() {
      copyOnWrite();
      instance.clearDocumentStorageInfo();
      return this;
    }

    @Override
    public boolean hasSchemaStoreStorageInfo() {
      return instance.hasSchemaStoreStorageInfo();
    }
    @Override
    public l1_2 getSchemaStoreStorageInfo() {
      return instance.getSchemaStoreStorageInfo();
    }
    public Builder setSchemaStoreStorageInfo(l1_2 value) {
      copyOnWrite();
      instance.setSchemaStoreStorageInfo(value);
      return this;
    }
    public Builder setSchemaStoreStorageInfo(
        com.google.android.icing.proto.Builder builderForValue) {
      copyOnWrite();
      instance.setSchemaStoreStorageInfo(builderForValue.build());
      return this;
    }
    public Builder mergeSchemaStoreStorageInfo(l1_2 value) {
      copyOnWrite();
      instance.mergeSchemaStoreStorageInfo(value);
      return this;
    }
    public Builder clearSchemaStoreStorageInfo() {
      copyOnWrite();
      instance.clearSchemaStoreStorageInfo();
      return this;
    }

    @Override
    public boolean hasIndexStorageInfo() {
      return instance.hasIndexStorageInfo();
    }
    @Override
    public i0_2 getIndexStorageInfo() {
      return instance.getIndexStorageInfo();
    }
    public Builder setIndexStorageInfo(i0_2 value) {
      copyOnWrite();
      instance.setIndexStorageInfo(value);
      return this;
    }
    public Builder setIndexStorageInfo(
      com.google.android.icing.proto.Builder builderForValue) {
      copyOnWrite();
      instance.setIndexStorageInfo(builderForValue.build());
      return this;
    }
    public Builder mergeIndexStorageInfo(i0_2 value) {
      copyOnWrite();
      instance.mergeIndexStorageInfo(value);
      return this;
    }
    public Builder clearIndexStorageInfo() {
      copyOnWrite();
      instance.clearIndexStorageInfo();
      return this;
    }

    @Override
    public java.util.List<o0_2> getNamespaceBlobStorageInfoList() {
      // The unmodifiable view means entries change only through the builder methods, which run
      // copyOnWrite first.
      return java.util.Collections.unmodifiableList(
          instance.getNamespaceBlobStorageInfoList());
    }
    @Override
    public int getNamespaceBlobStorageInfoCount() {
      return instance.getNamespaceBlobStorageInfoCount();
    }
    @Override
    public o0_2 getNamespaceBlobStorageInfo(int index) {
      return instance.getNamespaceBlobStorageInfo(index);
    }
    public Builder setNamespaceBlobStorageInfo(
        int index, o0_2 value) {
      copyOnWrite();
      instance.setNamespaceBlobStorageInfo(index, value);
      return this;
    }
    public Builder setNamespaceBlobStorageInfo(
        int index, com.google.android.icing.proto.Builder builderForValue) {
      copyOnWrite();
      instance.setNamespaceBlobStorageInfo(index, builderForValue.build());
      return this;
    }
    public Builder addNamespaceBlobStorageInfo(o0_2 value) {
      copyOnWrite();
      instance.addNamespaceBlobStorageInfo(value);
      return this;
    }
    public Builder addNamespaceBlobStorageInfo(
        int index, o0_2 value) {
      copyOnWrite();
      instance.addNamespaceBlobStorageInfo(index, value);
      return this;
    }
    public Builder addNamespaceBlobStorageInfo(
        com.google.android.icing.proto.Builder builderForValue) {
      copyOnWrite();
      instance.addNamespaceBlobStorageInfo(builderForValue.build());
      return this;
    }
    public Builder addNamespaceBlobStorageInfo(
        int index, com.google.android.icing.proto.Builder builderForValue) {
      copyOnWrite();
      instance.addNamespaceBlobStorageInfo(index, builderForValue.build());
      return this;
    }
    public Builder addAllNamespaceBlobStorageInfo(
        Iterable<? extends o0_2> values) {
      // copyOnWrite comes first so the appended entries land in the builder's own copy.
      copyOnWrite();
      instance.addAllNamespaceBlobStorageInfo(values);
      return this;
    }
    public Builder clearNamespaceBlobStorageInfo() {
      // Like the message method, this swaps in a new empty list rather than emptying the old one.
      copyOnWrite();
      instance.clearNamespaceBlobStorageInfo();
      return this;
    }
    public Builder removeNamespaceBlobStorageInfo(int index) {
      copyOnWrite();
      instance.removeNamespaceBlobStorageInfo(index);
      return this;
    }
  }
  // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The runtime calls this with one MethodToInvoke value at a time; each case returns directly,
    // so none fall through.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh instance starts with the empty list from the constructor and every bit clear.
        return new y1_2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // These strings must match the field declarations exactly, bitField0_ first and then the
          // fields in order; o0_2.class after namespaceBlobStorageInfo_ gives that list's element
          // type. Renaming a field without updating its string breaks this layout.
          Object[] objects = new Object[] {
            "bitField0_",
            "totalStorageSize_",
            "documentStorageInfo_",
            "schemaStoreStorageInfo_",
            "indexStorageInfo_",
            "namespaceBlobStorageInfo_",
            o0_2.class,
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.android.icing.protobuf.Parser<y1_2> parser = PARSER;
        // Double-checked locking: the first read of the volatile PARSER is the fast path, and the
        // second read inside the lock keeps two threads that both saw null from each installing a
        // parser.
        if (parser == null) {
          synchronized (y1_2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<y1_2>(
                          DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Returns 1 without checking any field, so every instance counts as initialized.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // Nothing is memoized, so the incoming value is dropped.
      return null;
    }
    }
    // Reached only by MethodToInvoke values not handled above.
    throw new UnsupportedOperationException();
  }


  private static final y1_2 DEFAULT_INSTANCE;
  static {
    // The instance is created and registered once, when the class initializes, so
    // registerDefaultInstance lets the runtime find it by class.
    y1_2 defaultInstance = new y1_2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      y1_2.class, defaultInstance);
  }

  public static y1_2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request; volatile makes the assigned parser visible to
   * other threads.
   */
  private static volatile com.google.android.icing.protobuf.Parser<y1_2> PARSER;

  public static com.google.android.icing.protobuf.Parser<y1_2> parser() {
    // getParserForType is answered through dynamicMethod's GET_PARSER case, so this returns the
    // lazily created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }

public static y1_2 parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Placed after the parser code, this byte[]-with-registry overload delegates to wk with
    // DEFAULT_INSTANCE, like the others.
    return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
  }
}
