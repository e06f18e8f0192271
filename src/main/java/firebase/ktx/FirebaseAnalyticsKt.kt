package firebase.ktx

import androidx.annotation.Nullable
import com.google.firebase.d_2
import com.google.firebase.o_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.a_2

/**
 * Volatile so a thread reading outside the lock sees the assigned instance.
 */
@Volatile
@get:Nullable
var instance: FirebaseAnalytics? = null

val lock = Any()

val d_2.analytics: FirebaseAnalytics
    get() {
        if (instance == null) {
            synchronized(lock) {
                // Rechecked under the lock so two threads that both saw null create only one
                // instance.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(o_2.c(d_2.a).n())
                }
            }
        }

        return instance!!
    }

fun FirebaseAnalytics.update(block: a_2.() -> Unit) {
    val builder = a_2().apply(block)
    f(builder.a())
}

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder().apply(block)
    c(name, builder.build())
}
