/*
 * Shows a full-screen, non-cancelable upload progress dialog and reports the user's stop choices
 * to an ItemActionListener. The upload flow drives it through ProgressListener. onUploadStart
 * sizes the layout and shows the dialog, onTotalChanged and onProgressChanged fill in the bar and
 * counters, and onFinish dismisses it. The layout depends on a screen class computed from the
 * screen size in dp, which selects dimension resources for paddings and margins.
 * onConfigurationChanged repeats that step. Tapping the title asks whether to stop, and reads the
 * shown counters back from the text views.
 */
package telmevik

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.LoadingBinding
import com.naver.android.techfinlib.utils.DimensionUtils
import com.pririnor.payapp.common.extension.toSpanned
import com.pririnor.payapp.feature.webview.R
import com.pririnor.payapp.feature.webview.friends.ui.upload.ScreenType
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import ui.listener.ItemActionListener
import ui.listener.ProgressListener

class TelmeVikProgressDialog(context: Context, private val controller: ItemActionListener) :
	Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen),
	ConfigChangeListener,
	ProgressListener {
	
	private var binding: LoadingBinding? = LoadingBinding.inflate(LayoutInflater.from(this.context), null, false)
	
	private val bindingDialog: LoadingBinding
		get() = binding!!
	
	/**
	 * These are layout values in pixels, loaded in init and reloaded by applyScreenLayout for the
	 * current screen class.
	 */
	private var sidePadding = 0
	
	private var headerTopMargin = 0
	
	private var progressTopMargin = 0
	
	private var contentSideMargin = 0
	
	init {
		setContentView(bindingDialog.root)
		setCancelable(false)
		bindingDialog.textBold.text = context.resources.getString(R.string.contacts_upload_progress_description).toSpanned()
		// The title is the only control that opens the stop confirmation, since
		// setCancelable(false) blocks cancelling with back.
		bindingDialog.title.setOnClickListener { showConfirmDialog(); }
		sidePadding = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_side_padding);
		headerTopMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_header_top_margin);
		progressTopMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_progress_top_margin);
		contentSideMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_content_side_margin);
	}
	
	override fun onProgressChanged(progress: Int) {
		// The first progress update swaps the initial text for the counter row. showConfirmDialog
		// later treats that row's visibility as meaning an upload is under way.
		if (bindingDialog.textRegular1.visibility == View.VISIBLE) {
			bindingDialog.textRegular1.visibility = View.GONE
			bindingDialog.linearLayout.visibility = View.VISIBLE
		}
		// The numeric text here and in textFooter is parsed back by showConfirmDialog.
		bindingDialog.textStatus.text = progress.toString()
		bindingDialog.progressBar.progress = progress
	}
	
	override fun onTotalChanged(total: Int) {
		bindingDialog.progressBar.max = total
		bindingDialog.textFooter.text = total.toString()
	}
	
	override fun onUploadStart() {
		// The layout is set before show, so the first frame already uses the screen-specific
		// margins.
		applyScreenLayout()
		applyMargins()
		show()
	}
	
	override fun onFinish() {
		dismiss();
	}

	private fun getScreenType(): ScreenType {
		// Checks run in order and the first match wins. For example, 360x640 dp is DEFAULT,
		// 320x640 is FRONT, and 300x400 falls through to SPLIT3 because its height is not above
		// 480.
		val width = DimensionUtils.pxToDp(DimensionUtils.getScreenWidth(context))
		val height = DimensionUtils.pxToDp(DimensionUtils.getScreenHeight(context))
		return when {
			width >= 330f && height > 364f -> ScreenType.DEFAULT
			width < 320f && height > 480f -> ScreenType.SPLIT2
			width == 320f && height > 364f -> ScreenType.FRONT
			width < 330f && width > 320f && height > 364f -> ScreenType.SPLIT2_FULL
			else -> ScreenType.SPLIT3
		}
	}

	private fun resetDimensions() {
		sidePadding = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_side_padding)
		headerTopMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_header_top_margin)
		progressTopMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_progress_top_margin)
		contentSideMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_content_side_margin)
	}

	private fun applyScreenLayout() {
		// Defaults are reloaded first, so a switch back to DEFAULT does not keep values from an
		// earlier screen class.
		resetDimensions()
		when (getScreenType()) {
			ScreenType.DEFAULT -> Unit
			// SPLIT2 and FRONT share the split2 set. SPLIT2_FULL and any other type keep the
			// defaults.
			ScreenType.SPLIT2, ScreenType.FRONT -> {
				headerTopMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_header_top_margin_split2)
				progressTopMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_progress_top_margin_split2)
				sidePadding = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_side_padding_split2)
				contentSideMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_content_side_margin_split2)
			}
			ScreenType.SPLIT3 -> {
				headerTopMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_header_top_margin_split3)
				progressTopMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_progress_top_margin_split3)
				sidePadding = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_side_padding_split3)
				contentSideMargin = context.resources.getDimensionPixelSize(R.dimen.contacts_upload_content_side_margin_split3)
			}
			else -> Unit
		}
	}

	private fun applyMargins() {
		// Guideline starts at half of screen width minus padding, clamped at zero; e.g. 2000 px
		// and 400 px give 800.
		val leftMargin = DimensionUtils.getScreenWidth(context) - sidePadding
		if (leftMargin < 0) {
			bindingDialog.guideline.setGuidelineBegin(0)
		} else {
			bindingDialog.guideline.setGuidelineBegin(leftMargin / 2)
		}
		// Layout params are assigned back so the views pick up the changed margins.
		val headerParams = bindingDialog.textRegular2.layoutParams as ViewGroup.MarginLayoutParams
		headerParams.topMargin = headerTopMargin
		bindingDialog.textRegular2.layoutParams = headerParams
		val progressBarParams = bindingDialog.progressBar.layoutParams as ViewGroup.MarginLayoutParams
		progressBarParams.topMargin = progressTopMargin
		progressBarParams.leftMargin = contentSideMargin
		progressBarParams.rightMargin = contentSideMargin
		bindingDialog.progressBar.layoutParams = progressBarParams
	}

	private fun showConfirmDialog() {
		// Counters are read back from the text views, and empty text gives null.
		val current = bindingDialog.textStatus.text?.toString()?.takeIf { it.isNotEmpty() }?.toInt()
		val total = bindingDialog.textFooter.text?.toString()?.takeIf { it.isNotEmpty() }?.toInt()
		val isStoring = bindingDialog.linearLayout.visibility == View.VISIBLE
		val message = if (isStoring) {
			String.format(context.resources.getString(R.string.contacts_upload_stop_message_with_count), current, total)
		} else {
			String.format(context.resources.getString(R.string.contacts_upload_stop_message))
		}

		// The listener is told of the close before the user picks, whatever the choice.
		controller.onClose()
		WelriTecAlertDialog(context)
			.setMessage(message)
			.setPositiveButton(R.string.dialog_positive) { dialog, _ ->
				dialog.dismiss();
				controller.onRefresh()
			}
			.setNegativeButton(R.string.dialog_negative) { dialog, _ ->
				dialog.dismiss();
				// A negative choice during storing passes the current count. Before any progress
				// has arrived, it calls onBack instead.
				if (isStoring) controller.onItemSelected(current!!) else controller.onBack()
			}
			.show()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		// Recomputes the screen class and margins for the new screen size.
		applyScreenLayout()
		applyMargins()
	}

}
