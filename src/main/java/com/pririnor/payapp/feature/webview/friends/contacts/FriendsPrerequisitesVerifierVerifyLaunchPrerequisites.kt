package com.pririnor.payapp.feature.webview.friends.contacts

object FriendsPrerequisitesVerifierVerifyLaunchPrerequisites :
    () -> Unit {
    override fun invoke() {
        // The upload timestamp keys are built here but not read.
        val credential: String? = null
        val key = "${credential}_timestamp_last_upload"
        val backupKey = "${credential}_timestamp_last_upload_backup"
    }
}
