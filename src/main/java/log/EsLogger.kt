/*
 * Forwards each log message to the instance held by AdListener.resultRef.
 */
package log

import logging.AdListener

class EsLogger : LogSink {
    override fun log(message: String) {
        AdListener.resultRef.getInstance().log(message)
    }
}
