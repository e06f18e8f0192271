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
     * Always yields Required, whatever the result holds; only the home title and description are
     * carried over.
     */
    override fun map(from: GetMpmLocationBasedServiceAgreementResult): ProvisionState =
        ProvisionState.Required(
            title = from.home.title,
            description = from.home.description,
        )
}
