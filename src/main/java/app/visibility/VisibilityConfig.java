/*
 * Defines a protocol-buffer-lite message with four fields: an optional boolean
 * notPlatformSurfaceable, a repeated PackageIdentifier2 list visibleToPackages, a repeated
 * PermissionSet list visibleToPermissions and an optional PackageIdentifier2
 * publiclyVisibleTargetPackage. Each Builder mutator calls copyOnWrite, then a static forwarder,
 * then the matching instance method, so changes touch only the builder's private copy. The two
 * singular fields record presence in bits of bitField0_. The lists carry no presence and copy the
 * shared empty list on first write. The runtime handles parsing, serialization and the parser
 * singleton through DEFAULT_INSTANCE and dynamicMethod.
 */
package app.visibility;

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

public final class VisibilityConfig extends GeneratedMessageLite<VisibilityConfig, VisibilityConfig.Builder> implements VisibilityConfigOrBuilder {
    /**
     * Shared empty template registered in the static block; newBuilder, every parseFrom overload
     * and the parser all start from it, so it must never be mutated.
     */
    private static final VisibilityConfig DEFAULT_INSTANCE;
    public static final int NOT_PLATFORM_SURFACEABLE_FIELD_NUMBER = 1;
    /**
     * Created lazily in dynamicMethod; volatile so the unlocked read there never sees a partly
     * constructed parser.
     */
    private static volatile Parser<VisibilityConfig> PARSER;
    public static final int PUBLICLY_VISIBLE_TARGET_PACKAGE_FIELD_NUMBER = 4;
    public static final int VISIBLE_TO_PACKAGES_FIELD_NUMBER = 2;
    public static final int VISIBLE_TO_PERMISSIONS_FIELD_NUMBER = 3;
    /**
     * Presence bits for the singular fields: value 1 means notPlatformSurfaceable was set, and
     * value 2 means publiclyVisibleTargetPackage was set; the repeated fields use no bits.
     */
    private int bitField0_;
    /**
     * Reads false when unset, so only bit 1 of bitField0_ tells an explicit false apart from no
     * value.
     */
    private boolean notPlatformSurfaceable_;
    /**
     * Stays null until set or merged; the getter substitutes PackageIdentifier2's default
     * instance, so null is seen only through this field directly.
     */
    private PackageIdentifier2 publiclyVisibleTargetPackage_;
    /**
     * Both lists start as the library's shared immutable empty list and are copied to a mutable
     * list before the first in-place write.
     */
    private Internal.ProtobufList<PackageIdentifier2> visibleToPackages_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<PermissionSet> visibleToPermissions_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<VisibilityConfig, Builder> implements VisibilityConfigOrBuilder {

        public Builder() {
            // Starts from the shared default; the first mutator's copyOnWrite swaps in a fresh
            // instance before anything is written.
            super(VisibilityConfig.defaultInstance());
        }

        @Override
        public PermissionSet getVisibleToPermissions(int index) {
            // Builder getters read the instance directly, because reading needs no copy.
            return instance.getVisibleToPermissions(index);
        }

        public Builder addVisibleToPermissions(int index, PermissionSet value) {
            copyOnWrite();
            VisibilityConfig.addVisibleToPermissions(instance, index, value);
            return this;
        }

        public Builder addVisibleToPermissions(int index, PermissionSet.Builder builderForValue) {
            copyOnWrite();
            // Builds builderForValue at this moment and stores the result, so later changes to
            // that builder are not seen by this config.
            VisibilityConfig.addVisibleToPermissions(instance, index, builderForValue.build());
            return this;
        }

        public Builder addVisibleToPermissions(PermissionSet value) {
            copyOnWrite();
            VisibilityConfig.addVisibleToPermissions(instance, value);
            return this;
        }

        public Builder addVisibleToPermissions(PermissionSet.Builder builderForValue) {
            copyOnWrite();
            VisibilityConfig.addVisibleToPermissions(instance, builderForValue.build());
            return this;
        }

        public Builder clearNotPlatformSurfaceable() {
            copyOnWrite();
            VisibilityConfig.clearNotPlatformSurfaceable(instance);
            return this;
        }

        public Builder clearPubliclyVisibleTargetPackage() {
            copyOnWrite();
            VisibilityConfig.clearPubliclyVisibleTargetPackage(instance);
            return this;
        }

        public Builder clearVisibleToPackages() {
            copyOnWrite();
            VisibilityConfig.clearVisibleToPackages(instance);
            return this;
        }

        public Builder clearVisibleToPermissions() {
            copyOnWrite();
            VisibilityConfig.clearVisibleToPermissions(instance);
            return this;
        }

        @Override
        public int getVisibleToPackagesCount() {
            return instance.getVisibleToPackagesCount();
        }

        public Builder mergePubliclyVisibleTargetPackage(PackageIdentifier2 value) {
            copyOnWrite();
            // Unlike setPubliclyVisibleTargetPackage, this combines value with any package already
            // stored instead of replacing it; the instance method holds the rule.
            VisibilityConfig.mergePubliclyVisibleTargetPackage(instance, value);
            return this;
        }

        public Builder removeVisibleToPackages(int index) {
            copyOnWrite();
            // Removing shifts the later elements down by one; the index must be below
            // getVisibleToPackagesCount().
            VisibilityConfig.removeVisibleToPackages(instance, index);
            return this;
        }

        public Builder removeVisibleToPermissions(int index) {
            copyOnWrite();
            VisibilityConfig.removeVisibleToPermissions(instance, index);
            return this;
        }

        public Builder setNotPlatformSurfaceable(boolean value) {
            copyOnWrite();
            VisibilityConfig.setNotPlatformSurfaceable(instance, value);
            return this;
        }

        public Builder setPubliclyVisibleTargetPackage(PackageIdentifier2 value) {
            copyOnWrite();
            VisibilityConfig.setPubliclyVisibleTargetPackage(instance, value);
            return this;
        }

        public Builder setPubliclyVisibleTargetPackage(PackageIdentifier2.Builder builderForValue) {
            copyOnWrite();
            VisibilityConfig.setPubliclyVisibleTargetPackage(instance, builderForValue.build());
            return this;
        }

        @Override
        public int getVisibleToPermissionsCount() {
            return instance.getVisibleToPermissionsCount();
        }

        public Builder setVisibleToPackages(int index, PackageIdentifier2.Builder builderForValue) {
            copyOnWrite();
            VisibilityConfig.setVisibleToPackages(instance, index, builderForValue.build());
            return this;
        }

        public Builder setVisibleToPackages(int index, PackageIdentifier2 value) {
            copyOnWrite();
            VisibilityConfig.setVisibleToPackages(instance, index, value);
            return this;
        }

        public Builder setVisibleToPermissions(int index, PermissionSet.Builder builderForValue) {
            copyOnWrite();
            VisibilityConfig.setVisibleToPermissions(instance, index, builderForValue.build());
            return this;
        }

        public Builder setVisibleToPermissions(int index, PermissionSet value) {
            copyOnWrite();
            VisibilityConfig.setVisibleToPermissions(instance, index, value);
            return this;
        }

        @Override
        public boolean hasPubliclyVisibleTargetPackage() {
            return instance.hasPubliclyVisibleTargetPackage();
        }

        @Override
        public boolean hasNotPlatformSurfaceable() {
            return instance.hasNotPlatformSurfaceable();
        }

        @Override
        public PackageIdentifier2 getPubliclyVisibleTargetPackage() {
            return instance.getPubliclyVisibleTargetPackage();
        }

        @Override
        public boolean getNotPlatformSurfaceable() {
            return instance.getNotPlatformSurfaceable();
        }

        @Override
        public PackageIdentifier2 getVisibleToPackages(int index) {
            return instance.getVisibleToPackages(index);
        }

        @Override
        public List<PermissionSet> getVisibleToPermissionsList() {
            // Read-only view over the live list, so callers cannot bypass copyOnWrite and alter an
            // instance shared with an already built message.
            return Collections.unmodifiableList(((VisibilityConfig) instance).getVisibleToPermissionsList());
        }

        @Override
        public List<PackageIdentifier2> getVisibleToPackagesList() {
            return Collections.unmodifiableList(((VisibilityConfig) instance).getVisibleToPackagesList());
        }

        public Builder addAllVisibleToPackages(Iterable<? extends PackageIdentifier2> values) {
            copyOnWrite();
            VisibilityConfig.addAllVisibleToPackages(instance, values);
            return this;
        }

        public Builder addAllVisibleToPermissions(Iterable<? extends PermissionSet> values) {
            copyOnWrite();
            VisibilityConfig.addAllVisibleToPermissions(instance, values);
            return this;
        }

        public Builder addVisibleToPackages(int index, PackageIdentifier2 value) {
            copyOnWrite();
            VisibilityConfig.addVisibleToPackages(instance, index, value);
            return this;
        }

        public Builder addVisibleToPackages(int index, PackageIdentifier2.Builder builderForValue) {
            copyOnWrite();
            VisibilityConfig.addVisibleToPackages(instance, index, builderForValue.build());
            return this;
        }

        public Builder addVisibleToPackages(PackageIdentifier2 value) {
            copyOnWrite();
            VisibilityConfig.addVisibleToPackages(instance, value);
            return this;
        }

        public Builder addVisibleToPackages(PackageIdentifier2.Builder builderForValue) {
            copyOnWrite();
            VisibilityConfig.addVisibleToPackages(instance, builderForValue.build());
            return this;
        }
    }

