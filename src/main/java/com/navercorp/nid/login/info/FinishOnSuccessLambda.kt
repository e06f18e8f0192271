/*
 * Function object that refreshes the activity's login info only when given true.
 */
package com.navercorp.nid.login.info

class FinishOnSuccessLambda(private val activity: DorvoTecInfoActivity) :
    (Boolean) -> Unit {
    override fun invoke(isSuccessful: Boolean) {
        if (isSuccessful) {
            activity.onLoginInfoChanged()
        }
    }
}
