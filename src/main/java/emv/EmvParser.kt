package emv

/**
 * EMV 스펙 기준 APDU 전송 바이너리 데이터를 파싱하는 객체.
 */
object EmvParser{
    /**
     * Lc follows the four header bytes.
     */
    const val LC_INDEX = 4

    /**
     * Data starts right after the single Lc byte.
     */
    const val DATA_OFFSET = 5

    /**
     * @param apduBytes  수신한 명령 APDU 바이트
     * @return           CLA, INS, P1, P2, Lc, Data, Le 토큰 구조화로 묶인 EmvCommandApdu. 입력이 null 이거나 파싱에 실패하면 null
     */
    fun parse(apduBytes: ByteArray?) = runCatching{
        if (apduBytes == null)
            return@runCatching null
        // 고정 헤더
        val cla = apduBytes.getOrElse(0) { 0 }
        // An input shorter than four bytes gets zero-filled header bytes instead of returning
        // null.
        val ins = apduBytes.getOrElse(1) { 0 }
        val p1 = apduBytes.getOrElse(2) { 0 }
        val p2 = apduBytes.getOrElse(3) { 0 }
        val COMMAND_HEADER: CommandHeader = CommandHeader(cla, ins, p1, p2)
        // Lc = 0 is treated as absent, and then Le is read at index 5. The Lc byte is read
        // unsigned, so values from 0x80 to 0xFF give lengths from 128 to 255.
        val lcValue: Int? = apduBytes.takeIf { it.size > LC_INDEX && it[LC_INDEX] != 0x00.toByte() }
            ?.get(LC_INDEX)?.toInt()?.and(0xFF)
        val requestData = lcValue?.let {
            // Fewer data bytes than Lc also throws and yields null.
            apduBytes.copyOfRange(DATA_OFFSET, DATA_OFFSET + it)
        }
        // Example: 00 A4 04 00 07 plus 7 data bytes plus 00 gives lc = 7 and Le read from index
        // 12, which is 0.
        val leValue = apduBytes.getOrNull((DATA_OFFSET + (lcValue ?: 0)))?.toInt()

        EmvCommandApdu(
                header = COMMAND_HEADER,
                body = CommandBody(
                        lc = lcValue,
                        data = requestData,
                        le = leValue
                )
        )
    }.getOrNull()
}