    static {
        VisibilityConfig visibilityConfig = new VisibilityConfig();
        DEFAULT_INSTANCE = visibilityConfig;
        GeneratedMessageLite.registerDefaultInstance(VisibilityConfig.class, visibilityConfig);
    }

    public static VisibilityConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static forwarders through which the builder mutates its message.
    public static void setNotPlatformSurfaceable(VisibilityConfig config, boolean value) {
        config.setNotPlatformSurfaceable(value);
    }

    public static void addVisibleToPermissions(VisibilityConfig config, PermissionSet value) {
        config.addVisibleToPermissions(value);
    }

    public static void addVisibleToPermissions(VisibilityConfig config, int index, PermissionSet value) {
        config.addVisibleToPermissions(index, value);
    }

    public static void addAllVisibleToPermissions(VisibilityConfig config, Iterable<? extends PermissionSet> values) {
        config.addAllVisibleToPermissions(values);
    }

    public static void clearVisibleToPermissions(VisibilityConfig config) {
        config.clearVisibleToPermissions();
    }

    public static void removeVisibleToPermissions(VisibilityConfig config, int index) {
        config.removeVisibleToPermissions(index);
    }

    public static void setPubliclyVisibleTargetPackage(VisibilityConfig config, PackageIdentifier2 value) {
        config.setPubliclyVisibleTargetPackage(value);
    }

