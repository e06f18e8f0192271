package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@wl.c_2.a_2(creator = "GetCloudSyncOptInStatusCreator")
@wl.c_2.g_2(1)
public final class CloudSyncOptInStatus extends wl.a_2 {
    public static final Parcelable.Creator<CloudSyncOptInStatus> CREATOR = new CloudSyncOptInStatusCreator();
    @wl.c_2.c_3(id = 2)
    public final int version;
    @wl.c_2.c_3(id = 3)
    public final boolean optedIn;
    @wl.c_2.c_3(id = 4)
    public final boolean pending;

    @wl.c_2.b_2
    public CloudSyncOptInStatus(@wl.c_2.e_2(id = 2) int i, @wl.c_2.e_2(id = 3) boolean z, @wl.c_2.e_2(id = 4) boolean z2) {
        this.version = i;
        this.optedIn = z;
        this.pending = z2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = wl.b_2.a(parcel);
        wl.b_2.F(parcel, 2, this.version);
        wl.b_2.g(parcel, 3, this.optedIn);
        wl.b_2.g(parcel, 4, this.pending);
        wl.b_2.b(parcel, start);
    }
}
