/*
 * Formats one byte as two lowercase hex digits, so -1 becomes ff.
 */
package com.pririnor.welritec.auth.core.util

private object ByteHexFormatter : (Byte) -> CharSequence {
    override fun invoke(it: Byte): CharSequence {
        return "%02x".format(it)
    }
}
