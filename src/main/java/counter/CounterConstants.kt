/*
 * Declares CounterConstants, a class with no members or state.
 */
package counter

class CounterConstants
