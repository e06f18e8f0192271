/*
 * Shows the check-phone layout through a fade animation controller and finishes itself from the
 * controller's callback. Other code launches it through the companion's open helper, which starts
 * it from any context.
 */
package com.pririnor.payapp.core.wear.support.checkphone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.animation.FadeAnimationController
import base.AuthenticationActivity
import databinding.CheckPhoneBinding

internal class CheckPhoneActivity : AuthenticationActivity() {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, CheckPhoneActivity::class.java))
        }
    }

    private lateinit var binding: CheckPhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckPhoneBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // The lambda passed to showAnimation calls finish, so the activity ends when the
        // controller invokes it.
        FadeAnimationController(this@CheckPhoneActivity, binding.checkPhoneLayout).showAnimation {
            finish()
        }
    }
}
