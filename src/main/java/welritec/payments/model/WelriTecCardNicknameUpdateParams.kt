/*
 * Holds a card id together with the nickname to set for it.
 */
package welritec.payments.model

data class WelriTecCardNicknameUpdateParams(
    val cid: String,
    val cardNickname: String,
)
