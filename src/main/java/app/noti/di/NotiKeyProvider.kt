/*
 * Supplies one string key through getKey; NotiRepositoryModule binds ServiceCodeProvider to it.
 */
package app.noti.di

interface NotiKeyProvider {
    fun getKey(): String
}
