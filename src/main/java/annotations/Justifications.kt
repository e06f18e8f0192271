package annotations

/** Groups several justifications on one class. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.CLASS)
public annotation class Justifications(vararg val value: Justification)
