/*
 * Immutable parcelable pair of a watchface flag and an optional list of category strings, with
 * value-based equals, hashCode and toString. writeToParcel stores the flag under field id 1 and
 * the list under id 2. AppWearDetailsCreator reads the same ids back, so both sides must change
 * together.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@SafeParcelable.Class(creator = "AppWearDetailsParcelableCreator")
public final class AppWearDetails extends AbstractSafeParcelable {
    /**
     * The Android framework looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AppWearDetails> CREATOR = new AppWearDetailsCreator();
    @SafeParcelable.Field(id = 1)
    public final boolean isWatchface;
    @SafeParcelable.Field(id = 2)
    @Nullable
    public final List watchfaceCategories;

    @SafeParcelable.Constructor
    public AppWearDetails(@SafeParcelable.Param(id = 1) boolean z, @SafeParcelable.Param(id = 2) @Nullable List list) {
        this.isWatchface = z;
        this.watchfaceCategories = list;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or an object of any other runtime class gives false.
        if (obj != null && AppWearDetails.class == obj.getClass()) {
            AppWearDetails appWearDetails = (AppWearDetails) obj;
            if (this.isWatchface == appWearDetails.isWatchface) {
                List list = this.watchfaceCategories;
                List list2 = appWearDetails.watchfaceCategories;
                // The list comparison is null-safe. Two null lists are equal, a null and a
                // non-null list are not, and otherwise List.equals compares elements in order.
                return list == list2 || (list != null && list.equals(list2));
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the boxed flag and the list together, with a null list contributing 0, so objects
        // that are equal under equals hash alike.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isWatchface), this.watchfaceCategories});
    }

    @Override
    public final String toString() {
        boolean z = this.isWatchface;
        StringBuilder sb = new StringBuilder("AppWearDetailsParcelable{isWatchface=");
        sb.append(z);
        sb.append(", watchfaceCategories=");
        sb.append(this.watchfaceCategories);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.isWatchface);
        // The false flag keeps a null list out of the parcel entirely, so the creator leaves the
        // list null on the other side.
        SafeParcelWriter.writeStringList(parcel, 2, this.watchfaceCategories, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
