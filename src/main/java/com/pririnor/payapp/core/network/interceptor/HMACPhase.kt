/*
 * Names the REAL and DEV phases; @Keep stops code shrinking from removing or renaming them.
 */
package com.pririnor.payapp.core.network.interceptor

import androidx.annotation.Keep

@Keep
enum class HMACPhase {
    REAL, DEV
}
