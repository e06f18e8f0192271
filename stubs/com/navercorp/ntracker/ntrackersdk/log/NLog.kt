// Stand-in for the tracker SDK's log record (the SDK is not served by a public registry): the kind of a log and
// the parameters sent with it.
package com.navercorp.ntracker.ntrackersdk.log

import org.json.JSONObject

class NLog(val type: LogType, val json: JSONObject) {
    enum class LogType {
        LIFECYCLE,
        EVENT,
        PERFORMANCE,
        ANONYMOUS,
    }
}
