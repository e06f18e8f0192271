/*
 * Copies a ByteBuffer's bytes from index zero up to its limit into a new array.
 */
package com.pririnor.payapp.common.extension

import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Byte[] from ByteBuffer
 */
fun ByteBuffer.toByteArray(): ByteArray {
    (this as Buffer).rewind()
    val data = ByteArray(this.remaining())
    // This read moves position to limit, leaving the buffer consumed.
    this.get(data)
    return data
}
