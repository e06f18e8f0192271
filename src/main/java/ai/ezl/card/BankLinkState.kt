/*
 * Models bank linking as either carried account details or one of four link-progress states.
 */
package ai.ezl.card

sealed class BankLinkState {
  data class Bank(
    val bankCorpCode: String,
    val bankCorpName: String,
    val bankCorpAccount: String
  ) : BankLinkState()
  object Unlinked : BankLinkState()
  object Linking : BankLinkState()
  object Linked : BankLinkState()
  object LinkFailed : BankLinkState()
}
