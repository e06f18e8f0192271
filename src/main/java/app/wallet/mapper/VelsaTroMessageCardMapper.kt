/*
 * Builds the message card list from the card result, one card per entry in order, renaming the
 * source fields to the model's names.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroMessageCardsResult
import velsatro.VelsaTroMessageCard

internal object VelsaTroMessageCardMapper :
    OneWayMapper<VelsaTroMessageCardsResult, List<VelsaTroMessageCard>> {
    override fun map(from: VelsaTroMessageCardsResult): List<VelsaTroMessageCard> =
        from.data.map {
            // Every card starts with isModified false, and the still image for the animation is
            // keyed by the cardImageLoading field.
            VelsaTroMessageCard(
                id = it.id,
                isModified = false,
                thumbnailUrl = it.cardThumbUrl,
                lottieUrl = it.cardLottieUrl,
                label = it.label,
                lottieStillImageKey = it.cardImageLoading,
                description = it.description
            )
        }
}
