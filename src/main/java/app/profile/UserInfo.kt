/*
 * Exposes a nullable name, phone number and ID number; any may be absent.
 */
package app.profile

interface UserInfo {
    val name: String?
    val phoneNumber: String?
    val idNo: String?
}
