/*
 * On a login failure, sets the ID field's error state and, for token or SNS logins, refills the ID
 * field from the view model's passedId. Nothing happens when the flag is false or when the
 * activity reports an active accessibility service.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType

internal class LoginFailedObserver(
    private val activity: DorvoTecActivity,
) : (Boolean) -> Unit {

    override fun invoke(isFailed: Boolean) {
        if (isFailed) {
            NidLog.i(
                tag = TAG,
                message = "로그인 실패 시 ID 영역으로 포커싱, ID값이 있으면 패스워드 영역으로 포커싱"
            )
            if (!activity.isAccessibilityServiceActive()) {
                // A blank ID clears the error marker, and any typed ID shows it.
                if (activity.binding.idField.getInputId().isBlank()) {
                    activity.binding.idField.clearError()
                } else {
                    activity.binding.idField.showError()
                }
                val loginType = activity.viewModel.loginType
                val passedId = activity.viewModel.passedId
                NidLog.d(
                    tag = TAG, message = """
                        isLoginFailed.observe()
                        loginType: $loginType
                        passedId: $passedId
                    """.trimIndent()
                )
                if (LoginType.TOKEN == activity.viewModel.loginType ||
                    LoginType.SNS_LOGIN == activity.viewModel.loginType
                ) {
                    val currentPassedId = activity.viewModel.passedId
                    // Only a non-null, non-empty passedId overwrites the field; null or "" leaves
                    // what the user typed.
                    if (currentPassedId?.isNotEmpty() == true) {
                        activity.binding.idField.setId(currentPassedId)
                        activity.binding.idField.showError()
                    }
                }
            }
        }
    }

    private companion object {
        const val TAG = "DorvoTecActivity"
    }
}
