package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.PayPetCharacterData
import velsatro.PayPetCharacter

object PayPetCharacterMapper : OneWayMapper<PayPetCharacterData, PayPetCharacter> {
    override fun map(from: PayPetCharacterData): PayPetCharacter {
        // Merges two separate payload parts into one entity. Character fields come from
        // characterInfo and the image from imageInfo.
        return PayPetCharacter(
            characterId = from.characterInfo.characterId,
            characterName = from.characterInfo.characterName,
            level = from.characterInfo.level,
            levelUpPercentage = from.characterInfo.levelUpPercentage,
            isMaxLevel = from.characterInfo.isMaxLevel,
            defaultImageUrl = from.imageInfo.defaultImage,
        )
    }
}
