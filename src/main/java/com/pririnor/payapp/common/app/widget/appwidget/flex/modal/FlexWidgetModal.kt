/*
 * Describes a modal dialog that can be passed around through Java serialization: an image from a
 * resource or URL, title and description texts, layout and navigation-bar flags, up to four
 * buttons and a checkbox text. Only title, desc and positiveButton have no defaults, and any
 * button left unset shares FlexWidgetModalButton.defaultButton.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex.modal

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * Lambdas are kept out of serialization: backButtonExtraAction is transient, so a deserialized
 * copy reads it as null, and each button's click listener is transient as well.
 */
data class FlexWidgetModal(
    @DrawableRes val imageRes: Int = 0,
    val imageUrl: String = "",
    val title: String,
    val desc: String,
    val useBackButtonAsCloseButton: Boolean = false,
    val autoDismiss: Boolean = true,
    val isGnbBackButtonVisible: Boolean = true,
    val isGnbCloseButtonVisible: Boolean = false,
    val positiveButton: FlexWidgetModalButton,
    val negativeButton: FlexWidgetModalButton = FlexWidgetModalButton.defaultButton,
    val agreement1Button: FlexWidgetModalButton = FlexWidgetModalButton.defaultButton,
    val agreement2Button: FlexWidgetModalButton = FlexWidgetModalButton.defaultButton,
    val checkButton: FlexWidgetModalCheckBoxText = FlexWidgetModalCheckBoxText.DEFAULT,
    @Transient val backButtonExtraAction: (() -> Unit)? = null,
    val isBffCustomError: Boolean = false,
    /** Header line above the title (server-defined error modals). */
    val headerTitle: String = "",
    /** Draws a backing panel behind the description. */
    val showDescriptionBackView: Boolean = false,
    val centerAlignmentText: Boolean = true,
    /** Shows the notice sign next to the title. */
    val showNoticeSignView: Boolean = false,
    val showProfileImageWithColor: Boolean = false,
) : Serializable
