package com.navercorp.nid.idp.domain.usecase

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.navercorp.nid.idp.IDPStatusCallback
import com.navercorp.nid.idp.domain.vo.NidIDP

/**
 * One identity provider behind a social login button: its icon and description, the check
 * whether its login is available in a locale, and the intent that starts its login.
 */
interface IDProviderAction {
    fun idpInfo(): NidIDP

    fun isUnavailable(locale: String, callback: IDPStatusCallback)

    fun login(activity: AppCompatActivity): Intent
}
