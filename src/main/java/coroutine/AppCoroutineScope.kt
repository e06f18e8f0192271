package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@dn0.f_2
class AppCoroutineScope @dn0.a_2 constructor() : CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling its sibling coroutines.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}
