package annotations

/** Marks a constant kept visible for other parts of the SDK and its tests; it has no effect at run time. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
public annotation class ExposedConstant
