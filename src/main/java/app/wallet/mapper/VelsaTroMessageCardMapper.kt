package app.wallet.mapper

import com.pririnor.payapp.core.support.Mapper2
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroMessageCardsResult
import velsatro.VelsaTroMessageCard

internal object VelsaTroMessageCardMapper :
    Mapper2<VelsaTroMessageCardsResult, List<VelsaTroMessageCard>> {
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
