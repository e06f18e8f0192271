package model

/**
 * The answer to a login-id session request (DorvoTecStorage.fetchLoginIdSession).
 */
class AdListener
