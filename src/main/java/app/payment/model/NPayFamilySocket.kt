/*
 * Carries a web socket URL, channel and event name as one immutable value.
 */
package app.payment.model

data class NPayFamilySocket(val webSocketUrl: String, val channel: String, val eventName: String)
