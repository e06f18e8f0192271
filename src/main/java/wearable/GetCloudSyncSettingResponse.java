package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@wl.c_2.a_2(creator = "GetCloudSyncSettingCreator")
@wl.c_2.g_2(1)
public final class GetCloudSyncSettingResponse extends wl.a_2 {
    public static final Parcelable.Creator<GetCloudSyncSettingResponse> CREATOR = new GetCloudSyncSettingResponseCreator();
    @wl.c_2.c_3(id = 2)
    public final int code;
    @wl.c_2.c_3(id = 3)
    public final boolean enabled;

    @wl.c_2.b_2
    public GetCloudSyncSettingResponse(@wl.c_2.e_2(id = 2) int code, @wl.c_2.e_2(id = 3) boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 and 3 here must match the constructor's ids; changing one side alone breaks
        // reading back code or enabled.
        int start = wl.b_2.a(parcel);
        wl.b_2.F(parcel, 2, this.code);
        wl.b_2.g(parcel, 3, this.enabled);
        wl.b_2.b(parcel, start);
    }
}
