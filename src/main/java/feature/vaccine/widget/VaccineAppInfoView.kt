/*
 * A FrameLayout that inflates FrameItemBinding into itself and shows one app's icon and name. The
 * binding's subtitle view acts as a delete button. It starts hidden and is shown with a click
 * handler only through showDeleteButton.
 */
package feature.vaccine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.databinding.FrameItemBinding
import com.pririnor.payapp.thirdparty.mss.antivirus.data.AppInfo

class VaccineAppInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated root to this layout, so nothing else has to add it.
     */
    private val binding = FrameItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var appInfo: AppInfo? = null

    /**
     * Runs after binding is initialised, because initialisers run in declaration order. The
     * deleteButton getter can therefore reach the binding.
     */
    init {
        deleteButton.isVisible = false
    }

    val appLogoImageView: ImageView
        get() = binding.iconView

    val appNameTextView: TextView
        get() = binding.titleView

    val deleteButton: TextView
        get() = binding.subtitleView

    fun hideDeleteButton() {
        deleteButton.isVisible = false
    }

    /**
     * Each call replaces the earlier click listener. The callback receives this whole view rather
     * than the button. The button is returned so the caller can adjust it further.
     */
    fun showDeleteButton(onDeleteCompleted: (View) -> Unit): TextView {
        deleteButton.isVisible = true
        deleteButton.setOnClickListener { onDeleteCompleted(this) }
        return deleteButton
    }

    /**
     * Sets the icon drawable and the name text directly from the given AppInfo.
     */
    fun setAppInfo(appInfo: AppInfo) {
        this.appInfo = appInfo
        appLogoImageView.setImageDrawable(appInfo.appIcon)
        appNameTextView.text = appInfo.appName
    }
}
