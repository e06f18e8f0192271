/*
 * Buffers tracker logs in one DeliveryQueue per QueueType and sends them in batches over HTTP from
 * a single background thread. enqueueLog routes each NLog to a queue by its log type and records
 * that type in pendingTypes. DeliveryTask picks the next type, has that queue deliver with the
 * task itself as callback, and then reschedules itself on the executor. While every queue is empty
 * or the network is down, the task blocks on queueCondition until signalIfReady wakes it.
 * startDelivery must run before any task can be scheduled, and stopDelivery interrupts the worker
 * and closes the queues.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.text.TextUtils
import com.navercorp.ntracker.ntrackersdk.PelraLinContext
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.system.DeliveryQueue.QueueType
import tracker.entry.Entry
import net.jalvovia.HttpRequest
import net.jalvovia.HttpTransport
import app.tracker.Backoff
import app.tracker.LogDatabase
import app.tracker.Logger2
import app.tracker.NetworkType2
import java.net.HttpCookie
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class EventDelivery(
    private val appContext: Context,
    private val urlHost: String?,
    private val urlPath: String?,
    private val networkClient: HttpTransport?
) {
    companion object {
        private val tag = EventDelivery::class.java.simpleName
    }

    /**
     * 큐에 대한 정보를 담은 데이터베이스 입니다.
     */
    private val deviceInfo = LogDatabase(appContext)

    /**
     * 큐 추가를 위한 Lock 객체입니다.
     */
    private val lock = ReentrantLock()

    /**
     * 큐 처리 관련 스레드간 설정을 위한 condition 객체입니다.
     */
    private val queueCondition = lock.newCondition()

    /**
     * 큐 타입을 관리합니다.
     */
    private val pendingTypes = ArrayDeque<DeliveryQueue.QueueType>()

    /**
     * 네트워크 변경 리스너입니다.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // A returning network wakes a waiting DeliveryTask if data is pending; onLost only logs,
        // because run checks availability again before it picks a queue.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Logger2.logDebug(tag, "network onAvailable")
            signalIfReady()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Logger2.logDebug(tag, "network onLost")
        }
    }

    /**
     * Turns a missing context, host, path or transport into an immediate NullPointerException that
     * names it, so later code can use these values without checks.
     */
    init {
        if (appContext == null) {
            throw NullPointerException("context")
        }
        if (urlHost == null || urlPath == null) {
            throw NullPointerException("url")
        }
        if (networkClient == null) {
            throw NullPointerException("networkClient")
        }
    }

    /**
     * Built in enum order, so queues[type.ordinal] is the queue for a type, and each new QueueType
     * value gets a queue automatically.
     */
    private val queues = QueueType.values()
        .map { queueType ->
            DeliveryQueue(appContext, queueType, deviceInfo)
        }.toTypedArray()

    /**
     * 전송 작업을 수행할 executor 입니다.
     */
    private var executor: ScheduledExecutorService? = null

    /**
     * 스레드를 종료합니다.
     */
    fun stopDelivery() {
        // With no executor, delivery was never started or is already stopped, so a repeated call
        // does nothing.
        if (executor == null) {
            Logger2.logInfoWhenDebug(tag, "event delivery is already closed")
            return
        }

        try {
            unregisterNetworkCallback2()


            // shutdownNow interrupts the worker thread, so a DeliveryTask blocked in
            // lockInterruptibly or await leaves run through its InterruptedException branch; the
            // 10 ms wait is short and its result is ignored.
            executor!!.shutdownNow()
            executor!!.awaitTermination(10, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
        } finally {
            // Cleared even when shutdown throws, so a later startDelivery can create a fresh
            // executor.
            executor = null
        }

        // 별도 스레드에서 큐를 닫습니다.
        try {
            // The queues close on a new thread, so stopDelivery returns without waiting for them.
            val stopThread = Thread {
                queues.forEach { it.close() }
            }
            stopThread.start()
        } catch (e: Exception) {
        }

        Logger2.logDebug(tag, "event delivery stopped.")
    }

    /**
     * 네트워크 리스너를 해제합니다.
     */
    fun unregisterNetworkCallback2() {
        Logger2.logDebug(tag, "unregisterNetworkCallback")
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * 큐의 타입을 푸시합니다.
     */
    fun pushTypeFront(type: DeliveryQueue.QueueType) = synchronized(pendingTypes) {
        // Only an identical type already at the front is skipped, so duplicates further back
        // remain; e.g. [PERFORMANCE, EVENT] plus EVENT gives [EVENT, PERFORMANCE, EVENT].
        if (pendingTypes.isEmpty() || pendingTypes.first() != type) {
            pendingTypes.addFirst(type)
        }
    }

    /**
     * 대기 큐의 맨 뒤에 큐 타입을 추가합니다.
     */
    fun addTypeToTail(type: DeliveryQueue.QueueType) = synchronized(pendingTypes) {
        // Same rule at the tail: [EVENT] plus EVENT stays [EVENT], while [EVENT, PERFORMANCE] plus
        // EVENT becomes [EVENT, PERFORMANCE, EVENT], so a run of logs of one type adds only one
        // entry.
        if (pendingTypes.isEmpty() || pendingTypes.last() != type) {
            pendingTypes.add(type)
        }
    }

    fun awaitSignal() {
        // Blocks until another thread calls signalIfReady; lockInterruptibly and await both throw
        // InterruptedException if the thread is interrupted.
        lock.lockInterruptibly()
        try {
            queueCondition.await()
        } finally {
            lock.unlock()
        }
    }

    /**
     * 큐의 타입을 다 삭제합니다.
     */
    fun clearTypes() = synchronized(pendingTypes) {
        // DeliveryTask calls this before it waits, so the order after waking is rebuilt from the
        // queues' contents rather than from old entries.
        pendingTypes.clear()
    }

    /**
     * 우선순위에 따라 다음 큐 타입을 얻습니다.
     */
    fun nextQueueType(): QueueType = synchronized(pendingTypes) {
        // When nothing is pending, the order is rebuilt from every non-empty queue in enum order,
        // giving each type that has data one turn.
        if (pendingTypes.isEmpty()) {
            QueueType.values().forEach { queueType ->
                if (!queues[queueType.ordinal].isEmpty()) {
                    pendingTypes.add(queueType)
                }
            }
        }
        // If every queue is empty the result falls back to EVENT; run then finds that queue empty
        // and retries after 500 ms.
        pendingTypes.removeFirstOrNull() ?: QueueType.EVENT
    }

    /**
     * 큐가 비었는지 확인합니다.
     *
     * @return [Boolean] 큐가 비었으면 true, 아니면 false 반환합니다.
     */
    fun allQueuesEmpty(): Boolean {
        // Uses the same test as the wait loop in run, so a signal is only sent when run would go
        // on past the loop.
        return queues.all { queue -> queue.isEmpty() }
    }

    fun isNetworkAvailable(): Boolean = NetworkType2.isNetworkAvailable(appContext)

    fun enqueueLog(event: NLog) {
        // LIFECYCLE and EVENT logs share the EVENT queue; the when has no else branch, so it must
        // list every NLog.LogType and a new log type needs a branch here.
        val queueType = when (event.getLogType()) {
            NLog.LogType.LIFECYCLE, NLog.LogType.EVENT -> {
                QueueType.EVENT
            }
            NLog.LogType.PERFORMANCE -> QueueType.PERFORMANCE
            NLog.LogType.ANONYMOUS -> {
                QueueType.ANONYMOUS
            }
        }
        // Appended at the tail, so this type is served after the types already pending.
        addTypeToTail(queueType)

        val deliveryQueue = queues[queueType.ordinal]
        deliveryQueue.enqueue(event.toByteArray()!!)

        // Only immediate events wake a waiting task; other events stay queued until the next
        // signal or network onAvailable callback, or until a task that is not blocked reaches
        // them.
        if (event.isImmediate()) {
            signalIfReady()
        }
    }

    fun registerNetworkCallback() {
        Logger2.logDebug(tag, "registerDefaultNetworkCallback")
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Task 를 스케줄합니다.
     */
    fun scheduleTask(command: Runnable?, delayMillis: Long) {
        // Each failure here is silent: a null command, a missing or shut-down executor, or a
        // rejected schedule just drops the task, which ends the self-rescheduling DeliveryTask
        // loop.
        if (command == null) {
            return
        }

        if (executor == null || executor!!.isShutdown) {
            Logger2.logDebug(tag, "scheduleTask : executor is shutdown.")
            return
        }

        try {
            executor!!.schedule(command, delayMillis, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
        }
    }

    @Throws(Exception::class)
    fun performRequest(headerFields: Map<String, String>?, content: String, queueType: QueueType) {
        // Empty content throws, just as a failed response does.
        if (TextUtils.isEmpty(content)) {
            throw IllegalArgumentException("content")
        }

        Logger2.logDebug(tag, "Request Header : $headerFields")
        Logger2.logDebug(tag, "Request Data : $content")

        // A QueueType may supply its own path; when its overridePath returns null, the request
        // goes to the urlPath given to the constructor.
        val path = queueType.overridePath() ?: urlPath
        val request = HttpRequest(urlHost, path, headerFields.orEmpty().toMutableMap(), content)

        Logger2.logDebug(tag, "url -> " + request.url)

        // The body is compressed before sending; Heartbeat.postHeartbeat has no such step.
        request.compressBody()

        // A missing response and an unsuccessful one both throw, so a normal return means the
        // transport reported success.
        val networkResponse = networkClient?.send(request)
            ?: throw RuntimeException("networkResponse is null.")

        if (!networkResponse.isSuccessful) {
            Logger2.logError(tag, "sendRequest process failed : " + networkResponse.errorMessage)
            throw RuntimeException(networkResponse.errorMessage)
        }

        Logger2.logDebug(tag, "sendRequest process success")

        // Response 에 Cookie 정보가 있으면 파싱해서 전달합니다.
        networkResponse.headers?.get("set-cookie")?.map { cookieString ->
            try {
                // HttpCookie.parse may return several cookies for one header value and throws on
                // malformed input; such values are logged and become null, which filterNotNull
                // drops before flatten merges the lists.
                HttpCookie.parse(cookieString)
            } catch (e: Exception) {
                Logger2.logError(tag, "cookie parse failed : $cookieString")
                null
            }
        }?.filterNotNull()
            ?.flatten()
            ?.let { cookies ->
                if (cookies.isNotEmpty()) {
                    //전달받은 쿠키를 콜백으로 전달합니다.
                    PelraLinContext.getInstance().getCookieListener()?.onCookiesReceived(cookies)
                }
            }
    }

    /**
     * Sends a signal only when there is data and network, the condition run waits on; the signal
     * is sent under the lock, so it cannot fall between run's recheck and its await and be lost.
     */
    fun signalIfReady() {
        if (allQueuesEmpty() || !isNetworkAvailable()) {
            return
        }

        try {
            // If this thread is interrupted while taking the lock, the interrupt is swallowed and
            // no signal is sent.
            lock.lockInterruptibly()
            try {
                queueCondition.signal()
            } finally {
                lock.unlock()
            }
        } catch (e: InterruptedException) {
        }
    }

    /**
     * 쓰레드를 시작합니다.
     */
    fun startDelivery() {
        // A non-null executor means delivery is already running, so a repeated start neither
        // registers the callback twice nor creates a second worker.
        try {
            if (executor != null) {
                Logger2.logDebug(tag, "delivery executor is not terminated")
                return
            }

            registerNetworkCallback()

            executor = Executors.newSingleThreadScheduledExecutor()
            // The first run starts one second after start; after that the task reschedules itself
            // instead of running at a fixed rate.
            scheduleTask(DeliveryTask(), 1000)
        } catch (e: Exception) {
        }

        Logger2.logDebug(tag, "event delivery started!")
    }

    /**
     * Runs one delivery step each time it executes on the executor thread, and serves as the queue
     * callback that turns a batch of entries into one HTTP request.
     */
    internal inner class DeliveryTask : Runnable, DeliveryQueue.DeliveryCallback {
        /**
         * 백오프 정책입니다.
         */
        private val backoff = Backoff(5000L, 3f, 300000L)

        /**
         * Set by nextQueueType in each run; sendBatch reads it to choose the header fields, while
         * the path follows the queueType argument.
         */
        private var currentType: QueueType = QueueType.EVENT

        /**
         * 전송 작업 함수입니다.
         *
         */
        override fun sendBatch(entries: List<Entry>, queueType: QueueType) {
            val jsonData = Entry.Factory.toEventJson(entries)
            // A batch whose JSON array is empty sends nothing and returns normally.
            if (jsonData.length() == 0) {
                return
            }

            //1. 헤더정보를 생성합니다.
            val headerFields = PelraLinContext.getInstance().getHeaderFields(currentType).toMap()

            //2. entries 를 전송합니다.
            performRequest(headerFields, HttpRequest.toEventContent(jsonData), queueType)
        }

        override fun run() {
            if (executor!!.isShutdown) {
                return
            }

            //1. 전송할 큐가 비었거나 네트워크를 사용할 수 없으면 신호가 올 때까지 대기합니다.
            while (allQueuesEmpty() || !NetworkType2.isNetworkAvailable(appContext)) {
                Logger2.logDebug(tag, ">>>>>>>> deliveryTask start wait <<<<<<<<")
                try {
                    //대기 중인 큐 타입을 정리합니다.
                    clearTypes()
                    lock.lockInterruptibly()
                    try {
                        // Checked again under the lock, because a signal sent before this thread
                        // holds the lock would otherwise be missed.
                        if (allQueuesEmpty() || !NetworkType2.isNetworkAvailable(appContext)) {
                            queueCondition.await()
                        }
                    } finally {
                        lock.unlock()
                    }
                } catch (e: InterruptedException) {
                    // An interrupt while waiting, such as the one from shutdownNow in
                    // stopDelivery, ends the loop without rescheduling.
                    return
                }
            }

            //2. 전송할 데이터 타입을 체크합니다.
            currentType = nextQueueType()
            Logger2.logDebug(tag, ">>>>>>>> deliveryTask end wait <<<<<<<< ")

            //3. 해당 타입의 큐를 가져옵니다.
            val queue = queues[currentType.ordinal]

            //4. 큐가 비었다면 다시 데이터 추가를 대기합니다.
            if (queue.isEmpty()) {
                // An empty queue for the chosen type, including the EVENT fallback, is retried
                // after 500 ms rather than by waiting.
                scheduleTask(this, 500)
                return
            }

            //5. 데이터를 전송합니다.
            try {
                // Passes this task as the DeliveryCallback; an InterruptedException from it is
                // treated as a failed step.
                queue.deliver(this, 50)
            } catch (e: InterruptedException) {
                //인터럽트가 걸리면 큐 타입을 복구하고 백오프 후 다시 시도합니다.
                addTypeToTail(currentType)
                // The type is back at the tail so the same queue is tried again, and the retry
                // waits for the backoff's next delay instead of 300 ms.
                scheduleTask(this, backoff.nextBackoff())
                return
            }
            // A successful step resets the backoff, and the next step runs 300 ms later, so
            // batches keep draining until the queues are empty and run waits again.
            backoff.reset()
            scheduleTask(this, 300)
        }
    }
}
