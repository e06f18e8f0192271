/*
 * Fetches an asset for a DataAsset reference through the connected client, with this op acting as
 * the result holder.
 */
package wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Asset;

import wearableapi.DataAsset;

public final class GetAssetOp extends BaseWearableOp {
    public final DataAsset assetRef;

    public GetAssetOp(AssetClient assetClient, GoogleApiClient client, DataAsset dataAsset) {
        super(client);
        this.assetRef = dataAsset;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // On failure the result carries the status and a null asset, so callers must check the
        // status before using the asset.
        return new AssetResult(status, null);
    }

    /**
     * The request is rebuilt from the reference's id alone. The client must be a ClientBase, and
     * the reply reaches this op's setResult.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((ClientBase) anyClient).getAsset(this, Asset.createFromRef(this.assetRef.getId()));
    }
}
