package membership3

data class MembershipWidgetAvailableCardList(
    val cardList: List<MembershipWidgetCard>,
    val finishedTimestamp: Long,
    val isSuccess: Boolean,
) {
  /**
   * A load has finished, with or without cards; EMPTY, the state before any load, has not.
   */
  val isLoaded: Boolean
    get() = finishedTimestamp >= 0

  companion object {
    /**
     * isSuccess is false, so this is not a finished load with zero cards.
     */
    val EMPTY = MembershipWidgetAvailableCardList(
      cardList = emptyList(),
      finishedTimestamp = -1L,
      isSuccess = false
    )
  }
}
