package emv

import com.pririnor.payapp.core.extension.formatByteHex

/**
 * APDU 명령의 4바이트 헤더를 나타냄.
 * [cla]    명령 클래스
 * [ins]    명령 코드
 * [p1]     파라미터1 바이트
 * [p2]     파라미터2 바이트
 */
data class CommandHeader(val cla: Byte, val ins: Byte, val p1: Byte, val p2: Byte) {

    override fun equals(other: Any?) = (this === other) || (other is CommandHeader &&
            cla == other.cla &&
            ins == other.ins &&
            p1 == other.p1 &&
            p2 == other.p2)

    /**
     * Each byte is folded in with 31 in the order cla, ins, p1, p2.
     */
    override fun hashCode(): Int {
        var result = cla.hashCode()
        result = 31 * result + ins.hashCode()
        result = 31 * result + p1.hashCode()
        result = 31 * result + p2.hashCode()
        return result
    }

    override fun toString(): String = "CLA = ${cla.formatByteHex()}, " +
            "INS = ${ins.formatByteHex()}, " +
            "P1 = ${p1.formatByteHex()}, P2 = ${p2.formatByteHex()}"
}
