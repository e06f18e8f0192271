package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@wl.c_2.a_2(creator = "RemoveLocalCapabilityResponseCreator")
@wl.c_2.g_2(1)
public final class RemoveLocalCapabilityResponse extends wl.a_2 {
    public static final Parcelable.Creator<RemoveLocalCapabilityResponse> CREATOR = new IntHolderCreator();
    @wl.c_2.c_3(id = 2)
    public final int code;

    @wl.c_2.b_2
    public RemoveLocalCapabilityResponse(@wl.c_2.e_2(id = 2) int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes a single int under field id 2; keep this id in step with the constructor's id
        // annotation.
        int start = wl.b_2.a(parcel);
        wl.b_2.F(parcel, 2, this.code);
        wl.b_2.b(parcel, start);
    }
}
