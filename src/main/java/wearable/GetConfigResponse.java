package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

import safeparcel.ParcelSpec;
import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

/**
 * Id 1 is reserved and never written, so the fields start at id 2.
 */
@Deprecated
@ParcelSpec.ClassInfo(creator = "GetConfigResponseCreator")
@ParcelSpec.Reserved(1)
public final class GetConfigResponse extends ParcelableBase
{

    @ParcelSpec.Constructor
    public GetConfigResponse(@ParcelSpec.Param(id = 2) int statusCode, @ParcelSpec.Param(id = 3) ConnectionConfiguration configuration)
    {
        this.statusCode = statusCode;
        this.configuration = configuration;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 2, statusCode);
        // Unlike the int, the nested configuration receives the caller's flags.
        ParcelWriter.writeParcelable(parcel, 3, configuration, i, false);
        ParcelWriter.finishObject(parcel, start);
    }

    public static final Parcelable.Creator<GetConfigResponse> CREATOR = new GetConfigResponseCreator();
    @ParcelSpec.Field(id = 3)
    public final ConnectionConfiguration configuration;
    @ParcelSpec.Field(id = 2)
    public final int statusCode;

}
