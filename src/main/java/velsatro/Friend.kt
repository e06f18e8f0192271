/*
 * Describes one friend as strings: number, names, mobile, profile image URL, and raw and display
 * birthday.
 */
package velsatro

/**
 * This is a plain class rather than a data class, so equality is by reference and only EMPTY
 * itself equals EMPTY, not another all-blank Friend.
 */
class Friend(
    val friendNo: String,
    val name: String,
    val realName: String,
    val mobile: String,
    val profileImageUrl: String,
    val birthday: String,
    val displayBirthday: String
) {
    companion object {
        val EMPTY = Friend(
            friendNo = "",
            name = "",
            realName = "",
            mobile = "",
            profileImageUrl = "",
            birthday = "",
            displayBirthday = ""
        )
    }
}
