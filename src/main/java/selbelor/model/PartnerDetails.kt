/*
 * Describes a partner by its name and code, both read-only strings.
 */
package selbelor.model

interface PartnerDetails {

    val name: String

    val code: String
}
