/*
 * Decodes incoming binder transactions and routes each to one WearableCallbacks method. h switches
 * on the transaction code, reads one argument from parcel with that type's CREATOR, runs the
 * handler, then writes a no-exception reply and returns true. Codes without a case return false
 * with nothing read or written. The class is abstract, so a subclass supplies every handler while
 * this class keeps only the decoding and the code-to-method table.
 */
package wearable;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Declares WearableCallbacks but defines none of its methods, leaving each handler to a subclass.
 */
public abstract class WearableCallbacksStub extends com.google.android.gms.internal.wearable.v_2 implements WearableCallbacks {
    public WearableCallbacksStub() {
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    @Override
    public final boolean h(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Declared before the switch but assigned and used only in case 5.
        DataHolder dataHolder;
        switch (i) {
            // Every handled case follows the same steps: the first u0_2 helper gets parcel and the
            // type's CREATOR and its result is cast to that type, the second helper gets parcel,
            // and only then is the handler called; a result of another type throws
            // ClassCastException.
            case 2:
                GetConfigResponse getConfigResponse = (GetConfigResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, GetConfigResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onConnectedNodes(getConfigResponse);
                break;
            // PutDataResponse.CREATOR is a PutDataResponseCreator, so this argument is rebuilt by
            // that creator's field loop, with flags 0 and a null item for missing fields.
            case 3:
                PutDataResponse putDataResponse = (PutDataResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, PutDataResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onPutDataResponse(putDataResponse);
                break;
            case 4:
                DataItemResponse dataItemResponse = (DataItemResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, DataItemResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onDataItem(dataItemResponse);
                break;
            case 5:
                dataHolder = (DataHolder) com.google.android.gms.internal.wearable.u0_2.a(parcel, DataHolder.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onDataHolder(dataHolder);
                break;
            case 6:
                FileResponse fileResponse = (FileResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, FileResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onFileResponse(fileResponse);
                break;
            case 7:
                // The cast type must equal the parameter type of the method called in the same
                // case, here CapabilityRequest for onChannelOpened, or the call will not compile.
                CapabilityRequest capabilityRequest = (CapabilityRequest) com.google.android.gms.internal.wearable.u0_2.a(parcel, CapabilityRequest.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onChannelOpened(capabilityRequest);
                break;
            case 8:
                ChannelClosedResponse channelClosedResponse = (ChannelClosedResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, ChannelClosedResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onChannelClosed(channelClosedResponse);
                break;
            case 9:
                GetResponse getResponse = (GetResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, GetResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onGetResponse(getResponse);
                break;
            case 10:
                MessageResponse messageResponse = (MessageResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, MessageResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onMessageReceived(messageResponse);
                break;
            // Code 11 carries only a Status, decoded by Status.CREATOR and passed on without
            // wrapping.
            case 11:
                Status status = (Status) com.google.android.gms.internal.wearable.u0_2.a(parcel, Status.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onStatus(status);
                break;
            case 12:
                NodeListResult2 nodeListResult2 = (NodeListResult2) com.google.android.gms.internal.wearable.u0_2.a(parcel, NodeListResult2.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onPeerConnected(nodeListResult2);
                break;
            case 13:
                ChannelInfoResponse channelInfoResponse = (ChannelInfoResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, ChannelInfoResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onChannelInfo(channelInfoResponse);
                break;
            case 14:
                SettingsResponse settingsResponse = (SettingsResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, SettingsResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onSettingsChanged(settingsResponse);
                break;
            // Codes 15 and 16 both decode a CloseChannelResponse; only the code chooses between
            // onChannelUpdate and onChannelEvent, so the two cases must not be swapped.
            case 15:
                CloseChannelResponse updateResponse = (CloseChannelResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, CloseChannelResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onChannelUpdate(updateResponse);
                break;
            case 16:
                CloseChannelResponse eventResponse = (CloseChannelResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, CloseChannelResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onChannelEvent(eventResponse);
                break;
            // Code 17 delivers an FdResponse; FdResponseCallback has an onFdResponse that wraps a
            // non-null descriptor in a stream.
            case 17:
                FdResponse fdResponse = (FdResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, FdResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onFdResponse(fdResponse);
                break;
            case 18:
                StreamResponse streamResponse = (StreamResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, StreamResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onStreamResponse(streamResponse);
                break;
            case 19:
                StatusRequest statusRequest = (StatusRequest) com.google.android.gms.internal.wearable.u0_2.a(parcel, StatusRequest.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onTransferEvent(statusRequest);
                break;
            case 20:
                AssetResponse assetResponse = (AssetResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, AssetResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onAssetResponse(assetResponse);
                break;
            // Codes 21, 24, 25, 31, 32 and 33 and any code outside 2 to 40 share the default and
            // return false before parcel is read or the reply is written; code 24 and code 41 both
            // end here.
            case 21:
            case 24:
            case 25:
            case 31:
            case 32:
            case 33:
            default:
                return false;
            // Java matches case labels wherever default sits, so code 22 and every case after this
            // one are still dispatched normally.
            case 22:
                RequestResponse requestResponse = (RequestResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, RequestResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onRequestResponse(requestResponse);
                break;
            case 23:
                GetAllCapabilitiesResponse getAllCapabilitiesResponse = (GetAllCapabilitiesResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, GetAllCapabilitiesResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onNodeStatus(getAllCapabilitiesResponse);
                break;
            // Codes 26 and 27 carry the add and remove local capability responses, routed to
            // onNodeChanged and onNodeRemoved.
            case 26:
                AddLocalCapabilityResponse addLocalCapabilityResponse = (AddLocalCapabilityResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, AddLocalCapabilityResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onNodeChanged(addLocalCapabilityResponse);
                break;
            case 27:
                RemoveLocalCapabilityResponse removeLocalCapabilityResponse = (RemoveLocalCapabilityResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, RemoveLocalCapabilityResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onNodeRemoved(removeLocalCapabilityResponse);
                break;
            case 28:
                StatusUpdateResponse statusUpdateResponse = (StatusUpdateResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, StatusUpdateResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onStatusUpdate(statusUpdateResponse);
                break;
            case 29:
                GetCloudSyncSettingResponse getCloudSyncSettingResponse = (GetCloudSyncSettingResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, GetCloudSyncSettingResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onNodeConnected(getCloudSyncSettingResponse);
                break;
            // Code 30 is decoded by CloudSyncOptInStatus.CREATOR, giving the version, optedIn and
            // pending values written under ids 2 to 4.
            case 30:
                CloudSyncOptInStatus cloudSyncOptInStatus = (CloudSyncOptInStatus) com.google.android.gms.internal.wearable.u0_2.a(parcel, CloudSyncOptInStatus.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onCloudSyncStatus(cloudSyncOptInStatus);
                break;
            // Code 34 resumes the numbering after the codes 31 to 33 that fall to default.
            case 34:
                RpcResponse rpcResponse = (RpcResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, RpcResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onSyncResponse(rpcResponse);
                break;
            case 35:
                GetEapIdResponse getEapIdResponse = (GetEapIdResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, GetEapIdResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onDeviceEvent(getEapIdResponse);
                break;
            case 36:
                MessageSentResponse messageSentResponse = (MessageSentResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, MessageSentResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onMessageSent(messageSentResponse);
                break;
            case 37:
                GetCompanionPackageForNodeResponse getCompanionPackageForNodeResponse = (GetCompanionPackageForNodeResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, GetCompanionPackageForNodeResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onCapabilityChanged(getCompanionPackageForNodeResponse);
                break;
            case 38:
                ConsentResponse consentResponse = (ConsentResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, ConsentResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onDataChanged(consentResponse);
                break;
            case 39:
                RemoveListenerRequest removeListenerRequest = (RemoveListenerRequest) com.google.android.gms.internal.wearable.u0_2.a(parcel, RemoveListenerRequest.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onServiceEvent(removeListenerRequest);
                break;
            // Code 40 is the highest code with a case; any code above it falls to default.
            case 40:
                ConnectionEventResponse connectionEventResponse = (ConnectionEventResponse) com.google.android.gms.internal.wearable.u0_2.a(parcel, ConnectionEventResponse.CREATOR);
                com.google.android.gms.internal.wearable.u0_2.b(parcel);
                onConnectionEvent(connectionEventResponse);
                break;
        }
        // Reached only after a handler returns normally; if decoding or a handler throws, the
        // exception leaves h before this reply marker is written.
        parcel2.writeNoException();
        return true;
    }
}
