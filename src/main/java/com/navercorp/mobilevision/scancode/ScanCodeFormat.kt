/*
 * Lists the barcode symbologies. Each one carries a distinct single-bit nativeValue, so any
 * selection of formats can be packed into one integer mask. Each format also belongs to exactly
 * one of two groups, linear or matrix. The isLinearCode and isMatrixCode properties look up that
 * group, so every value returns true for exactly one of them.
 */
package com.navercorp.mobilevision.scancode

import androidx.annotation.Keep

@Keep
enum class ScanCodeFormat(val nativeValue: Int) {
    /**
     * Every value is a different power of two. For example, QRCode is 1 shl 13 = 8192 and EAN_13
     * is 1 shl 9 = 512, so a mask holding both is 8704.
     */
    Aztec(1),
    Codabar(1 shl 1),
    Code39(1 shl 2),
    Code93(1 shl 3),
    Code128(1 shl 4),
    DataBar(1 shl 5),
    DataBarExpanded(1 shl 6),
    DataMatrix(1 shl 7),
    EAN_8(1 shl 8),
    EAN_13(1 shl 9),
    ITF(1 shl 10),
    MaxiCode(1 shl 11),
    PDF417(1 shl 12),
    QRCode(1 shl 13),
    UPC_A(1 shl 14),
    UPC_E(1 shl 15),
    MicroQRCode(1 shl 16),
    RMQRCode(1 shl 17),
    DXFilmEdge(1 shl 18),
    DataBarLimited(1 shl 19),
    ;

    val isLinearCode: Boolean
        get() = this in linearCodes

    val isMatrixCode: Boolean
        get() = this in matrixCodes

    companion object {
        /**
         * Seven symbologies are listed here and the other thirteen are in linearCodes. Together
         * the two sets cover every enum value, with no value in both.
         */
        private val matrixCodes = setOf(
            Aztec,
            DataMatrix,
            MaxiCode,
            PDF417,
            QRCode,
            MicroQRCode,
            RMQRCode,
        )

        private val linearCodes = setOf(
            Codabar,
            Code39,
            Code93,
            Code128,
            EAN_8,
            EAN_13,
            ITF,
            DataBar,
            DataBarExpanded,
            UPC_A,
            UPC_E,
            DXFilmEdge,
            DataBarLimited,
        )
    }
}
