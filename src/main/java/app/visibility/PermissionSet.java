/*
 * Defines a protocol-buffer-lite message that holds one repeated int field, permissions, along
 * with its builder and its parse entry points. Each builder mutator calls copyOnWrite, then a
 * static forwarder, then the instance mutator that edits permissions_, so messages already built
 * from the builder are not changed by later builder calls. The int list starts as the library's
 * shared immutable empty list and is swapped for a mutable copy on the first write. The runtime
 * drives parsing and serialization from DEFAULT_INSTANCE and the field table that dynamicMethod
 * returns.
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

public final class PermissionSet extends GeneratedMessageLite<PermissionSet, PermissionSet.Builder> implements PermissionSetOrBuilder {
    /**
     * Shared empty message registered in the static block; newBuilder, every parseFrom overload
     * and the parser all use it as their template, so it must never be mutated.
     */
    private static final PermissionSet DEFAULT_INSTANCE;
    public static final int PERMISSIONS_FIELD_NUMBER = 1;
    /**
     * Created lazily in dynamicMethod under a lock; volatile so a thread that sees a non-null
     * value also sees a fully constructed parser.
     */
    private static volatile Parser<PermissionSet> PARSER;
    private int permissionsMemoizedSerializedSize = -1;
    /**
     * Starts as the library's shared immutable empty list; ensurePermissionsIsMutable swaps in a
     * private mutable copy before any in-place write.
     */
    private Internal.IntList permissions_ = GeneratedMessageLite.emptyIntList();

    public static final class Builder extends GeneratedMessageLite.Builder<PermissionSet, Builder> implements PermissionSetOrBuilder {

        @Override
        public List<Integer> getPermissionsList() {
            // Wraps the live list in a read-only view so callers cannot change the builder's
            // instance without going through copyOnWrite.
            return Collections.unmodifiableList(((PermissionSet) instance).getPermissionsList());
        }

        public Builder addAllPermissions(Iterable<? extends Integer> values) {
            // Copies the instance first if a built message still shares it, so the append below
            // lands only in this builder's copy; the other mutators follow the same order.
            copyOnWrite();
            PermissionSet.addAllPermissions(instance, values);
            return this;
        }

        public Builder addPermissions(int value) {
            copyOnWrite();
            PermissionSet.addPermissions(instance, value);
            return this;
        }

        public Builder clearPermissions() {
            copyOnWrite();
            PermissionSet.clearPermissions(instance);
            return this;
        }

        @Override
        public int getPermissions(int index) {
            // Reads need no copyOnWrite; the index must lie between 0 and getPermissionsCount()
            // minus 1.
            return instance.getPermissions(index);
        }

        @Override
        public int getPermissionsCount() {
            return instance.getPermissionsCount();
        }

        public Builder setPermissions(int index, int value) {
            copyOnWrite();
            PermissionSet.setPermissions(instance, index, value);
            return this;
        }

        public Builder() {
            // Starts from the shared default instance; the first mutator's copyOnWrite replaces it
            // with a fresh copy before anything is written.
            super(PermissionSet.defaultInstance());
        }
    }

    static {
        PermissionSet permissionSet = new PermissionSet();
        DEFAULT_INSTANCE = permissionSet;
        GeneratedMessageLite.registerDefaultInstance(PermissionSet.class, permissionSet);
    }

    public static PermissionSet defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static forwarders through which the builder mutates its message.
    public static void setPermissions(PermissionSet permissionSet, int index, int value) {
        permissionSet.setPermissions(index, value);
    }

    public static void addPermissions(PermissionSet permissionSet, int value) {
        permissionSet.addPermissions(value);
    }

    public static void addAllPermissions(PermissionSet permissionSet, Iterable<? extends Integer> values) {
        permissionSet.addAllPermissions(values);
    }

    public static void clearPermissions(PermissionSet permissionSet) {
        permissionSet.clearPermissions();
    }

    public final void addAllPermissions(Iterable<? extends Integer> values) {
        ensurePermissionsIsMutable();
        // Appends the values in iteration order, copying the list first if it is still the shared
        // or immutable one.
        AbstractMessageLite.addAll(values, this.permissions_);
    }

    public final void addPermissions(int value) {
        ensurePermissionsIsMutable();
        // Example: on a fresh message, addPermissions(7) finds the list unmodifiable, copies it,
        // then appends, so getPermissionsCount() becomes 1 and getPermissions(0) returns 7.
        this.permissions_.addInt(value);
    }

    public final void clearPermissions() {
        // Reassigns rather than clearing in place, because the current list may be immutable or
        // shared; the next write copies the empty list again.
        this.permissions_ = GeneratedMessageLite.emptyIntList();
    }

    public final void ensurePermissionsIsMutable() {
        // Copies only unmodifiable lists, so a run of writes pays for at most one copy until
        // clearPermissions puts the shared empty list back.
        if (!this.permissions_.isModifiable()) {
            this.permissions_ = GeneratedMessageLite.mutableCopy(this.permissions_);
        }
    }

    public static PermissionSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setPermissions(int index, int value) {
        ensurePermissionsIsMutable();
        // Replaces an existing element; setInt does not grow the list, so index must be below
        // getPermissionsCount().
        this.permissions_.setInt(index, value);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PermissionSet prototype) {
        // Seeds the new builder with the fields of prototype; the prototype itself is left
        // unchanged.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PermissionSet parseFrom(CodedInputStream input) throws IOException {
        // Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as the template for the
        // message it returns; malformed input surfaces as the declared exception.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PermissionSet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PermissionSet parseFrom2(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static PermissionSet parseFrom2(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PermissionSet parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PermissionSet parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PermissionSet parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PermissionSet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PermissionSet parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static PermissionSet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PermissionSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PermissionSet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<PermissionSet> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getPermissions(int index) {
        return this.permissions_.getInt(index);
    }

    @Override
    public int getPermissionsCount() {
        return this.permissions_.size();
    }

    @Override
    public List<Integer> getPermissionsList() {
        // Returns the live internal list rather than a copy, so later writes through this
        // message's mutators may show up for a holder of it.
        return this.permissions_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PermissionSet();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Names the backing field that the runtime reads and writes by reflection;
                // renaming permissions_ without updating this array breaks parsing and
                // serialization.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"permissions_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read skips synchronization once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                Parser<PermissionSet> parser = PARSER;
                if (parser == null) {
                    synchronized (PermissionSet.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so the matching setter case below has
                // nothing to store.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
