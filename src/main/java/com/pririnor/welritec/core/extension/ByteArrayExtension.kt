/*
 * Turns byte arrays into lowercase hex text or Android Base64 strings.
 */
package com.pririnor.welritec.core.extension

import android.util.Base64

fun ByteArray.toHexString() = joinToString("") { "%02x".format(it) }

fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.DEFAULT)
