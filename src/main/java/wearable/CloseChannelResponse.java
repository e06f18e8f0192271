package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@wl.c_2.a_2(creator = "CloseChannelResponseCreator")
@wl.c_2.g_2(1)
public final class CloseChannelResponse extends wl.a_2 {
    public static final Parcelable.Creator<CloseChannelResponse> CREATOR = new CloseChannelResponseCreator();
    @wl.c_2.c_3(id = 2)
    public final int code;

    @wl.c_2.b_2
    public CloseChannelResponse(@wl.c_2.e_2(id = 2) int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes only field id 2, the one id CloseChannelResponseCreator reads; any other id is
        // skipped there.
        int start = wl.b_2.a(parcel);
        wl.b_2.F(parcel, 2, this.code);
        wl.b_2.b(parcel, start);
    }
}
