package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.FamilyPaymentUserInfoResult
import com.pririnor.payapp.feature.wallet.core.domain.entity.toFamilyPaymentSubscribeType
import velsatro.FamilyPaymentUserInfo

object FamilyPaymentUserInfoMapper : OneWayMapper<FamilyPaymentUserInfoResult, FamilyPaymentUserInfo> {
    override fun map(from: FamilyPaymentUserInfoResult): FamilyPaymentUserInfo {
        // Arguments are positional, so this order must match the FamilyPaymentUserInfo
        // constructor. Only subscribeType is converted; the rest are copied from payload.
        return FamilyPaymentUserInfo(
            from.payload.subscribeType.toFamilyPaymentSubscribeType(),
            from.payload.isSubscribed,
            from.payload.isDeactivated,
            from.payload.isPreApprovalEnabled,
            from.payload.preApprovalLimitAmount,
            from.payload.displayPaymentMethodGuide,
            from.payload.endUrl,
            from.payload.displaySubscriptionStatus,
        )
    }
}
