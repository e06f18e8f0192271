package app.auth.nlogin

import app.payauth.PayAuthManager
import com.pririnor.payapp.core.auth.provider.nlogin.NLoginAuthenticator
import dk0.h_2
import dn0.f_2
import fk0.e_2

@h_2
@e_2(uk0.a_2::class)
abstract class NLoginAuthenticatorModule {

    /**
     * Declares NLoginAuthenticator as the supplier for the PayAuthManager return type.
     */
    @dk0.a_2
    @f_2
    abstract fun provideAuthenticatorPhase(
        nLoginAuthenticator: NLoginAuthenticator
    ): PayAuthManager
}
