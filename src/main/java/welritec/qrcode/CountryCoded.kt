/*
 * Lets payment methods that are tied to a country expose that country's code in one uniform way.
 */
package welritec.qrcode

interface CountryCoded {
    val countryCode: String
}
