/*
 * Declares CounterModule as a singleton object that has no members.
 */
package counter

object CounterModule
