/*
 * Tasks carried by navigation events, each of which gets its application context and auth session
 * by field injection through a Hilt entry point. injectDependencies does that injection and then
 * runs the task right away. Calling run by itself first would hit the still-unset lateinit fields.
 * WarnDiffUserTask checks the signed-in user against an expected identity number.
 */
package com.pririnor.payapp.common.app.nav.feature

import android.content.Context
import auth.session2.AuthState
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.core.auth.AuthSession
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

sealed class NavFinishTask {

    @[Inject ApplicationContext]
    internal lateinit var appContext: Context

    @Inject
    internal lateinit var authSession: AuthSession

    fun injectDependencies(context: Context) {
        val appContext = context.applicationContext.applicationContext
            ?: throw IllegalStateException("Can ot find application context.")
        // Field injection through the Hilt entry point, then the task itself runs.
        EntryPointAccessors.fromApplication(appContext, NavFinishTaskInjector::class.java).inject(this)
        run()
    }

    internal abstract fun run()

    @[EntryPoint InstallIn(SingletonComponent::class)]
    interface NavFinishTaskInjector {
        fun inject(navFinishTask: NavFinishTask)
    }

    data class WarnDiffUserTask(
        val userIdNo: String
    ) : NavFinishTask() {
        override fun run() {
            // Does nothing unless the session is authenticated. When the session's idNo differs
            // from userIdNo, a long toast shows the warning with the current userId.
            val authState = authSession.currentAuthState() as? AuthState.Authenticated ?: return
            if (userIdNo != authState.idNo) {
                PayToast.make(
                    appContext,
                    appContext.getString(R.string.warn_diff_user, authState.userId),
                    authState.userId,
                    PayToast.Duration.LONG
                ).show()
            }
        }
    }
}
