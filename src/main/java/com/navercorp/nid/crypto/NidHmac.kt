package com.navercorp.nid.crypto

import androidx.annotation.Keep

/**
 * Holder of the login HMAC signatures (see com.navercorp.nid.login.crypto.loginHmacSignature).
 */
@Keep
object NidHmac
