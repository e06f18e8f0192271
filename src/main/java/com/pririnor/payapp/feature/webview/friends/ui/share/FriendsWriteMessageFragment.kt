/*
 * Shows a preview of the shared link and a message box, and hands the typed message to the
 * activity-scoped share view model. The view model holds the share data, the current step and the
 * send session, and sibling fragments of the same activity see the same state. The error toast is
 * inflated from a stub later, so its binding exists only after inflation. When the fragment is
 * destroyed, a send session that was opened but never got a result is cancelled.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import com.pririnor.payapp.R
import com.pririnor.payapp.common.databinding.ErrorToastLayoutBinding
import com.pririnor.payapp.common.glide.DrawTransform
import com.pririnor.payapp.databinding.FragmentWriteMessageBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlin.math.roundToInt

class FriendsWriteMessageFragment : Fragment(), View.OnClickListener {

    /**
     * Scoped to the activity, so steps and send state survive switching between share fragments.
     */
    private val viewModel: FriendsShareViewModel by activityViewModels()

    private var binding: FragmentWriteMessageBinding? = null
    private var errorToastBinding: ErrorToastLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWriteMessageBinding.inflate(inflater, container, false)
        // Bound in the stub's inflate listener (onActivityCreated); the stub is not inflated here
        errorToastBinding = null
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The button reads "share" only for the custom-message step and "send" for every other
        // step.
        viewModel.step.observe(viewLifecycleOwner) {
            binding?.let { binding ->
                binding.shareButton.setText(
                    if (StepType.FRIEND_SHARE_CUSTOM_MESSAGE == it.type)
                        R.string.btn_overall_share else R.string.btn_overall_send
                )
            }
        }

        binding!!.previousButton.setOnClickListener(this)
        binding!!.shareButton.setOnClickListener(this)
        // The listener must be set before the stub is inflated. Otherwise errorToastBinding stays
        // null and the retry text never reaches onClick.
        binding!!.stubErrorToastLayout.setOnInflateListener { _, inflated ->
            errorToastBinding = ErrorToastLayoutBinding.bind(inflated)
            errorToastBinding!!.root.setOnClickListener(this)
            errorToastBinding!!.retryTextView.setOnClickListener(this)
        }

        with(viewModel) {
            with(binding!!) {
                val shareData = shareData
                titleTextView.text = shareData.title
                // A null or empty description hides the view instead of showing a blank line.
                shareData.description?.takeIf { it.isNotEmpty() }?.let {
                    descriptionTextView.text = it
                } ?: run { descriptionTextView.visibility = View.GONE }

                Uri.parse(shareData.url).host?.takeIf { it.isNotEmpty() }?.let {
                    authorTextView.text = it
                } ?: run { authorTextView.visibility = View.GONE }

                shareData.imageUrl?.takeIf { it.isNotEmpty() }?.let {
                    // With no activity, the let returns null, so the elvis branch hides the image
                    // just as a missing URL would.
                    Glide.with(activity ?: return@let null)
                        .load(it)
                        .apply(
                            RequestOptions()
                                .dontAnimate()
                                .transform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        DrawTransform(resources.getColor(R.color.translucent_0A)),
                                        RoundedCorners(
                                            (8f * requireContext().resources.displayMetrics.density).roundToInt()
                                        )
                                    )
                                )
                        )
                        .into(originImage)
                } ?: run { originImage.visibility = View.GONE }

                messageEditText.requestFocus()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        with(viewModel) {
            val imageUid = sendSessionId.value

            // Cancelling only when a session id exists and the result is still empty leaves
            // completed sends alone. The outcome is ignored, and the subscription is held in the
            // view model's composite disposable.
            if (!imageUid.isNullOrEmpty() && sendResult.value.isNullOrEmpty()) {
                compositeDisposable += repository.cancelSendSession(imageUid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {},
                        onSuccess = {}
                    )
            }
        }
    }

    override fun onClick(view: View?) {
        with(binding!!) {
            when (view) {
                previousButton ->
                    viewModel.currentStep.value?.let {
                        // The step changes only when the current step allows moving back.
                        if (it.canMoveBack()) viewModel.currentStep.value = it.previous()
                    }

                shareButton ->
                    viewModel.sendMessage(messageEditText.text.toString())

                // Retry sends the current text again, exactly as the share button does. Clicks on
                // the toast root match no branch and do nothing.
                errorToastBinding!!.retryTextView ->
                    viewModel.sendMessage(messageEditText.text.toString())
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
