/*
 * Carries a latitude and longitude pair for a country code request.
 */
package selbelor.model

data class CountryCodeRequest(val latitude: Double, val longitude: Double)
