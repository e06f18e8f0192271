/*
 * Presents one row of a DataHolder as a data event. It reads the event type from the row and pairs
 * the same holder and row with a stored index to build its data item view.
 */
package wearable;

import com.google.android.gms.common.data.DataHolder;

import databuffer.DataRowRef;
import wearableapi.InstallerCheck;
import wearableapi.WearDataEvent;

public final class DataEventRef extends DataRowRef implements WearDataEvent
{

    public final int index;

    public DataEventRef(DataHolder dataholder, int i, int j)
    {
        super(dataholder, i);
        index = j;
    }

    @Override
    public final Object freeze()
    {
        return new DataEventEntity(this);
    }

    @Override
    public final int getType()
    {
        return getInteger("event_type");
    }

    @Override
    public final InstallerCheck getDataItem()
    {
        return new DataItemRef(dataHolder, dataRow, index);
    }

    @Override
    public final String toString()
    {
        // Type 1 reads as changed, 2 as deleted, and any other value as unknown. Each call builds
        // a fresh data item for its text.
        return (new StringBuilder("DataEventRef{ type=")).append(getInteger("event_type") != 1 ? getInteger("event_type") != 2 ? "unknown" : "deleted" : "changed").append(", dataitem=").append(getDataItem().toString()).append(" }").toString();
    }


}
