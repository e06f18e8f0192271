package extension

import android.view.View
import com.pririnor.payapp.common.support.DebouncedClickListener
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PayPointsBackendStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail

/**
 * Either backend reporting BANK_MAINTENANCE counts as maintenance.
 */
fun PaymentsPointDetail.isBankMaintenance(): Boolean =
    payMoneyBackendStatus == PayPointsBackendStatus.BANK_MAINTENANCE ||
        payRewardBackendStatus == PayPointsBackendStatus.BANK_MAINTENANCE

/**
 * An account stands behind the member but can't be used now (banned or not reachable).
 */
fun PaymentsPointDetail.isAccountBlocked(): Boolean =
    payMoneyMemberStatus == PayMoneyMemberStatus.ACCOUNT_IS_BANNED ||
        payMoneyMemberStatus == PayMoneyMemberStatus.ACCOUNT_ACCESS_FAIL

/**
 * Clicks on [view] reach [onClick] at most once per debounce interval.
 */
fun setOnDebouncedClick(view: View, onClick: (View) -> Unit) {
    view.setOnClickListener(DebouncedClickListener(onClick))
}
