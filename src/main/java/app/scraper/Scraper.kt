/*
 * Base class that tracks in-flight requests by request code and delivers each result to the
 * callback registered for it. run stores the callback before calling the subclass's execute. The
 * subclass reports back through notifyResult, which invokes the callback and then removes the
 * entry.
 */
package app.scraper

import com.naver.android.techfinlib.scrap.util.ScrapLogger

abstract class Scraper(val signature: String) {
    private val logger = ScrapLogger.scraperLogger

    /**
     * Keyed by request code; a second run with the same code replaces the earlier callback.
     */
    private val requests = LinkedHashMap<Int, ActiveRequest>()

    abstract fun release()

    fun cancel(requestCode: Int) {
        logger.log("[REQUEST] cancel : requestCode : $requestCode")
        requests[requestCode]?.cancelled = true
    }

    fun clear(requestCode: Int) {
        logger.log("[REQUEST] clear : requestCode : $requestCode")
        cancel(requestCode)
        requests.remove(requestCode)
    }

    fun hasRequests(): Boolean = requests.isNotEmpty()

    abstract fun execute(requestCode: Int, payload: String)

    fun notifyResult(requestCode: Int, result: String?) {
        logger.log("[RESPONSE] notifyResult : requestCode : $requestCode, result : $result")
        val request = requests[requestCode]

        // An unknown or already cleared code is ignored, so a repeated result reaches the callback
        // only once.
        request?.callback?.invoke(result)

        clear(requestCode)
    }

    fun run(requestCode: Int, payload: String, callback: (result: String?) -> Unit) {
        logger.log("[REQUEST] run : requestCode : $requestCode")
        // Registered before execute, because a subclass may call notifyResult synchronously inside
        // it, as EmptyScraper does.
        requests.put(requestCode, ActiveRequest(callback))
        try {
            execute(requestCode, payload)
        } catch (t: Throwable) {
            // Removes the entry before rethrowing, so a failed execute leaves no stale callback.
            clear(requestCode)
            throw t
        }
    }
}
