/*
 * The flow is driven by view-model observers. shareStep goes to ShareStepObserver; changes of step
 * become SELECT_FRIENDS or WRITE_MESSAGE once a session key exists; and an agreement-required
 * event opens the agreement screen, whose result runs the check again. onShareStepChanged either
 * swaps the fragment shown in contentRoot or ends the activity with RESULT_OK or RESULT_CANCELED.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.permission.ServiceAgreementGate
import com.pririnor.payapp.R
import ym.ConsumableEvent

/**
 * Shares a page with friends: checks the friends-service agreement, then shows the friend picker and
 * the message screen in turn (FriendsShareViewModel holds the state they share). The page comes in
 * the intent's extras (url, title, description, imageUrl, callback, duplicationKey, packageName,
 * scheme).
 */
class FriendsShareActivity : AppCompatActivity() {

    /**
     * The view model is created on first use, which is the shareParams assignment in onCreate.
     */
    private val viewModel by lazy(FriendsShareViewModelFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friends_share)

        // The url extra falls back to the intent's data URI when the extra is absent.
        viewModel.shareParams = intent.let {
            FriendsShareViewModel.ShareParams(
                url = it.getStringExtra("url") ?: it.dataString,
                title = it.getStringExtra("title"),
                description = it.getStringExtra("description"),
                imageUrl = it.getStringExtra("imageUrl"),
                callback = it.getStringExtra("callback"),
                duplicationKey = it.getStringExtra("duplicationKey"),
                packageName = it.getStringExtra("packageName"),
                scheme = it.getStringExtra("scheme"),
            )
        }

        viewModel.shareStep.observe(this, ShareStepObserver(this))
        viewModel.step.observe(this) {
            // Step changes that arrive before a session key exists are ignored.
            if (viewModel.sessionKey.value != null) {
                onShareStepChanged(
                    if (it.type == StepType.FRIEND_SELECT) FriendsShareViewModel.ShareStep.SELECT_FRIENDS
                    else FriendsShareViewModel.ShareStep.WRITE_MESSAGE
                )
            }
        }
        viewModel.agreementRequiredEvent.observe(this) { event ->
            event.consume()?.let { ServiceAgreementGate.openUserAgreement(this, REQUEST_AGREEMENT) }
        }

        // Runs only on first creation; after recreation from saved state the check is not started
        // again.
        if (savedInstanceState == null) {
            viewModel.verifyFriendsServiceAgreement(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code, including a cancel, leads to a new check, with false passed this time.
        if (requestCode == REQUEST_AGREEMENT) {
            viewModel.verifyFriendsServiceAgreement(false)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back opens the share confirmation dialog instead of calling super, so it never closes
        // the activity directly.
        ShowShareConfirmDialog(this).invoke(ConsumableEvent(Unit))
    }

    fun onShareStepChanged(step: FriendsShareViewModel.ShareStep) {
        when (step) {
            FriendsShareViewModel.ShareStep.SELECT_FRIENDS -> show(FriendsSelectFragment())
            FriendsShareViewModel.ShareStep.WRITE_MESSAGE -> show(FriendsWriteMessageFragment())
            FriendsShareViewModel.ShareStep.SHARE_COMPLETED -> {
                setResult(RESULT_OK)
                finish()
            }
            FriendsShareViewModel.ShareStep.SHARE_FAILED -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun show(fragment: Fragment) {
        // Replace without a back stack leaves only the current step in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentRoot, fragment)
            .commit()
    }

    companion object {
        /**
         * Request code of the agreement screen, matched in onActivityResult.
         */
        const val REQUEST_AGREEMENT = 7001
    }
}
