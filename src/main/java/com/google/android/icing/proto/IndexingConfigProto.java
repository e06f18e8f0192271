/*
 * Holds a protobuf-lite message with one optional boolean and a repeated list of strings. The
 * boolean's presence is tracked by a bit in bitField0_, while the list carries no presence bit.
 * The nested Builder reaches the instance setters through the static helpers and calls
 * copyOnWrite() first, so a built message or the shared DEFAULT_INSTANCE is copied rather than
 * changed in place. The list stays shared and unmodifiable until the first write, when the ensure
 * step swaps in a private mutable copy. Parsing and the parser are delegated to
 * GeneratedMessageLite, keyed off DEFAULT_INSTANCE, which the static initializer creates and
 * registers.
 */
package com.google.android.icing.proto;

import app.index.TypeOrBuilder;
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

public final class IndexingConfigProto extends GeneratedMessageLite<IndexingConfigProto, IndexingConfigProto.Builder> implements TypeOrBuilder {
  /**
   * Presence bits: bit value 1 marks indexNestedProperties_ as explicitly set, even when it was
   * set to false; the list field uses no bit.
   */
  private int bitField0_;
  public static final int INDEX_NESTED_PROPERTIES_FIELD_NUMBER = 1;
  private boolean indexNestedProperties_;
  public static final int INDEXABLE_NESTED_PROPERTIES_LIST_FIELD_NUMBER = 2;
  /**
   * Starts as the shared empty list, which is not modifiable, so every writer must go through
   * ensureIndexableNestedPropertiesListIsMutable first.
   */
  private Internal.ProtobufList<String> indexableNestedPropertiesList_ = emptyProtobufList();
  private static final IndexingConfigProto DEFAULT_INSTANCE;
  /**
   * Created lazily in dynamicMethod under double-checked locking; volatile so a thread that reads
   * it as non-null also sees a fully constructed parser.
   */
  private static volatile Parser<IndexingConfigProto> PARSER;

  public IndexingConfigProto() {
  }

  @Override
  public boolean getIndexNestedProperties() {
    return this.indexNestedProperties_;
  }

  public final void setIndexNestedProperties(boolean value) {
    // Sets the presence bit along with the value, so hasIndexNestedProperties becomes true even
    // when value is false.
    this.bitField0_ |= 1;
    this.indexNestedProperties_ = value;
  }

  public final void clearIndexNestedProperties() {
    // -2 is ~1, so only the presence bit is cleared; the value goes back to false, which is what
    // an unset field reads as.
    this.bitField0_ &= -2;
    this.indexNestedProperties_ = false;
  }

  @Override
  public boolean hasIndexNestedProperties() {
    return ((this.bitField0_ & 1) != 0);
  }

  @Override
  public List<String> getIndexableNestedPropertiesList() {
    // Returns the stored list itself, not a copy; the Builder wraps it in an unmodifiable view
    // before handing it out.
    return this.indexableNestedPropertiesList_;
  }

  public final void ensureIndexableNestedPropertiesListIsMutable() {
    Internal.ProtobufList<String> tmp = this.indexableNestedPropertiesList_;
    // Copy on first write: an unmodifiable list, such as the shared one from emptyProtobufList(),
    // is replaced by a mutable copy with the same elements; a list that is already modifiable is
    // kept, so a run of adds copies at most once.
    if (!tmp.isModifiable()) {
      this.indexableNestedPropertiesList_ = mutableCopy(tmp);
    }
  }

  @Override
  public int getIndexableNestedPropertiesCount() {
    return this.indexableNestedPropertiesList_.size();
  }

  @Override
  public String getIndexableNestedProperties(int index) {
    // An index outside 0 to count minus one throws IndexOutOfBoundsException from the list.
    return this.indexableNestedPropertiesList_.get(index);
  }

  @Override
  public ByteString getIndexableNestedPropertiesBytes(int index) {
    // Encodes the stored String on every call, so each call builds a new ByteString; for example
    // "a.b" yields three bytes.
    return ByteString.copyFromUtf8(this.indexableNestedPropertiesList_.get(index));
  }

