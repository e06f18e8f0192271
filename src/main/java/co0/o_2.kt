package co0

/**
 * A marker the vendor SDKs put on entry points beside [k_2] (the out-stream ad controller's
 * factories). It changes nothing at run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class o_2
