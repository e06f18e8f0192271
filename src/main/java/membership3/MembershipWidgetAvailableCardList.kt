package membership3

data class MembershipWidgetAvailableCardList(
    val cardList: List<MembershipWidgetCard>,
    val finishedTimestamp: Long,
    val isSuccess: Boolean,
) {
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
