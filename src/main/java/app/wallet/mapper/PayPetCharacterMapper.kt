package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.PayPetCharacterData
import velsatro.PayPetCharacter

object PayPetCharacterMapper : OneWayMapper<PayPetCharacterData, PayPetCharacter> {
    override fun map(from: PayPetCharacterData): PayPetCharacter {
        // Merges two separate payload parts into one entity. Character fields come from
        // characterInfoValue and the image from imageInfoValue.
        return PayPetCharacter(
            id = from.characterInfoValue.id,
            name = from.characterInfoValue.name,
            level = from.characterInfoValue.level,
            levelUpPercentage = from.characterInfoValue.levelUpPercentage,
            isMaxLevel = from.characterInfoValue.isMaxLevel,
            imageUrl = from.imageInfoValue.imageUrl,
        )
    }
}
