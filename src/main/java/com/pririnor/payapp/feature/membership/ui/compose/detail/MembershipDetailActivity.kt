/*
 * Opens one partner's membership detail. Callers go through start(), which puts the partner's id,
 * code and type code into intent extras. On first creation the activity asks the view model to
 * load that membership. MembershipDetailScreen gets the view model through a composition local,
 * and the membership event handler posts into a snackbar host layered over the screen.
 */
package com.pririnor.payapp.feature.membership.ui.compose.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import com.pririnor.payapp.common.compose.PayAppSnackbarHost
import com.pririnor.payapp.common.compose.PayAppTheme
import com.pririnor.payapp.feature.membership.ui.compose.membershipDetailViewModelLocal
import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiEventHandler
import javax.inject.Inject

/**
 * The membership detail page of one partner's membership: loads it on the first start and shows
 * [MembershipDetailScreen], with the membership events' toasts, dialogs and snackbars.
 */
class MembershipDetailActivity : HiltMembershipDetailActivity() {

    @Inject
    lateinit var membershipUiEventHandler: MembershipUiEventHandler

    private val viewModel: MembershipDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val snackbarHostState = SnackbarHostState()
        // The activity serves as both the context and the lifecycle owner that the handler is
        // bound to.
        membershipUiEventHandler.bind(this, this, snackbarHostState)
        // Runs only on the first creation; a recreation with saved state does not request the
        // membership again.
        if (savedInstanceState == null) {
            // Missing extras become empty strings and are passed on as they are.
            viewModel.getMembership(
                intent.getStringExtra(EXTRA_PARTNER_ID).orEmpty(),
                intent.getStringExtra(EXTRA_PARTNER_CODE).orEmpty(),
                intent.getStringExtra(EXTRA_PARTNER_TYPE_CODE).orEmpty(),
            )
        }
        setContent {
            PayAppTheme {
                CompositionLocalProvider(membershipDetailViewModelLocal provides viewModel) {
                    Box {
                        // The screen's back action finishes the activity.
                        MembershipDetailScreen(onBackClick = ::finish)
                        PayAppSnackbarHost(hostState = snackbarHostState)
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_PARTNER_ID = "extra_partner_id"
        private const val EXTRA_PARTNER_CODE = "extra_partner_code"
        private const val EXTRA_PARTNER_TYPE_CODE = "extra_partner_type_code"

        /**
         * Each value goes under the extra key that onCreate reads back, so the three keys must
         * stay in step with those reads.
         */
        fun start(context: Context, partnerId: String, partnerCode: String, partnerTypeCode: String) {
            context.startActivity(
                Intent(context, MembershipDetailActivity::class.java)
                    .putExtra(EXTRA_PARTNER_ID, partnerId)
                    .putExtra(EXTRA_PARTNER_CODE, partnerCode)
                    .putExtra(EXTRA_PARTNER_TYPE_CODE, partnerTypeCode),
            )
        }
    }
}
