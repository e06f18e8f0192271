/*
 * Holds an optional list of UVM entries, parcels it as a typed list in field 1 and renders it as
 * nested JSON arrays. equals and hashCode treat the list like a set, ignoring order and
 * duplicates, and a null list stays distinct from an empty one. UvmEntriesBuilder collects at most
 * three entries and hands its own list to the constructor.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Representation of the UVM extension entries.
 */
@SafeParcelable.Class(creator = "UvmEntriesCreator")
public class UvmEntries extends AbstractSafeParcelable {

    public static final @NonNull Parcelable.Creator<UvmEntries> CREATOR = new UvmEntriesCreator();
    @SafeParcelable.Field(id = 1, getter = "getUvmEntryList")
    public final @androidx.annotation.Nullable List uvmEntryList;

    @SafeParcelable.Constructor
    public UvmEntries(@androidx.annotation.Nullable @SafeParcelable.Param(id = 1) List uvmEntryList) {
        this.uvmEntryList = uvmEntryList;
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object o) {
        if (!(o instanceof UvmEntries)) {
            return false;
        }

        final UvmEntries that = (UvmEntries) o;
        if (this.uvmEntryList == null && that.uvmEntryList == null) {
            return true;
        }

        if (this.uvmEntryList == null || that.uvmEntryList == null) {
            return false;
        }

        // Mutual containment ignores order and repeats, so a list [A, A, B] equals [B, A].
        return (this.uvmEntryList.containsAll(that.uvmEntryList)
                && that.uvmEntryList.containsAll(this.uvmEntryList));
    }

    @Override
    public int hashCode() {
        // Hashing a HashSet of the entries keeps the hash in step with equals, so [A, A, B] and
        // [B, A] hash alike. A null list hashes a null set.
        HashSet set = null;
        if (uvmEntryList != null) {
            set = new HashSet(uvmEntryList);
        }
        return Objects.hashCode(set);
    }

    /**
     * Returns the list of {@link UvmEntry}'s.
     */
    public @androidx.annotation.Nullable List<UvmEntry> getUvmEntryList() {
        return uvmEntryList;
    }

    /**
     * Outputs the UVM extension entries in a JSON format.
     */
    public final @NonNull JSONArray toJson() {
        final JSONArray jsonArray;
        try {
            jsonArray = new JSONArray();
            // A null list yields an empty JSON array rather than null.
            if (uvmEntryList != null) {
                for (int i = 0; i < uvmEntryList.size(); ++i) {
                    final UvmEntry uvmEntry = (UvmEntry) uvmEntryList.get(i);
                    final JSONArray uvmEntryJsonArray = new JSONArray();
                    // Each entry becomes [user verification method, key protection, matcher protection].
                    uvmEntryJsonArray.put(uvmEntry.getUserVerificationMethod());
                    uvmEntryJsonArray.put(uvmEntry.getKeyProtectionType());
                    uvmEntryJsonArray.put(uvmEntry.getMatcherProtectionType());
                    // Index i matches the list position, so entries keep their order. An entry
                    // with method 2, key type 1 and matcher type 4 gives [[2,1,4]].
                    jsonArray.put(i, uvmEntryJsonArray);
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException("Error encoding UvmEntries to JSON object", e);
        }
        return jsonArray;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        // UvmEntriesCreator reads the list back through UvmEntry.CREATOR, so each element must be
        // a UvmEntry.
        SafeParcelWriter.writeTypedList(dest, 1, getUvmEntryList(), false);
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    /**
     * Builder for {@link UvmEntries}; it holds at most three {@link UvmEntry}'s.
     */
    public static final class UvmEntriesBuilder {
        /**
         * Starts empty and is the very list handed to build(), so entries added after build() also
         * show up in the UvmEntries already built.
         */
        public final List entries = new ArrayList();

        /**
         * Adds the given {@link UvmEntry}'s.
         *
         * @param entries - The list of {@link UvmEntry}.
         */
        public @NonNull UvmEntriesBuilder addEntries(@NonNull List<UvmEntry> entries) {
            // At most three entries in total.
            com.google.android.gms.internal.fido.l0_2.c(this.entries.size() + entries.size() <= 3);
            this.entries.addAll(entries);
            return this;
        }

        /**
         * Add a single {@link UvmEntry}.
         *
         * @param entry - Add a single {@link UvmEntry}.
         */
        public @NonNull UvmEntriesBuilder addEntry(@androidx.annotation.Nullable UvmEntry entry) {
            // The limit is checked before the null test. addEntry(null) on a builder already
            // holding three entries still throws, while below three a null entry is silently
            // ignored.
            if (this.entries.size() >= 3) {
                throw new IllegalStateException();
            }
            if (entry != null) {
                this.entries.add(entry);
            }
            return this;
        }

        /**
         * Builds the {@link UvmEntries} instance.
         *
         * @return A {@link UvmEntries} object.
         */
        public @NonNull UvmEntries build() {
            return new UvmEntries(entries);
        }
    }
}
