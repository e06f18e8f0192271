package com.navercorp.nid.idp

import android.content.Intent

/**
 * An identity provider (Google, LINE) the app registers for the login modal's social buttons: it
 * turns the provider screen's result into the intent the modal logs in with, or null.
 */
interface IDProvider {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Intent?
}
