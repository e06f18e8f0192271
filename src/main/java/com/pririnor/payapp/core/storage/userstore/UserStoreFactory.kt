/*
 * Hands out named user stores, plain or concurrent. When omitted, secure and clearOnLogout default
 * to false.
 */
package com.pririnor.payapp.core.storage.userstore

interface UserStoreFactory {
    fun getUserStore(
        name: String,
        secure: Boolean = false,
        clearOnLogout: Boolean = false,
    ): UserDataStore

    fun getConcurrentUserStore(
        name: String,
        secure: Boolean = false,
        clearOnLogout: Boolean = false,
    ): ConcurrentUserDataStore
}
