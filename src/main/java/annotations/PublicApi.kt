package annotations

/** Marks a declaration that an SDK offers to its users; it has no effect at run time. */
@Retention(AnnotationRetention.BINARY)
public annotation class PublicApi
