package com.pririnor.payapp.feature.stock.ui.home.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView

/**
 * Base of the stock home's sheets: a titled bottom sheet with a close button whose content
 * layout ([getLayoutId]) the sheet inflates from [StockHomeSubDialogFragmentBinding.contentStub],
 * and a loading animation over it.
 */
abstract class StockHomeSubDialogFragment : BottomSheetDialogFragment() {

    var baseBinding: StockHomeSubDialogFragmentBinding? = null

    /** Made at first use, bound to the view's lifecycle. */
    val loadingView: Lazy<LifecycleBoundLottieAnimationView> = lazy {
        LifecycleBoundLottieAnimationView(baseBinding!!.loadingView).apply {
            attachLifecycle(viewLifecycleOwner.lifecycle)
        }
    }

    abstract fun getTitle(): String

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StockHomeSubDialogFragmentBinding.inflate(inflater, container, false)
        baseBinding = binding
        (binding.contentStub as ViewStub).layoutResource = getLayoutId()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBinding!!.titleText.text = getTitle()
        baseBinding!!.closeButton.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        baseBinding = null
    }
}
