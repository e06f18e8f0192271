/*
 * Overrides onDataHolder to wrap the received DataHolder in a DataBufferResult and pass it to
 * deliverResult.
 */
package wearable;

import com.google.android.gms.common.data.DataHolder;

import wearableapi.DataBufferResult;

public final class DataHolderCallback extends BaseCapabilityOp
{

    public DataHolderCallback(com.google.android.gms.common.api.internal.e_2.b_2 holder)
    {
        super(holder);
    }

    @Override
    public final void onDataHolder(DataHolder dataholder)
    {
        deliverResult(new DataBufferResult(dataholder));
    }
}
