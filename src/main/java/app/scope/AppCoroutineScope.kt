package app.scope

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.g3_2

@Singleton
class AppCoroutineScope @Inject constructor() : CoroutineScope {

    /**
     * Built once per instance, so coroutineContext always returns this same object.
     */
    @JvmField
    val context = g3_2.c(null) + f1_2.e()

    override val coroutineContext: CoroutineContext
        get() = context
}
