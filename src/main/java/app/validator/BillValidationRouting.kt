/*
 * Uses the routing DSL to declare one spec with a single kind, whose ALPHA and REAL phases each
 * carry their own base URL. The private extensions nest in a fixed order: spec, then kind, then
 * the two phases, then each phase URL. billValidationSpec runs this chain once, as a singleton.
 * The result is bound under ApiRouterQualifier, and createApiRoute receives it under that key.
 */
package app.validator

import apiroute2.ApiKind
import apiroute2.ApiPhaseSpec
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase
import com.pririnor.payapp.core.apiroute.ApiPhase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object BillValidationRouting {
    const val EMPTY_PATH = ""

    /**
     * Must stay the same text as the "bill-validation" literal passed to buildUrl in
     * ValidatorNetworkModule.
     */
    const val BILL_VALIDATION_PATH = "bill-validation"

    private fun ApiRoutingSpec.defineBillValidation() {
        kind(BILL_VALIDATION_PATH, EMPTY_PATH) {
            defineBillValidationPhases()
        }
    }

    private fun ApiKind.defineBillValidationPhases() {
        phase(ApiPhase.ALPHA) { defineAlphaPhase() }
        phase(ApiPhase.REAL) { defineRealPhase() }
    }

    private fun ApiPhaseSpec.defineAlphaPhase() {
        url("https://dev-tax.pay.naver.com/")
    }

    private fun ApiPhaseSpec.defineRealPhase() {
        url("https://tax.pay.naver.com/")
    }

    @Provides
    @Singleton
    @ApiRouterQualifier
    fun billValidationSpec(): ApiRoutingSpec = apiRoutingSpec("") {
        defineBillValidation()
    }

}
