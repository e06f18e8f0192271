/*
 * Holds a schema message, a database string and a flag, each with its own presence bit so an
 * explicitly stored default can be told from an unset field. The default instance made at class
 * load is the template for builders, every parse method and the lazily created parser. The nested
 * Builder changes the message only by calling lk() and then a mutator on O, while its getters read
 * O directly. dynamicMethod serves the protobuf runtime's requests.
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

import app.index.SetSchemaCommandProtoOrBuilder;

/**
 * Message holding a schema, the database it is set against and whether errors are ignored by
 * deleting documents.
 */
public  final class SetSchemaCommandProto extends
    GeneratedMessageLite<
        SetSchemaCommandProto, SetSchemaCommandProto.Builder> implements
    SetSchemaCommandProtoOrBuilder {
  private SetSchemaCommandProto() {
    // Keeps getDatabase non-null on a new message; clearDatabase later restores whatever the
    // default instance holds, which this constructor set.
    database_ = "";
  }
  // Presence bits: 0x1 schema, 0x2 database, 0x4 ignoreErrorsAndDeleteDocuments.
  private int bitField0_;
  public static final int SCHEMA_FIELD_NUMBER = 1;
  /**
   * Null until set or merged; getSchema substitutes the default instance.
   */
  private SchemaProto schema_;
  public static final int DATABASE_FIELD_NUMBER = 2;
  private java.lang.String database_;
  public static final int IGNORE_ERRORS_AND_DELETE_DOCUMENTS_FIELD_NUMBER = 3;
  /**
   * Its value alone cannot show whether it was set, since a stored false equals the initial value;
   * the 0x4 bit records that.
   */
  private boolean ignoreErrorsAndDeleteDocuments_;
  private static final SetSchemaCommandProto DEFAULT_INSTANCE;
  static {
    SetSchemaCommandProto defaultInstance = new SetSchemaCommandProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SetSchemaCommandProto.class, defaultInstance);
  }

  public static SetSchemaCommandProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Filled once by GET_PARSER in dynamicMethod; volatile so other threads see the finished parser.
   */
  private static volatile Parser<SetSchemaCommandProto> PARSER;

  public static Parser<SetSchemaCommandProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public boolean hasSchema() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public SchemaProto getSchema() {
    return schema_ == null ? SchemaProto.getDefaultInstance() : schema_;
  }
  private void setSchema(SchemaProto value) {
    // The null check runs before the assignment and the bit update, so a null argument throws and
    // leaves the message unchanged.
    value.getClass();
    schema_ = value;
    bitField0_ |= 0x00000001;
    }
  // Merges into an existing non-default schema, otherwise replaces it.
  @SuppressWarnings("ReferenceEquality")
  private void mergeSchema(SchemaProto value) {
    value.getClass();
    // Reference comparison with the shared default. A first merge into an empty message stores
    // value itself. A merge over an earlier schema builds from that schema, takes value's fields
    // on top and keeps buildPartial's result, which skips the required-field check.
    if (schema_ != null &&
        schema_ != SchemaProto.getDefaultInstance()) {
      schema_ =
        SchemaProto.newBuilder(schema_).mergeFrom(value).buildPartial();
    } else {
      schema_ = value;
    }
    // Set on both paths, so even merging a default schema into an empty message marks the field
    // present.
    bitField0_ |= 0x00000001;
  }
  /**
   * Nulls the reference along with the bit; getSchema then returns the default instance again.
   */
  private void clearSchema() {  schema_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  @Override
  public boolean hasDatabase() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @Override
  public java.lang.String getDatabase() {
    return database_;
  }
  @Override
  public ByteString
      getDatabaseBytes() {
    // Encodes the current string as UTF-8 on every call; for example, a database of "db" yields
    // two bytes.
    return ByteString.copyFromUtf8(database_);
  }
  private void setDatabase(
      java.lang.String value) {
    // Null check first, so a null value throws before the bit or the field changes.
    value.getClass();
    bitField0_ |= 0x00000002;
    database_ = value;
  }
  private void clearDatabase() {
    bitField0_ = (bitField0_ & ~0x00000002);
    // Resets to the default instance's value instead of null, so getDatabase stays non-null after
    // a clear.
    database_ = getDefaultInstance().getDatabase();
  }
  private void setDatabaseBytes(
      ByteString value) {
    // Decodes the bytes as UTF-8; with no separate null check, a null value throws on this call
    // before the bit is set.
    database_ = value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  @Override
  public boolean getIgnoreErrorsAndDeleteDocuments() {
    return ignoreErrorsAndDeleteDocuments_;
  }
  @Override
  public boolean hasIgnoreErrorsAndDeleteDocuments() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  public final void setIgnoreErrorsAndDeleteDocuments(boolean value) {
	// Storing false still sets the bit: after set(false), has returns true and get returns false;
	// after clear, both return false.
	bitField0_ |= 0x00000004;
    ignoreErrorsAndDeleteDocuments_ = value;
  }
  public final void clearIgnoreErrorsAndDeleteDocuments() {
    bitField0_ = (bitField0_ & ~0x00000004);
    // Restores the initial false so a cleared message reads the same as a fresh one.
    ignoreErrorsAndDeleteDocuments_ = false;
  }

  public static Builder newBuilder() {
    return
        DEFAULT_INSTANCE.Hd();
  }
  public static Builder newBuilder(SetSchemaCommandProto prototype) {
    return DEFAULT_INSTANCE.Rd(prototype);
  }

  /**
   * Reads a length prefix before the message body, so messages can be read one after another from
   * a stream. The parseFrom overloads treat the whole input as one message, and the overloads
   * taking an ExtensionRegistryLite pass it through to the runtime.
   */
  public static SetSchemaCommandProto parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SetSchemaCommandProto parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SetSchemaCommandProto parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SetSchemaCommandProto parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SetSchemaCommandProto parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SetSchemaCommandProto parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SetSchemaCommandProto parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SetSchemaCommandProto parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SetSchemaCommandProto parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SetSchemaCommandProto parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SetSchemaCommandProto parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SetSchemaCommandProto parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Builder for {@link SetSchemaCommandProto}.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SetSchemaCommandProto, Builder> implements
      SetSchemaCommandProtoOrBuilder {
    /**
     * Starts from the shared default instance, so a new builder has no presence bits set.
     */
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * Getters read O directly; only the mutators below call lk() first.
     */
    @Override
    public boolean hasSchema() {
      return O.hasSchema();
    }
    @Override
    public SchemaProto getSchema() {
      return O.getSchema();
    }
    public Builder setSchema(SchemaProto value) {
      lk();
      O.setSchema(value);
      return this;
    }
    /**
     * Calls build() on the given builder at once and stores the message it returns.
     */
    public Builder setSchema(
        SchemaProto.Builder builderForValue) {
      lk();
      O.setSchema(builderForValue.build());
      return this;
    }
    /**
     * Applies the merge-or-replace rule of the message's mergeSchema to O.
     */
    public Builder mergeSchema(SchemaProto value) {
      lk();
      O.mergeSchema(value);
      return this;
    }
    public Builder clearSchema() {
      lk();
      O.clearSchema();
      return this;
    }

    @Override
    public boolean hasDatabase() {
      return O.hasDatabase();
    }
    @Override
    public java.lang.String getDatabase() {
      return O.getDatabase();
    }
    @Override
    public ByteString
        getDatabaseBytes() {
      return O.getDatabaseBytes();
    }
    public Builder setDatabase(
        java.lang.String value) {
      lk();
      O.setDatabase(value);
      return this;
    }
    public Builder clearDatabase() {
      lk();
      O.clearDatabase();
      return this;
    }
    public Builder setDatabaseBytes(
        ByteString value) {
      lk();
      O.setDatabaseBytes(value);
      return this;
    }

    @Override
    public boolean getIgnoreErrorsAndDeleteDocuments() {
      return O.getIgnoreErrorsAndDeleteDocuments();
    }
    @Override
    public boolean hasIgnoreErrorsAndDeleteDocuments() {
      return O.hasIgnoreErrorsAndDeleteDocuments();
    }
    /**
     * Reaches the message's public setter after lk(), with the same effect on the 0x4 bit as
     * described there.
     */
    public Builder setIgnoreErrorsAndDeleteDocuments(boolean value) {
      lk();
       O.setIgnoreErrorsAndDeleteDocuments(value);
      return this;
    }
    public Builder clearIgnoreErrorsAndDeleteDocuments() {
      lk();
       O.clearIgnoreErrorsAndDeleteDocuments();
      return this;
    }

  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // Answers each runtime request by its constant; anything not listed leaves the switch and
    // throws UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SetSchemaCommandProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names of the fields for the runtime: the bit field first, then the three fields in
          // field-number order. Renaming a field needs the matching string changed here.
          Object[] objects = new Object[] {
            "bitField0_",
            "schema_",
            "database_",
            "ignoreErrorsAndDeleteDocuments_",
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: re-reading PARSER under the class lock stops two threads that
        // both saw null from each installing a parser.
        Parser<SetSchemaCommandProto> parser = PARSER;
        if (parser == null) {
          synchronized (SetSchemaCommandProto.class) {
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
      // Always answers initialized, and the set request is ignored, so nothing is memoized.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

}