  public final void setIndexableNestedProperties(int index, String value) {
    // Null check: getClass() throws NullPointerException on null before the list is copied or
    // touched.
    value.getClass();
    ensureIndexableNestedPropertiesListIsMutable();
    // set only replaces an existing element, so index must already be within the list.
    this.indexableNestedPropertiesList_.set(index, value);
  }

  public final void addIndexableNestedProperties(String value) {
    value.getClass();
    ensureIndexableNestedPropertiesListIsMutable();
    this.indexableNestedPropertiesList_.add(value);
  }

  public final void addAllIndexableNestedProperties(Iterable<String> values) {
    ensureIndexableNestedPropertiesListIsMutable();
    // Appends the whole Iterable, in iteration order, to the list that was just made mutable.
    AbstractMessageLite.addAll(values, this.indexableNestedPropertiesList_);
  }

  public final void clearIndexableNestedPropertiesList() {
    // Points back at the shared empty list instead of clearing in place, so a list handed out
    // earlier keeps its elements and the next add makes a fresh copy; no bit changes because the
    // list has none.
    this.indexableNestedPropertiesList_ = emptyProtobufList();
  }

  public final void addIndexableNestedPropertiesBytes(ByteString value) {
    ensureIndexableNestedPropertiesListIsMutable();
    // Decodes the bytes as UTF-8 and stores the String form, so getIndexableNestedPropertiesBytes
    // re-encodes it on each read.
    this.indexableNestedPropertiesList_.add(value.toStringUtf8());
  }

