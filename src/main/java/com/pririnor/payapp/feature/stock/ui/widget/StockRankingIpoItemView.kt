/*
 * Holds direct references to the child views of an inflated ranking item layout so that callers
 * can fill in the logo, name, description pieces, poPrice and interest checkbox themselves. The
 * class sets no content, listeners or checked state of its own. The constructor inflates the
 * layout and adds it as its child. It then looks up every required view by id before it assigns
 * any field.
 */
package com.pririnor.payapp.feature.stock.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.pririnor.payapp.R
import com.pririnor.welritec.design.WelriTecTextView

import androidx.viewbinding.ViewBindings

class StockRankingIpoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    val logoContainer: FrameLayout
    val logoImageView: ImageView
    val logoTextView: TextView
    val interestedCheckBox: CheckBox
    /**
     * The poPrice container is exposed separately from its text view, so callers can act on the
     * whole group, for example its visibility.
     */
    val poPriceContainer: LinearLayoutCompat
    val nameTextView: WelriTecTextView
    val descriptionPrefixTextView: WelriTecTextView
    val descriptionTextView: WelriTecTextView
    val descriptionSuffixTextView: WelriTecTextView
    val poPriceTextView: WelriTecTextView

    init {
        // The layout is inflated without attaching and then added explicitly, so its root becomes
        // a child of this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.stock_ranking_ipo_item_view, this, false)
        addView(view)
        // Each lookup throws NullPointerException with the missing id's resource name. A layout
        // lacking any of these views therefore fails at construction rather than later, when a
        // field is first used.
        val prefixView = ViewBindings.findChildViewById(view, R.id.descriptionPrefixTextView) as WelriTecTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionPrefixTextView)
            )
        val suffixView = ViewBindings.findChildViewById(view, R.id.descriptionSuffixTextView) as WelriTecTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionSuffixTextView)
            )
        val descriptionView = ViewBindings.findChildViewById(view, R.id.descriptionTextView) as WelriTecTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionTextView)
            )
        val checkBox = ViewBindings.findChildViewById(view, R.id.interestedCheckBox) as CheckBox?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.interestedCheckBox)
            )
        val logoLayout = ViewBindings.findChildViewById(view, R.id.logoContainer) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.logoContainer)
            )
        val logoImage = ViewBindings.findChildViewById(view, R.id.logoImageView) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.logoImageView)
            )
        val logoText = ViewBindings.findChildViewById(view, R.id.logoTextView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.logoTextView)
            )
        // The name container is only required to be present in the layout
        if (ViewBindings.findChildViewById(view, R.id.nameContainer) as LinearLayoutCompat? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.nameContainer)
            )
        }
        // The name text is looked up from the same root view, whether or not it sits inside the
        // container checked above.
        val nameView = ViewBindings.findChildViewById(view, R.id.nameTextView) as WelriTecTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.nameTextView)
            )
        val priceContainer = ViewBindings.findChildViewById(view, R.id.poPriceContainer) as LinearLayoutCompat?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.poPriceContainer)
            )
        val priceView = ViewBindings.findChildViewById(view, R.id.poPriceTextView) as WelriTecTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.poPriceTextView)
            )
        // Fields are assigned only after every lookup has succeeded, so a constructed instance has
        // a reference to every view and a failed lookup leaves no partial object.
        logoContainer = logoLayout
        logoImageView = logoImage
        logoTextView = logoText
        interestedCheckBox = checkBox
        poPriceContainer = priceContainer
        nameTextView = nameView
        descriptionPrefixTextView = prefixView
        descriptionTextView = descriptionView
        descriptionSuffixTextView = suffixView
        poPriceTextView = priceView
    }
}
