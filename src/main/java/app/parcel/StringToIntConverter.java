/*
 * Keeps a two-way mapping between strings and ints and sends it across a parcel. add fills
 * stringToIntMap and intToStringMap together, and G4 and v4 look up in each direction, falling
 * back to the "gms_unknown" entry when a lookup misses. Only stringToIntMap is written out, as a
 * list of StringToIntConverterEntry objects. The parcel constructor rebuilds both maps by calling
 * add for each entry.
 */
package app.parcel;

import androidx.annotation.Nullable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import androidx.annotation.Keep;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A simple wrapper for a HashMap that maps String keys to Integer values. */
@Keep
@SafeParcelable.Class(creator = "StringToIntConverterCreator")
public final class StringToIntConverter extends AbstractSafeParcelable
    implements com.google.android.gms.common.server.response.a_2.b_2<String, Integer> {
  @NonNull public static final Parcelable.Creator<StringToIntConverter> CREATOR = new StringToIntConverterCreator();

  @SafeParcelable.VersionField(id = 1)
  public final int version;

  public final HashMap stringToIntMap;
  public final SparseArray intToStringMap;

  /** Create a new empty StringToIntConverter. */
  @Keep
  public StringToIntConverter() {
    this.version = 1;
    this.stringToIntMap = new HashMap();
    this.intToStringMap = new SparseArray();
  }

  /** Add a new String <-> int mapping. */
  @Keep
  @NonNull
  @CanIgnoreReturnValue
  public StringToIntConverter add(@NonNull String key, int value) {
    // Re-adding a key replaces its int here, but the old int still maps back to the key in
    // intToStringMap. When two keys share an int, intToStringMap keeps the later key.
    stringToIntMap.put(key, value);
    intToStringMap.put(value, key);
    return this;
  }

  @Override
  @Nullable
  public final Object G4(@NonNull Object input) {
    // For example, after add("a", 1) and add("gms_unknown", 0), input "a" gives 1 and input "b"
    // gives 0. Without a "gms_unknown" entry, a miss returns null.
    Integer output = (Integer) stringToIntMap.get((String) input);
    if (output == null) {
      output = (Integer) stringToIntMap.get("gms_unknown");
    }
    return output;
  }

  @Override
  @NonNull
  public final Object v4(@NonNull Object input) {
    int intValue = (Integer) input;
    String output = (String) intToStringMap.get(intValue);
    // When intValue has no entry and the key "gms_unknown" has been added, this returns that
    // literal key, not its mapped int.
    if (output == null && stringToIntMap.containsKey("gms_unknown")) {
      output = "gms_unknown";
    }
    return output;
  }

  @Override
  public final int p() {
    return 7;
  }

  @Override
  public final int q() {
    return 0;
  }

  @SafeParcelable.Constructor
  public StringToIntConverter(
      @SafeParcelable.Param(id = 1) int version,
      @SafeParcelable.Param(id = 2) ArrayList stringsToIntsEntries) {
    this.version = version;
    stringToIntMap = new HashMap();
    intToStringMap = new SparseArray();
    int size = stringsToIntsEntries.size();

    for (int i = 0; i < size; ++i) {
      StringToIntConverterEntry entry = (StringToIntConverterEntry) stringsToIntsEntries.get(i);
      add(entry.key, entry.value);
    }
  }

  @Override
  public final void writeToParcel(@NonNull Parcel out, int flags) {
    int versionCode = version;
    int header = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, versionCode);
    ArrayList entries = new ArrayList();
    // Iteration follows HashMap order, so the order of entries in the parcel is unspecified.
    for (String key : (Set<String>) stringToIntMap.keySet()) {
      entries.add(new StringToIntConverterEntry(key, ((Integer) stringToIntMap.get(key)).intValue()));
    }

    SafeParcelWriter.writeTypedList(out, 2, entries, false);
    SafeParcelWriter.finishObjectHeader(out, header);
  }
}
