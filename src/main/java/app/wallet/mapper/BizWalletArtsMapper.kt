/*
 * Turns the wallet art payload into display items, keeping only the leading CHUNK_SIZE entries and
 * converting the raw type and status values into enums.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.BizWalletArtsData
import com.pririnor.payapp.feature.wallet.core.domain.entity.ArtStatus
import com.pririnor.payapp.feature.wallet.core.domain.entity.TicketType
import velsatro.BizWalletArt

internal object BizWalletArtsMapper : OneWayMapper<BizWalletArtsData, List<BizWalletArt>> {
    const val CHUNK_SIZE = 5

    /**
     * With seven content entries only the first five are mapped; shorter lists pass through whole,
     * and an empty list gives an empty result.
     */
    override fun map(from: BizWalletArtsData): List<BizWalletArt> = from.content.take(CHUNK_SIZE)
        .map {
            BizWalletArt(
                ticketType = TicketType.fromValue(it.artType),
                artStatus = ArtStatus.fromValue(it.status),
                artName = it.artName,
                artImageUrl = it.imageUrl,
                artLandingUrl = it.endUrl
            )
        }
}