  public static IndexingConfigProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    // The ByteBuffer, ByteString, byte[] and CodedInputStream overloads hand DEFAULT_INSTANCE to
    // GeneratedMessageLite as the template for a new message; malformed bytes raise
    // InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    // The runtime obtains the builder through the NEW_BUILDER case of dynamicMethod, and it starts
    // from the default instance.
    return ((Builder)DEFAULT_INSTANCE.createBuilder());
  }

  public static Builder newBuilder(IndexingConfigProto prototype) {
    // The new builder starts with prototype's fields merged in; prototype itself is left
    // unchanged.
    return ((Builder)DEFAULT_INSTANCE.createBuilder(prototype));
  }

  public static IndexingConfigProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<IndexingConfigProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static IndexingConfigProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static IndexingConfigProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static IndexingConfigProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static IndexingConfigProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static IndexingConfigProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static IndexingConfigProto parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }

  public static IndexingConfigProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static IndexingConfigProto parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }

  public static IndexingConfigProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static IndexingConfigProto parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static IndexingConfigProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new IndexingConfigProto();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // The runtime matches these names against the declared fields, with bitField0_ first and
        // the data fields in field-number order, so renaming a field without updating this array
        // breaks the schema.
        Object[] objects = new Object[] {"bitField0_", "indexNestedProperties_", "indexableNestedPropertiesList_"};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Double-checked locking: the volatile field is read once into a local, then re-read under
        // the class lock, so only one parser is ever stored even when threads race.
        Parser<IndexingConfigProto> parser = PARSER;
        if (parser == null) {
          synchronized(IndexingConfigProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<IndexingConfigProto>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports 1 (initialized) without checking any field, and
        // SET_MEMOIZED_IS_INITIALIZED stores nothing.
        return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * The static helpers let the Builder mutate its wrapped instance; each one forwards unchanged to
   * the matching instance method.
   */
  public static void setIndexNestedProperties(IndexingConfigProto message, boolean value) {
    message.setIndexNestedProperties(value);
  }

  public static void clearIndexNestedProperties(IndexingConfigProto message) {
    message.clearIndexNestedProperties();
  }

  public static void setIndexableNestedProperties(IndexingConfigProto message, int index, String value) {
    message.setIndexableNestedProperties(index, value);
  }

  public static void addIndexableNestedProperties(IndexingConfigProto message, String value) {
    message.addIndexableNestedProperties(value);
  }

  public static void addAllIndexableNestedProperties(IndexingConfigProto message, Iterable<String> values) {
    message.addAllIndexableNestedProperties(values);
  }

  public static void clearIndexableNestedPropertiesList(IndexingConfigProto message) {
    message.clearIndexableNestedPropertiesList();
  }

  public static void addIndexableNestedPropertiesBytes(IndexingConfigProto message, ByteString value) {
    message.addIndexableNestedPropertiesBytes(value);
  }

  public static IndexingConfigProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    // Built once when the class loads and registered so the runtime can find the default by class;
    // every parse and every builder starts from it, so it must never be mutated directly.
    DEFAULT_INSTANCE = new IndexingConfigProto();
    GeneratedMessageLite.registerDefaultInstance(IndexingConfigProto.class, DEFAULT_INSTANCE);
  }

  /**
   * Reads straight from the wrapped message and calls copyOnWrite() before every mutation, so a
   * message already returned from build(), or the shared default, is copied rather than altered.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<IndexingConfigProto, Builder> implements TypeOrBuilder {
    public Builder() {
      // Starts from the shared default; the first write copies it, so the default itself stays
      // empty.
      super(IndexingConfigProto.defaultInstance());
    }

   public Builder setIndexNestedProperties(boolean value) {
      copyOnWrite();
      IndexingConfigProto.setIndexNestedProperties(this.instance, value);
      return this;
    }

    @Override
    public boolean getIndexNestedProperties() {
      return ((IndexingConfigProto)this.instance).getIndexNestedProperties();
    }

    @Override
    public boolean hasIndexNestedProperties() {
      return ((IndexingConfigProto)this.instance).hasIndexNestedProperties();
    }

    @Override
    public List<String> getIndexableNestedPropertiesList() {
      // Unmodifiable view, so callers cannot change the list without going through copyOnWrite.
      return Collections.unmodifiableList(((IndexingConfigProto)this.instance).getIndexableNestedPropertiesList());
    }

    @Override
    public int getIndexableNestedPropertiesCount() {
      return ((IndexingConfigProto)this.instance).getIndexableNestedPropertiesCount();
    }

    @Override
    public String getIndexableNestedProperties(int index) {
      return ((IndexingConfigProto)this.instance).getIndexableNestedProperties(index);
    }

    @Override
    public ByteString getIndexableNestedPropertiesBytes(int index) {
      return ((IndexingConfigProto)this.instance).getIndexableNestedPropertiesBytes(index);
    }

    /**
     * Despite the At suffix, this forwards to the same index-based set, so the index must already
     * exist.
     */
    public Builder setIndexableNestedPropertiesAt(int index, String value) {
      copyOnWrite();
      IndexingConfigProto.setIndexableNestedProperties(this.instance, index, value);
      return this;
    }

    public Builder addIndexableNestedProperties(String value) {
      copyOnWrite();
      IndexingConfigProto.addIndexableNestedProperties(this.instance, value);
      return this;
    }

    public Builder addAllIndexableNestedProperties(Iterable<String> values) {
      copyOnWrite();
      IndexingConfigProto.addAllIndexableNestedProperties(this.instance, values);
      return this;
    }

    /**
     * Resets only the list on the copied instance; the boolean is reset by
     * clearIndexNestedProperties.
     */
    public Builder clearIndexableNestedProperties() {
      copyOnWrite();
      IndexingConfigProto.clearIndexableNestedPropertiesList(this.instance);
      return this;
    }

    public Builder addIndexableNestedPropertiesBytes(ByteString value) {
      copyOnWrite();
      IndexingConfigProto.addIndexableNestedPropertiesBytes(this.instance, value);
      return this;
    }

    public Builder clearIndexNestedProperties() {
      copyOnWrite();
      IndexingConfigProto.clearIndexNestedProperties(this.instance);
      return this;
    }
  }
}
