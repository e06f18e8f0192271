/*
 * Pairs each error correction level with a fixed integer exposed as nativeValue.
 */
package com.navercorp.mobilevision.scancode

enum class ErrorCorrectionLevel(val nativeValue: Int) {
    L(0),
    M(3),
    Q(6),
    H(8),
}
