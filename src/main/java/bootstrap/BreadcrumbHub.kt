package bootstrap

import org.json.JSONArray
import telemetry.Breadcrumb
import telemetry.BreadcrumbSink
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the latest breadcrumbs of the SDK (at most [MAX_BREADCRUMBS]) for the log reports and
 * passes each new one to the registered callbacks.
 */
class BreadcrumbHub : BreadcrumbSink {
    private val callbacks = CopyOnWriteArrayList<BreadcrumbSink.BreadcrumbCallback>()
    private val queue = ArrayDeque<Breadcrumb>()

    /**
     * The kept breadcrumbs, oldest first.
     */
    val breadcrumbs: JSONArray
        get() = synchronized(queue) { JSONArray().apply { queue.forEach { put(it.toJson()) } } }

    override fun addCallback(callback: BreadcrumbSink.BreadcrumbCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: BreadcrumbSink.BreadcrumbCallback) {
        callbacks.remove(callback)
    }

    override fun addBreadcrumb(breadcrumb: Breadcrumb) {
        synchronized(queue) {
            if (queue.size >= MAX_BREADCRUMBS) queue.removeFirst()
            queue.addLast(breadcrumb)
        }
        callbacks.forEach { it.onBreadcrumb(breadcrumb) }
    }

    companion object {
        const val MAX_BREADCRUMBS = 100
    }
}
