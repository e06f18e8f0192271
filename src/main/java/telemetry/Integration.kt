package telemetry

/**
 * BreadcrumbSink에 설치되는 통합 인터페이스.
 */
interface Integration {
    /**
     * Implementations register callbacks or add breadcrumbs through the given sink.
     */
    fun install(hub: BreadcrumbSink)
}
