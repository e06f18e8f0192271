package app.network.hmac

import app.hmac.RealHmacPhaseProvider
import com.pririnor.payapp.core.network.interceptor.HmacPhaseSelector
import dk0.h_2
import dn0.f_2
import fk0.e_2

@h_2
@e_2(uk0.a_2::class)
abstract class HmacInterceptorModule {

    /**
     * Declares RealHmacPhaseProvider as the supplier for the HmacPhaseSelector return type.
     */
    @dk0.a_2
    @f_2
    abstract fun provideHmacInterceptor(
        hmacPhaseSelectorImpl: RealHmacPhaseProvider
    ): HmacPhaseSelector
}
