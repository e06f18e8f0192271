/*
 * Rebuilds a GetCompanionPackageForNodeResponse from a safe-parcel stream. It reads an int under
 * field id 2 and a string under id 3, and skips other ids.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringIntCreator implements Parcelable.Creator
{

    public StringIntCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = 0;
        // Missing fields leave 0 and null. The loop ends when the read position reaches the end
        // offset from validateObjectHeader, and ensureAtEnd rejects any mismatch.
        String s = null;
        int j = SafeParcelReader.validateObjectHeader(parcel);
        do
        {
            if(parcel.dataPosition() >= j)
                break;
            int k = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(k))
            {
            default:
                SafeParcelReader.skipUnknownField(parcel, k);
                break;

            case 2:
                i = SafeParcelReader.readInt(parcel, k);
                break;

            case 3:
                s = SafeParcelReader.createString(parcel, k);
                break;
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, j);
        return new GetCompanionPackageForNodeResponse(i, s);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new GetCompanionPackageForNodeResponse[i];
    }
}
