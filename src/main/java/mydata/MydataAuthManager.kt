package mydata

import android.net.Uri
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the MyData authentications web pages are waiting for, and hands the result of the
 * authentication (the "mydataauth" deep link back into the app) to the page that asked:
 * window.nappTechfinInapp.onRequestMydataAuth(transactionId, result), result being the link's query
 * parameters as JSON. A link naming no known transaction is delivered to the latest request.
 */
object MydataAuthManager {

    private const val PARAM_TRANSACTION_ID = "transactionId"

    private val pending = ConcurrentHashMap<String, MydataAuthRequest>()
    @Volatile
    private var latest: MydataAuthRequest? = null

    fun request(request: MydataAuthRequest) {
        pending[request.transactionId] = request
        latest = request
    }

    fun handleAuthUri(uri: Uri) {
        val transactionId = uri.getQueryParameter(PARAM_TRANSACTION_ID)
        val request = transactionId?.let { pending.remove(it) } ?: latest?.also { pending.remove(it.transactionId) } ?: return
        if (request === latest) latest = null
        val result = JSONObject()
        uri.queryParameterNames.forEach { name -> result.put(name, uri.getQueryParameter(name)) }
        request.webViewDelegator.evaluateJavascript(
            "window.nappTechfinInapp.onRequestMydataAuth(${JSONObject.quote(request.transactionId)}, ${JSONObject.quote(result.toString())})"
        )
    }
}
