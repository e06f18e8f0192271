/*
 * One point transaction with its title, date text, numeric amount and formatted label, plus sample
 * values.
 */
package membership3

data class MembershipPointHistory(
    val title: String,
    val transDate: String,
    val point: Int,
    val pointStr: String
) {
  // Sample
  companion object {
    val SAMPLE = MembershipPointHistory(
      title = "샘플 매장",
      transDate = "2022. 2. 15.",
      point = 260,
      pointStr = "+260P"
    )

    /**
     * Six references to the same SAMPLE instance.
     */
    val SAMPLE_LIST = (0..<6).map { SAMPLE }
  }
}
