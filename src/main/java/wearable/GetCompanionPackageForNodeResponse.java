/*
 * Parcelable response that carries an int code at field 2 and a package name string at field 3,
 * with id 1 reserved. Both are written inside a single object header, which finishObjectHeader
 * closes using the offset from beginObjectHeader.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "GetCompanionPackageForNodeResponseCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public final class GetCompanionPackageForNodeResponse extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<GetCompanionPackageForNodeResponse> CREATOR = new GetCompanionPackageForNodeResponseCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public final int code;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public final String packageName;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public GetCompanionPackageForNodeResponse(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) int code, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) String packageName) {
        this.code = code;
        this.packageName = packageName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.code);
        // With the last argument false, a null packageName is left out of the parcel instead of
        // being written as an explicit null, so a reader finds field 3 absent.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, this.packageName, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
