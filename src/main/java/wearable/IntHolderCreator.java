/*
 * Rebuilds a RemoveLocalCapabilityResponse from a safe-parcel stream. It takes the int under field
 * id 2 and skips every other id up to the object's end.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntHolderCreator implements Parcelable.Creator
{

    public IntHolderCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Stays 0 if field 2 is absent; if the field appears twice, the later value wins.
        int i = 0;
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
            }
        } while(true);
        // Throws if reading stopped anywhere but the end offset from validateObjectHeader, so a
        // malformed length is not accepted silently.
        SafeParcelReader.ensureAtEnd(parcel, j);
        return new RemoveLocalCapabilityResponse(i);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new RemoveLocalCapabilityResponse[i];
    }
}
