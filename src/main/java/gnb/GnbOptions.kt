/*
 * Holds immutable options for the navigation bar. The Builder starts from the defaults and
 * replaces one field per call by copying the current options.
 */
package gnb

import com.pririnor.payapp.common.app.widget.appwidget.flex.navigation.GnbType

/**
 * What the flex widget's global (top) navigation bar shows for the current screen.
 */
data class GnbOptions(
    val type: GnbType = GnbType.PUSH,
    val title: String = "",
    val useBackButtonAsCloseButton: Boolean = false,
    val backButtonVisible: Boolean = true,
    val closeButtonVisible: Boolean = false,
    val onBackButtonClick: (() -> Unit)? = null,
) {
    class Builder {
        private var options = GnbOptions()

        /**
         * Each setter swaps in a copy instead of changing fields in place, so options already
         * returned by build do not change when setters are called afterwards.
         */
        fun type(type: GnbType) = apply { options = options.copy(type = type) }

        fun title(title: String) = apply { options = options.copy(title = title) }

        fun useBackButtonAsCloseButton(use: Boolean) = apply { options = options.copy(useBackButtonAsCloseButton = use) }

        fun backButtonVisible(visible: Boolean) = apply { options = options.copy(backButtonVisible = visible) }

        fun closeButtonVisible(visible: Boolean) = apply { options = options.copy(closeButtonVisible = visible) }

        fun onBackButtonClick(action: () -> Unit) = apply { options = options.copy(onBackButtonClick = action) }

        /**
         * Returns the current snapshot, so calling build again without setters in between gives
         * the same object.
         */
        fun build(): GnbOptions = options
    }

    companion object {
        /**
         * One shared instance serves every caller; it can be shared because every field is
         * read-only.
         */
        private val DEFAULT = GnbOptions()

        fun getDefault(): GnbOptions = DEFAULT
    }
}
