package telemetry

/**
 * Breadcrumb 수신을 추상화한 인터페이스. 관찰 콜백 등록과 Breadcrumb 직접 추가를 모두 지원한다.
 */
interface BreadcrumbSink {
    /**
     * Observers are notified of breadcrumbs and are registered through addCallback and
     * removeCallback.
     */
    interface BreadcrumbCallback {
        fun onBreadcrumb(breadcrumb: Breadcrumb)
    }

    fun addCallback(callback: BreadcrumbCallback)
    fun removeCallback(callback: BreadcrumbCallback)
    fun addBreadcrumb(breadcrumb: Breadcrumb)
}
