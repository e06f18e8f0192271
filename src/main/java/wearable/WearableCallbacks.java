/*
 * The callbacks a binder transaction can deliver, one per argument type, each able to throw
 * RemoteException. WearableCallbacksStub decodes the argument for each transaction code and calls
 * the matching method here, so a new method also needs a new case there.
 */
package wearable;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public interface WearableCallbacks extends IInterface {
    void onChannelClosed(ChannelClosedResponse channelClosedResponse) throws RemoteException;

    /**
     * Called for code 16; code 15 carries the same CloseChannelResponse type but goes to
     * onChannelUpdate, so only the code tells the two apart.
     */
    void onChannelEvent(CloseChannelResponse closeChannelResponse) throws RemoteException;

    void onChannelOpened(CapabilityRequest capabilityRequest) throws RemoteException;

    void onChannelUpdate(CloseChannelResponse closeChannelResponse) throws RemoteException;

    void onAssetResponse(AssetResponse assetResponse) throws RemoteException;

    void onCapabilityChanged(GetCompanionPackageForNodeResponse getCompanionPackageForNodeResponse) throws RemoteException;

    void onChannelInfo(ChannelInfoResponse channelInfoResponse) throws RemoteException;

    /**
     * Called for code 30 with the three-field CloudSyncOptInStatus.
     */
    void onCloudSyncStatus(CloudSyncOptInStatus cloudSyncOptInStatus) throws RemoteException;

    void onConnectedNodes(GetConfigResponse getConfigResponse) throws RemoteException;

    void onConnectionEvent(ConnectionEventResponse connectionEventResponse) throws RemoteException;

    void onDataChanged(ConsentResponse consentResponse) throws RemoteException;

    /**
     * Called for code 5 with a DataHolder, which is decoded by its own CREATOR like the wearable
     * types.
     */
    void onDataHolder(DataHolder dataHolder) throws RemoteException;

    void onDataItem(DataItemResponse dataItemResponse) throws RemoteException;

    void onDeviceEvent(GetEapIdResponse getEapIdResponse) throws RemoteException;

    /**
     * Called for code 17; FdResponseCallback's method of this name handles an FdResponse whose
     * fileDescriptor is null.
     */
    void onFdResponse(FdResponse fdResponse) throws RemoteException;

    void onFileResponse(FileResponse fileResponse) throws RemoteException;

    void onGetResponse(GetResponse getResponse) throws RemoteException;

    void onMessageReceived(MessageResponse messageResponse) throws RemoteException;

    void onMessageSent(MessageSentResponse messageSentResponse) throws RemoteException;

    void onNodeChanged(AddLocalCapabilityResponse addLocalCapabilityResponse) throws RemoteException;

    void onNodeConnected(GetCloudSyncSettingResponse getCloudSyncSettingResponse) throws RemoteException;

    void onNodeRemoved(RemoveLocalCapabilityResponse removeLocalCapabilityResponse) throws RemoteException;

    void onNodeStatus(GetAllCapabilitiesResponse getAllCapabilitiesResponse) throws RemoteException;

    void onPeerConnected(NodeListResult2 nodeListResult2) throws RemoteException;

    /**
     * Called for code 3; the dataItem inside is null when field 3 was absent from the parcel.
     */
    void onPutDataResponse(PutDataResponse putDataResponse) throws RemoteException;

    void onRequestResponse(RequestResponse requestResponse) throws RemoteException;

    void onSettingsChanged(SettingsResponse settingsResponse) throws RemoteException;

    void onStatusUpdate(StatusUpdateResponse statusUpdateResponse) throws RemoteException;

    void onServiceEvent(RemoveListenerRequest removeListenerRequest) throws RemoteException;

    void onStreamResponse(StreamResponse streamResponse) throws RemoteException;

    void onSyncResponse(RpcResponse rpcResponse) throws RemoteException;

    void onTransferEvent(StatusRequest statusRequest) throws RemoteException;

    /**
     * Called for code 11 with a bare Status rather than a response object.
     */
    void onStatus(Status status) throws RemoteException;
}
