package com.pririnor.payapp.common.preferences

import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.storage.userstore.UserStoreFactory
import coroutine.AppCoroutineScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import remoteview.RemoteViewRefreshable

/**
 * Whether the signed-in user's one-device check has passed, kept per user and dropped on logout.
 * The widgets show payment codes only to a verified device, so a change refreshes them.
 */
@Singleton
class OneDeviceVerifiedStatusStorage @Inject constructor(
    private val appScope: AppCoroutineScope,
    private val authSession: AuthSession,
    private val userDataStoreProvider: UserStoreFactory,
    private val remoteViewRefreshable: RemoteViewRefreshable,
) {
    private val verified = MutableStateFlow(false)

    private fun store() = userDataStoreProvider.getConcurrentUserStore(STORE_NAME, secure = true, clearOnLogout = true)

    suspend fun isVerified(): Boolean =
        store().getBooleanSafe(KEY_VERIFIED, false).also { verified.value = it }

    fun verifiedStatusFlow(): Flow<Boolean> = verified.asStateFlow().onStart { isVerified() }

    suspend fun clear() {
        store().putBooleanSafe(KEY_VERIFIED, false)
        verified.value = false
        remoteViewRefreshable.refresh()
    }

    private companion object {
        const val STORE_NAME = "one_device_verified_status"
        const val KEY_VERIFIED = "key_one_device_verified"
    }
}
