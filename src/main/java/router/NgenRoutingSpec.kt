package router

import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.ApiPhase
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The pay-pet web pages ("ngen_paypet"): PayPetHomeViewModel and the paypet service-menu link open
 * its "home" page through the @NgenApiRouter facade.
 */
@Module
@InstallIn(SingletonComponent::class)
object NgenRoutingSpec {

    @Provides
    @Singleton
    @NgenApiRouter
    fun createPaypetSpec(): ApiRoutingSpec = apiRoutingSpec("ngen_paypet") {
        kind("home", "페이펫 홈 URL") {
            phase(ApiPhase.ALPHA) { url("https://alpha.service.example/paypet/") }
            phase(ApiPhase.BETA) { url("https://beta.service.example/paypet/") }
            phase(ApiPhase.REAL) { url("https://service.example/paypet/") }
        }
    }
}
