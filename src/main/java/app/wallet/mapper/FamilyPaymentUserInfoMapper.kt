package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.FamilyPaymentUserInfoResult
import com.pririnor.payapp.feature.wallet.core.domain.entity.toFamilyPaymentSubscribeType
import velsatro.FamilyPaymentUserInfo

object FamilyPaymentUserInfoMapper : OneWayMapper<FamilyPaymentUserInfoResult, FamilyPaymentUserInfo> {
    override fun map(from: FamilyPaymentUserInfoResult): FamilyPaymentUserInfo {
        // Arguments are positional, so this order must match the FamilyPaymentUserInfo
        // constructor. Only subscribeType is converted; the rest are copied from data.
        return FamilyPaymentUserInfo(
            from.data.subscribeType.toFamilyPaymentSubscribeType(),
            from.data.isSubscribed,
            from.data.isDeactivated,
            from.data.isPreApprovalEnabled,
            from.data.preApprovalLimitAmount,
            from.data.displaySubscriptionStatus,
            from.data.displayPaymentMethodGuide,
            from.data.endUrl,
        )
    }
}
