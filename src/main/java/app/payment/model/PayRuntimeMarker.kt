package app.payment.model

/**
 * 런타임에 유지되는 마커 어노테이션.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class PayRuntimeMarker
