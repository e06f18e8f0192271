/*
 * Carries a request id, a response code and a byte payload across a parcel under ids 1, 2 and 3.
 * The payload array is stored and written as given, without copying.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@SafeParcelable.Class(creator = "RpcResponseCreator")
public final class RpcResponse extends AbstractSafeParcelable
{

    @SafeParcelable.Constructor
    public RpcResponse(@SafeParcelable.Param(id = 1) int i, @SafeParcelable.Param(id = 2) int responseCode, @SafeParcelable.Param(id = 3) byte[] bytes)
    {
        requestId = i;
        this.responseCode = responseCode;
        payload = bytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The flags argument is replaced by the header start, which finishObjectHeader needs to
        // record the object's length.
        i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, requestId);
        SafeParcelWriter.writeInt(parcel, 2, responseCode);
        // With writeNull false, a null payload writes no field, so the reading side gets null for
        // it.
        SafeParcelWriter.writeByteArray(parcel, 3, payload, false);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }

    public static final Parcelable.Creator<RpcResponse> CREATOR = new RpcResponseCreator();
    @SafeParcelable.Field(id = 3)
    public final byte[] payload;
    @SafeParcelable.Field(id = 1)
    public final int requestId;
    @SafeParcelable.Field(id = 2)
    public final int responseCode;

}
