package app.schema;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StringListProto {

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface StringListOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated string property_entries = 1;</code>
     * @return A list containing the propertyEntries.
     */
    java.util.List<String>
        getPropertyEntriesList();
    /**
     * <code>repeated string property_entries = 1;</code>
     * @return The count of propertyEntries.
     */
    int getPropertyEntriesCount();
    /**
     * <code>repeated string property_entries = 1;</code>
     * @param index The index of the element to return.
     * @return The propertyEntries at the given index.
     */
    String getPropertyEntry(int index);
    /**
     * <code>repeated string property_entries = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the propertyEntries at the given index.
     */
    com.google.android.icing.protobuf.ByteString
        getPropertyEntriesBytes(int index);
  }
  public static final class StringList extends
      GeneratedMessageLite<
          StringList, StringList.Builder> implements
      StringListOrBuilder {
    private StringList() {
      propertyEntries_ = emptyProtobufList();
    }
    public static final int PROPERTY_ENTRIES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> propertyEntries_;
    /**
     * <code>repeated string property_entries = 1;</code>
     * @return A list containing the propertyEntries.
     */
    @Override
    public java.util.List<String>
        getPropertyEntriesList() {
      return propertyEntries_;
    }
    /**
     * <code>repeated string property_entries = 1;</code>
     * @return The count of propertyEntries.
     */
    @Override
    public int getPropertyEntriesCount() {
      return propertyEntries_.size();
    }
    /**
     * <code>repeated string property_entries = 1;</code>
     * @param index The index of the element to return.
     * @return The propertyEntries at the given index.
     */
    @Override
    public String getPropertyEntry(int index) {
      return propertyEntries_.get(index);
    }
    /**
     * <code>repeated string property_entries = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the propertyEntries at the given index.
     */
    @Override
    public com.google.android.icing.protobuf.ByteString
        getPropertyEntriesBytes(int index) {
      return com.google.android.icing.protobuf.ByteString.copyFromUtf8(
          propertyEntries_.get(index));
    }
    public final void ensureIsMutable() {
      Internal.ProtobufList<String> tmp = propertyEntries_;
      if (!tmp.isModifiable()) {
        propertyEntries_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated string property_entries = 1;</code>
     * @param index The index to set the value at.
     * @param value The propertyEntries to set.
     */
    public final void setPropertyEntry(
        int index, String value) {
      value.getClass();
  ensureIsMutable();
      propertyEntries_.set(index, value);
    }
    /**
     * <code>repeated string property_entries = 1;</code>
     * @param value The propertyEntries to add.
     */
    public final void addPropertyEntry(
        String value) {
      value.getClass();
  ensureIsMutable();
      propertyEntries_.add(value);
    }
    /**
     * <code>repeated string property_entries = 1;</code>
     * @param values The propertyEntries to add.
     */
    public final void addAllPropertyEntries(
        Iterable<String> values) {
      ensureIsMutable();
      AbstractMessageLite.addAll(
          values, propertyEntries_);
    }
    /**
     * <code>repeated string property_entries = 1;</code>
     */
    public final void clearPropertyEntries() {
      propertyEntries_ = emptyProtobufList();
    }
    /**
     * <code>repeated string property_entries = 1;</code>
     * @param value The bytes of the propertyEntries to add.
     */
    public final void addPropertyEntryBytes(
        com.google.android.icing.protobuf.ByteString value) {
      ensureIsMutable();
      propertyEntries_.add(value.toStringUtf8());
    }

    // Static helpers through which the builder mutates its message.
    public static void setPropertyEntryAt(
        StringList message, int index, String value) {
      message.setPropertyEntry(index, value);
    }

    public static void addPropertyEntryTo(
        StringList message, String value) {
      message.addPropertyEntry(value);
    }

    public static void addAllPropertyEntriesTo(
        StringList message, Iterable values) {
      message.addAllPropertyEntries(values);
    }

    public static void clearPropertyEntriesOf(StringList message) {
      message.clearPropertyEntries();
    }

    public static void addPropertyEntryBytesTo(
        StringList message, ByteString value) {
      message.addPropertyEntryBytes(value);
    }

    public static StringList defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.Hd();
    }
    public static Builder newBuilder(StringList prototype) {
      return (Builder) DEFAULT_INSTANCE.Rd(prototype);
    }

    public static StringList parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }
    public static StringList parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StringList parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }
    public static StringList parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StringList parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }
    public static StringList parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StringList parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }
    public static StringList parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StringList parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
    }
    public static StringList parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StringList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }
    public static StringList parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          StringList, Builder> implements
        StringListOrBuilder {
      // Construct using StringListProto.StringList.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated string property_entries = 1;</code>
       * @return A list containing the propertyEntries.
       */
      @Override
      public java.util.List<String>
          getPropertyEntriesList() {
        return java.util.Collections.unmodifiableList(
            ((StringList) instance).getPropertyEntriesList());
      }
      /**
       * <code>repeated string property_entries = 1;</code>
       * @return The count of propertyEntries.
       */
      @Override
      public int getPropertyEntriesCount() {
        return ((StringList) instance).getPropertyEntriesCount();
      }
      /**
       * <code>repeated string property_entries = 1;</code>
       * @param index The index of the element to return.
       * @return The propertyEntries at the given index.
       */
      @Override
      public String getPropertyEntry(int index) {
        return ((StringList) instance).getPropertyEntry(index);
      }
      /**
       * <code>repeated string property_entries = 1;</code>
       * @param index The index of the value to return.
       * @return The bytes of the propertyEntries at the given index.
       */
      @Override
      public com.google.android.icing.protobuf.ByteString
          getPropertyEntriesBytes(int index) {
        return ((StringList) instance).getPropertyEntriesBytes(index);
      }
      /**
       * <code>repeated string property_entries = 1;</code>
       * @param index The index to set the value at.
       * @param value The propertyEntries to set.
       * @return This builder for chaining.
       */
      public Builder setPropertyEntry(
          int index, String value) {
        lk();
        StringList.setPropertyEntryAt(
            instance, index, value);
  return this;
      }
      /**
       * <code>repeated string property_entries = 1;</code>
       * @param value The propertyEntries to add.
       * @return This builder for chaining.
       */
      public Builder addPropertyEntry(
          String value) {
        lk();
        StringList.addPropertyEntryTo(
            instance, value);
  return this;
      }
      /**
       * <code>repeated string property_entries = 1;</code>
       * @param values The propertyEntries to add.
       * @return This builder for chaining.
       */
      public Builder addAllPropertyEntries(
          Iterable<String> values) {
        lk();
        StringList.addAllPropertyEntriesTo(
            instance, values);
  return this;
      }
      /**
       * <code>repeated string property_entries = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPropertyEntries() {
        lk();
        StringList.clearPropertyEntriesOf(instance);
  return this;
      }
      /**
       * <code>repeated string property_entries = 1;</code>
       * @param value The bytes of the propertyEntries to add.
       * @return This builder for chaining.
       */
      public Builder addPropertyEntryBytes(
          com.google.android.icing.protobuf.ByteString value) {
        lk();
        StringList.addPropertyEntryBytesTo(
            instance, value);
  return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StringList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "propertyEntries_",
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
          Parser<StringList> parser = PARSER;
          if (parser == null) {
            synchronized (StringList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final StringList DEFAULT_INSTANCE;
    static {
      StringList defaultInstance = new StringList();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        StringList.class, defaultInstance);
    }

    public static StringList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<StringList> PARSER;

    public static Parser<StringList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
