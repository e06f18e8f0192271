/*
 * No-argument callback that Kotlin callers run with call syntax, as listener().
 */
package com.navercorp.nid.utils

import androidx.annotation.Keep

@Keep
interface EventListener {
    operator fun invoke()
}
