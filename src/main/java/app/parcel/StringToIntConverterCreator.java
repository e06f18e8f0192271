/*
 * Rebuilds a StringToIntConverter from a parcel by reading field 1 as the version and field 2 into
 * entries, through L with StringToIntConverterEntry.CREATOR. It then hands both to the parcel
 * constructor, which re-adds each entry to the two maps.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringToIntConverterCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    int version = 0;
    ArrayList entries = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      int fieldId = SafeParcelReader.O(header);
      switch (fieldId) {
        case 1:
          version = SafeParcelReader.Z(parcel, header);
          break;
        case 2:
          entries = SafeParcelReader.L(parcel, header, StringToIntConverterEntry.CREATOR);
          break;
        // Field ids other than 1 and 2 are passed to h0 and their values are not stored.
        default:
          SafeParcelReader.h0(parcel, header);
      }
    }
    SafeParcelReader.N(parcel, end);
    return new StringToIntConverter(version, entries);
  }

  @Override
  public final Object[] newArray(int size) {
    return new StringToIntConverter[size];
  }

}
