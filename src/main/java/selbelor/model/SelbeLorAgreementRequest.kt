/*
 * Carries the partner and country code strings for an agreement request.
 */
package selbelor.model

data class SelbeLorAgreementRequest(val partner: String, val countryCode: String)
