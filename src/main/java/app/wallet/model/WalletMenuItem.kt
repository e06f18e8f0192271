package app.wallet.model

import androidx.annotation.StringRes
import com.pririnor.payapp.feature.wallet.ui.R

/**
 * 지갑 관련 메뉴 아이템을 정의하는 클래스
 * 각 아이템은 UI에 표시될 제목과 타입을 가집니다
 */
sealed class WalletMenuItem(
    @StringRes val titleResId: Int,
    val type: WalletItemType
) {
    /**
     * 잔액 표시 옵션 메뉴 아이템
     */
    data class ShowBalance(
        val isBalanceDisplayable: Boolean,
        val onClick: (Boolean) -> Unit
    ) : WalletMenuItem(
        titleResId = R.string.showBalanceTitle,
        type = WalletItemType.Switch(isBalanceDisplayable, onClick)
    )
    
    /**
     * 머니 카드 관리 메뉴 아이템
     */
    data class ManageMoneyCard(
        val onClick: () -> Unit
    ) : WalletMenuItem(
        titleResId = R.string.manageMoneyCardTitle,
        type = WalletItemType.Navigation(onClick)
    )
    
    /**
     * 가상 계좌 재개 메뉴 아이템
     */
    data class ResumeVirtualAccount(
        val onClick: () -> Unit
    ) : WalletMenuItem(
        titleResId = R.string.resumeVirtualAccountTitle,
        type = WalletItemType.Navigation(onClick)
    )
    
    /**
     * 가상 계좌 중지 메뉴 아이템
     */
    data class SuspendVirtualAccount(
        val onClick: () -> Unit
    ) : WalletMenuItem(
        titleResId = R.string.suspendVirtualAccountTitle,
        type = WalletItemType.Navigation(onClick)
    )
    
    /**
     * 지갑 꾸미기 메뉴 아이템
     */
    data class DecorateWallet(
        val onClick: () -> Unit
    ) : WalletMenuItem(
        titleResId = R.string.decorateWalletTitle,
        type = WalletItemType.Navigation(onClick)
    )
    
    /**
     * 앱 아이콘 변경 메뉴 아이템
     */
    data class ChangeAppIcon(
        val onClick: () -> Unit
    ) : WalletMenuItem(
        titleResId = R.string.changeAppIconTitle,
        type = WalletItemType.Navigation(onClick)
    )
    
    /**
     * 구분선 아이템
     */
    data object Divider : WalletMenuItem(
        titleResId = 0,
        type = WalletItemType.Divider
    )
}
