/*
 * Contract for a registration backend. connectCorp, submitAuth and submitExtraAuth hand their
 * outcome to a callback as Result<Unit>. Saving, removing and renaming are suspend functions keyed
 * by userId, so they must be called from a coroutine.
 */
package com.naver.android.techfinlib.register

import com.naver.android.techfinlib.model.AuthParam
import com.naver.android.techfinlib.model.ExtraAuthParam

interface RegisterApi {

    fun isProcessing() : Boolean
    fun isRegistered() : Boolean

    fun connectCorp(corpId: String?, completeAction: ((Result<Unit>) -> Unit))
    fun submitAuth(authParam: AuthParam, completeAction: ((Result<Unit>) -> Unit))
    fun submitExtraAuth(extraAuthParam: ExtraAuthParam, completeAction: ((Result<Unit>) -> Unit))

    suspend fun saveAuthParam(userId: String, authParam: AuthParam)
    suspend fun saveExtraAuth(userId: String, extraAuthParam: ExtraAuthParam)
    suspend fun removeCorp(userId: String, corpId: String?)
    suspend fun updateName(userId: String, name: String)

    fun reset()
    fun clear()
}
