/*
 * Binder interface of ten callbacks for capability, channel, data, message, node and peer events.
 * Each one is declared to throw RemoteException because it is called through an IInterface that
 * can cross processes.
 */
package wearable;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

import java.util.List;

public interface WearableCallbacks2 extends IInterface {
    void onCapabilityChanged(ByteStringHolder byteStringHolder) throws RemoteException;

    void onChannelClosed(CapabilityNode capabilityNode) throws RemoteException;

    void onChannelEvent(ChannelEvent channelEvent) throws RemoteException;

    void onChannelOpened(CapabilityNode capabilityNode) throws RemoteException;

    /**
     * The only callback that takes two arguments, the event and a stream target.
     */
    void onChannelStream(ChannelEvent channelEvent, ChannelStreamTarget streamTarget) throws RemoteException;

    void onDataChanged(DataHolder dataHolder) throws RemoteException;

    void onMessage(CapabilityInfo capabilityInfo) throws RemoteException;

    void onNodeChanged(ResultHolder resultHolder) throws RemoteException;

    void onNodesChanged(List list) throws RemoteException;

    void onPeerEvent(PeerEvent peerEvent) throws RemoteException;
}
