/*
 * Supplies one injected coroutine scope on the default dispatcher, whose supervisor job keeps a
 * failing child from cancelling its siblings.
 */
package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@javax.inject.Singleton
class AppCoroutineScope @javax.inject.Inject constructor() : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}
