/*
 * Contract for one action that must run inside a coroutine.
 */
package velsatro

interface SuspendAction {
    suspend fun run()
}
