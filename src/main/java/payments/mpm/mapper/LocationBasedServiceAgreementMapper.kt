package payments.mpm.mapper

import app.mpm.alipay.ProvisionState
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.GetMpmLocationBasedServiceAgreementResult

internal object LocationBasedServiceAgreementMapper :
    OneWayMapper<
        GetMpmLocationBasedServiceAgreementResult,
        ProvisionState,
        > {
    /**
     * Always yields Required, whatever the result holds; only the agreement flag and the provision link
     * are carried over.
     */
    override fun map(from: GetMpmLocationBasedServiceAgreementResult): ProvisionState =
        ProvisionState.Required(
            isAgreed = from.data.isAgreed,
            provisionLink = from.data.locationBasedServiceProvisionLink,
        )
}
