/*
 * Holds the balance card style as an app-wide singleton StateFlow that starts at DEFAULT.
 * updateStyle changes only the in-memory value. clearDecorationWalletInfo resets the in-memory
 * style at once and then persists the default color, an empty image id and an empty template image
 * through three use cases in the caller's scope. Because the in-memory value is set before saving
 * starts, observers see the reset even if saving fails.
 */
package com.pririnor.payapp.feature.wallet.ui.common

import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardColorUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardImageIdUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardTemplateImageUseCase
import com.pririnor.payapp.feature.wallet.ui.branorel.balance.card.BalanceCardStyle
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class WalletBalanceCardStyleManager @Inject constructor(
    private val setWalletBalanceCardColorUseCase: SetWalletBalanceCardColorUseCase,
    private val setWalletBalanceCardImageIdUseCase: SetWalletBalanceCardImageIdUseCase,
    private val setWalletBalanceCardTemplateImageUseCase: SetWalletBalanceCardTemplateImageUseCase
) {
    private val _style = MutableStateFlow(BalanceCardStyle.DEFAULT)
    val style: StateFlow<BalanceCardStyle> = _style.asStateFlow()

    /**
     * The caller's scope owns the save, so cancelling that scope can stop the writes partway.
     */
    fun clearDecorationWalletInfo(coroutineScope: CoroutineScope) {
        _style.value = BalanceCardStyle.DEFAULT
        // Persist the reset decoration; failures are ignored
        coroutineScope.launch {
            // The three writes run in order inside one runCatching, so a failure skips the
            // remaining writes, reports nothing, and can leave the stored values only partly
            // reset.
            runCatching {
                setWalletBalanceCardColorUseCase.execute(
                    SetWalletBalanceCardColorUseCase.Param(
                        BalanceCardStyle.DEFAULT.colorSet.value
                    )
                )
                // Empty strings clear the stored image id and template image.
                setWalletBalanceCardImageIdUseCase.execute(
                    SetWalletBalanceCardImageIdUseCase.Param("")
                )
                setWalletBalanceCardTemplateImageUseCase.execute(
                    SetWalletBalanceCardTemplateImageUseCase.Param("")
                )
            }
        }
    }

    fun updateStyle(style: BalanceCardStyle) {
        // Nothing is persisted here, so this value lasts only as long as the process.
        _style.value = style
    }
}
