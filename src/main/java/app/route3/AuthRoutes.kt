/*
 * Holds two constant path strings under the shared "/auth" root.
 */
package app.route3

object AuthRoutes {
    const val PASSCODE_PATH = "/auth/passcode"
    const val BIOMETRIC_PATH = "/auth/biometric"
}