    public static void mergePubliclyVisibleTargetPackage(VisibilityConfig config, PackageIdentifier2 value) {
        config.mergePubliclyVisibleTargetPackage(value);
    }

    public static void clearPubliclyVisibleTargetPackage(VisibilityConfig config) {
        config.clearPubliclyVisibleTargetPackage();
    }

    public static void clearNotPlatformSurfaceable(VisibilityConfig config) {
        config.clearNotPlatformSurfaceable();
    }

    public static void setVisibleToPackages(VisibilityConfig config, int index, PackageIdentifier2 value) {
        config.setVisibleToPackages(index, value);
    }

    public static void addVisibleToPackages(VisibilityConfig config, PackageIdentifier2 value) {
        config.addVisibleToPackages(value);
    }

    public static void addVisibleToPackages(VisibilityConfig config, int index, PackageIdentifier2 value) {
        config.addVisibleToPackages(index, value);
    }

    public static void addAllVisibleToPackages(VisibilityConfig config, Iterable<? extends PackageIdentifier2> values) {
        config.addAllVisibleToPackages(values);
    }

    public static void clearVisibleToPackages(VisibilityConfig config) {
        config.clearVisibleToPackages();
    }

    public static void removeVisibleToPackages(VisibilityConfig config, int index) {
        config.removeVisibleToPackages(index);
    }

    public static void setVisibleToPermissions(VisibilityConfig config, int index, PermissionSet value) {
        config.setVisibleToPermissions(index, value);
    }

    public final void addAllVisibleToPackages(Iterable<? extends PackageIdentifier2> values) {
        // Appends the values in iteration order, copying the list first if it is still the shared
        // or immutable one.
        ensureVisibleToPackagesIsMutable();
        AbstractMessageLite.addAll(values, this.visibleToPackages_);
    }

    public final void addAllVisibleToPermissions(Iterable<? extends PermissionSet> values) {
        ensureVisibleToPermissionsIsMutable();
        AbstractMessageLite.addAll(values, this.visibleToPermissions_);
    }

