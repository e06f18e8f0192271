/*
 * Lazily creates one shared analytics instance from the application context, with builder-lambda
 * helpers for consent and event parameters. The getter takes the lock only while the instance is
 * still null.
 */
package firebase.ktx

import androidx.annotation.Nullable
import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.ParametersBuilder

@Volatile
@get:Nullable
var instance: FirebaseAnalytics? = null

val lock = Any()

val Firebase.analytics: FirebaseAnalytics
    get() {
        if (instance == null) {
            synchronized(lock) {
                // Checked again under the lock so that two threads which both saw null do not both
                // create an instance.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }

        return instance!!
    }

fun FirebaseAnalytics.update(block: ConsentBuilder.() -> Unit) {
    val builder = ConsentBuilder().apply(block)
    setConsent(builder.asMap())
}

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder().apply(block)
    logEvent(name, builder.bundle)
}
