package net.jalvovia

/** HTTP 요청을 송신하고, 결과를 반환받을 반환인터페이스. */
interface HttpTransport {
    /**
     * Declared to throw, so callers handle exceptions as well as error results.
     */
    @Throws(Exception::class)
    fun send(networkRequest: HttpRequest): HttpResult
}
