package com.navercorp.nid.core.activity

import androidx.annotation.Keep
import hostactivity.AuthHost

@Keep
abstract class NidBaseActivity : AuthHost() {
    abstract fun initData()
    abstract fun initView()
    abstract fun initObserver()
    abstract fun initAccessibility()
}
