/*
 * One store entry with a name, image and link, plus a sample store.
 */
package membership3

data class MembershipStore(
    val name: String,
    val imageUrl: String,
    val linkUrl: String
) {
  // Sample
  companion object {
    val SAMPLE_STORE = MembershipStore(
      name = "샘플페이",
      imageUrl = "",
      linkUrl = ""
    )

    /**
     * Ten references to the same SAMPLE_STORE.
     */
    val STORE_LIST = (0..<10).map { SAMPLE_STORE }
  }
}
