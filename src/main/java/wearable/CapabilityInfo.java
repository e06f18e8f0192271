/*
 * Parcelable description of a capability, made of a name and a list of nodes, with equals and
 * hashCode over both. Field id 1 is reserved, so writeToParcel uses ids 2 and 3, the same ids
 * CapabilityInfoCreator reads. getNodes turns the node list into a Set on its first call and
 * caches it under lock. The cached set takes no part in equality, hashing or the parcel.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import concurrency.GuardedBy;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import wearableapi.Capability;
import wearableapi.DeviceNode;

@SafeParcelable.Class(creator = "CapabilityInfoParcelableCreator")
@SafeParcelable.Reserved(1)
public final class CapabilityInfo extends AbstractSafeParcelable implements Capability {
    public static final Parcelable.Creator<CapabilityInfo> CREATOR = new CapabilityInfoCreator();
    /**
     * Dedicated monitor for nodeSet, separate from the instance itself.
     */
    public final Object lock = new Object();
    @SafeParcelable.Field(getter = "getName", id = 2)
    public final String name;
    @SafeParcelable.Field(getter = "getNodeParcelables", id = 3)
    public final List nodeParcelables;
    @GuardedBy("lock")
    public Set nodeSet;

    @SafeParcelable.Constructor
    public CapabilityInfo(@SafeParcelable.Param(id = 2) String str, @SafeParcelable.Param(id = 3) List list) {
        this.name = str;
        this.nodeParcelables = list;
        this.nodeSet = null;
        // Both values pass through Preconditions.checkNotNull after assignment. toString calls
        // name.length() with no null check of its own.
        Preconditions.checkNotNull(str);
        Preconditions.checkNotNull(list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CapabilityInfo.class != obj.getClass()) {
            return false;
        }
        CapabilityInfo capabilityInfo = (CapabilityInfo) obj;
        String str = this.name;
        // The name comparison is null-safe, and the list comparison below follows the same rule.
        // Both must match for the objects to be equal.
        if (str != null ? !str.equals(capabilityInfo.name) : capabilityInfo.name != null) {
            return false;
        }
        List list = this.nodeParcelables;
        return list != null ? list.equals(capabilityInfo.nodeParcelables) : capabilityInfo.nodeParcelables == null;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int i = 0;
        // Example: a name "a" hashing to 97 and an empty list hashing to 1 give (97 + 31) * 31 + 1
        // = 3969.
        int hashCode = ((str != null ? str.hashCode() : 0) + 31) * 31;
        List list = this.nodeParcelables;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        String str = this.name;
        String valueOf = String.valueOf(this.nodeParcelables);
        // The size passed here is only a starting capacity, and StringBuilder grows as needed.
        StringBuilder sb = new StringBuilder(str.length() + 14 + valueOf.length());
        sb.append("CapabilityInfo{");
        sb.append(str);
        sb.append(", ");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        // Nodes are written as a typed list, and CapabilityInfoCreator reads them back with
        // CapabilityNode.CREATOR.
        SafeParcelWriter.writeTypedList(parcel, 3, this.nodeParcelables, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Lazily builds the node set from the parcelled node list. */
    @Override
    public final Set<DeviceNode> getNodes() {
        Set<DeviceNode> set;
        synchronized (this.lock) {
            // The check and the assignment happen inside the lock, so concurrent first calls build
            // only one set. Duplicate nodes in the list collapse by equals.
            if (this.nodeSet == null) {
                this.nodeSet = new HashSet(this.nodeParcelables);
            }
            set = this.nodeSet;
        }
        // The returned set is the cached instance, not a copy, so any change a caller makes shows
        // up in later calls.
        return set;
    }
}
