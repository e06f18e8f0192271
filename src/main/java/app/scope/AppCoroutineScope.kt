/*
 * A singleton coroutine scope for the whole app; its coroutines run on the main dispatcher until
 * someone cancels them explicitly.
 */
package app.scope

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Singleton
class AppCoroutineScope @Inject constructor() : CoroutineScope {

    /**
     * With SupervisorJob, one child's failure does not cancel its siblings or the scope itself;
     * null means the job has no parent.
     */
    @JvmField
    val context = SupervisorJob(null) + Dispatchers.Main

    override val coroutineContext: CoroutineContext
        get() = context
}
