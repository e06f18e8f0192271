package app.qrcode

import com.pririnor.payapp.common.code.core.CodeGenerator.ErrorCorrectionLevel

/** QR code settings of release builds; the developer settings fall back to these. */
object QrCodeConfig {
    /** The level every QR code of the app is drawn with. */
    val qrCodeErrorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.L
}
