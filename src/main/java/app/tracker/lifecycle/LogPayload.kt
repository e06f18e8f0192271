package app.tracker.lifecycle

/**
 * Values are non-null Any, so optional fields get left out rather than sent as null.
 */
abstract class LogPayload {

    /**
     * nLog API 전송용 Map 변환
     */
    abstract fun toMap(): Map<String, Any>
}
