/*
 * Builds the bottom ad text by stripping the ad-text prefix from config keys, round-tripping the
 * map through JSON into MstBottomTextResult, and copying its fields into MstBottomText.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.MstBottomText
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.MstBottomTextResult

/**
 * 하단 텍스트
 */
object MstBottomTextMapper : OneWayMapper<Map<String, String>, MstBottomText> {
    const val PAYMENT_MST_KEY = "nsp.payment-mst"
    const val AD_TEXT_PREFIX = "nsp.payment-mst.adText."

    override fun map(from: Map<String, String>): MstBottomText {
        // "nsp.payment-mst.adText.foo" becomes "foo". Keys without the prefix pass through
        // unchanged, and if two keys collapse to the same name, the later entry overwrites the
        // earlier one.
        val parseTarget = from.mapKeys { (key, _) ->
            key.removePrefix(AD_TEXT_PREFIX)
        }
        // Encoding the flat String map gives a JSON object of string values, which the typed
        // decode below reads back.
        val encoded = json.encodeToString(parseTarget)
        // Re-read the flattened key/value map as the typed result; any parse failure yields the empty text.
        val result = try {
            json.decodeFromString<MstBottomTextResult?>(encoded)
        } catch (e: Exception) {
            null
        } ?: return MstBottomText.EMPTY

        // The image fields move from the ...ImgUrl names to ...ImageUrl; the other fields keep
        // their names.
        return MstBottomText(
            staticAdText = result.staticAdText,
            linkableAdText = result.linkableAdText,
            linkableAdTextLinkUrl = result.linkableAdTextLinkUrl,
            staticAdImageUrl = result.staticAdImgUrl,
            linkableAdImageUrl = result.linkableAdImgUrl,
        )
    }
}
