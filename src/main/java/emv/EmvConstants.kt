package emv

/**
 * EMV 스펙 관련 상수.
 *
 * ISO 7816-4 상태 코드와 SELECT 명령 헤더를 담는다.
 */
sealed class EmvConstants {

    /**
     * [StatusWords] ISO 7816-4 상태 코드(응답 끝 2바이트)
     *
     * [success]        정상 처리(90 00)
     * [fileNotFound]   파일 또는 어플리케이션 없음(6A 82)
     */
    object StatusWords {

        // 정상 처리
        val success: ByteArray = byteArrayOf(0x90.toByte(), 0x00)

        // 파일 또는 어플리케이션 없음
        val fileNotFound: ByteArray = byteArrayOf(0x6A.toByte(), 0x82.toByte())
    }


    /**
     * Comparison is by value on all four bytes, so a SELECT with P2 = 0x02 does not match this
     * header.
     */
    object SelectCommand {
        /**
         * [selectHeader] 어플리케이션 선택(SELECT) APDU 헤더
         *
         * — CLA : 0x00   (Standard Class)
         * — INS : 0xA4   (Select File)
         * — P1  : 0x04   (Select by AID)
         * — P2  : 0x00   (First or only occurrence)
         */
        val selectHeader = CommandHeader(cla = 0x00, ins = 0xA4.toByte(), p1 = 0x04, p2 = 0x00)
    }
}
