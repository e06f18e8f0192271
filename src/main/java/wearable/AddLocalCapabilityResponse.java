package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@wl.c_2.a_2(creator = "AddLocalCapabilityResponseCreator")
@wl.c_2.g_2(1)
public final class AddLocalCapabilityResponse extends wl.a_2 {
    public static final Parcelable.Creator<AddLocalCapabilityResponse> CREATOR = new AddLocalCapabilityResponseCreator();
    @wl.c_2.c_3(id = 2)
    public final int code;

    @wl.c_2.b_2
    public AddLocalCapabilityResponse(@wl.c_2.e_2(id = 2) int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes only field id 2, the id AddLocalCapabilityResponseCreator reads; a missing field
        // reads back as code 0.
        int start = wl.b_2.a(parcel);
        wl.b_2.F(parcel, 2, this.code);
        wl.b_2.b(parcel, start);
    }
}
