package app.scope

import dn0.a_2
import dn0.f_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.g3_2

@f_2
class AppCoroutineScope @a_2 constructor() : CoroutineScope {

    /**
     * Built once per instance, so coroutineContext always returns this same object.
     */
    @JvmField
    val context = g3_2.c(null) + f1_2.e()

    override val coroutineContext: CoroutineContext
        get() = context
}
