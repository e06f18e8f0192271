package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelSpec;
import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

/**
 * Safe-parcel holding consent flags. Ids 1 to 5 are the wire contract and must not be renumbered.
 */
@ParcelSpec.ClassInfo(creator = "ConsentResponseCreator")
public final class ConsentResponse extends ParcelableBase
{

    @ParcelSpec.Constructor
    public ConsentResponse(@ParcelSpec.Param(id = 1) int version, @ParcelSpec.Param(id = 2) boolean allowPersonalized, @ParcelSpec.Param(id = 3) boolean allowAds, @ParcelSpec.Param(id = 4) boolean allowAnalytics, @ParcelSpec.Param(id = 5) boolean allowDiagnostics)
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
        // The value from beginObject is handed to finishObject to close this object. The incoming
        // flags are overwritten and not read.
        i = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeBoolean(parcel, 2, allowPersonalized);
        ParcelWriter.writeBoolean(parcel, 3, allowAds);
        ParcelWriter.writeBoolean(parcel, 4, allowAnalytics);
        ParcelWriter.writeBoolean(parcel, 5, allowDiagnostics);
        ParcelWriter.finishObject(parcel, i);
    }

    public static final Parcelable.Creator<ConsentResponse> CREATOR = new NativeAdOption();
    /**
     * Declaration order here does not matter. writeToParcel writes ids 1 to 5 in ascending order.
     */
    @ParcelSpec.Field(id = 3)
    public final boolean allowAds;
    @ParcelSpec.Field(id = 4)
    public final boolean allowAnalytics;
    @ParcelSpec.Field(id = 5)
    public final boolean allowDiagnostics;
    @ParcelSpec.Field(id = 2)
    public final boolean allowPersonalized;
    @ParcelSpec.Field(id = 1)
    public final int version;

}
