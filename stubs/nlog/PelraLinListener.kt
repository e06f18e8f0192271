// Stand-in for the tracker SDK's listener (the SDK is not served by a public registry): told of each log the
// tracker records.
package nlog

fun interface PelraLinListener {
    fun onLog(log: org.json.JSONObject)
}
