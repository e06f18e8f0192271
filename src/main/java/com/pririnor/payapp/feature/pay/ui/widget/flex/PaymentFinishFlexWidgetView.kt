/*
 * Shows a finished payment inside a flex window: the amount, the merchant, a subtitle, a
 * membership list, and at most one of three action buttons. bindReceipt is the main entry point.
 * It fills the texts and wires each button so that it sends a click event for the pay method
 * before calling the caller's listener. It then fills the membership RecyclerView, picks the
 * button layout from a PointDrawingState built from the receipt, and slides the amount in once it
 * has a size. setVisibility is overridden so that showing fades in the draw button and icon, while
 * hiding waits for a fade-out. Both fade animators are shared and are cancelled on every
 * visibility change.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.analytics2.Analytics
import animation.FadeInterpolator
import androidx.core.animation.addListener
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import app.payment.model.PaymentMembership
import app.payment.model.Banner as PaymentMembershipItem
import app.payment.model.PaymentReceipt
import com.pririnor.payapp.feature.pay.ui.PointDrawingState
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.design.WelriTecThemeProvider
import app.pay.binding.PayFrameBinding
import app.pay.binding.PaymentDetailBinding
import app.util.SpannableUtil

/**
 * 결제 완료 후 플렉스 윈도우에 표시되는 위젯 뷰입니다.
 *
 * 결제 금액, 멤버십 정보와 현재 상태에 따라 결정되는 포인트 버튼을 보여줍니다.
 */
class PaymentFinishFlexWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated with attachToParent set to true, so the detail layout becomes this FrameLayout's
     * child.
     */
    private val binding = PaymentDetailBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both labels are read once at construction and passed to PointDrawingState.createPointDrawing
     * on every bindReceipt call.
     */
    private val drawPointLabel: String = context.getString(R.string.flex_point_draw_label)
    private val resultPointLabel: String = context.getString(R.string.flex_point_result_label)

    /**
     * Fades the draw button and icon from alpha 0 to 1 over 300 ms, starting after a 200 ms delay.
     */
    private val fadeInAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                binding.pointDrawBtn.alpha = it.animatedValue as Float
                binding.iconView.alpha = it.animatedValue as Float
            }
            startDelay = 200
            duration = 300
            interpolator = FadeInterpolator()
        }

    /**
     * Has no delay and runs for 200 ms; startFadeOut replaces its end listener on each call.
     */
    private val fadeOutAnimator =
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                binding.pointDrawBtn.alpha = it.animatedValue as Float
                binding.iconView.alpha = it.animatedValue as Float
            }
            duration = 200
            interpolator = FadeInterpolator()
        }

    /**
     * Clears the loading state on all three buttons, then shows exactly one of them, or none for
     * HiddenButtonType. Only the draw button gets its text from the state.
     */
    private fun setPointButtonDesign(buttonType: PointDrawingState) {
        binding.pointDrawBtn.setLoading(false)
        binding.pointResultBtn.setLoading(false)
        binding.confirmBtn.setLoading(false)
        when (buttonType) {
            is PointDrawingState.PointDrawingPossible -> {
                binding.pointDrawBtn.visibility = VISIBLE
                binding.pointResultBtn.visibility = GONE
                binding.confirmBtn.visibility = GONE
                binding.pointDrawBtn.setText(buttonType.baseText)
            }

            is PointDrawingState.PointResultButtonType -> {
                binding.pointDrawBtn.visibility = GONE
                binding.pointResultBtn.visibility = VISIBLE
                binding.confirmBtn.visibility = GONE
            }

            is PointDrawingState.ConfirmButtonType -> {
                binding.pointDrawBtn.visibility = GONE
                binding.pointResultBtn.visibility = GONE
                binding.confirmBtn.visibility = VISIBLE
            }

            is PointDrawingState.HiddenButtonType -> {
                binding.pointDrawBtn.visibility = GONE
                binding.pointResultBtn.visibility = GONE
                binding.confirmBtn.visibility = GONE
            }
        }
    }

    /**
     * Passes the same lifecycle to each of the three buttons.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        binding.pointDrawBtn.observeLifecycle(lifecycle)
        binding.pointResultBtn.observeLifecycle(lifecycle)
        binding.confirmBtn.observeLifecycle(lifecycle)
    }

    /**
     * On a running animation, ValueAnimator.cancel also calls end listeners, so a hide queued by
     * startFadeOut is applied here before the alpha is reset.
     */
    fun cancelFadeOut() {
        fadeOutAnimator.cancel()

        // fadeOutAnimator 가 실행 중이었다면 fadeOutAnimator 의 target을 종료시켜야 합니다.
        binding.pointDrawBtn.alpha = 1f
        binding.iconView.alpha = 1f
    }

    fun cancelFadeIn() {
        fadeInAnimator.cancel()

        // fadeInAnimator 가 실행 중이었다면 fadeInAnimator 의 target 값을 종료시켜야합니다
        binding.pointDrawBtn.alpha = 1f
        binding.iconView.alpha = 1f
    }

    /**
     * The frame's visibility follows whether the list is empty. An empty list leaves the current
     * adapter in place but hidden, while a non-empty list gets a new adapter and layout manager
     * each time.
     */
    fun showMembershipList(membershipList: List<PaymentMembership>, membershipInfoClickListener: (String) -> Unit) {
        val membershipInfoFrame = binding.frameMembershipInfo
        membershipInfoFrame.visibility = if (membershipList.isNotEmpty()) VISIBLE else GONE
        membershipList.takeIf { it.isNotEmpty() }?.let {
            val itemList = binding.itemList
            // isOverseasPayment is fixed to false here, so every row shows the arrow, bold text
            // and a click listener.
            itemList.adapter = NPayMembershipListFlexWidgetAdapter(
                context = itemList.context,
                paymentMembershipInfoList = it,
                isOverseasPayment = false,
                membershipInfoClickListener = membershipInfoClickListener
            )
            itemList.layoutManager = LinearLayoutManager(itemList.context)
        }
    }

    fun bindReceipt(
        payMethodService: PayMethodService,
        receipt: PaymentReceipt,
        finishListener: View.OnClickListener,
        pointResultLClickListener: OnClickListener,
        pointDrawClickListener: View.OnClickListener? = null,
        membershipInfoClickListener: (String) -> Unit,
    ) {
        binding.finishPaymentAmount.setRollingText(receipt.amountText)
        binding.titleText.text = receipt.merchantName
        binding.subtitleText.text = SpannableUtil.boldText(
            context.getString(R.string.flex_finish_subtitle_format, receipt.currencyText),
            receipt.currencyText
        )
        binding.pointDrawBtn.setLoading(false)

        // Only NAVER_PAY and MST send a click event; other services skip straight to the loading
        // state. Loading is turned on even when pointDrawClickListener is null, and it stays on
        // until the next setPointButtonDesign call.
        binding.pointDrawBtn.setOnClickListener {
            when (payMethodService) {
                PayMethodService.NAVER_PAY -> Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpay.completecampaign")
                PayMethodService.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpay.completecampaign")
                else -> {}
            }
            binding.pointDrawBtn.setLoading(true)
            pointDrawClickListener?.onClick(it)
        }

        binding.pointResultBtn.setOnClickListener {
            when (payMethodService) {
                PayMethodService.NAVER_PAY -> Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpay.showdraw")
                PayMethodService.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpay.showdraw")
                else -> {}
            }
            pointResultLClickListener.onClick(it)
        }

        // The confirm button and the icon send the same event and both call finishListener.
        binding.confirmBtn.setOnClickListener {
            when (payMethodService) {
                PayMethodService.NAVER_PAY -> Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpay.completeconfirm")
                PayMethodService.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpay.completeconfirm")
                else -> {}
            }
            finishListener.onClick(it)
        }

        binding.iconView.setOnClickListener {
            when (payMethodService) {
                PayMethodService.NAVER_PAY -> Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpay.completeconfirm")
                PayMethodService.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpay.completeconfirm")
                else -> {}
            }
            finishListener.onClick(it)
        }

        showMembershipList(membershipList = receipt.membership, membershipInfoClickListener)

        // Both strings are formatted with receipt.pointDrawMultiple before being handed to the
        // state factory.
        val drawMultipleMessage = context.getString(R.string.flex_draw_multiple_message, receipt.pointDrawMultiple)
        val calculatedPointLabel = context.getString(R.string.flex_calculated_point_label, receipt.pointDrawMultiple)

        // Which button appears depends on the service, the receipt and the four labels, and
        // setPointButtonDesign then applies that choice.
        val response = PointDrawingState.createPointDrawing(
            payMethodService,
            receipt,
            drawPointLabel,
            resultPointLabel,
            drawMultipleMessage,
            calculatedPointLabel
        )
        setPointButtonDesign(response)
        // Runs after the button layout is set, so the slide-in starts for whichever button state
        // was chosen.
        animateAmountWhenLaidOut()
    }

    /**
     * Leaves the draw button alone; its loading state is set only by its own click and cleared by
     * setPointButtonDesign.
     */
    fun setFinishButtonLoadingState(isLoading: Boolean) {
        binding.pointResultBtn.setLoading(isLoading)
        binding.confirmBtn.setLoading(isLoading)
    }

    /**
     * Example: calling GONE while visible cancels both fades, fades the draw button and icon to 0
     * over 200 ms, and only then hides the view. Calling GONE again while already GONE does
     * nothing. Hiding with a different value, such as INVISIBLE while GONE, still goes through the
     * fade-out.
     */
    override fun setVisibility(visibility: Int) {
        cancelFadeOut()
        cancelFadeIn()
        if(visibility == VISIBLE) {
            // The view becomes visible first, so the fade-in is seen instead of happening on a
            // hidden view.
            super.setVisibility(visibility)
            startFadeIn()
        } else if (this.visibility != visibility) {
            startFadeOut { super.setVisibility(visibility) }
        }
    }

    /**
     * Removing the earlier listeners ensures only the latest hide callback runs when the fade ends
     * or is cancelled.
     */
    fun startFadeOut(onEndListener: (Animator) -> Unit) {
        fadeOutAnimator.removeAllListeners()
        fadeOutAnimator.addListener(onEnd = onEndListener)
        fadeOutAnimator.start()
    }

    /**
     * If the amount view has no size yet, a one-shot global layout listener removes itself and
     * calls this method again, repeating until the view has a width and height. Once measured, the
     * amount and subtitle both start at getInitialOffsetX and slide back to 0 after 300 ms, over
     * the amount's totalAnimationDuration. This animator is not kept in a field, so the cancelFade
     * methods do not stop it.
     */
    fun animateAmountWhenLaidOut() {
        val amountView = binding.finishPaymentAmount
        if (amountView.measuredWidth > 0 && amountView.measuredHeight > 0) {
            val initialOffsetX = binding.finishPaymentAmount.getInitialOffsetX()
            binding.finishPaymentAmount.translationX = initialOffsetX
            binding.subtitleText.translationX = initialOffsetX

            val changeAnimationDuration = binding.finishPaymentAmount.totalAnimationDuration
            ValueAnimator.ofFloat(initialOffsetX, 0f).apply {
                addUpdateListener {
                    val offsetX = it.animatedValue as Float
                    binding.finishPaymentAmount.translationX = offsetX
                    binding.subtitleText.translationX = offsetX
                }
                startDelay = 300
                duration = changeAnimationDuration
                start()
            }
        } else {
            // 아직 측정되지 않았다면 레이아웃 이후에 다시 시도합니다.
            amountView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    amountView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animateAmountWhenLaidOut()
                }
            })
        }
    }

    /**
     * Alpha is set to 0 before start, so the views stay hidden during the 200 ms start delay
     * instead of showing at full alpha.
     */
    fun startFadeIn() {
        binding.pointDrawBtn.alpha = 0f
        binding.iconView.alpha = 0f
        fadeInAnimator.start()
    }

    /**
     * Binds one row per membership in the given list; the list is not changed after construction.
     */
    class NPayMembershipListFlexWidgetAdapter(
        private val context: Context,
        private val paymentMembershipInfoList: List<PaymentMembership>,
        private val isOverseasPayment: Boolean = false,
        private val membershipInfoClickListener: (String) -> Unit,
    ) : RecyclerView.Adapter<NPayMembershipListFlexWidgetAdapter.ViewHolder>() {
        inner class ViewHolder(private val binding: PayFrameBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(membership: PaymentMembership) {
                val banner = membership.title
                // Image2 rows hide the text, load the banner URL into the image view with Coil's
                // singleton loader and fix the image height. Text rows hide the image and show the
                // message.
                when (banner) {
                    is PaymentMembershipItem.Image2 -> {
                        binding.membershipTitleText.visibility = GONE
                        binding.membershipTitleImage.visibility = VISIBLE
                        with(binding.membershipTitleImage) {
                            val request = ImageRequest.Builder(context)
                                .data(banner.imageUrl)
                                .target(this)
                                .build()
                            SingletonImageLoader.get(context).enqueue(request)

                            // Reassigning layoutParams makes the view request a new layout, so the
                            // changed height takes effect.
                            layoutParams = layoutParams.apply {
                                height = resources.getDimensionPixelSize(R.dimen.flex_membership_title_image_height)
                            }
                        }
                    }

                    is PaymentMembershipItem.Text -> {
                        binding.membershipTitleText.visibility = VISIBLE
                        binding.membershipTitleImage.visibility = GONE
                        binding.membershipTitleText.text = banner.message
                        binding.membershipTitleText.setTextColor(Color.WHITE)
                    }
                }

                // The theme font is loaded on every bind; overseas rows use it as is, other rows
                // use its bold form.
                val typeface = WelriTecThemeProvider.loadFont(context)
                binding.textSecond.text = membership.value.message
                // Overseas rows hide the arrow and set no click listener; other rows pass
                // membership.value.link to the click callback.
                if (isOverseasPayment) {
                    binding.membershipLinkArrow.visibility = GONE
                    binding.textSecond.typeface = typeface
                } else {
                    binding.membershipLinkArrow.visibility = VISIBLE
                    binding.textSecond.typeface = Typeface.create(typeface, Typeface.BOLD)
                    binding.root.setOnClickListener {
                        membershipInfoClickListener.invoke(membership.value.link)
                    }
                }
                // Text and arrow colours are set to white after both branches, whatever banner
                // type the row has.
                binding.membershipTitleText.setTextColor(Color.WHITE)
                binding.textSecond.setTextColor(Color.WHITE)
                binding.membershipLinkArrow.setColorFilter(Color.WHITE)
            }
        }

        override fun getItemCount(): Int {
            return paymentMembershipInfoList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Position indexes straight into the constructor list, whose size getItemCount
            // reports.
            val membership = paymentMembershipInfoList[position]
            holder.bind(membership)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = PayFrameBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }
    }
}
