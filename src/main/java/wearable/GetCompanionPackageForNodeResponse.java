package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@wl.c_2.a_2(creator = "GetCompanionPackageForNodeResponseCreator")
@wl.c_2.g_2(1)
public final class GetCompanionPackageForNodeResponse extends wl.a_2 {
    public static final Parcelable.Creator<GetCompanionPackageForNodeResponse> CREATOR = new GetCompanionPackageForNodeResponseCreator();
    @wl.c_2.c_3(id = 2)
    public final int code;
    @wl.c_2.c_3(id = 3)
    public final String packageName;

    @wl.c_2.b_2
    public GetCompanionPackageForNodeResponse(@wl.c_2.e_2(id = 2) int code, @wl.c_2.e_2(id = 3) String packageName) {
        this.code = code;
        this.packageName = packageName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = wl.b_2.a(parcel);
        wl.b_2.F(parcel, 2, this.code);
        wl.b_2.Y(parcel, 3, this.packageName, false);
        wl.b_2.b(parcel, start);
    }
}
