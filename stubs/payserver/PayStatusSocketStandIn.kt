package payserver

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the pay server's live payment-status socket (the pay code's webSocketUrl, channel and
 * eventName); the real one can't be had here. A socket.io server (netty-socketio, served on Maven
 * Central) on the loopback interface: a client that connects with ?channel= joins that channel's
 * room, and [send] emits a status message to the room. The last message of a channel is kept and
 * handed to a client that joins after it was sent, after the connect ack that socket.io sends first.
 */
class PayStatusSocketStandIn {

    private val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }

    private val server = SocketIOServer(Configuration().also {
        it.hostname = InetAddress.getLoopbackAddress().hostAddress
        it.port = port
    })

    private val lastMessages = ConcurrentHashMap<String, Pair<String, String>>()

    /** How many clients joined a channel, and how many messages went out. */
    val joined = AtomicInteger()
    val sent = AtomicInteger()

    /** The socket.io address a client of [channel] connects to. */
    fun url(channel: String): String = "http://${InetAddress.getLoopbackAddress().hostAddress}:$port/?channel=$channel"

    fun start(): PayStatusSocketStandIn = apply {
        server.addConnectListener { client ->
            val channel = client.handshakeData.getSingleUrlParam("channel") ?: return@addConnectListener
            client.joinRoom(channel)
            joined.incrementAndGet()
            // Replayed once the connect ack went out (it follows this listener): a client takes events only after it.
            lastMessages[channel]?.let { (event, message) ->
                thread(isDaemon = true, name = "status-socket-replay") { Thread.sleep(200); client.sendEvent(event, message); sent.incrementAndGet() }
            }
        }
        server.start()
    }

    /** Sends [message] (a JSON text, as the status API's answer) as [event] to the clients of [channel]. */
    fun send(channel: String, event: String, message: String) {
        lastMessages[channel] = event to message
        val clients = server.getRoomOperations(channel).clients
        clients.forEach { it.sendEvent(event, message) }
        sent.addAndGet(clients.size)
    }

    /** Stops the server in the background: netty's graceful shutdown takes seconds, and nothing waits for it. */
    fun stop() {
        thread(isDaemon = true, name = "status-socket-stop") { server.stop() }
    }

    companion object {
        /** The event a pay code's status goes out as. */
        const val EVENT = "payStatus"

        /** A pay code's status as the status API answers it: PAY_RESERVE, PAY_COMPLETE with the payment, PAY_FAIL with its reason. */
        fun status(code: PayServerState.PayCode): String = buildJsonObject {
            put("code", "Success")
            put("message", "")
            put("body", buildJsonObject {
                put("payStatus", code.status)
                put("paymentId", code.paymentId)
                put("failCode", code.failCode)
                put("failMessage", code.failMessage)
            })
        }.toString()
    }
}
