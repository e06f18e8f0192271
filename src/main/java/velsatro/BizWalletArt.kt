/*
 * Holds one wallet artwork entry (ticket type, status, display name, image link and landing link)
 * and provides a fixed list of sample entries in its companion.
 */
package velsatro

import com.pririnor.payapp.feature.wallet.core.domain.entity.ArtStatus
import com.pririnor.payapp.feature.wallet.core.domain.entity.TicketType

data class BizWalletArt(
    val ticketType: TicketType,
    val artStatus: ArtStatus,
    val artName: String,
    val artImageUrl: String,
    val artLandingUrl: String,
) {
    companion object {
        /**
         * The list is built once, on first access to the companion, and is read-only. All five
         * entries are LIVE and share the same image and landing URLs. The first two are TICKET
         * type and the last three are ART. The three ART entries have identical fields, so as data
         * class instances they compare equal.
         */
        val arts: List<BizWalletArt> = listOf(
            BizWalletArt(
                TicketType.TICKET,
                ArtStatus.LIVE,
                "가나다라마바사아자차카타파하내일은해가뜬다",
                "https://contents.example/image/wallet/sample.png",
                "https://home.example"
            ),
            BizWalletArt(
                TicketType.TICKET,
                ArtStatus.LIVE,
                "샘플 아트워크",
                "https://contents.example/image/wallet/sample.png",
                "https://home.example"
            ),
            BizWalletArt(
                TicketType.ART,
                ArtStatus.LIVE,
                "샘플 아트워크",
                "https://contents.example/image/wallet/sample.png",
                "https://home.example"
            ),
            BizWalletArt(
                TicketType.ART,
                ArtStatus.LIVE,
                "샘플 아트워크",
                "https://contents.example/image/wallet/sample.png",
                "https://home.example"
            ),
            BizWalletArt(
                TicketType.ART,
                ArtStatus.LIVE,
                "샘플 아트워크",
                "https://contents.example/image/wallet/sample.png",
                "https://home.example"
            ),
        )
    }
}
