package co0

/**
 * A marker the vendor SDKs put on entry points (the card detector's detectCard, the out-stream ad
 * controller's factories). It changes nothing at run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class k_2
