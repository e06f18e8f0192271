/*
 * Base activity that makes subclasses supply four setup steps: data, view, observers and
 * accessibility.
 */
package com.navercorp.nid.core.activity

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

@Keep
abstract class NidBaseActivity : AppCompatActivity() {
    abstract fun initData()
    abstract fun initView()
    abstract fun initObserver()
    abstract fun initAccessibility()
}
