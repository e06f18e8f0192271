package app.wallet.model

/**
 * 지갑 메뉴 아이템의 타입을 정의하는 sealed class
 */
sealed class WalletItemType {
    /**
     * 네비게이션 메뉴 아이템
     * 클릭 동작을 가진 메뉴
     */
    data class Navigation(val onClick: () -> Unit) : WalletItemType()
    
    /**
     * 스위치 메뉴 아이템
     * ON/OFF 상태를 가진 토글 스위치
     */
    data class Switch(val checked: Boolean, val onClick: (Boolean) -> Unit) : WalletItemType()
    
    /**
     * 구분선
     */
    data object Divider : WalletItemType()
}
