/*
 * User state with two factory presets that differ only in isNotExistUser.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

data class UserInfo(val nvId: String?, val enable: Boolean?, val uuid: String?, var isNotExistUser: Boolean) : Serializable {
    companion object {
        fun createDefault(): UserInfo {
            return UserInfo(
                nvId = null,
                enable = false,
                uuid = null,
                isNotExistUser = false
            )
        }

        /**
         * Same empty values as createDefault except isNotExistUser is true; that flag is the only
         * var, so it can also be changed on an existing instance.
         */
        fun createNotExisting(): UserInfo {
            return UserInfo(
                nvId = null,
                enable = false,
                uuid = null,
                isNotExistUser = true
            )
        }
    }
}
