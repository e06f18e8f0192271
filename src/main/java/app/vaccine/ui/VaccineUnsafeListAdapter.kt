/*
 * Shows a RecyclerView list of unsafe-app categories below one status header, with a
 * fade-and-slide entrance on category rows until the first slide finishes. submitList strips any
 * entry that carries the header's label id and puts the header back at index 0. As a result,
 * position 0 always maps to the status view type and every other position to a category row. Each
 * category row adds one app view per app, and for non-remote items a delete button hands the
 * package to the caller. Once the package is confirmed uninstalled, its view collapses and is
 * removed. An emptied category is dropped from the list, and onAllItemRemoved runs when only the
 * header is left.
 */
package app.vaccine.ui

import androidx.annotation.StringRes
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Analytics
import com.pririnor.payapp.R
import app.databinding.LinearItemBinding
import app.databinding.SplitItemBinding
import antivirus.di.VaccineUnsafeInfo
import com.pririnor.payapp.thirdparty.mss.antivirus.data.AppInfo
import feature.vaccine.widget.VaccineAppInfoView
import logging.Logger
import animation.FadeInterpolator

/**
 * The lifecycle and the three resource ids go only to the header holder. onRequestAppDelete
 * receives a package name and a callback that this adapter runs to re-check installation.
 * onAllItemRemoved is called once no category rows remain.
 */
