package idpaction

import com.navercorp.nid.idp.domain.usecase.IDProviderAction

/**
 * The identity providers of the three social login buttons. This app registers none (see
 * NaverLoginSdk.getGoogleIDProvider), so every button stays unbound.
 */
class IdpActionProvider {
    fun firstAction(): IDProviderAction? = null

    fun secondAction(): IDProviderAction? = null

    fun thirdAction(): IDProviderAction? = null
}
