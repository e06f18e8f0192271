package com.navercorp.nid.activity

import androidx.annotation.Keep

/**
 * Request codes with which the SDK's screens start each other.
 */
@Keep
object NidActivityRequestCode {
    /** The ID/password login screen. */
    const val SIGN_IN = 1
}
