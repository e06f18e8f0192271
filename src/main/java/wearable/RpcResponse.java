package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelSpec;
import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

/**
 * Ids 1 to 3 map to requestId, responseCode and payload, and are written in that order.
 */
@ParcelSpec.ClassInfo(creator = "RpcResponseCreator")
public final class RpcResponse extends ParcelableBase
{

    @ParcelSpec.Constructor
    public RpcResponse(@ParcelSpec.Param(id = 1) int i, @ParcelSpec.Param(id = 2) int responseCode, @ParcelSpec.Param(id = 3) byte[] bytes)
    {
        requestId = i;
        this.responseCode = responseCode;
        payload = bytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The incoming flags are replaced by the object start position, and nothing in this method
        // reads them.
        i = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, requestId);
        ParcelWriter.writeInt(parcel, 2, responseCode);
        ParcelWriter.writeByteArray(parcel, 3, payload, false);
        ParcelWriter.finishObject(parcel, i);
    }

    public static final Parcelable.Creator<RpcResponse> CREATOR = new RpcResponseCreator();
    @ParcelSpec.Field(id = 3)
    public final byte[] payload;
    @ParcelSpec.Field(id = 1)
    public final int requestId;
    @ParcelSpec.Field(id = 2)
    public final int responseCode;

}
