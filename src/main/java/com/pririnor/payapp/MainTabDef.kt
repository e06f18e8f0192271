package com.pririnor.payapp

import androidx.fragment.app.Fragment
import com.pririnor.payapp.feature.asset.ui.MyAssetFragment
import com.pririnor.payapp.feature.benefit.ui.BenefitFragment
import com.pririnor.payapp.feature.realestate.ui.RealEstateFragment
import com.pririnor.payapp.feature.stock.ui.StockFragment

/**
 * Each call to fragmentFactory builds a new Fragment, so tabs never share one fragment instance.
 */
enum class MainTabDef(val fragmentFactory: () -> Fragment) {
    ASSET({ MyAssetFragment() }),
    BENEFIT({ BenefitFragment() }),
    WALLET({ WalletFragment() }),
    STOCK({ StockFragment() }),
    REALESTATE({ RealEstateFragment() }),
    ;

    companion object
}
