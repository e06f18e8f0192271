package wearstandin

// Stand-in for Play services' wearable data layer (a device: the paired watch and the Play services process that
// carries its messages can't be had here). It holds one paired watch: what the phone sends it with the message
// client is kept in [WearStandIn.sentToWatch], the data items the phone puts with the data client in
// [WearStandIn.dataItems] (by path, the watch's copy); a message from the watch is a MessageEvent from its node,
// which the run hands to the app's listener service. The capability client is the handle the app asks the
// availability check about. Members the app never calls throw.

import android.content.Context
import android.net.Uri
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataItemAsset
import com.google.android.gms.wearable.DataItemBuffer
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.PutDataRequest
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object WearStandIn {
    /** The paired watch's node id. */
    const val WATCH_NODE_ID = "watch-node-1"

    /** A message the phone sent: the node it went to, its path and its text. */
    data class Message(val nodeId: String, val path: String, val text: String)

    val sentToWatch = CopyOnWriteArrayList<Message>()

    /** The data items the phone put, by their path ("/<node id><path>"). */
    val dataItems: MutableMap<String, DataMap> = Collections.synchronizedMap(LinkedHashMap())

    private val requestIds = AtomicInteger()

    fun reset() {
        sentToWatch.clear()
        dataItems.clear()
    }

    /** A message the watch sends the phone on [path] with [text]; its request id is the watch's next. */
    fun fromWatch(path: String, text: String): MessageEvent = object : MessageEvent {
        private val requestId = requestIds.incrementAndGet()
        override fun getRequestId() = requestId
        override fun getPath() = path
        override fun getSourceNodeId() = WATCH_NODE_ID
        override fun getData() = text.encodeToByteArray()
    }

    fun messageClient(context: Context): MessageClient = Messages(context)
    fun dataClient(context: Context): DataClient = Data(context)
    fun capabilityClient(context: Context): CapabilityClient = Capabilities(context)

    private fun unused(): Nothing = throw UnsupportedOperationException("not used by the app")

    private class Messages(context: Context) : MessageClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        private val listeners = CopyOnWriteArrayList<OnMessageReceivedListener>()

        override fun sendMessage(nodeId: String, path: String, data: ByteArray?): Task<Int> {
            sentToWatch += Message(nodeId, path, data?.decodeToString().orEmpty())
            return Tasks.forResult(requestIds.incrementAndGet())
        }

        override fun addListener(listener: OnMessageReceivedListener): Task<Void> {
            listeners += listener
            return Tasks.forResult(null)
        }

        override fun removeListener(listener: OnMessageReceivedListener): Task<Boolean> = Tasks.forResult(listeners.remove(listener))
        override fun addListener(listener: OnMessageReceivedListener, uri: Uri, filter: Int): Task<Void> = unused()
        override fun addRpcService(service: RpcService, capability: String): Task<Void> = unused()
        override fun addRpcService(service: RpcService, capability: String, nodeId: String): Task<Void> = unused()
        override fun removeRpcService(service: RpcService): Task<Boolean> = unused()
        override fun sendRequest(nodeId: String, path: String, data: ByteArray?): Task<ByteArray> = unused()
    }

    private class Item(private val uri: Uri, private var data: ByteArray?) : DataItem {
        override fun getUri() = uri
        override fun getData() = data
        override fun setData(data: ByteArray?): DataItem = apply { this.data = data }
        override fun getAssets(): Map<String, DataItemAsset> = emptyMap()
        override fun freeze(): DataItem = this
        override fun isDataValid() = true
    }

    private class Data(context: Context) : DataClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun putDataItem(request: PutDataRequest): Task<DataItem> {
            WearStandIn.dataItems[request.uri.path!!] = DataMap.fromByteArray(request.data!!)
            return Tasks.forResult(Item(request.uri, request.data))
        }

        override fun deleteDataItems(uri: Uri): Task<Int> =
            Tasks.forResult(if (WearStandIn.dataItems.remove(uri.path) != null) 1 else 0)

        override fun addListener(listener: OnDataChangedListener): Task<Void> = Tasks.forResult(null)
        override fun removeListener(listener: OnDataChangedListener): Task<Boolean> = Tasks.forResult(true)
        override fun addListener(listener: OnDataChangedListener, uri: Uri, filter: Int): Task<Void> = unused()
        override fun deleteDataItems(uri: Uri, filter: Int): Task<Int> = unused()
        override fun getDataItem(uri: Uri): Task<DataItem> = unused()
        override fun getDataItems(): Task<DataItemBuffer> = unused()
        override fun getDataItems(uri: Uri): Task<DataItemBuffer> = unused()
        override fun getDataItems(uri: Uri, filter: Int): Task<DataItemBuffer> = unused()
        override fun getFdForAsset(asset: Asset): Task<GetFdForAssetResponse> = unused()
        override fun getFdForAsset(asset: DataItemAsset): Task<GetFdForAssetResponse> = unused()
    }

    private class Capabilities(context: Context) : CapabilityClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun addListener(listener: OnCapabilityChangedListener, capability: String): Task<Void> = unused()
        override fun addListener(listener: OnCapabilityChangedListener, uri: Uri, filter: Int): Task<Void> = unused()
        override fun addLocalCapability(capability: String): Task<Void> = unused()
        override fun getAllCapabilities(filter: Int): Task<Map<String, CapabilityInfo>> = unused()
        override fun getCapability(capability: String, filter: Int): Task<CapabilityInfo> = unused()
        override fun removeListener(listener: OnCapabilityChangedListener): Task<Boolean> = unused()
        override fun removeListener(listener: OnCapabilityChangedListener, capability: String): Task<Boolean> = unused()
        override fun removeLocalCapability(capability: String): Task<Void> = unused()
    }
}
