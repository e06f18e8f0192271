/*
 * Carries one version number and four consent flags across a parcel. The constructor fills final
 * fields, and writeToParcel emits them under ids 1 to 5, so a reader must look them up by those
 * same ids.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@SafeParcelable.Class(creator = "ConsentResponseCreator")
public final class ConsentResponse extends AbstractSafeParcelable
{

    /**
     * The Param ids tie each argument to its wire field. Reordering the arguments leaves the wire
     * format alone, but changing an id makes a reader file the value under a different field.
     */
    @SafeParcelable.Constructor
    public ConsentResponse(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) boolean allowPersonalized, @SafeParcelable.Param(id = 3) boolean allowAds, @SafeParcelable.Param(id = 4) boolean allowAnalytics, @SafeParcelable.Param(id = 5) boolean allowDiagnostics)
    {
        this.version = version;
        this.allowPersonalized = allowPersonalized;
        this.allowAds = allowAds;
        this.allowAnalytics = allowAnalytics;
        this.allowDiagnostics = allowDiagnostics;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The incoming flags are overwritten with the header start because none of these fields is
        // a nested parcelable that would need them. finishObjectHeader uses that start to record
        // the object's length.
        i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeBoolean(parcel, 2, allowPersonalized);
        SafeParcelWriter.writeBoolean(parcel, 3, allowAds);
        SafeParcelWriter.writeBoolean(parcel, 4, allowAnalytics);
        SafeParcelWriter.writeBoolean(parcel, 5, allowDiagnostics);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }

    public static final Parcelable.Creator<ConsentResponse> CREATOR = new NativeAdOption();
    @SafeParcelable.Field(id = 3)
    public final boolean allowAds;
    @SafeParcelable.Field(id = 4)
    public final boolean allowAnalytics;
    @SafeParcelable.Field(id = 5)
    public final boolean allowDiagnostics;
    @SafeParcelable.Field(id = 2)
    public final boolean allowPersonalized;
    @SafeParcelable.Field(id = 1)
    public final int version;

}
