package com.pririnor.welritec.payments.transport.ui.support

import com.google.android.material.tabs.TabLayout
import androidx.appcompat.widget.TooltipCompat

/**
 * TabLayout의 각 탭 뷰를 처리하고 탭 선택 리스너를 등록하는 유틸리티 객체
 */
internal object TabLayoutStyler {
    
    /**
     * TabLayout의 모든 탭 뷰에 처리를 적용하고, 탭 상태가 바뀔 때도 다시 적용되도록 리스너를 등록하는 함수
     * @param tabLayout 대상 TabLayout
     */
    fun setupTabs(tabLayout: TabLayout) {
        // This only covers tabs that exist now; TabSelectionListener repeats the same call per
        // tab.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.let { TooltipCompat.setTooltipText(it.view, null) }
        }
        
        tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }
    
}
