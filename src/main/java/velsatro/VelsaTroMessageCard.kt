/*
 * Describes a message card's display data (thumbnail, Lottie animation URL, label, description)
 * and supplies a fixed list of sample cards.
 */
package velsatro

/**
 * Data class, so two cards with equal fields compare equal even if their ids were meant to differ.
 */
data class VelsaTroMessageCard(
    val id: String,
    val isModified: Boolean,
    val thumbnailUrl: String,
    val lottieUrl: String,
    val label: String,
    val description: String,
    val lottieStillImageKey: String,
) {
    companion object {
        /**
         * Holds three cards that differ only in id and label; all share one thumbnail, one Lottie
         * URL and one description, have isModified false and an empty lottieStillImageKey.
         */
        val cards = listOf(
            VelsaTroMessageCard(
                id = "1",
                isModified = false,
                thumbnailUrl = "https://pay.example/static/pay/2023/velsatro/img_velsatro_card_01.png",
                lottieUrl = "https://pay.example/static/pay/2023/velsatro/lottie_velsatro_card_01.json",
                label = "N빵하자",
                description = "오늘 회식비는 내가 낼게!",
                lottieStillImageKey = "",
            ),
            VelsaTroMessageCard(
                id = "2",
                isModified = false,
                thumbnailUrl = "https://pay.example/static/pay/2023/velsatro/img_velsatro_card_01.png",
                lottieUrl = "https://pay.example/static/pay/2023/velsatro/lottie_velsatro_card_01.json",
                label = "잘 먹었어",
                description = "오늘 회식비는 내가 낼게!",
                lottieStillImageKey = "",
            ),
            VelsaTroMessageCard(
                id = "3",
                isModified = false,
                thumbnailUrl = "https://pay.example/static/pay/2023/velsatro/img_velsatro_card_01.png",
                lottieUrl = "https://pay.example/static/pay/2023/velsatro/lottie_velsatro_card_01.json",
                label = "즐거웠어",
                description = "오늘 회식비는 내가 낼게!",
                lottieStillImageKey = "",
            ),
        )
    }
}
