/*
 * A help bottom sheet that shows an image layout and closes either when the image is tapped or
 * when a close event arrives on the payment event bus. Once the view exists, it binds the
 * stackable toast client and, after layout, passes it the sheet height so toasts can sit above the
 * sheet. onDestroy sets that height back to zero. Callers open it through the companion show
 * function.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import dagger.hilt.android.AndroidEntryPoint
import app.pay.binding.ImageLayoutBinding
import app.event.MstHelpEvent
import fragment.ext.showDialogSafely
import javax.inject.Inject

@AndroidEntryPoint
class MstSwipeHelpBottomSheetFragment : MstSwipeHelpBaseFragment() {
    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var stackableToastClient: StackableToastClient

    private var binding: ImageLayoutBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns binding.
     */
    val safeBinding
        get() = binding!!

    override val isDismissOnSwipe: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageLayoutBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onDestroy() {
        // Zero height keeps later toasts from staying offset for a sheet that no longer exists.
        stackableToastClient.setBottomSheetHeight(0)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        stackableToastClient.bind(this)

        // The collector suspends while the fragment is below RESUMED and is cancelled when the
        // lifecycle is destroyed.
        lifecycleScope.launchWhenResumed {
            paymentEventBus.subscribeEvent(
                event = *arrayOf(
                    MstHelpEvent.CloseMstSwipeHelpBottomSheet,
                )
            ) {
                dismiss()
            }
        }

        safeBinding.image.setOnClickListener { onCloseClick(it) }

        safeBinding.root.clipToOutline = true

        // Posting waits until layout has run, so view.height is the measured size instead of 0.
        view.post { updateToastOffset(view) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun updateToastOffset(view: View) {
        stackableToastClient.setBottomSheetHeight(view.height)
    }

    companion object {
        const val TAG = "TagMstSwipeHelpBottomSheetFragment"

        /**
         * Each call builds a new instance, registered under the fixed TAG.
         */
        fun show(fragmentManager: FragmentManager) {
            MstSwipeHelpBottomSheetFragment().showDialogSafely(
                fragmentManager = fragmentManager,
                tag = TAG
            )
        }
    }
}
