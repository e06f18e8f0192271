package ai.pelvenia.vision.ccr.internal.cipher

/**
 * Both AES implementations put the IV before the ciphertext in encode and expect that layout in
 * decode.
 */
internal interface ICipher {
    /**
     * 데이터 복호화 함수.
     *
     * @param encryptData 입력 암호화 데이터
     * @param decodeOnBase64 base64 decode실행 유무
     * @return 복호화 완료된 데이터
     */
    fun decode(encryptData: ByteArray, decodeOnBase64: Boolean = false): ByteArray

    /**
     * 데이터 암호화 함수.
     *
     * @param nonEncryptedData 암호화 전 데이터.
     * @return 암호화 완료된 데이터
     */
    fun encode(nonEncryptedData: ByteArray): ByteArray
}
