/*
 * Has the same name and code shape as PartnerDetails, declared as a separate interface.
 */
package selbelor.model

interface PartnerInfo2 {
    val name: String

    val code: String
}
