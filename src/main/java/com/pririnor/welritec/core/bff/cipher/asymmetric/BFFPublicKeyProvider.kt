package com.pririnor.welritec.core.bff.cipher.asymmetric

import com.pririnor.welritec.core.bff.BFFPublicKeyNotFoundException
import com.pririnor.welritec.core.bff.cipher.asymmetric.remote.BFFPublicKeyRemoteStore
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import app.keystore.PublicKeyStore
import kotlinx.coroutines.withContext

class BFFPublicKeyProvider(
    private val dispatcherProvider: DispatcherProvider,
    private val publicKeyLocalStore: PublicKeyStore,
    private val publicKeyRemoteStore: BFFPublicKeyRemoteStore,
) {

    /**
     * 로컬 저장소로 부터 [BFFPublicKey]를 불러온다.
     * @throws BFFPublicKeyNotFoundException 저장된 공개키를 찾지 못했을 경우
     */
    suspend fun loadPublicKey(): BFFPublicKey = withContext(dispatcherProvider.io) {
        publicKeyLocalStore.fetchPublicKey() ?: throw BFFPublicKeyNotFoundException()
    }

    /**
     * 원격(BFF) 저장소로부터 [BFFPublicKey]를 새로 불러오고, 로컬 저장소에 동기화한다.
     * 이후 로컬 저장소에서 동기화된 데이터를 불러와 반환한다.
     */
    suspend fun refreshPublicKey(): BFFPublicKey = withContext(dispatcherProvider.io) {
        // The returned key is re-read from the local store after saving. If the save does not
        // persist, loadPublicKey throws BFFPublicKeyNotFoundException.
        val newKey: BFFPublicKey = publicKeyRemoteStore.getPublicKey()
        publicKeyLocalStore.savePublicKey(newKey)
        loadPublicKey()
    }
}
