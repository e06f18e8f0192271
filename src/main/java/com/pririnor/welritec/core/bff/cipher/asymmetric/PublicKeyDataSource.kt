package com.pririnor.welritec.core.bff.cipher.asymmetric

/**
 * fetchPublicKey may return null, so callers must handle a missing key.
 */
internal interface PublicKeyDataSource {
    /**
     * 저장된 [BFFPublicKey]를 반환한다.
     */
    suspend fun fetchPublicKey(): BFFPublicKey?

    /**
     * 저장된 [BFFPublicKey]를 제거한다.
     */
    suspend fun clearPublicKey()

    /**
     * [BFFPublicKey]를 저장한다.
     *
     * @param publicKey 저장할 [BFFPublicKey]
     */
    suspend fun savePublicKey(publicKey: BFFPublicKey)
}
