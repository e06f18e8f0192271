/*
 * Fixed copy of a data event. The constructor snapshots the event's type and wraps its item in a
 * FrozenDataItem, so freeze can return this and e3 always returns true.
 */
package wearable;

import com.google.android.gms.wearable.DataItem;

public final class DataEventEntity implements kn.i_2 {
    public final int type;
    public final DataItem dataItem;

    public DataEventEntity(kn.i_2 event) {
        this.type = event.getType();
        this.dataItem = new FrozenDataItem(event.r());
    }

    @Override
    public final boolean e3() {
        return true;
    }

    @Override
    public final Object freeze() {
        return this;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final DataItem r() {
        return this.dataItem;
    }

    @Override
    public final String toString() {
        String typeName;
        int currentType = this.type;
        String itemText = String.valueOf(this.dataItem);
        // Type 1 prints as changed, 2 as deleted and any other value as unknown. For example, type
        // 2 gives "DataEventEntity{ type=deleted, dataitem=... }".
        if (currentType == 1) {
            typeName = "changed";
        } else {
            typeName = currentType == 2 ? "deleted" : "unknown";
        }
        return "DataEventEntity{ type=" + typeName + ", dataitem=" + itemText + " }";
    }
}
