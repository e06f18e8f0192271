/*
 * Holds one shared constant, a phase count fixed at two.
 */
package apiroute2

object ApiConstants {
    const val PHASE_COUNT = 2
}
