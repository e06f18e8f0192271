/*
 * Copies the modulus, exponent, pubNum and public key of an RSA key response into an RsaKey field
 * by field, with no conversion.
 */
package app.ui.mapper

import ai.ezl.card.RsaKey
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetRsaKeyResult

internal object RsaKeyMapper : OneWayMapper<GetRsaKeyResult, RsaKey> {

    override fun map(from: GetRsaKeyResult) = with(from) {
        RsaKey(
            modulus = modulus,
            exponent = exponent,
            pubNum = pubNum,
            publicKey = publicKey
        )
    }
}
