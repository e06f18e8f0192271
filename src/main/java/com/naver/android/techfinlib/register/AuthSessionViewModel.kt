package com.naver.android.techfinlib.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.LoginManager
import com.naver.android.techfinlib.extension.runIfActive
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import com.naver.android.techfinlib.model.AuthParam
import com.naver.android.techfinlib.model.ExtraAuthParam
import com.naver.android.techfinlib.register.exception.UnauthorizedException
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.util.awaitCompletion
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.text.Charsets

class AuthSessionViewModel @Inject constructor(
    private val loginDelegator: LoginManager,
    private val dispatchers: JobDispatchers,
    private val finLoginRepository: LoginRepository
) : ViewModel(), RegisterApi {
    private var clazzes = emptyList<String>()
    private var encryptedNonMemberName: String? = null
    private var authParam: AuthParam = AuthParam.AuthEmpty
    private var extraAuthParam: ExtraAuthParam = ExtraAuthParam.ExtraAuthEmpty

    /**
     * Encrypts [authParam] for the logged-in user and keeps it in this ViewModel.
     *
     * @param completeAction is called with Result.success<Unit> when done, or with Result.failure if it failed
     * or no user is logged in.
     */
    override fun submitAuth(
        authParam: AuthParam,
        completeAction: (Result<Unit>) -> Unit
    ) {
        val userId = loginDelegator.userName
        // Without a user the failure is reported at once on the calling thread, and no coroutine
        // is started.
        if (userId == null) {
            completeAction(Result.failure(UnauthorizedException()))
            return
        }

        viewModelScope.launch {
            val result = kotlin.runCatching {
                saveAuthParam(userId = userId, authParam = authParam)
            }
            runIfActive {
                completeAction(result)
            }
        }
    }

    /**
     * Encrypts [extraAuthParam] for the logged-in user and keeps it in this ViewModel.
     *
     * @param completeAction is called with Result.success<Unit> when done, or with Result.failure if it failed
     * or no user is logged in.
     */
    override fun submitExtraAuth(
        extraAuthParam: ExtraAuthParam,
        completeAction: (Result<Unit>) -> Unit
    ) {
        val userId = loginDelegator.userName
        if (userId == null) {
            completeAction(Result.failure(UnauthorizedException()))
            return
        }

        viewModelScope.launch {
            val result = kotlin.runCatching {
                saveExtraAuth(userId, extraAuthParam)
            }
            runIfActive {
                completeAction(result)
            }
        }
    }

    /**
     * Saves the kept auth params for the logged-in user and [corpId] through the login repository.
     *
     * @param completeAction is called with Result.success<Unit> when done, or with Result.failure if it failed
     * or no user is logged in.
     */
    override fun connectCorp(
        corpId: String?,
        completeAction: (Result<Unit>) -> Unit
    ) {
        val userId = loginDelegator.userName
        if (userId == null) {
            completeAction(Result.failure(UnauthorizedException()))
            return
        }

        viewModelScope.launch {
            val result = kotlin.runCatching {
                removeCorp(userId, corpId)
            }
            runIfActive {
                completeAction(result)
            }
        }
    }

    override suspend fun saveAuthParam(userId: String, authParam: AuthParam) {
        withContext(dispatchers.cipherDispatcher) {
            authParam.encrypt(userId)
        }
        // The encrypt result is not used; the same instance is stored, and only after encrypt
        // returns, so a throw leaves the kept param unchanged.
        this.authParam = authParam
    }

    override suspend fun saveExtraAuth(userId: String, extraAuthParam: ExtraAuthParam) {
        withContext(dispatchers.cipherDispatcher) {
            extraAuthParam.encrypt(userId)
        }
        this.extraAuthParam = extraAuthParam
    }

    override suspend fun removeCorp(userId: String, corpId: String?) {
        withContext(dispatchers.ioDispatcher) {
            // Sends whatever params are kept at this moment; if no update ran, the Empty defaults
            // and a null name are saved.
            finLoginRepository.saveTempLogin(
                userId = userId,
                corpId = corpId,
                authParam = authParam,
                extraAuthParam = extraAuthParam,
                name = encryptedNonMemberName
            ).awaitCompletion()
        }
    }

    /**
     * Marks the auth param as non-member and keeps [name] encrypted for [userId].
     */
    override suspend fun updateName(userId: String, name: String) {
        // The non-member flag is set before encryption, so if encryption throws, the flag stays
        // set while encryptedNonMemberName keeps its previous value.
        authParam = authParam.copyAuthParam(nonMember = true)
        encryptedNonMemberName = withContext(dispatchers.cipherDispatcher) {
            TechFinKeyStoreManager.encryptForUser(userId, name.toByteArray(Charsets.UTF_8))
        }
    }

    fun updateClazzes(corpId: String) {
        clazzes = resolveClazzes(corpId)
    }

    override fun reset() {
        // With no clazzes, for example before updateClazzes or for an unmatched corpId, the clazz
        // becomes an empty string.
        val clazz = clazzes.getOrNull(0) ?: ""
        authParam = authParam.copyAuthParam(loginClass = clazz)
    }

    private fun resolveClazzes(corpId: String): List<String> {
        // Any corpId other than "912" gives an empty list, so isProcessing returns false.
        return when (corpId) {
            "912" -> listOf("3")
            else -> emptyList()
        }
    }

    /**
     * Moves the auth param on to the next clazz; returns false when there is none.
     */
    override fun isProcessing(): Boolean {
        if (clazzes.isEmpty()) {
            return false
        }
        // indexOf gives -1 when the current clazz is not in the list, so this starts at the first
        // entry. With clazzes ["3"] and clazz "3", next is 1 and false is returned.
        val next = clazzes.indexOf(authParam.clazz) + 1
        val clazz = clazzes.getOrNull(next) ?: return false
        authParam = authParam.copyAuthParam(loginClass = clazz)
        return true
    }

    /**
     * Only the non-member state is reset; the clazz and the other kept params stay as they are.
     */
    override fun clear() {
        authParam = authParam.copyAuthParam(nonMember = false)
        encryptedNonMemberName = null
    }

    /**
     * True after setAsNonMemberSync until clear is called.
     */
    override fun isRegistered(): Boolean =
        authParam.isNonMember()

}
