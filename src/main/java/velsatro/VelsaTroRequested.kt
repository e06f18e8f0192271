/*
 * Wraps a list of requested entries, each a VelsaTroRequestedInfo keyed by remitKey that carries
 * its own participants and amounts. Callers read the list directly; the class adds no logic beyond
 * data-class equality, copy and toString. Two instances are equal when their lists hold equal
 * entries in the same order. EMPTY gives a ready value with no entries, and SAMPLE builds two
 * fixed entries for display.
 */
package velsatro

/**
 * The list may be empty, and nothing in this class checks its size or whether an entry's total
 * matches the sum of its participants' amounts.
 */
data class VelsaTroRequested(
    val requestedList: List<VelsaTroRequestedInfo>
) {
    /**
     * SAMPLE holds two unexpired entries with empty profile image URLs throughout. The first has
     * three participants whose amounts, 50000 + 30000 + 20000, make its 100000 total, with
     * isManyParticipants false. The second has six participants at 25000 each, so 6 × 25000 =
     * 150000, with isManyParticipants true. The flag is set by hand in each entry and is not
     * computed from the participant count.
     */
    companion object {
        /**
         * Built from emptyList(), so by data-class equality it equals any VelsaTroRequested whose
         * list is empty.
         */
        val EMPTY = VelsaTroRequested(requestedList = emptyList())

        // 샘플 데이터
        val SAMPLE = VelsaTroRequested(
            requestedList = listOf(
                VelsaTroRequestedInfo(
                    remitKey = 1L,
                    totalAmount = 100000L,
                    dDayString = "D-3",
                    expiredDate = "20241231",
                    participants = listOf(
                        VelsaTroRequestedParticipant(
                            displayName = "나",
                            amount = 50000L,
                            profileImageUrl = "",
                            phoneNo = "010-1234-5678",
                            isHost = true
                        ),
                        VelsaTroRequestedParticipant(
                            displayName = "홍길동",
                            amount = 30000L,
                            profileImageUrl = "",
                            phoneNo = "010-2345-6789",
                            isHost = false
                        ),
                        VelsaTroRequestedParticipant(
                            displayName = "고영희",
                            amount = 20000L,
                            profileImageUrl = "",
                            phoneNo = "010-3456-7890",
                            isHost = false
                        )
                    ),
                    isManyParticipants = false,
                    isExpired = false
                ),
                VelsaTroRequestedInfo(
                    remitKey = 2L,
                    totalAmount = 150000L,
                    dDayString = "D-1",
                    expiredDate = "20241130",
                    participants = listOf(
                        VelsaTroRequestedParticipant(
                            displayName = "나",
                            amount = 25000L,
                            profileImageUrl = "",
                            phoneNo = "010-4567-8901",
                            isHost = true
                        ),
                        VelsaTroRequestedParticipant(
                            displayName = "윤철수",
                            amount = 25000L,
                            profileImageUrl = "",
                            phoneNo = "010-5678-9012",
                            isHost = false
                        ),
                        VelsaTroRequestedParticipant(
                            displayName = "한민지",
                            amount = 25000L,
                            profileImageUrl = "",
                            phoneNo = "010-6789-0123",
                            isHost = false
                        ),
                        VelsaTroRequestedParticipant(
                            displayName = "오지훈",
                            amount = 25000L,
                            profileImageUrl = "",
                            phoneNo = "010-4567-8901",
                            isHost = true
                        ),
                        VelsaTroRequestedParticipant(
                            displayName = "송하늘",
                            amount = 25000L,
                            profileImageUrl = "",
                            phoneNo = "010-5678-9012",
                            isHost = false
                        ),
                        VelsaTroRequestedParticipant(
                            displayName = "문다온",
                            amount = 25000L,
                            profileImageUrl = "",
                            phoneNo = "010-6789-0123",
                            isHost = false
                        )
                    ),
                    isManyParticipants = true,
                    isExpired = false
                )
            )
        )
    }
}
