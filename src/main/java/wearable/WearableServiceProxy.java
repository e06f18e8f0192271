/*
 * Client-side stub bound to the remote interface whose descriptor string is handed to the
 * superclass with the binder. Every method follows one pattern: it takes the parcel X0 returns and
 * writes the callback first through u0_2.e. It then writes the remaining arguments in parameter
 * order, parcelables through u0_2.d and plain values directly, and finally calls h with an integer
 * code and the parcel. The write order is the wire layout. Methods with identical layouts differ
 * only in the code passed to h.
 */
package wearable;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.internal.wearable.u0_2;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.MessageOptions;

import wearableapi.EmbeddingMatch;

public final class WearableServiceProxy extends com.google.android.gms.internal.wearable.a_2
	implements IInterface {

	public WearableServiceProxy(IBinder ibinder) {
		super(ibinder, "com.google.android.gms.wearable.internal.IWearableService");
	}

	/**
	 * Same layout as sendUriWithFlags (callback, Uri, int); only the code, 40 here versus 41
	 * there, tells the two apart.
	 */
	public final void sendUriWithIndex(WearableCallbacks iWearableCallbacks, Uri uri, int i)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		u0_2.d(parcel, uri);
		parcel.writeInt(i);
		h(40, parcel);
	}

	public final void sendAsset(WearableCallbacks iWearableCallbacks, Asset asset)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		u0_2.d(parcel, asset);
		h(13, parcel);
	}

	/**
	 * Sends only the callback. cancelSubscription and requestHeartbeat share this layout and
	 * differ only by code: 14 here, against 15 and 8.
	 */
	public final void cancelRequest(WearableCallbacks iWearableCallbacks) throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		h(14, parcel);
	}

	/**
	 * A single string after the callback is also the layout of sendStringRequest, requestNodeInfo,
	 * sendStringQuery and requestStringAction. Codes 67, 47, 32, 63 and 46 separate the five.
	 */
	public final void sendString(WearableCallbacks iWearableCallbacks, String s)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		h(67, parcel);
	}

	public final void sendTwoStrings(WearableCallbacks iWearableCallbacks, String s, String s1)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		parcel.writeString(s1);
		h(31, parcel);
	}

	/**
	 * Same layout as sendMessageWithPath (callback, two strings, byte array); only code 58 versus
	 * 12 distinguishes them. sendMessageWithOptions appends MessageOptions under code 59.
	 */
	public final void sendMessage(WearableCallbacks iWearableCallbacks, String s, String s1,
			byte bytes[]) throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		parcel.writeString(s1);
		parcel.writeByteArray(bytes);
		h(58, parcel);
	}

	public final void sendChannelCallback(WearableCallbacks iWearableCallbacks,
			EmbeddingMatch channelImpl) throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		u0_2.d(parcel, channelImpl);
		h(6, parcel);
	}

	/**
	 * The two longs follow the descriptor in this order, so swapping l and l1 at a call site
	 * changes what the receiver reads.
	 */
	public final void sendFileDescriptor(WearableCallbacks iWearableCallbacks, String s,
			ParcelFileDescriptor parcelfiledescriptor, long l, long l1) throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		u0_2.d(parcel, parcelfiledescriptor);
		parcel.writeLong(l);
		parcel.writeLong(l1);
		h(39, parcel);
	}

	public final void sendConnectionCallback(WearableCallbacks iWearableCallbacks,
			ConnectionRequest connectionImpl) throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		u0_2.d(parcel, connectionImpl);
		h(17, parcel);
	}

	public final void sendStringRequest(WearableCallbacks iWearableCallbacks, String s)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		h(47, parcel);
	}

	public final void sendMessageWithPath(WearableCallbacks iWearableCallbacks, String s,
			String s1, byte bytes[]) throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		parcel.writeString(s1);
		parcel.writeByteArray(bytes);
		h(12, parcel);
	}

	/**
	 * Differs from sendFileDescriptor only by omitting the two trailing longs and using code 38
	 * instead of 39.
	 */
	public final void sendFile(WearableCallbacks iWearableCallbacks, String s,
			ParcelFileDescriptor parcelfiledescriptor) throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		u0_2.d(parcel, parcelfiledescriptor);
		h(38, parcel);
	}

	/**
	 * Writes two binders in a row, the callback and then the ListenerBinder, before the string.
	 * sendChannelQuery uses the same layout under code 35.
	 */
	public final void sendPeerQuery(WearableCallbacks iWearableCallbacks,
			ListenerBinder GetPeerQuery, String s) throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		u0_2.e(parcel, GetPeerQuery);
		parcel.writeString(s);
		h(34, parcel);
	}

	public final void requestNodeInfo(WearableCallbacks iWearableCallbacks, String s)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		h(32, parcel);
	}

	public final void sendChannelQuery(WearableCallbacks iWearableCallbacks,
			ListenerBinder previd, String s) throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		u0_2.e(parcel, previd);
		parcel.writeString(s);
		h(35, parcel);
	}

	/**
	 * Shares the callback, string, int layout with sendStringWithInt: code 33 here, 42 there.
	 */
	public final void sendStringAndInt(WearableCallbacks iWearableCallbacks, String s, int i)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		parcel.writeInt(i);
		h(33, parcel);
	}

	/**
	 * Only an int follows the callback here, so it is the sole argument carried under code 43.
	 */
	public final void sendIntRequest(WearableCallbacks iWearableCallbacks, int i)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeInt(i);
		h(43, parcel);
	}

	public final void sendStringQuery(WearableCallbacks iWearableCallbacks, String s)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		h(63, parcel);
	}

	/**
	 * Writes the DataItemParcel after the callback under code 16. sendChannelCallback and
	 * sendConnectionCallback follow the same one-parcelable pattern under codes 6 and 17.
	 */
	public final void sendDataItemCallback(WearableCallbacks iWearableCallbacks,
			DataItemParcel DataItemImpl) throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		u0_2.d(parcel, DataItemImpl);
		h(16, parcel);
	}

	public final void sendMessageWithOptions(WearableCallbacks iWearableCallbacks, String s,
			String s1, byte bytes[], MessageOptions messageoptions) throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		parcel.writeString(s1);
		parcel.writeByteArray(bytes);
		u0_2.d(parcel, messageoptions);
		h(59, parcel);
	}

	public final void requestStringAction(WearableCallbacks iWearableCallbacks, String s)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		h(46, parcel);
	}

	public final void sendStringWithInt(WearableCallbacks iWearableCallbacks, String s, int i)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		parcel.writeString(s);
		parcel.writeInt(i);
		h(42, parcel);
	}

	public final void cancelSubscription(WearableCallbacks iWearableCallbacks)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		h(15, parcel);
	}

	/**
	 * Writes a Uri with no trailing int, so this differs from sendUriWithIndex and
	 * sendUriWithFlags in layout as well as in its code 7.
	 */
	public final void sendUriRequest(WearableCallbacks iWearableCallbacks, Uri uri)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		u0_2.d(parcel, uri);
		h(7, parcel);
	}

	public final void sendUriWithFlags(WearableCallbacks iWearableCallbacks, Uri uri, int i)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		u0_2.d(parcel, uri);
		parcel.writeInt(i);
		h(41, parcel);
	}

	public final void requestHeartbeat(WearableCallbacks iWearableCallbacks)
			throws RemoteException {
		Parcel parcel = X0();
		u0_2.e(parcel, iWearableCallbacks);
		h(8, parcel);
	}
}
