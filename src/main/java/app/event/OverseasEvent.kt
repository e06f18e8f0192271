/*
 * Two PaymentEvent subtypes: a parameterless refresh signal and a country-code change.
 */
package app.event

sealed interface OverseasEvent : PaymentEvent {

    data object OverseasRefreshRequested : OverseasEvent

    data class CalculatorCountryChanged(val newCountryCode: String) : OverseasEvent
}
