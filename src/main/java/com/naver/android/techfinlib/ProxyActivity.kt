/*
 * Acts as a short-lived trampoline: when created, it checks an extra, may relaunch the main
 * activity with the same intent, and then always finishes itself.
 */
package com.naver.android.techfinlib

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ProxyActivity : AppCompatActivity() {

    companion object {
        val defaultFlag = 0
        val activityExtraKey = "extra_activity"
        val flagExtraKey = "extra_activity_flag"

        private const val uriGrantFlags =
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
    }

    // Forwards this activity's intent to the main activity; a flag extra overrides the default flags.
    fun redirectToMain() {
        // This is the same object as the activity's intent, so its class and flags are changed in
        // place.
        val newIntent = intent
        newIntent.setClass(this, TechFinMainActivity::class.java)
        newIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        val flag = newIntent.getIntExtra(flagExtraKey, -1)
        if (flag != -1) {
            // The caller's value replaces the reorder flag entirely, with all four URI grant bits
            // cleared.
            newIntent.flags = flag and uriGrantFlags.inv()
        }
        startActivity(newIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields -1, so only an explicit value of 0 triggers the redirect.
        if (intent != null && intent.getIntExtra(activityExtraKey, -1) == defaultFlag) {
            redirectToMain()
        }
        finish()
    }
}
