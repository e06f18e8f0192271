package app.webview.location

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks the annotated API as a tooling only API we offer no compatibility guarantees.
 */
@RequiresOptIn(
    message = "This API is for tooling only and is likely to change in the future."
)
/**
 * Kept in class files so opt-in is enforced across modules.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ToolingOnlyApi