    public final void addVisibleToPackages(int index, PackageIdentifier2 value) {
        // getClass() throws NullPointerException for a null value before the list is copied or
        // changed, so a null never enters the list; the other add and set methods use the same
        // guard.
        value.getClass();
        ensureVisibleToPackagesIsMutable();
        // index may equal getVisibleToPackagesCount() to append at the end; a larger or negative
        // index throws from the list.
        this.visibleToPackages_.add(index, value);
    }

    public final void addVisibleToPackages(PackageIdentifier2 value) {
        value.getClass();
        ensureVisibleToPackagesIsMutable();
        this.visibleToPackages_.add(value);
    }

    public final void addVisibleToPermissions(int index, PermissionSet value) {
        value.getClass();
        ensureVisibleToPermissionsIsMutable();
        this.visibleToPermissions_.add(index, value);
    }

    public final void addVisibleToPermissions(PermissionSet value) {
        value.getClass();
        ensureVisibleToPermissionsIsMutable();
        this.visibleToPermissions_.add(value);
    }

    public final void clearNotPlatformSurfaceable() {
        // -2 has every bit set except the lowest, so only the notPlatformSurfaceable presence bit
        // is cleared; with bitField0_ = 3 the result is 2, which keeps the package bit.
        this.bitField0_ &= -2;
        // Resetting the value as well means the getter returns false again, just as for a field
        // that was never set.
        this.notPlatformSurfaceable_ = false;
    }

    public final void clearPubliclyVisibleTargetPackage() {
        // Nulling the field makes the getter fall back to the default instance.
        this.publiclyVisibleTargetPackage_ = null;
        // -3 clears only the value-2 bit: 3 becomes 1, which leaves the notPlatformSurfaceable
        // presence bit in place.
        this.bitField0_ &= -3;
    }

