/*
 * Parcelable reply pairing an int result code with a string id. Field id 1 is reserved, so the
 * code is written as id 2 and the string as id 3. GetEapIdResponseCreator reads the same ids, so
 * both sides must change together.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@SafeParcelable.Class(creator = "GetEapIdResponseCreator")
@SafeParcelable.Reserved(1)
public final class GetEapIdResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetEapIdResponse> CREATOR = new GetEapIdResponseCreator();
    @SafeParcelable.Field(id = 2)
    public final int resultCode;
    @SafeParcelable.Field(id = 3)
    public final String eapId;

    @SafeParcelable.Constructor
    public GetEapIdResponse(@SafeParcelable.Param(id = 2) int i, @SafeParcelable.Param(id = 3) String str) {
        this.resultCode = i;
        this.eapId = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        // A null string is omitted rather than written, so the creator leaves eapId null.
        SafeParcelWriter.writeString(parcel, 3, this.eapId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
