package payserver

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.util.zip.InflaterInputStream
import org.json.JSONObject

/**
 * Stand-in for the usage-log collectors the app reports to, which can't be had here. It keeps what arrives, in
 * order, for the run to read:
 *  - POST events (the tracker SDK's delivery and heartbeat): a JSON batch, deflated when the request says so
 *    (Content-Encoding: deflate); each batch is kept whole in [batches].
 *  - GET trace/app (the pay-trace API): the query's fields (service, page, area, code, action, element) in
 *    [traces].
 *  - GET lcs (the LCS host's page views: url, referrer) in [lcs]; GET nclick (the click log: section, area) in
 *    [clicks].
 * All answer 200 with an empty JSON object.
 */
class CollectorStandIn {
    val batches: MutableList<JSONObject> = java.util.Collections.synchronizedList(mutableListOf())
    val traces: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())
    val lcs: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())
    val clicks: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    fun handle(exchange: HttpExchange) {
        when (exchange.requestMethod + " " + exchange.requestURI.path) {
            "POST /events" -> {
                val raw = exchange.requestBody.readBytes()
                val body = if (exchange.requestHeaders.getFirst("Content-Encoding") == "deflate") {
                    InflaterInputStream(raw.inputStream()).readBytes()
                } else {
                    raw
                }
                batches += JSONObject(String(body, Charsets.UTF_8))
            }
            "GET /trace/app" -> traces += query(exchange)
            "GET /lcs" -> lcs += query(exchange)
            "GET /nclick" -> clicks += query(exchange)
            else -> {
                exchange.sendResponseHeaders(404, -1)
                return
            }
        }
        val answer = "{}".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, answer.size.toLong())
        exchange.responseBody.write(answer)
    }

    private fun query(exchange: HttpExchange): Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
}
