package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroMessageCardsResult
import velsatro.VelsaTroMessageCard

internal object VelsaTroMessageCardMapper :
    OneWayMapper<VelsaTroMessageCardsResult, List<VelsaTroMessageCard>> {
    override fun map(from: VelsaTroMessageCardsResult): List<VelsaTroMessageCard> =
        from.dataItems.map {
            VelsaTroMessageCard(
                id = it.id,
                selected = false,
                thumbnailUrl = it.thumbnailUrl,
                lottieUrl = it.lottieUrl,
                messageMain = it.label,
                lottieStillImageUrl = it.lottieStillImageKey,
                messages = it.cards
            )
        }
}
