package com.navercorp.nid.login.exception

import androidx.annotation.Keep

/**
 * The login SDK was used in a way it does not allow (e.g. before initialisation).
 */
@Keep
class NidLoginException(message: String) : RuntimeException(message)
