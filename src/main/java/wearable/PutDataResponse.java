package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@wl.c_2.a_2(creator = "PutDataResponseCreator")
@wl.c_2.g_2(1)
public final class PutDataResponse extends wl.a_2 {
    public static final Parcelable.Creator<PutDataResponse> CREATOR = new PutDataResponseCreator();
    @wl.c_2.c_3(id = 2)
    public final int flags;
    @wl.c_2.c_3(id = 3)
    public final NodeParcelable dataItem;

    @wl.c_2.b_2
    public PutDataResponse(@wl.c_2.e_2(id = 2) int i, @wl.c_2.e_2(id = 3) NodeParcelable nodeParcelable) {
        this.flags = i;
        this.dataItem = nodeParcelable;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = wl.b_2.a(parcel);
        wl.b_2.F(parcel, 2, this.flags);
        wl.b_2.S(parcel, 3, this.dataItem, i, false);
        wl.b_2.b(parcel, start);
    }
}
