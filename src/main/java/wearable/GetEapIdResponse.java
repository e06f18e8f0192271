package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelSpec;
import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

/**
 * Result code (id 2) and EAP id string (id 3), sent by parcel. Id 1 is reserved and must not be
 * reused. The ids must match GetEapIdResponseCreator.
 */
@ParcelSpec.ClassSpec(creator = "GetEapIdResponseCreator")
@ParcelSpec.ReservedIds(1)
public final class GetEapIdResponse extends ParcelableBase {
    public static final Parcelable.Creator<GetEapIdResponse> CREATOR = new GetEapIdResponseCreator();
    @ParcelSpec.FieldSpec(id = 2)
    public final int resultCode;
    @ParcelSpec.FieldSpec(id = 3)
    public final String eapId;

    @ParcelSpec.ConstructorSpec
    public GetEapIdResponse(@ParcelSpec.ParamSpec(id = 2) int i, @ParcelSpec.ParamSpec(id = 3) String str) {
        this.resultCode = i;
        this.eapId = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.resultCode);
        ParcelWriter.writeString(parcel, 3, this.eapId, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
