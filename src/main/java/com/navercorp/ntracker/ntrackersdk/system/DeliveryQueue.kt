package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import app.tracker.LogDatabase
import app.tracker.Logger2
import tracker.entry.Entry

/**
 * One persistent queue of logs waiting to be sent, kept in its own table of the tracker's log
 * database. EventDelivery holds one per QueueType and drains them in batches.
 */
class DeliveryQueue internal constructor(
    private val context: Context,
    private val queueType: QueueType,
    private val database: LogDatabase
) {
    /** The kinds of logs that are queued apart; declaration order is the sending priority. */
    enum class QueueType {
        EVENT,
        PERFORMANCE,
        ANONYMOUS;

        /** A path that replaces the delivery's default path for this queue; null keeps the default. */
        fun overridePath(): String? = null
    }

    /** Sends one batch; a throw leaves the batch in the queue for a later pass. */
    interface DeliveryCallback {
        @Throws(Exception::class)
        fun sendBatch(entries: List<Entry>, queueType: QueueType)
    }

    private val tableName = "queue_" + queueType.name.lowercase()

    @Volatile
    private var closed = false

    init {
        database.createTable(tableName)
    }

    fun isEmpty(): Boolean = closed || database.getRowCount(tableName) <= 0

    /** Bytes that are not a valid entry (empty or too long) are dropped. */
    fun enqueue(bytes: ByteArray) {
        if (closed) return
        val entry = Entry.fromBytes(bytes) ?: return
        database.insertEntry(entry, tableName)
    }

    /**
     * Hands up to maxCount stored entries to callback and deletes them once it returns. If it
     * throws, the entries stay stored and the failure is logged.
     */
    @Throws(InterruptedException::class)
    fun deliver(callback: DeliveryCallback, maxCount: Int) {
        if (Thread.interrupted()) throw InterruptedException()
        if (closed) return
        val entries = database.getEntries(tableName).filterNotNull().take(maxCount)
        if (entries.isEmpty()) return
        try {
            callback.sendBatch(entries, queueType)
        } catch (e: InterruptedException) {
            throw e
        } catch (e: Exception) {
            Logger2.logError(TAG, "deliver failed : " + e.message)
            return
        }
        database.deleteEntries(entries.map { it.entryId }, tableName)
    }

    fun close() {
        closed = true
    }

    companion object {
        private val TAG = DeliveryQueue::class.java.simpleName
    }
}
