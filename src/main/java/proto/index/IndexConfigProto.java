package proto.index;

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
import java.util.Collections;
import java.util.List;

public final class IndexConfigProto {

  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {}

  public static final class IndexConfig extends GeneratedMessageLite<
      IndexConfig, IndexConfig.Builder> implements
      IndexConfigOrBuilder {
    public IndexConfig() {
      freeLists_ = GeneratedMessageLite.Kg();
    }
    private int bitField0_;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * @return Whether the version field is set.
     */
    @Override
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The version.
     */
    @Override
    public int getVersion() {
      return version_;
    }
    /**
     * @param value The version to set.
     */
    private void setVersion(int value) {
      bitField0_ |= 0x00000001;
      version_ = value;
    }
    private void clearVersion() {
      bitField0_ = (bitField0_ & ~0x00000001);
      version_ = 0;
    }

    public static final int VALUE_SIZE_FIELD_NUMBER = 2;
    private int valueSize_;
    /**
     * @return Whether the valueSize field is set.
     */
    @Override
    public boolean hasValueSize() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The valueSize.
     */
    @Override
    public int getValueSize() {
      return valueSize_;
    }
    /**
     * @param value The valueSize to set.
     */
    public final void setValueSize(int value) {
      bitField0_ |= 0x00000002;
      valueSize_ = value;
    }
    public final void clearValueSize() {
      bitField0_ = (bitField0_ & ~0x00000002);
      valueSize_ = 0;
    }

    public static final int MAX_NODES_FIELD_NUMBER = 3;
    private int maxNodes_;
    /**
     * @return Whether the maxNodes field is set.
     */
    @Override
    public boolean hasMaxNodes() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The maxNodes.
     */
    @Override
    public int getMaxNodes() {
      return maxNodes_;
    }
    /**
     * @param value The maxNodes to set.
     */
    public final void setMaxNodes(int value) {
      bitField0_ |= 0x00000004;
      maxNodes_ = value;
    }
    public final void clearMaxNodes() {
      bitField0_ = (bitField0_ & ~0x00000004);
      maxNodes_ = 0;
    }

    public static final int MAX_NEXTS_FIELD_NUMBER = 4;
    private int maxNexts_;
    /**
     * @return Whether the maxNexts field is set.
     */
    @Override
    public boolean hasMaxNexts() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The maxNexts.
     */
    @Override
    public int getMaxNexts() {
      return maxNexts_;
    }
    /**
     * @param value The maxNexts to set.
     */
    public final void setMaxNexts(int value) {
      bitField0_ |= 0x00000008;
      maxNexts_ = value;
    }
    public final void clearMaxNexts() {
      bitField0_ = (bitField0_ & ~0x00000008);
      maxNexts_ = 0;
    }

    public static final int MAX_SUFFIXES_SIZE_FIELD_NUMBER = 5;
    private int maxSuffixesSize_;
    /**
     * @return Whether the maxSuffixesSize field is set.
     */
    @Override
    public boolean hasMaxSuffixesSize() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The maxSuffixesSize.
     */
    @Override
    public int getMaxSuffixesSize() {
      return maxSuffixesSize_;
    }
    /**
     * @param value The maxSuffixesSize to set.
     */
    public final void setMaxSuffixesSize(int value) {
      bitField0_ |= 0x00000010;
      maxSuffixesSize_ = value;
    }
    public final void clearMaxSuffixesSize() {
      bitField0_ = (bitField0_ & ~0x00000010);
      maxSuffixesSize_ = 0;
    }

    public static final int NUM_NODES_FIELD_NUMBER = 6;
    private int numNodes_;
    /**
     * @return Whether the numNodes field is set.
     */
    @Override
    public boolean hasNumNodes() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * @return The numNodes.
     */
    @Override
    public int getNumNodes() {
      return numNodes_;
    }
    /**
     * @param value The numNodes to set.
     */
    public final void setNumNodes(int value) {
      bitField0_ |= 0x00000020;
      numNodes_ = value;
    }
    public final void clearNumNodes() {
      bitField0_ = (bitField0_ & ~0x00000020);
      numNodes_ = 0;
    }

    public static final int NUM_NEXTS_FIELD_NUMBER = 7;
    private int numNexts_;
    /**
     * @return Whether the numNexts field is set.
     */
    @Override
    public boolean hasNumNexts() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * @return The numNexts.
     */
    @Override
    public int getNumNexts() {
      return numNexts_;
    }
    /**
     * @param value The numNexts to set.
     */
    public final void setNumNexts(int value) {
      bitField0_ |= 0x00000040;
      numNexts_ = value;
    }
    public final void clearNumNexts() {
      bitField0_ = (bitField0_ & ~0x00000040);
      numNexts_ = 0;
    }

    public static final int SUFFIXES_SIZE_FIELD_NUMBER = 8;
    private int suffixesSize_;
    /**
     * @return Whether the suffixesSize field is set.
     */
    @Override
    public boolean hasSuffixesSize() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * @return The suffixesSize.
     */
    @Override
    public int getSuffixesSize() {
      return suffixesSize_;
    }
    /**
     * @param value The suffixesSize to set.
     */
    public final void setSuffixesSize(int value) {
      bitField0_ |= 0x00000080;
      suffixesSize_ = value;
    }
    public final void clearSuffixesSize() {
      bitField0_ = (bitField0_ & ~0x00000080);
      suffixesSize_ = 0;
    }

    public static final int FREE_LISTS_FIELD_NUMBER = 9;
    private Internal.IntList freeLists_;
    /**
     * @return A list containing the freeLists.
     */
    @Override
    public List<Integer>
        getFreeListsList() {
      return freeLists_;
    }
    /**
     * @return The count of freeLists.
     */
    @Override
    public int getFreeListsCount() {
      return freeLists_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The freeLists at the given index.
     */
    @Override
    public int getFreeLists(int index) {
      return freeLists_.getInt(index);
    }
    /**
     * @param index The index to set the value at.
     * @param value The freeLists to set.
     */
    public final void setFreeLists(
        int index, int value) {
      ensureFreeListsIsMutable();
      freeLists_.setInt(index, value);
    }
    /**
     * @param value The freeLists to add.
     */
    public final void addFreeLists(int value) {
      ensureFreeListsIsMutable();
      freeLists_.addInt(value);
    }
    /**
     * @param values The freeLists to add.
     */
    public final void addAllFreeLists(
        Iterable<? extends Integer> values) {
      ensureFreeListsIsMutable();
      AbstractMessageLite.addAll(
          values, freeLists_);
    }
    public final void clearFreeLists() {
      freeLists_ = GeneratedMessageLite.Kg();
    }
    public final void ensureFreeListsIsMutable() {
      Internal.IntList
          tmp = freeLists_;
      if (!tmp.isModifiable()) {
        freeLists_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    public static final int NUM_KEYS_FIELD_NUMBER = 10;
    private int numKeys_;
    /**
     * @return Whether the numKeys field is set.
     */
    @Override
    public boolean hasNumKeys() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * @return The numKeys.
     */
    @Override
    public int getNumKeys() {
      return numKeys_;
    }
    /**
     * @param value The numKeys to set.
     */
    public final void setNumKeys(int value) {
      bitField0_ |= 0x00000100;
      numKeys_ = value;
    }
    public final void clearNumKeys() {
      bitField0_ = (bitField0_ & ~0x00000100);
      numKeys_ = 0;
    }

    public static final int DEPRECATED_IS_FLUSHING_FIELD_NUMBER = 11;
    private boolean deprecatedIsFlushing_;
    /**
     * @return Whether the deprecatedIsFlushing field is set.
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean hasDeprecatedIsFlushing() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * @return The deprecatedIsFlushing.
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean getDeprecatedIsFlushing() {
      return deprecatedIsFlushing_;
    }
    /**
     * @param value The deprecatedIsFlushing to set.
     */
    public final void setDeprecatedIsFlushing(boolean value) {
      bitField0_ |= 0x00000200;
      deprecatedIsFlushing_ = value;
    }
    public final void clearDeprecatedIsFlushing() {
      bitField0_ = (bitField0_ & ~0x00000200);
      deprecatedIsFlushing_ = false;
    }

    public static IndexConfig parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
    }
    public static IndexConfig parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IndexConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }
    public static IndexConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IndexConfig parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }
    public static IndexConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IndexConfig parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }
    public static IndexConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IndexConfig parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }
    public static IndexConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IndexConfig parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }
    public static IndexConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.Hd();
    }
    public static Builder newBuilder(IndexConfig prototype) {
      return DEFAULT_INSTANCE.Rd(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          IndexConfig, Builder> implements
        IndexConfigOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the version field is set.
       */
      @java.lang.Override
      public boolean hasVersion() {
        return O.hasVersion();
      }
      /**
       * @return The version.
       */
      @java.lang.Override
      public int getVersion() {
        return O.getVersion();
      }
      /**
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public Builder setVersion(int value) {
        lk();
        O.setVersion(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearVersion() {
        lk();
        O.clearVersion();
        return this;
      }

      /**
       * @return Whether the valueSize field is set.
       */
      @java.lang.Override
      public boolean hasValueSize() {
        return O.hasValueSize();
      }
      /**
       * @return The valueSize.
       */
      @java.lang.Override
      public int getValueSize() {
        return O.getValueSize();
      }
      /**
       * @param value The valueSize to set.
       * @return This builder for chaining.
       */
      public Builder setValueSize(int value) {
        lk();
        O.setValueSize(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearValueSize() {
        lk();
        O.clearValueSize();
        return this;
      }

      /**
       * @return Whether the maxNodes field is set.
       */
      @java.lang.Override
      public boolean hasMaxNodes() {
        return O.hasMaxNodes();
      }
      /**
       * @return The maxNodes.
       */
      @java.lang.Override
      public int getMaxNodes() {
        return O.getMaxNodes();
      }
      /**
       * @param value The maxNodes to set.
       * @return This builder for chaining.
       */
      public Builder setMaxNodes(int value) {
        lk();
        O.setMaxNodes(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMaxNodes() {
        lk();
        O.clearMaxNodes();
        return this;
      }

      /**
       * @return Whether the maxNexts field is set.
       */
      @java.lang.Override
      public boolean hasMaxNexts() {
        return O.hasMaxNexts();
      }
      /**
       * @return The maxNexts.
       */
      @java.lang.Override
      public int getMaxNexts() {
        return O.getMaxNexts();
      }
      /**
       * @param value The maxNexts to set.
       * @return This builder for chaining.
       */
      public Builder setMaxNexts(int value) {
        lk();
        O.setMaxNexts(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMaxNexts() {
        lk();
        O.clearMaxNexts();
        return this;
      }

      /**
       * @return Whether the maxSuffixesSize field is set.
       */
      @java.lang.Override
      public boolean hasMaxSuffixesSize() {
        return O.hasMaxSuffixesSize();
      }
      /**
       * @return The maxSuffixesSize.
       */
      @java.lang.Override
      public int getMaxSuffixesSize() {
        return O.getMaxSuffixesSize();
      }
      /**
       * @param value The maxSuffixesSize to set.
       * @return This builder for chaining.
       */
      public Builder setMaxSuffixesSize(int value) {
        lk();
        O.setMaxSuffixesSize(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMaxSuffixesSize() {
        lk();
        O.clearMaxSuffixesSize();
        return this;
      }

      /**
       * @return Whether the numNodes field is set.
       */
      @java.lang.Override
      public boolean hasNumNodes() {
        return O.hasNumNodes();
      }
      /**
       * @return The numNodes.
       */
      @java.lang.Override
      public int getNumNodes() {
        return O.getNumNodes();
      }
      /**
       * @param value The numNodes to set.
       * @return This builder for chaining.
       */
      public Builder setNumNodes(int value) {
        lk();
        O.setNumNodes(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearNumNodes() {
        lk();
        O.clearNumNodes();
        return this;
      }

      /**
       * @return Whether the numNexts field is set.
       */
      @java.lang.Override
      public boolean hasNumNexts() {
        return O.hasNumNexts();
      }
      /**
       * @return The numNexts.
       */
      @java.lang.Override
      public int getNumNexts() {
        return O.getNumNexts();
      }
      /**
       * @param value The numNexts to set.
       * @return This builder for chaining.
       */
      public Builder setNumNexts(int value) {
        lk();
        O.setNumNexts(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearNumNexts() {
        lk();
        O.clearNumNexts();
        return this;
      }

      /**
       * @return Whether the suffixesSize field is set.
       */
      @java.lang.Override
      public boolean hasSuffixesSize() {
        return O.hasSuffixesSize();
      }
      /**
       * @return The suffixesSize.
       */
      @java.lang.Override
      public int getSuffixesSize() {
        return O.getSuffixesSize();
      }
      /**
       * @param value The suffixesSize to set.
       * @return This builder for chaining.
       */
      public Builder setSuffixesSize(int value) {
        lk();
        O.setSuffixesSize(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearSuffixesSize() {
        lk();
        O.clearSuffixesSize();
        return this;
      }

      /**
       * @return A list containing the freeLists.
       */
      @Override
      public List<Integer>
          getFreeListsList() {
        return Collections.unmodifiableList(
            O.getFreeListsList());
      }
      /**
       * @return The count of freeLists.
       */
      @Override
      public int getFreeListsCount() {
        return O.getFreeListsCount();
      }
      /**
       * @param index The index of the element to return.
       * @return The freeLists at the given index.
       */
      @Override
      public int getFreeLists(int index) {
        return O.getFreeLists(index);
      }
      /**
       * @param index The index to set the value at.
       * @param value The freeLists to set.
       * @return This builder for chaining.
       */
      public Builder setFreeLists(
          int index, int value) {
        lk();
        O.setFreeLists(index, value);
        return this;
      }
      /**
       * @param value The freeLists to add.
       * @return This builder for chaining.
       */
      public Builder addFreeLists(int value) {
        lk();
        O.addFreeLists(value);
        return this;
      }
      /**
       * @param values The freeLists to add.
       * @return This builder for chaining.
       */
      public Builder addAllFreeLists(
          Iterable<? extends Integer> values) {
        lk();
        O.addAllFreeLists(values);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearFreeLists() {
        lk();
        O.clearFreeLists();
        return this;
      }

      /**
       * @return Whether the numKeys field is set.
       */
      @java.lang.Override
      public boolean hasNumKeys() {
        return O.hasNumKeys();
      }
      /**
       * @return The numKeys.
       */
      @java.lang.Override
      public int getNumKeys() {
        return O.getNumKeys();
      }
      /**
       * @param value The numKeys to set.
       * @return This builder for chaining.
       */
      public Builder setNumKeys(int value) {
        lk();
        O.setNumKeys(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearNumKeys() {
        lk();
        O.clearNumKeys();
        return this;
      }

      /**
       * @return Whether the deprecatedIsFlushing field is set.
       */
      @java.lang.Override
      @java.lang.Deprecated public boolean hasDeprecatedIsFlushing() {
        return O.hasDeprecatedIsFlushing();
      }
      /**
       * @return The deprecatedIsFlushing.
       */
      @java.lang.Override
      @java.lang.Deprecated public boolean getDeprecatedIsFlushing() {
        return O.getDeprecatedIsFlushing();
      }
      /**
       * @param value The deprecatedIsFlushing to set.
       * @return This builder for chaining.
       */
      @java.lang.Deprecated public Builder setDeprecatedIsFlushing(boolean value) {
        lk();
        O.setDeprecatedIsFlushing(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      @java.lang.Deprecated public Builder clearDeprecatedIsFlushing() {
        lk();
        O.clearDeprecatedIsFlushing();
        return this;
      }
    }
    @java.lang.Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new IndexConfig();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "version_",
              "valueSize_",
              "maxNodes_",
              "maxNexts_",
              "maxSuffixesSize_",
              "numNodes_",
              "numNexts_",
              "suffixesSize_",
              "freeLists_",
              "numKeys_",
              "deprecatedIsFlushing_",
            };
            String info = "";
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<IndexConfig> parser =
              PARSER;
          if (parser == null) {
            synchronized (IndexConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<IndexConfig>(
                        DEFAULT_INSTANCE);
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


    private static final IndexConfig DEFAULT_INSTANCE;
    static {
      IndexConfig defaultInstance = new IndexConfig();
      GeneratedMessageLite.registerDefaultInstance(
        IndexConfig.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    public static IndexConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IndexConfig> PARSER;

    public static Parser<IndexConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IndexConfigOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return Whether the version field is set.
     */
    boolean hasVersion();
    /**
     * @return The version.
     */
    int getVersion();

    /**
     * @return Whether the valueSize field is set.
     */
    boolean hasValueSize();
    /**
     * @return The valueSize.
     */
    int getValueSize();

    /**
     * @return Whether the maxNodes field is set.
     */
    boolean hasMaxNodes();
    /**
     * @return The maxNodes.
     */
    int getMaxNodes();

    /**
     * @return Whether the maxNexts field is set.
     */
    boolean hasMaxNexts();
    /**
     * @return The maxNexts.
     */
    int getMaxNexts();

    /**
     * @return Whether the maxSuffixesSize field is set.
     */
    boolean hasMaxSuffixesSize();
    /**
     * @return The maxSuffixesSize.
     */
    int getMaxSuffixesSize();

    /**
     * @return Whether the numNodes field is set.
     */
    boolean hasNumNodes();
    /**
     * @return The numNodes.
     */
    int getNumNodes();

    /**
     * @return Whether the numNexts field is set.
     */
    boolean hasNumNexts();
    /**
     * @return The numNexts.
     */
    int getNumNexts();

    /**
     * @return Whether the suffixesSize field is set.
     */
    boolean hasSuffixesSize();
    /**
     * @return The suffixesSize.
     */
    int getSuffixesSize();

    /**
     * @return A list containing the freeLists.
     */
    List<Integer> getFreeListsList();
    /**
     * @return The count of freeLists.
     */
    int getFreeListsCount();
    /**
     * @param index The index of the element to return.
     * @return The freeLists at the given index.
     */
    int getFreeLists(int index);

    /**
     * @return Whether the numKeys field is set.
     */
    boolean hasNumKeys();
    /**
     * @return The numKeys.
     */
    int getNumKeys();

    /**
     * @return Whether the deprecatedIsFlushing field is set.
     */
    @java.lang.Deprecated boolean hasDeprecatedIsFlushing();
    /**
     * @return The deprecatedIsFlushing.
     */
    @java.lang.Deprecated boolean getDeprecatedIsFlushing();
  }
}
