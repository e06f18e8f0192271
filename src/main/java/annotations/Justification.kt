package annotations

/** A single justification made of a reason and a type. */
@Retention(AnnotationRetention.SOURCE)
@Target
public annotation class Justification(
    val reason: String,
    val type: String
)
