/*
 * Base for a view-backed section of a Fragment whose visibility and coroutine jobs follow show and
 * hide calls. attach must run first: it sets parent and containerView, which context,
 * lifecycleScope and the visibility hooks read, and then calls onInit, which starts the container
 * hidden.
 */
package coupon.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.core.support.CompositeJob
import kotlinx.coroutines.Job

abstract class CouponScene {
    lateinit var parent: Fragment

    lateinit var containerView: View

    /**
     * Guards show and hide, so repeated calls run onShow or onHide only when the state really
     * changes.
     */
    private var active: Boolean = false

    val lifecycleTracker: CompositeJob = CompositeJob()

    val lifecycleScope: LifecycleCoroutineScope
        get() = parent.lifecycleScope

    val context: Context
        get() = parent.requireContext()

    open fun onInit(savedInstanceState: Bundle?) {
        containerView.isVisible = false
    }

    open fun onShow() {
        containerView.isVisible = true
    }

    open fun onHide() {
        containerView.isVisible = false
        // Jobs registered through bindScope are cancelled here, so work started while shown ends
        // on hide.
        lifecycleTracker.cancelAll()
    }

    fun Job.bindScope() {
        lifecycleTracker.add(this)
    }

    fun show() {
        if (active) return
        active = true
        onShow()
    }

    fun hide() {
        if (!active) return
        active = false
        onHide()
    }

    fun attach(
        parent: Fragment,
        containerView: View,
        savedInstanceState: Bundle?,
    ) {
        this.parent = parent
        this.containerView = containerView
        onInit(savedInstanceState)
    }
}
