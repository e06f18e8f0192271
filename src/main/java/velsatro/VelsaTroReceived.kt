/*
 * Wraps the list of received remittances and provides an empty instance plus a fixed five-entry
 * sample for display or testing.
 */
package velsatro

data class VelsaTroReceived(
    val receivedList: List<VelsaTroReceivedInfo>,
) {
    companion object {
        /**
         * Shares one immutable empty list, so every EMPTY reference is the same instance.
         */
        val EMPTY = VelsaTroReceived(listOf())

        /**
         * Five entries whose remitId and sequenceId both run 1 to 5 in order; displayAmount is
         * amount with comma grouping and a 원 suffix, e.g. 1_848_300 becomes "1,848,300원". Amounts
         * 37,100 and 1,848,300 each appear twice, totalling 3,771,300. Only the fourth entry has a
         * senderMessage, and receiveUrl and profileImageUrl are empty in all five.
         */
        val SAMPLE = VelsaTroReceived(
            listOf(
                VelsaTroReceivedInfo(
                    remitId = "1",
                    sequenceId = 1,
                    amount = 37_100,
                    displayAmount = "37,100원",
                    senderName = "이하늘",
                    senderMessage = "",
                    receiveUrl = "",
                    profileImageUrl = ""
                ),
                VelsaTroReceivedInfo(
                    remitId = "2",
                    sequenceId = 2,
                    amount = 500,
                    displayAmount = "500원",
                    senderName = "오다온",
                    senderMessage = "",
                    receiveUrl = "",
                    profileImageUrl = ""
                ),
                VelsaTroReceivedInfo(
                    remitId = "3",
                    sequenceId = 3,
                    amount = 1_848_300,
                    displayAmount = "1,848,300원",
                    senderName = "한서준",
                    senderMessage = "",
                    receiveUrl = "",
                    profileImageUrl = ""
                ),
                VelsaTroReceivedInfo(
                    remitId = "4",
                    sequenceId = 4,
                    amount = 37_100,
                    displayAmount = "37,100원",
                    senderName = "윤지호",
                    senderMessage = "메시지 테스트",
                    receiveUrl = "",
                    profileImageUrl = ""
                ),
                VelsaTroReceivedInfo(
                    remitId = "5",
                    sequenceId = 5,
                    amount = 1_848_300,
                    displayAmount = "1,848,300원",
                    senderName = "류민재",
                    senderMessage = "",
                    receiveUrl = "",
                    profileImageUrl = ""
                ),
            )
        )
    }
}
