/*
 * Extension helpers that read AuthState: a cast that throws when signed out, a boolean test, and
 * identifier lookups with a fixed fallback.
 */
package auth.session2

import com.pririnor.payapp.core.auth.exception.UnauthenticatedException

/**
 * AuthState.Authenticated로 캐스팅
 * @throws UnauthenticatedException 인증되지 않은 경우
 */
fun AuthState.requireAuthenticated(): AuthState.Authenticated {
    // Unauthenticated fails the safe cast, giving null, so the exception is thrown.
    return this as? AuthState.Authenticated ?: throw UnauthenticatedException()
}

fun AuthState.isAuthenticated(): Boolean = this is AuthState.Authenticated

fun AuthState.getIdNoOrPlaceholder(): String {
    return when (this) {
        is AuthState.Authenticated -> this.idNo
        is AuthState.Unauthenticated -> "Unauthenticated"
    }
}

fun AuthState.getUserIdOrPlaceholder(): String {
    return when (this) {
        is AuthState.Authenticated -> this.userId
        is AuthState.Unauthenticated -> "Unauthenticated"
    }
}
