/*
 * Records a view's keepScreenOn flag on bind, lets callers switch it, and writes the recorded
 * value back when a page finishes loading or the view tree's lifecycle owner is destroyed. The
 * view is held only weakly. The controller registers itself as that owner's lifecycle observer
 * from a launchEnsureMeasured block.
 */
package com.pririnor.payapp.feature.webview.base.screen

import android.view.View
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.pririnor.payapp.common.extension.launchEnsureMeasured
import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewClient
import javax.inject.Inject
import java.lang.ref.WeakReference
import logging.Logger

/**
 * 특정 WebScreen 의 keepScreenOn 을 제어하는 클래스.
 *
 * DefaultLifecycleObserver 의 기본 구현체를 활용, 제어가 필요한 View(targetView), 현재 keepScreenOn 상태만 유지.
 * onPageFinished, onDestroy 시점에만 원래 keepScreenOn 상태로 되돌린다.
 */
class KeepScreenOnController @Inject constructor() : BaseWebViewClient(), DefaultLifecycleObserver {

    private var targetView: WeakReference<View>? = null

    /**
     * Captured in bind; each restore resets it to false.
     */
    private var savedKeepScreenOn = false

    fun bind(view: View) {
        Logger.d("bind to view lifecycle.")
        savedKeepScreenOn = view.keepScreenOn
        targetView = WeakReference(view)

        view.launchEnsureMeasured {
            // If the view has no lifecycle owner, no observer is added, so onDestroy never runs
            // and only onPageFinished restores.
            view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this@KeepScreenOnController)
        }
    }

    fun setKeepScreenOn(isEnabled: Boolean) {
        Logger.d("setKeepScreenOn - isEnabled = $isEnabled")

        // Does nothing before bind, after onDestroy, or once the view is collected.
        targetView?.get()?.keepScreenOn = isEnabled
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.d("reset (onPageFinished).")

        restoreKeepScreenOn()
    }

    private fun restoreKeepScreenOn() {
        targetView?.get()?.keepScreenOn = savedKeepScreenOn
        // A second restore without a new bind therefore writes false, not the original value.
        savedKeepScreenOn = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.d("clear references (onDestroy).")

        restoreKeepScreenOn()
        // Cleared after restoring, so later setKeepScreenOn calls have no effect.
        targetView = null

        super.onDestroy(owner)
    }
}
