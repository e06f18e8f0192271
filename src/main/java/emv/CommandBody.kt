package emv

import com.pririnor.payapp.core.extension.formatByteHex
import com.pririnor.payapp.core.extension.toSpacedHexString

/**
 * APDU 명령의 본문(Lc, Data, Le).
 *
 * @property lc     데이터 필드의 길이(Lc)
 * @property data   데이터 바이너리 본문( Lc 바이트 길이만큼 )
 * @property le     응답 데이터 최대 길이.
 */
data class CommandBody(val lc: Int? = null, val data: ByteArray? = null, val le: Int? = null) {

    // 데이터 배열은 내용이 아닌 참조로 비교한다
    override fun equals(other: Any?) = (this === other) || (other is CommandBody &&
            lc == other.lc &&
            data == other.data &&
            le == other.le)

    /**
     * Null fields contribute 0, since both hashCode and contentHashCode return 0 for null.
     */
    override fun hashCode() = (lc.hashCode() * 31).let { result ->
        ((result + data.contentHashCode()) * 31).let { result ->
            (result + le.hashCode())
        }
    }

    override fun toString(): String {
        // Lc and Le are shown as one hex byte followed by their decimal value.
        val lcString = lc?.let { value -> value.toByte().formatByteHex() }
        val dataBs = data?.let { dataBs -> dataBs.toSpacedHexString() }
        val leString = le?.let { value -> value.toByte().formatByteHex() }

        return "LC = ${lcString} / ${lc}, " +
                "DATA = ${dataBs}, " +
                "LE = ${leString} / ${le}"
    }
}
