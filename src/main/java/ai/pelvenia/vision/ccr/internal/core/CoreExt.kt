/*
 * Extension functions on PelveniaCCR that drive card recognition through remoteDataSource.
 * recognize first makes sure a secure session exists, then sends the bitmap and maps the ApiTask
 * outcome to a CCRResult code. secureSessionSetup and setDataCryptoAdapter act on the same
 * remoteDataSource.
 */
package ai.pelvenia.vision.ccr.internal.core

import ai.pelvenia.vision.ccr.CCRCard
import ai.pelvenia.vision.ccr.CCRResult
import ai.pelvenia.vision.ccr.PelveniaCCR
import ai.pelvenia.vision.ccr.ICCRResult.Code
import ai.pelvenia.vision.ccr.ICcrDataCryptoAdapter
import ai.pelvenia.vision.ccr.internal.cipher.exception.DecryptException
import ai.pelvenia.vision.ccr.internal.cipher.exception.EncryptException
import ai.pelvenia.vision.ccr.internal.data.model.CreditCard
import ai.pelvenia.vision.ccr.internal.network.ApiTask
import android.graphics.Bitmap

/**
 * Returns the same bitmap when a session already exists or was just set up, and null when setup
 * failed; recognize uses it only as that check.
 */
fun PelveniaCCR.ifNeedSecureSessionSetup(cardImage: Bitmap): Bitmap? {
    return if (!remoteDataSource.hasSecureSession()) {
        if (!secureSessionSetup()) null
        else cardImage
    } else {
        cardImage
    }
}

fun PelveniaCCR.recognize(bitmap: Bitmap): CCRResult {
    ifNeedSecureSessionSetup(bitmap) ?: return CCRResult(Code.ERROR_FAIL_TO_ESTABLISH_SESSION, null)

    var resultCard: CreditCard? = null
    var result: CCRResult? = null

    remoteDataSource.recognition(bitmap).let {
        when (it) {
            is ApiTask.Success -> {
                // Only the first card marked success is kept. If none is marked, resultCard stays
                // null and the result falls through to ERROR_FAIL_TO_RECOGNIZE_CARD_INFO.
                resultCard = it.body.cards.firstOrNull { card ->
                    card.success
                }
            }
            is ApiTask.ErrorBody -> {
                result = CCRResult(Code.ERROR_API_ERROR, null)
            }
            is ApiTask.Fail -> {
                // Encrypt and decrypt failures get their own codes, and any other exception maps
                // to ERROR_UNKNOWN.
                result = when (it.exception) {
                    is EncryptException -> {
                        CCRResult(Code.ERROR_FAIL_TO_ENCRYPT, null)
                    }
                    is DecryptException -> {
                        CCRResult(Code.ERROR_FAIL_TO_DECRYPT, null)
                    }
                    else -> {
                        CCRResult(Code.ERROR_UNKNOWN, null)
                    }
                }
            }
            else -> {
                result = CCRResult(Code.ERROR_UNKNOWN, null)
            }
        }
    }

    // Any error result set above takes precedence. Otherwise a found card yields SUCCESS with its
    // number and validThru text.
    return result ?: resultCard?.let {
        return@let CCRResult(Code.SUCCESS, CCRCard(it.number.text.value, it.validThru.text))
    } ?: CCRResult(Code.ERROR_FAIL_TO_RECOGNIZE_CARD_INFO, null)
}

fun PelveniaCCR.secureSessionSetup(): Boolean {
    var result = false
    // This returns true only if the callback has already reported Success by the time
    // makeSecureSession returns. A callback that runs later leaves the result false.
    remoteDataSource.makeSecureSession { task ->
        result = task is ApiTask.Success
    }
    return result
}

fun PelveniaCCR.setDataCryptoAdapter(dataCryptoAdapter: ICcrDataCryptoAdapter) {
    // Stores the adapter on remoteDataSource, replacing any earlier one.
    remoteDataSource.dataCryptoAdapter = dataCryptoAdapter
}
