/*
 * Rebuilds a ConverterWrapper from a parcel: the loop runs until the data position reaches end,
 * keeping field 1 as the version and field 2 as a nested StringToIntConverter read with
 * StringToIntConverter.CREATOR. Every other field id is passed to h0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConverterWrapperCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    // Stays 0, and converter stays null, when the parcel lacks field 1 or field 2.
    int version = 0;

    StringToIntConverter converter = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      int fieldId = SafeParcelReader.O(header);
      switch (fieldId) {
        case 1:
          version = SafeParcelReader.Z(parcel, header);
          break;
        case 2:
          converter = SafeParcelReader.C(parcel, header, StringToIntConverter.CREATOR);
          break;
        default:
          SafeParcelReader.h0(parcel, header);
      }
    }

    SafeParcelReader.N(parcel, end);
    return new ConverterWrapper(version, converter);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConverterWrapper[size];
  }

}
