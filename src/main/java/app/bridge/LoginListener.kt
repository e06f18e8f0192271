/*
 * Receives login outcomes through two callbacks, one for success and one for failure, neither
 * carrying data.
 */
package app.bridge

interface LoginListener{
    fun onLoginSuccess()
    fun onLoginFailure()
}
