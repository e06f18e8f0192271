/*
 * Holds a pending request's result callback and a mutable cancelled flag.
 */
package app.scraper

data class ActiveRequest(val callback: (result: String?) -> Unit, var cancelled: Boolean = false)
