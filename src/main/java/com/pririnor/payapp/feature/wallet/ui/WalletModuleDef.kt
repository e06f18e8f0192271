/*
 * Defines a closed set of wallet modules, each a singleton that draws one screen through Content()
 * and carries a spacing value. A caller holds a module object and invokes Content() inside a
 * composition. Spacing falls back to 16 unless the module overrides it.
 */
package com.pririnor.payapp.feature.wallet.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerScreen
import com.pririnor.payapp.feature.wallet.ui.bizwallet.BizWalletScreen
import com.pririnor.payapp.feature.wallet.ui.cardstatus.CardStatusScreen
import com.pririnor.payapp.feature.wallet.ui.familypayment.FamilyPaymentScreen
import com.pririnor.payapp.feature.wallet.ui.favoritefriend.FavoriteFriendScreen
import com.pririnor.payapp.feature.wallet.ui.pocketmoney.PocketMoneyScreen
import com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelScreen
import com.pririnor.payapp.feature.wallet.ui.remit.RemitScreen

/**
 * Because the class is sealed, a when over it can cover all eight objects without an else branch.
 */
sealed class WalletModuleDef {
    /** 모듈별 기본 간격. CardStatus 는 8, BranoRel 는 0 으로 override. */
    open val defaultSpacing: Int = 16

    /**
     * Must be called from a composable context. Each override only delegates to its screen, so no
     * module holds state here.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    abstract fun Content()

    /**
     * As a data object, its toString is just the name, such as "Banner".
     */
    data object Banner : WalletModuleDef() {
        @Composable override fun Content() = WalletBannerScreen()
    }

    data object BizWallet : WalletModuleDef() {
        @Composable override fun Content() = BizWalletScreen()
    }

    data object CardStatus : WalletModuleDef() {
        /**
         * Overriding the base of 16 gives this module half the usual gap.
         */
        override val defaultSpacing: Int = 8
        @Composable override fun Content() = CardStatusScreen()
    }

    data object FamilyPayment : WalletModuleDef() {
        @Composable override fun Content() = FamilyPaymentScreen()
    }

    data object FavoriteFriend : WalletModuleDef() {
        @Composable override fun Content() = FavoriteFriendScreen()
    }

    data object PocketMoney : WalletModuleDef() {
        @Composable override fun Content() = PocketMoneyScreen()
    }

    data object BranoRel : WalletModuleDef() {
        /**
         * Zero removes the base value entirely.
         */
        override val defaultSpacing: Int = 0
        @Composable override fun Content() = BranoRelScreen()
    }

    data object Remit : WalletModuleDef() {
        @Composable override fun Content() = RemitScreen()
    }
}
