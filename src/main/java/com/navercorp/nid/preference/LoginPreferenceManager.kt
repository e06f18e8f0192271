package com.navercorp.nid.preference

import android.content.Context
import androidx.annotation.Keep

/**
 * Handle on the login preferences of a context; the values themselves are kept by
 * [DorvoTecPreferenceManager].
 */
@Keep
class LoginPreferenceManager(val context: Context)
