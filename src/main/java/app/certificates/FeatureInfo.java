/*
 * Parcelable description of a named feature, its version and a full-rollout flag. The version is
 * held twice: a legacy int, and a long where -1 means unset. getVersion resolves the two, and
 * equals, hashCode, toString and writeToParcel all use that resolved value. writeToParcel writes
 * fields 1 to 4 with SafeParcelWriter, and FeatureParcelCreator reads them back by the same ids.
 */
package app.certificates;

import androidx.annotation.Nullable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

@com.google.android.gms.common.annotation.KeepForSdk
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "FeatureCreator")
public class FeatureInfo extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new FeatureParcelCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getName", id = 1)
    public final String name;
    @Deprecated
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getOldVersion", id = 2)
    public final int oldVersion;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "-1", getter = "getVersion", id = 3)
    public final long version;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "false", getter = "getIsFullyRolledOut", id = 4)
    public final boolean fullyRolledOut;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public FeatureInfo(@NonNull @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) String str, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) int i, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) long j, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) boolean z) {
        this.name = str;
        this.oldVersion = i;
        this.version = j;
        this.fullyRolledOut = z;
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public FeatureInfo(@NonNull String str, long j) {
        // Sets oldVersion to -1, so getVersion returns j unless j is also -1.
        this(str, -1, j, false);
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public FeatureInfo(@NonNull String str, long j, boolean z) {
        this(str, -1, j, z);
    }

    @NonNull
    @com.google.android.gms.common.annotation.KeepForSdk
    public String getName() {
        return this.name;
    }

    // Falls back to the old version when no version was set.
    @com.google.android.gms.common.annotation.KeepForSdk
    public long getVersion() {
        long j = this.version;
        // Example: version -1 and oldVersion 7 give 7, while version 12 gives 12 whatever
        // oldVersion holds.
        return j == -1 ? this.oldVersion : j;
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public boolean isFullyRolledOut() {
        return this.fullyRolledOut;
    }

    @Override
    public final int hashCode() {
        // Hashes the resolved version so equal objects hash alike.
        return com.google.android.gms.common.internal.Objects.hashCode(getName(), getVersion(), isFullyRolledOut());
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj instanceof FeatureInfo) {
            FeatureInfo featureInfo = (FeatureInfo) obj;
            // Compares resolved versions, so FeatureInfo("x", 5, -1) equals FeatureInfo("x", -1,
            // 5), since both resolve to 5.
            if (com.google.android.gms.common.internal.Objects.equal(getName(), featureInfo.getName()) && getVersion() == featureInfo.getVersion() && isFullyRolledOut() == featureInfo.isFullyRolledOut()) {
                return true;
            }
        }
        return false;
    }

    @Override
    @NonNull
    public final String toString() {
        com.google.android.gms.common.internal.Objects.ToStringHelper description = com.google.android.gms.common.internal.Objects.toStringHelper(this);
        description.add("name", getName());
        description.add("version", getVersion());
        description.add("is_fully_rolled_out", isFullyRolledOut());
        return description.toString();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The header start is kept so finishObjectHeader can record the object's total length for
        // the reader.
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, getName(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.oldVersion);
        // Writes the resolved version, so oldVersion 7 with version -1 is read back with version
        // 7.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(parcel, 3, getVersion());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 4, isFullyRolledOut());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @com.google.android.gms.common.annotation.KeepForSdk
    public FeatureInfo(@NonNull String str, int i, long j) {
        this(str, i, j, false);
    }
}
