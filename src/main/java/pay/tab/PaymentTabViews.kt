package pay.tab

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.pririnor.payapp.feature.pay.ui.tab.PaymentTabDef

/**
 * 결제 화면에서 사용되는 TabLayout 뷰를 관리하는 클래스
 */
class PaymentTabViews(
    val tabView: TabLayout,
    val tabIndicatorView: View,
    val tabs: List<PaymentTabDef>,
)
