package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * A single entry of the UVM extension.
 */
@SafeParcelable.Class(creator = "UvmEntryCreator")
public class UvmEntry extends AbstractSafeParcelable {
    /**
     * Android finds the creator through this public static field named CREATOR, so it must keep
     * this name.
     */
    public static final @NonNull Parcelable.Creator<UvmEntry> CREATOR = new UvmEntryCreator();
    /**
     * The ids 1, 2 and 3 on these fields must match the writes in writeToParcel and the cases in
     * UvmEntryCreator.
     */
    @SafeParcelable.Field(id = 1, getter = "getUserVerificationMethod")
    public final int userVerificationMethod;
    @SafeParcelable.Field(id = 2, getter = "getKeyProtectionType")
    public final short keyProtectionType;
    @SafeParcelable.Field(id = 3, getter = "getMatcherProtectionType")
    public final short matcherProtectionType;

    @SafeParcelable.Constructor
    public UvmEntry(@SafeParcelable.Param(id = 1) int userVerificationMethod,
                    @SafeParcelable.Param(id = 2) short keyProtectionType,
                    @SafeParcelable.Param(id = 3) short matcherProtectionType) {
        this.userVerificationMethod = userVerificationMethod;
        this.keyProtectionType = keyProtectionType;
        this.matcherProtectionType = matcherProtectionType;
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object o) {
        // Super quick check.
        if (!(o instanceof UvmEntry)) {
            return false;
        }
        final UvmEntry that = (UvmEntry) o;
        // All three fields take part in equality. Two entries that differ only in matcher
        // protection are not equal.
        return (this.userVerificationMethod == that.userVerificationMethod
                && this.keyProtectionType == that.keyProtectionType
                && this.matcherProtectionType == that.matcherProtectionType);
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields that equals compares, so equal entries share a hash.
        return Objects.hashCode(userVerificationMethod, keyProtectionType, matcherProtectionType);
    }

    /**
     * Returns the key protection type for this UVM extension instance.
     */
    public short getKeyProtectionType() {
        return keyProtectionType;
    }

    /**
     * Returns the matcher protection type for this UVM extension instance.
     */
    public short getMatcherProtectionType() {
        return matcherProtectionType;
    }

    /**
     * Returns the user verification method for this UVM extension instance.
     */
    public int getUserVerificationMethod() {
        return userVerificationMethod;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        // The method is written as an int but both protection types as shorts. The reader must use
        // the matching width for each id.
        SafeParcelWriter.writeInt(dest, 1, getUserVerificationMethod());
        SafeParcelWriter.writeShort(dest, 2, getKeyProtectionType());
        SafeParcelWriter.writeShort(dest, 3, getMatcherProtectionType());
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    /**
     * Full builder for the UvmEntry.
     */
    public static final class UvmEntryBuilder {
        /** The user verification method. */
        public int userVerificationMethod;

        /** The key protection type. */
        public short keyProtectionType;

        /** The matcher protection type. */
        public short matcherProtectionType;

        /**
         * Sets the user verification method.
         *
         * @param userVerificationMethod - The user verification method
         */
        public @NonNull UvmEntryBuilder setUserVerificationMethod(int userVerificationMethod) {
            this.userVerificationMethod = userVerificationMethod;
            return this;
        }

        /**
         * Sets the key protection type.
         *
         * @param keyProtectionType - The key protection type
         */
        public @NonNull UvmEntryBuilder setKeyProtectionType(short keyProtectionType) {
            this.keyProtectionType = keyProtectionType;
            return this;
        }

        /**
         * Sets the matcher protection type.
         *
         * @param matcherProtectionType - The matcher protection type
         */
        public @NonNull UvmEntryBuilder setMatcherProtectionType(short matcherProtectionType) {
            this.matcherProtectionType = matcherProtectionType;
            return this;
        }

        /**
         * Builds a {@link UvmEntry} instance used for constructing a {@link UvmEntries} object.
         *
         * @return - a {@link UvmEntry} object, used for {@link UvmEntries}.
         */
        public @NonNull UvmEntry build() {
            // A field that was never set is 0, which is the same value UvmEntryCreator gives a
            // field absent from the parcel.
            return new UvmEntry(userVerificationMethod, keyProtectionType, matcherProtectionType);
        }
    }
}
