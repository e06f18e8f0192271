/*
 * Activity with no UI that takes VIEW intents and forwards mydataauth links with the pay or search
 * app scheme to MydataAuthManager. It closes itself within onCreate whether or not a link was
 * handled.
 */
package com.naver.android.techfinlib

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import mydata.MydataAuthManager

public class TechFinSchemeActivity : AppCompatActivity() {

    fun handleUri(uri: Uri) {
        when (uri.scheme) {
            PAY_SCHEME, SEARCH_SCHEME -> {
                if (uri.host == "mydataauth") {
                    MydataAuthManager.handleAuthUri(uri)
                }
            }

            else -> {
                // do nothing
            }
        }
    }

    companion object {
        const val PAY_SCHEME = "naverpayapp"
        const val SEARCH_SCHEME = "naversearchapp"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.also {
            Logger.logWarning("TechFinSchemeActivity.onCreate: intent=($it)")
        }
        // takeIf yields the activity only for ACTION_VIEW, so other actions skip URI handling, as
        // does an intent with null data.
        takeIf {
            intent.action == Intent.ACTION_VIEW
        }?.also {
            intent.data?.also {
                handleUri(it)
            }
        }
        // Reached whether or not a URI was handled, so the activity closes after handling its
        // intent.
        finish()
    }
}
