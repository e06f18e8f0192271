package app.certificates;

import androidx.annotation.Nullable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcelable feature descriptor; version supersedes the deprecated oldVersion, which still travels
 * as field 2.
 */
@apimarkers.KeepMarker
@parcelling.ParcelSchema.SchemaClass(creator = "FeatureCreator")
public class FeatureInfo extends parcelling.ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new FeatureParcelCreator();
    @parcelling.ParcelSchema.SchemaField(getter = "getName", id = 1)
    public final String name;
    @Deprecated
    @parcelling.ParcelSchema.SchemaField(getter = "getOldVersion", id = 2)
    public final int oldVersion;
    /**
     * -1 means no version; getVersion then falls back to oldVersion.
     */
    @parcelling.ParcelSchema.SchemaField(defaultValue = "-1", getter = "getVersion", id = 3)
    public final long version;
    @parcelling.ParcelSchema.SchemaField(defaultValue = "false", getter = "getIsFullyRolledOut", id = 4)
    public final boolean fullyRolledOut;
    @parcelling.ParcelSchema.SchemaConstructor
    public FeatureInfo(@NonNull @parcelling.ParcelSchema.SchemaParam(id = 1) String str, @parcelling.ParcelSchema.SchemaParam(id = 2) int i, @parcelling.ParcelSchema.SchemaParam(id = 3) long j, @parcelling.ParcelSchema.SchemaParam(id = 4) boolean z) {
        this.name = str;
        this.oldVersion = i;
        this.version = j;
        this.fullyRolledOut = z;
    }

    @apimarkers.KeepMarker
    public FeatureInfo(@NonNull String str, long j) {
        // Convenience constructors set oldVersion to -1, so an unset version still reads back as
        // -1.
        this(str, -1, j, false);
    }

    @apimarkers.KeepMarker
    public FeatureInfo(@NonNull String str, long j, boolean z) {
        this(str, -1, j, z);
    }

    @NonNull
    @apimarkers.KeepMarker
    public String getName() {
        return this.name;
    }

    // Falls back to the old version when no version was set.
    @apimarkers.KeepMarker
    public long getVersion() {
        // Example: version -1 with oldVersion 7 gives 7; version 12 gives 12 whatever oldVersion
        // is.
        long j = this.version;
        return j == -1 ? this.oldVersion : j;
    }

    @apimarkers.KeepMarker
    public boolean isFullyRolledOut() {
        return this.fullyRolledOut;
    }

    @Override
    public final int hashCode() {
        // Hash and equality use the effective version, so version -1 with oldVersion 7 equals
        // version 7.
        return util.ObjectHelper.hashOf(getName(), getVersion(), isFullyRolledOut());
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj instanceof FeatureInfo) {
            FeatureInfo featureInfo = (FeatureInfo) obj;
            if (util.ObjectHelper.isEqual(getName(), featureInfo.getName()) && getVersion() == featureInfo.getVersion() && isFullyRolledOut() == featureInfo.isFullyRolledOut()) {
                return true;
            }
        }
        return false;
    }

    @Override
    @NonNull
    public final String toString() {
        util.ObjectHelper.Description description = util.ObjectHelper.describe(this);
        description.add("name", getName());
        description.add("version", getVersion());
        description.add("is_fully_rolled_out", isFullyRolledOut());
        return description.toString();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = parcelling.ParcelWriter.beginHeader(parcel);
        // Field ids must match the ones FeatureParcelCreator reads.
        parcelling.ParcelWriter.writeString(parcel, 1, getName(), false);
        parcelling.ParcelWriter.writeInt(parcel, 2, this.oldVersion);
        // Writes the effective version, so version -1 with oldVersion 7 reads back as version 7.
        parcelling.ParcelWriter.writeLong(parcel, 3, getVersion());
        parcelling.ParcelWriter.writeBoolean(parcel, 4, isFullyRolledOut());
        parcelling.ParcelWriter.finishHeader(parcel, headerStart);
    }

    @apimarkers.KeepMarker
    public FeatureInfo(@NonNull String str, int i, long j) {
        this(str, i, j, false);
    }
}