class VaccineUnsafeListAdapter(
    private val lifecycle: Lifecycle,
    @StringRes
    private val statusText0ResId: Int,
    @StringRes
    private val statusText1ResId: Int,
    @StringRes
    private val statusImageResId: Int,
    private val onRequestAppDelete: (packageName: String, onAppDeleted: () -> Unit) -> Unit,
    private val onAllItemRemoved: () -> Unit
) : ListAdapter<VaccineUnsafeInfo, RecyclerView.ViewHolder>(ItemDiffCallback) {

    companion object {
        private const val VIEW_TYPE_STATUS = 0
        private const val VIEW_TYPE_UNSAFE_ITEM = 1
        private const val HEADER_COUNT = 1

        private val ALPHA_INTERPOLATOR = LinearInterpolator()
        private val TRANSLATION_INTERPOLATOR = FadeInterpolator()
    }

    /**
     * Shared by every holder. While true, category rows run animateEntrance when bound and the
     * header is told to animate. The first translation animation to end sets it false, so later
     * binds, such as after scrolling or a resubmitted list, show rows with no animation.
     */
    private var animateItems = true

    private fun animateEntrance(view: View) {
        // Prepare animation
        view.alpha = 0f
        // The row starts one dimension offset lower and fully transparent, then slides up to 0.
        view.translationY =
            view.context.resources.getDimensionPixelSize(R.dimen.translationOffset)
                .toFloat()

        AnimatorSet().apply {
            // Both animators wait 100 ms. Alpha is fully opaque by 200 ms, while the slide runs
            // until 600 ms, so the row is visible well before it settles.
            this.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f).apply {
                    duration = 500
                    startDelay = 100
                    interpolator = TRANSLATION_INTERPOLATOR

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // Pass
                        }

                        // This stops entrance animations for the whole adapter, not only this row.
                        // Rows bound before this point keep the animations they already started.
                        override fun onAnimationEnd(animation: Animator) {
                            animateItems = false
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            // Pass
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            // Pass
                        }
                    })
                },
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f).apply {
                    duration = 100
                    startDelay = 100
                    interpolator = ALPHA_INTERPOLATOR
                })
            start()
        }
    }

    /**
     * This relies on submitList always putting the header first, so no list item decides the
     * header's type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_STATUS
            else -> VIEW_TYPE_UNSAFE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VaccineListHeaderHolder) {
            holder.animateStatus(animateItems)
        } else if (holder is UnsafeViewHolder) {
            // The header is itself an entry in the list, so position maps straight to the item
            // index with no offset.
            val item = getItem(position)
            holder.bind(item)

            if (animateItems) {
                animateEntrance(holder.itemView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_STATUS) {
            VaccineListHeaderHolder(
                lifecycle = lifecycle,
                statusText0ResId = statusText0ResId,
                statusText1ResId = statusText1ResId,
                statusImageResId = statusImageResId,
                false,
                binding = LinearItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            UnsafeViewHolder(
                binding = SplitItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    // The header item is always placed at the top of the list.
    override fun submitList(list: MutableList<VaccineUnsafeInfo>?) {
        // This removes every entry whose label id matches the header's, including a header already
        // present in a list built from currentList. For example, [Header, A, B] becomes [A, B] and
        // then [Header, A, B], so the header appears once. A null list stays null and clears the
        // adapter.
        val unsafeList = list?.filter {
            it.labelResId != VaccineUnsafeInfo.Unsafe.Header.labelResId
        }?.toMutableList()
        // The header is inserted into the filtered copy, so the caller's list is never changed.
        super.submitList(unsafeList?.apply {
            this.add(0, VaccineUnsafeInfo.Unsafe.Header)
        })
    }

    /**
     * Rows are matched by label id alone, so two entries with the same label count as one row.
     * Contents are compared with equals.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<VaccineUnsafeInfo>() {
        override fun areItemsTheSame(
            oldItem: VaccineUnsafeInfo,
            newItem: VaccineUnsafeInfo
        ): Boolean {
            return oldItem.labelResId == newItem.labelResId
        }

        override fun areContentsTheSame(
            oldItem: VaccineUnsafeInfo,
            newItem: VaccineUnsafeInfo
        ): Boolean {
            return oldItem == newItem
        }
    }

    private inner class UnsafeViewHolder(val binding: SplitItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder on first use and shared by every collapse animation this holder
         * runs.
         */
        private val interpolator by lazy {
            PathInterpolator(0.33f, 1f, 0.68f, 1f)
        }

        fun bind(item: VaccineUnsafeInfo): VaccineUnsafeInfo {
            binding.also { b ->
                b.secondaryText.setText(item.labelResId)
                b.primaryText.setText(item.descResId)

                // A mutable copy, so removals after deletion leave item.apps untouched. Every
                // delete closure created in this bind shares this copy.
                val apps = item.apps.toMutableList()

                if (apps.isNotEmpty()) {
                    b.divider.visibility = View.VISIBLE
                } else {
                    b.divider.visibility = View.GONE
                    b.leftLayout.visibility = View.GONE

                    // This leaves only the also block and skips adding app views. bind still
                    // returns item.
                    return@also
                }

                b.leftLayout.run {
                    // Holders are recycled, so app views from the previous bind must be cleared
                    // before adding new ones.
                    removeAllViews()
                    visibility = View.VISIBLE

                    apps.forEach {
                        VaccineAppInfoView(context).run {
                            setAppInfo(it)

                            // Remote items get no delete button, so none of their apps can be
                            // removed here.
                            if (item is VaccineUnsafeInfo.Remote) {
                                hideDeleteButton()
                            } else {
                                showDeleteButton { appInfoView ->
                                    Logger.log("Vaccine: App delete button clicked!!!")

                                    logDeleteWarning(item)

                                    // The caller decides how the deletion happens. This callback
                                    // changes the row only if the package is really gone, and
                                    // nothing changes while it is still installed.
                                    onRequestAppDelete(it.packageName) {
                                        // Confirm that the app is actually uninstalled
                                        if (!AppInfo.isInstalled(this@UnsafeViewHolder.binding.root.context, it.packageName)) {
                                            apps.remove(it)

                                            // Fade and height collapse run together for 300 ms.
                                            // The interpolator set on the AnimatorSet applies to
                                            // both child animators.
                                            AnimatorSet().apply {
                                                this.playTogether(
                                                    ObjectAnimator.ofFloat(appInfoView, View.ALPHA, 0f),
                                                    ValueAnimator.ofInt(appInfoView.height, 0).apply {
                                                        addUpdateListener { animator ->
                                                            updateHeight(appInfoView, animator)
                                                        }
                                                    }
                                                )

                                                interpolator = this@UnsafeViewHolder.interpolator
                                                duration = 300

                                                start()
                                            }

                                            // Runs 400 ms later, 100 ms after the 300 ms collapse
                                            // ends, so the view is detached only after it has
                                            // shrunk to zero height.
                                            b.root.postDelayed({
                                                onAppRemoved(b, appInfoView, apps, item)
                                            }, 400L)
                                        }
                                    }
                                }
                            }

                            b.leftLayout.addView(this)
                        }
                    }
                }
            }
            return item
        }

        private fun updateHeight(appInfoView: View, animator: ValueAnimator) {
            appInfoView.layoutParams.apply {
                // ofInt produces Int values, so this cast matches the animator built in bind.
                height = animator.animatedValue as Int
            }.let(appInfoView::setLayoutParams)

            appInfoView.requestLayout()
        }

        private fun onAppRemoved(
            b: SplitItemBinding,
            appInfoView: View,
            apps: MutableList<AppInfo>,
            item: VaccineUnsafeInfo
        ) {
            // This detaches the collapsed view. The category only leaves the list once its last
            // app is gone.
            b.leftLayout.removeView(appInfoView)
            if (apps.isEmpty()) {
                b.divider.visibility = View.GONE
                b.leftLayout.visibility = View.GONE

                // currentList still holds the header. For example, [Header, A, B] minus A gives
                // [Header, B], and submitList filters and re-adds the header to give [Header, B]
                // again.
                val newList = currentList.filterNot {
                    it.labelResId == item.labelResId
                }.toMutableList()

                submitList(newList)

                // Normally newList still holds the header, so the all-check catches the
                // header-only case. The isEmpty check covers a currentList that had no header.
                if (newList.isEmpty()
                    || newList.all { it.labelResId == VaccineUnsafeInfo.Unsafe.Header.labelResId }
                ) {
                    onAllItemRemoved()
                }
            }
        }

        private fun logDeleteWarning(item: VaccineUnsafeInfo) {
            // Only Phishing and Malicious items send a click event. Every other type sends
            // nothing.
            val eventTag: String? = if (item is VaccineUnsafeInfo.Phishing) {
                "Mpayapp.vaccine/warning.phishingdelete"
            } else if (item is VaccineUnsafeInfo.Malicious) {
                "Mpayapp.vaccine/warning.virusappdelete"
            } else {
                null
            }

            eventTag?.let(Analytics::sendSimpleNClickEvent)
        }
    }
}
