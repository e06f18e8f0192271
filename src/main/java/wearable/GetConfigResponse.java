/*
 * Carries a status code and a ConnectionConfiguration across a parcel under ids 2 and 3. Id 1 is
 * reserved and kept out of use.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@Deprecated
@SafeParcelable.Class(creator = "GetConfigResponseCreator")
@SafeParcelable.Reserved(1)
public final class GetConfigResponse extends AbstractSafeParcelable
{

    @SafeParcelable.Constructor
    public GetConfigResponse(@SafeParcelable.Param(id = 2) int statusCode, @SafeParcelable.Param(id = 3) ConnectionConfiguration configuration)
    {
        this.statusCode = statusCode;
        this.configuration = configuration;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        // Unlike the int-only types, this passes the flags on to the nested configuration. With
        // writeNull false, a null configuration writes no field, so a reader sees it as absent.
        SafeParcelWriter.writeParcelable(parcel, 3, configuration, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<GetConfigResponse> CREATOR = new GetConfigResponseCreator();
    @SafeParcelable.Field(id = 3)
    public final ConnectionConfiguration configuration;
    @SafeParcelable.Field(id = 2)
    public final int statusCode;

}
