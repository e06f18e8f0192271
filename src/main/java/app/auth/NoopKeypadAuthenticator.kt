package app.auth

import com.pririnor.welritec.auth.keypad.authenticator.SessionTokenProvider
import inject.Inject
import inject.Singleton

@Singleton
class NoopKeypadAuthenticator @Inject constructor() : SessionTokenProvider {
    override fun fetchToken(): String = ""
}
