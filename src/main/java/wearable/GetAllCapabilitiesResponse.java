package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.List;

import safeparcel.ParcelSpec;
import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

/**
 * Status code (id 2) and typed capability list (id 3), sent by parcel. Id 1 is reserved.
 */
@ParcelSpec.ClassSpec(creator = "GetAllCapabilitiesResponseCreator")
@ParcelSpec.ReservedIds(1)
public final class GetAllCapabilitiesResponse extends ParcelableBase {
    public static final Parcelable.Creator<GetAllCapabilitiesResponse> CREATOR = new GetAllCapabilitiesResponseCreator();
    @ParcelSpec.FieldSpec(id = 2)
    public final int statusCode;
    @VisibleForTesting
    @ParcelSpec.FieldSpec(id = 3)
    public final List capabilities;

    @ParcelSpec.ConstructorSpec
    public GetAllCapabilitiesResponse(@ParcelSpec.ParamSpec(id = 2) int i, @ParcelSpec.ParamSpec(id = 3) List list) {
        this.statusCode = i;
        this.capabilities = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The ids written here must stay in step with the reader named in ClassSpec, or fields are
        // misread.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.statusCode);
        ParcelWriter.writeTypedList(parcel, 3, this.capabilities, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
