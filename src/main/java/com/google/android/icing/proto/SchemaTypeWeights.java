/*
 * Pairs a schema type string with an ordered list of PathWeight entries in a lite protocol-buffer
 * message. Bit 0x1 of bitField0_ tracks whether the string is present; the list has no presence
 * bit, only its size. The list is a ProtobufList that may be the shared immutable empty list or an
 * immutable parsed list, so every list mutator first calls ensurePropertyWeightsMutable. The
 * nested Builder copies on write and reaches the instance mutators through static ...Of wrappers.
 * Parsing, default instance and parser creation follow the same DEFAULT_INSTANCE-based pattern
 * used by the other messages.
 */
package com.google.android.icing.proto;

import app.index.DocumentOrBuilder;
import app.index.PathWeightOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protocol Buffer for SchemaTypeWeights message.
 *
 * <p>Contains a schema name and weights for each property.
 *
 */
public final class SchemaTypeWeights extends
    GeneratedMessageLite<SchemaTypeWeights, SchemaTypeWeights.Builder> implements
    DocumentOrBuilder {
  /**
   * Fields start non-null, so the getters never return null; the list starts as the shared
   * immutable empty list and is copied on its first change.
   */
  public SchemaTypeWeights() {
    this.schemaType_ = "";
    this.propertyWeights_ = GeneratedMessageLite.emptyProtobufList();
  }
  /**
   * Assigned only inside the locked block of GET_PARSER; volatile so unlocked readers see a
   * complete parser.
   */
  private static volatile Parser<SchemaTypeWeights> PARSER;
  /**
   * Only bit 0x1 is used, for schemaType_.
   */
  private int bitField0_;
  public static final int SCHEMA_TYPE_FIELD_NUMBER = 1;
  private String schemaType_;
  /**
   * <code>optional string schema_type = 1;</code>
   */
  @Override
  public String getSchemaType() {
    // Returns the stored string without checking the bit, so an unset field and a field set to the
    // same value look alike; only hasSchemaType tells them apart.
    return schemaType_;
  }
  /**
   * <code>optional string schema_type = 1;</code>
   */
  @Override
  public com.google.android.icing.protobuf.ByteString
      getSchemaTypeBytes() {
    // Encodes to UTF-8 again on every call, returning a new ByteString each time.
    return com.google.android.icing.protobuf.ByteString.copyFromUtf8(schemaType_);
  }
  /**
   * <code>optional string schema_type = 1;</code>
   */
  @Override
  public boolean hasSchemaType() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string schema_type = 1;</code>
   */
  private void setSchemaType(
      String value) {
    // A null value throws here, before the bit is set, so a failed call leaves the message
    // unchanged.
    value.getClass();
    bitField0_ |= 0x00000001;
    schemaType_ = value;
  }
  /**
   * <code>optional string schema_type = 1;</code>
   */
  private void setSchemaTypeBytes(
      com.google.android.icing.protobuf.ByteString value) {
    // A null value throws NullPointerException at toStringUtf8, before the bit is set.
    schemaType_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>optional string schema_type = 1;</code>
   */
  private void resetSchemaType() {
    bitField0_ = (bitField0_ & ~0x00000001);
    // The value comes from the default instance, so a reset field matches what the constructor put
    // there.
    schemaType_ = getDefault().getSchemaType();
  }

  public static final int PROPERTY_WEIGHTS_FIELD_NUMBER = 2;
  private com.google.android.icing.protobuf.Internal.ProtobufList<PathWeight>
      propertyWeights_;
  @Override
  public List<PathWeight> getPropertyWeightsList() {
    // Returns the stored list itself rather than a copy; the Builder's version wraps it in an
    // unmodifiable view.
    return propertyWeights_;
  }
  public List<? extends PathWeightOrBuilder>
      getPropertyWeightsOrBuilderList() {
    return propertyWeights_;
  }
  @Override
  public int getPropertyWeightsCount() {
    // A fresh or cleared message returns 0.
    return propertyWeights_.size();
  }
  @Override
  public PathWeight getPropertyWeights(int index) {
    // Follows the List contract: an index outside 0 to size minus 1 throws
    // IndexOutOfBoundsException.
    return propertyWeights_.get(index);
  }
  public PathWeightOrBuilder getPropertyWeightsOrBuilder(
      int index) {
    return propertyWeights_.get(index);
  }
  // Replaces a shared immutable list with a mutable copy before it is changed.
  public final void ensurePropertyWeightsMutable() {
    com.google.android.icing.protobuf.Internal.ProtobufList<PathWeight> tmp = propertyWeights_;
    // Example: after construction the list is the immutable empty one, so the first add replaces
    // it with a mutable copy; later calls find it modifiable and skip the copy.
    if (!tmp.isModifiable()) {
      propertyWeights_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  public final void setPropertyWeightsAt(
      int index, PathWeight value) {
    value.getClass();
    // The null check comes before the copy, so a null value leaves the list untouched; index must
    // already exist, since set cannot grow the list.
    ensurePropertyWeightsMutable();
    propertyWeights_.set(index, value);
  }
  public final void addPropertyWeights(PathWeight value) {
    value.getClass();
    ensurePropertyWeightsMutable();
    propertyWeights_.add(value);
  }
  public final void addPropertyWeightsAt(
      int index, PathWeight value) {
    value.getClass();
    ensurePropertyWeightsMutable();
    // Unlike set, index may equal the current size, which appends; later entries shift up by one.
    propertyWeights_.add(index, value);
  }
  public final void addAllPropertyWeights(
      Iterable<? extends PathWeight> values) {
    // The mutable copy is made first, then AbstractMessageLite.addAll appends the values after the
    // existing entries.
    ensurePropertyWeightsMutable();
    com.google.android.icing.protobuf.AbstractMessageLite.addAll(
        values, propertyWeights_);
  }
  public final void clearPropertyWeights() {
    // Swapping in the shared empty list, rather than clearing in place, means the next change
    // copies again through ensurePropertyWeightsMutable.
    propertyWeights_ = GeneratedMessageLite.emptyProtobufList();
  }
  public final void removePropertyWeights(int index) {
    ensurePropertyWeightsMutable();
    // Later entries shift down; removing index 1 from [a, b, c] leaves [a, c].
    propertyWeights_.remove(index);
  }

  public static SchemaTypeWeights getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * These static wrappers let the nested Builder call the private and public mutators on its
   * instance.
   */
  public static void setSchemaTypeOf(SchemaTypeWeights message, String value) {
    message.setSchemaType(value);
  }

  public static void clearSchemaTypeOf(SchemaTypeWeights message) {
    // Clearing the field maps to resetSchemaType, which drops the bit and restores the default
    // string.
    message.resetSchemaType();
  }

  public static void setSchemaTypeBytesOf(SchemaTypeWeights message, ByteString value) {
    message.setSchemaTypeBytes(value);
  }

  public static void setPropertyWeightsAtOf(SchemaTypeWeights message, int index, PathWeight value) {
    message.setPropertyWeightsAt(index, value);
  }

  public static void addPropertyWeightsOf(SchemaTypeWeights message, PathWeight value) {
    message.addPropertyWeights(value);
  }

  public static void addPropertyWeightsAtOf(SchemaTypeWeights message, int index, PathWeight value) {
    message.addPropertyWeightsAt(index, value);
  }

  public static void addAllPropertyWeightsOf(SchemaTypeWeights message,
      Iterable<? extends PathWeight> values) {
    message.addAllPropertyWeights(values);
  }

  public static void clearPropertyWeightsOf(SchemaTypeWeights message) {
    message.clearPropertyWeights();
  }

  public static void removePropertyWeightsOf(SchemaTypeWeights message, int index) {
    message.removePropertyWeights(index);
  }

  /**
   * Each overload starts from DEFAULT_INSTANCE so the runtime produces this message type;
   * malformed data raises InvalidProtocolBufferException, and stream overloads may also raise
   * IOException.
   */
  public static SchemaTypeWeights parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
  }
  public static SchemaTypeWeights parseDelimitedFrom(InputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SchemaTypeWeights parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SchemaTypeWeights parseFrom(
      ByteString data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SchemaTypeWeights parseFrom(
      com.google.android.icing.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SchemaTypeWeights parseFrom(
      com.google.android.icing.protobuf.CodedInputStream codedInput,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
  }
  public static SchemaTypeWeights parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
  }
  public static SchemaTypeWeights parseFrom(
      InputStream input,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SchemaTypeWeights parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SchemaTypeWeights parseFrom(
      ByteBuffer data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SchemaTypeWeights parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SchemaTypeWeights parseFrom(
      byte[] data,
      com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Called by the base class for per-type behavior; arg0 and arg1 are not read, and an unlisted
   * MethodToInvoke throws UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SchemaTypeWeights();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Along with the field names, PathWeight.class gives the element type of the repeated
          // propertyWeights_ field; the order must match the fields the runtime expects.
          Object[] objects = new Object[] {
            "bitField0_",
            "schemaType_",
            "propertyWeights_",
            PathWeight.class,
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
        com.google.android.icing.protobuf.Parser<SchemaTypeWeights> parser = PARSER;
        // Double-checked locking: the second read inside the lock keeps concurrent first calls
        // from each creating a parser.
        if (parser == null) {
          synchronized (SchemaTypeWeights.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SchemaTypeWeights>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Always reports initialized, and the SET case below stores nothing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the same object as getDefaultInstance; resetSchemaType reads its default value from
   * it.
   */
  public static SchemaTypeWeights getDefault() {
    return DEFAULT_INSTANCE;
  }

  public static SchemaTypeWeights.Builder newBuilder() {
    // Starts from the empty default instance; newBuilderFrom starts from a copy of prototype's
    // fields.
    return (SchemaTypeWeights.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static SchemaTypeWeights.Builder newBuilderFrom(SchemaTypeWeights prototype) {
    return (SchemaTypeWeights.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Protocol Buffer for SchemaTypeWeights message.
   *
   * Contains a schema name and weights for each property.
   * </pre>
   */
  public static final class Builder extends
      com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
        SchemaTypeWeights, Builder> implements
      DocumentOrBuilder {
    public Builder() {
      // Wraps the shared default instance until the first mutating call copies it.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional string schema_type = 1;</code>
     */
    @Override
    public String getSchemaType() {
      // Read-only methods pass straight through to the current instance without copying.
      return instance.getSchemaType();
    }
    /**
     * <code>optional string schema_type = 1;</code>
     */
    @Override
    public com.google.android.icing.protobuf.ByteString
        getSchemaTypeBytes() {
      return instance.getSchemaTypeBytes();
    }
    /**
     * <code>optional string schema_type = 1;</code>
     */
    public Builder setSchemaType(
        String value) {
      // copyOnWrite runs before each change, so messages already built from this builder are not
      // altered.
      copyOnWrite();
      SchemaTypeWeights.setSchemaTypeOf(instance, value);
      return this;
    }
    /**
     * <code>optional string schema_type = 1;</code>
     */
    public Builder setSchemaTypeBytes(
        com.google.android.icing.protobuf.ByteString value) {
      copyOnWrite();
      SchemaTypeWeights.setSchemaTypeBytesOf(instance, value);
      return this;
    }
    /**
     * <code>optional string schema_type = 1;</code>
     */
    @Override
    public boolean hasSchemaType() {
      return instance.hasSchemaType();
    }
    /**
     * <code>optional string schema_type = 1;</code>
     */
    public Builder clearSchemaType() {
      copyOnWrite();
      SchemaTypeWeights.clearSchemaTypeOf(instance);
      return this;
    }

    @Override
    public List<PathWeight> getPropertyWeightsList() {
      // Wrapping in an unmodifiable view stops callers from editing the list directly, so changes
      // can only go through the builder methods that copy first.
      return Collections.unmodifiableList(
          ((SchemaTypeWeights) instance).getPropertyWeightsList());
    }
    @Override
    public int getPropertyWeightsCount() {
      return instance.getPropertyWeightsCount();
    }
    @Override
    public PathWeight getPropertyWeights(int index) {
      return instance.getPropertyWeights(index);
    }
    public Builder setPropertyWeightsAt(
        int index, PathWeight value) {
      copyOnWrite();
      SchemaTypeWeights.setPropertyWeightsAtOf(instance, index, value);
      return this;
    }
    public Builder setPropertyWeightsAt(
        int index, PathWeight.Builder builderForValue) {
      copyOnWrite();
      // builderForValue is built once at this point, so later edits to that builder are not seen.
      SchemaTypeWeights.setPropertyWeightsAtOf(instance, index, builderForValue.build());
      return this;
    }
    public Builder addPropertyWeights(PathWeight value) {
      copyOnWrite();
      SchemaTypeWeights.addPropertyWeightsOf(instance, value);
      return this;
    }
    public Builder addPropertyWeightsAt(
        int index, PathWeight value) {
      copyOnWrite();
      SchemaTypeWeights.addPropertyWeightsAtOf(instance, index, value);
      return this;
    }
    public Builder addPropertyWeightsAt(int index,
        PathWeight.Builder builderForValue) {
      copyOnWrite();
      SchemaTypeWeights.addPropertyWeightsAtOf(instance, index, builderForValue.build());
      return this;
    }
    public Builder addPropertyWeights(
        PathWeight.Builder builderForValue) {
      copyOnWrite();
      SchemaTypeWeights.addPropertyWeightsOf(instance, builderForValue.build());
      return this;
    }
    public Builder addAllPropertyWeights(
        Iterable<? extends PathWeight> values) {
      copyOnWrite();
      // Values are appended in the order the Iterable yields them.
      SchemaTypeWeights.addAllPropertyWeightsOf(instance, values);
      return this;
    }
    public Builder clearPropertyWeights() {
      copyOnWrite();
      SchemaTypeWeights.clearPropertyWeightsOf(instance);
      return this;
    }
    public Builder removePropertyWeights(int index) {
      // An invalid index throws from the list after the copy has already been made.
      copyOnWrite();
      SchemaTypeWeights.removePropertyWeightsOf(instance, index);
      return this;
    }
  }

  private static final SchemaTypeWeights DEFAULT_INSTANCE;
  static {
    // Created and registered in the static block so the runtime can find the default instance by
    // class.
    SchemaTypeWeights defaultInstance = new SchemaTypeWeights();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
          SchemaTypeWeights.class, defaultInstance);
  }

  public static com.google.android.icing.protobuf.Parser<SchemaTypeWeights> parser() {
    // Returns the same parser that the GET_PARSER branch creates lazily.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
