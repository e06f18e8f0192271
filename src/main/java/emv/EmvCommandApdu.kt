package emv

import com.pririnor.payapp.common.extension.hexToBytesOrNull
import com.pririnor.payapp.common.nfc.NfcApplicationId

/**
 * 명령 APDU.
 *
 * 명령의 헤더([header])와 본문([body])을 담는다.
 */
data class EmvCommandApdu(val header: CommandHeader, val body: CommandBody) {

    override fun toString(): String = "Header = { $header } , Body = { $body }"

    companion object {

        /**
         * SELECT 명령이고 본문 데이터가 지정한 [aid]와 일치하는지를 판별한다.
         */
        fun EmvCommandApdu.matchesAid(aid: ByteArray): Boolean {
            // Requires a SELECT header and exactly this data. A null body data never matches,
            // because aid is non-null.
            return header == EmvConstants.SelectCommand.selectHeader &&
                    body.data.contentEquals(aid)
        }

        /**
         * 프로젝트가 지원하는 어플리케이션 ID 중 하나를 선택하는 명령인지를 판별한다.
         */
        fun EmvCommandApdu.matchesKnownAid(): Boolean {
            // An AID whose hex does not convert counts as a non-match instead of failing the whole
            // check.
            return NfcApplicationId.all().any { appId ->
                appId.hexStringAid.hexToBytesOrNull()
                    ?.let { matchesAid(it) } ?: false
            }
        }

        /**
         * A transit transaction starts with a SELECT of one of the known application IDs.
         */
        fun isTransactionDetected(apdu: EmvCommandApdu): Boolean = apdu.matchesKnownAid()
    }
}
