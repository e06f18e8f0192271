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

import q9.ViewFinder

/**
 * IPO ranking item whose child views are looked up once at construction and exposed as properties.
 * Callers fill the views; this class does no binding itself.
 */
class StockRankingIpoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    val logoContainer: FrameLayout
    val logoImageView: ImageView
    val logoTextView: TextView
    val interestedCheckBox: CheckBox
    val poPriceContainer: LinearLayoutCompat
    val nameTextView: WelriTecTextView
    val descriptionPrefixTextView: WelriTecTextView
    val descriptionTextView: WelriTecTextView
    val descriptionSuffixTextView: WelriTecTextView
    val poPriceTextView: WelriTecTextView

    init {
        // Inflated detached and then added, so the inflated root becomes a child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.stock_ranking_ipo_item_view, this, false)
        addView(view)
        // Every lookup throws NullPointerException with the resource name. A layout missing any of
        // these IDs fails at construction, never later when a property is used.
        val prefixView = ViewFinder.findChildViewById(R.id.descriptionPrefixTextView, view) as WelriTecTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionPrefixTextView)
            )
        val suffixView = ViewFinder.findChildViewById(R.id.descriptionSuffixTextView, view) as WelriTecTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionSuffixTextView)
            )
        val descriptionView = ViewFinder.findChildViewById(R.id.descriptionTextView, view) as WelriTecTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionTextView)
            )
        val checkBox = ViewFinder.findChildViewById(R.id.interestedCheckBox, view) as CheckBox?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.interestedCheckBox)
            )
        val logoLayout = ViewFinder.findChildViewById(R.id.logoContainer, view) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.logoContainer)
            )
        val logoImage = ViewFinder.findChildViewById(R.id.logoImageView, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.logoImageView)
            )
        val logoText = ViewFinder.findChildViewById(R.id.logoTextView, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.logoTextView)
            )
        // The name container is only required to be present in the layout
        if (ViewFinder.findChildViewById(R.id.nameContainer, view) as LinearLayoutCompat? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.nameContainer)
            )
        }
        val nameView = ViewFinder.findChildViewById(R.id.nameTextView, view) as WelriTecTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.nameTextView)
            )
        val priceContainer = ViewFinder.findChildViewById(R.id.poPriceContainer, view) as LinearLayoutCompat?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.poPriceContainer)
            )
        val priceView = ViewFinder.findChildViewById(R.id.poPriceTextView, view) as WelriTecTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.poPriceTextView)
            )
        // The properties are assigned only after every lookup has succeeded, so a constructed
        // instance always has all of its children.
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