    public final void clearVisibleToPackages() {
        // Reassigned rather than cleared in place, because the current list may be immutable or
        // shared with another message; the next write copies the empty list again.
        this.visibleToPackages_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void clearVisibleToPermissions() {
        this.visibleToPermissions_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void ensureVisibleToPackagesIsMutable() {
        // Copies only when the list is unmodifiable, so a run of writes on one instance pays for
        // at most one copy until a clear resets the list.
        if (!this.visibleToPackages_.isModifiable()) {
            this.visibleToPackages_ = GeneratedMessageLite.mutableCopy(this.visibleToPackages_);
        }
    }

    public final void ensureVisibleToPermissionsIsMutable() {
        if (!this.visibleToPermissions_.isModifiable()) {
            this.visibleToPermissions_ = GeneratedMessageLite.mutableCopy(this.visibleToPermissions_);
        }
    }

    public static VisibilityConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void mergePubliclyVisibleTargetPackage(PackageIdentifier2 value) {
        // Throws NullPointerException before any state changes.
        value.getClass();
        PackageIdentifier2 packageIdentifier2 = this.publiclyVisibleTargetPackage_;
        // With nothing stored, or only the shared default, there is nothing to combine, so value
        // is taken as it is; for example, merging into an unset field gives the same result as
        // setPubliclyVisibleTargetPackage(value).
        if (packageIdentifier2 == null || packageIdentifier2 == PackageIdentifier2.getDefaultInstance()) {
            this.publiclyVisibleTargetPackage_ = value;
        } else {
            // Otherwise the stored package is loaded into a builder, the set fields of value are
            // merged over it, and buildPartial returns the result without an initialization check;
            // the stored object itself is left untouched.
            this.publiclyVisibleTargetPackage_ = PackageIdentifier2.newBuilder(this.publiclyVisibleTargetPackage_).mergeFrom(value).buildPartial();
        }
        // The presence bit is set on both paths, even when value is the default instance.
        this.bitField0_ |= 2;
    }

    public final void removeVisibleToPackages(int index) {
        // The shared empty list is unmodifiable, so it is copied before the removal; an index at
        // or beyond the count throws.
        ensureVisibleToPackagesIsMutable();
        this.visibleToPackages_.remove(index);
    }

    public final void removeVisibleToPermissions(int index) {
        ensureVisibleToPermissionsIsMutable();
        this.visibleToPermissions_.remove(index);
    }

    public final void setNotPlatformSurfaceable(boolean value) {
        // Sets presence as well as the value, so after setNotPlatformSurfaceable(false),
        // hasNotPlatformSurfaceable() is true while the getter still returns false.
        this.bitField0_ |= 1;
        this.notPlatformSurfaceable_ = value;
    }

    public final void setPubliclyVisibleTargetPackage(PackageIdentifier2 value) {
        value.getClass();
        // Stores the reference as given and replaces any earlier package entirely rather than
        // merging with it.
        this.publiclyVisibleTargetPackage_ = value;
        this.bitField0_ |= 2;
    }

    public final void setVisibleToPackages(int index, PackageIdentifier2 value) {
        value.getClass();
        ensureVisibleToPackagesIsMutable();
        // Replaces an existing element; unlike add, the index must be below the current count.
        this.visibleToPackages_.set(index, value);
    }

    public final void setVisibleToPermissions(int index, PermissionSet value) {
        value.getClass();
        ensureVisibleToPermissionsIsMutable();
        this.visibleToPermissions_.set(index, value);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(VisibilityConfig prototype) {
        // Seeds the new builder with the fields of prototype; the prototype itself is left
        // unchanged.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static VisibilityConfig parseFrom(CodedInputStream input) throws IOException {
        // Each parseFrom overload passes DEFAULT_INSTANCE to the runtime as the template for the
        // message it returns; malformed input surfaces as the declared exception.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VisibilityConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VisibilityConfig parseFrom2(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static VisibilityConfig parseFrom2(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VisibilityConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VisibilityConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VisibilityConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VisibilityConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VisibilityConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static VisibilityConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VisibilityConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VisibilityConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<VisibilityConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public boolean getNotPlatformSurfaceable() {
        // Returns false both when the field is unset and when it was explicitly set to false;
        // hasNotPlatformSurfaceable() tells the two apart.
        return this.notPlatformSurfaceable_;
    }

    @Override
    public PackageIdentifier2 getPubliclyVisibleTargetPackage() {
        PackageIdentifier2 packageIdentifier2 = this.publiclyVisibleTargetPackage_;
        // Never returns null: an unset field yields PackageIdentifier2's default instance, so
        // presence must be checked with hasPubliclyVisibleTargetPackage().
        return packageIdentifier2 == null ? PackageIdentifier2.getDefaultInstance() : packageIdentifier2;
    }

    @Override
    public PackageIdentifier2 getVisibleToPackages(int index) {
        return this.visibleToPackages_.get(index);
    }

    @Override
    public int getVisibleToPackagesCount() {
        return this.visibleToPackages_.size();
    }

    @Override
    public List<PackageIdentifier2> getVisibleToPackagesList() {
        // Returns the live internal list rather than a copy, so later writes through this
        // message's mutators may show up for a holder of it.
        return this.visibleToPackages_;
    }

    public PackageIdentifier2OrBuilder getVisibleToPackagesOrBuilder(int index) {
        // Returns the same element as getVisibleToPackages, typed as its read-only interface.
        return this.visibleToPackages_.get(index);
    }

    public List<? extends PackageIdentifier2OrBuilder> getVisibleToPackagesOrBuilderList() {
        return this.visibleToPackages_;
    }

    @Override
    public PermissionSet getVisibleToPermissions(int index) {
        return this.visibleToPermissions_.get(index);
    }

    @Override
    public int getVisibleToPermissionsCount() {
        return this.visibleToPermissions_.size();
    }

    @Override
    public List<PermissionSet> getVisibleToPermissionsList() {
        return this.visibleToPermissions_;
    }

    public PermissionSetOrBuilder getVisibleToPermissionsOrBuilder(int index) {
        return this.visibleToPermissions_.get(index);
    }

    public List<? extends PermissionSetOrBuilder> getVisibleToPermissionsOrBuilderList() {
        return this.visibleToPermissions_;
    }

    @Override
    public boolean hasNotPlatformSurfaceable() {
        // Tests the value-1 presence bit; for example, bitField0_ = 2, where only the package is
        // set, gives false.
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasPubliclyVisibleTargetPackage() {
        // Tests the value-2 bit, which set, merge and clear of publiclyVisibleTargetPackage keep
        // up to date.
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VisibilityConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The array names the presence-bit field first and then each backing field, with
                // the element class after each repeated message list so the runtime knows what to
                // parse into; renaming a field without updating this array breaks parsing and
                // serialization.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "notPlatformSurfaceable_", "visibleToPackages_", PackageIdentifier2.class, "visibleToPermissions_", PermissionSet.class, "publiclyVisibleTargetPackage_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read skips synchronization once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                Parser<VisibilityConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (VisibilityConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so the setter case below has nothing
                // to record.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
