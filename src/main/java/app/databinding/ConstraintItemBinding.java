/*
 * Holds typed references to the views of the constraint_item layout, so callers do not repeat id
 * lookups. Both inflate overloads build the view hierarchy and pass its root to bind. bind looks
 * up each required child id in a fixed order and builds the immutable holder, and getRoot hands
 * back the top ConstraintLayout. If any child is absent, bind throws with that child's resource
 * name, so a layout edit that drops or renames an id fails at bind time rather than on first use.
 */
package app.databinding;

import com.pririnor.payapp.R;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.common.widget.ImageButtonFixedIconSize;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the constructor. When built through bind, bodyLayout and
 * rootView are the same ConstraintLayout object.
 */
public final class ConstraintItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButtonFixedIconSize iconButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final LottieAnimationView successAnimation;

  public ConstraintItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButtonFixedIconSize iconButton, @NonNull TextView titleView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleView,
      @NonNull FrameLayout headerContainer, @NonNull LinearLayout actionRow,
      @NonNull View divider, @NonNull ConstraintLayout bodyLayout,
      @NonNull FrameLayout mediaContainer, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView footerText,
      @NonNull RecyclerView itemList, @NonNull ConstraintLayout emptyLayout,
      @NonNull LottieAnimationView successAnimation) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.headerContainer = headerContainer;
    this.actionRow = actionRow;
    this.divider = divider;
    this.bodyLayout = bodyLayout;
    this.mediaContainer = mediaContainer;
    this.loadingAnimation = loadingAnimation;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.itemList = itemList;
    this.emptyLayout = emptyLayout;
    this.successAnimation = successAnimation;
  }

  /**
   * Returns the same object stored as rootView, which bind also stores as bodyLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root. Passing false
    // keeps the inflater from attaching it, which leaves attachment to the explicit addView below.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.constraint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. If every lookup succeeds, the return inside the block means the
    // code after it never runs.
    missingId: {
      // Lookups run in this order, so when several ids are missing, the first one in this sequence
      // is the one reported.
      id = R.id.icon_button;
      ImageButtonFixedIconSize iconButton =
          (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.constraint_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.action_row;
      LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.constraint_divider;
      // divider stays a plain View, so no cast is applied and any view type with this id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast runs only after the first seven lookups have passed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-id exception.
      ConstraintLayout rootViewConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.media_container;
      FrameLayout mediaContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.constraint_footer;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.success_animation;
      LottieAnimationView successAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      // rootViewConstraintLayout fills both the rootView and bodyLayout slots, so those two fields
      // refer to one view.
      return new ConstraintItemBinding(rootViewConstraintLayout, iconButton, titleView,
          contentLayout, subtitleView, headerContainer, actionRow, divider, rootViewConstraintLayout,
          mediaContainer, loadingAnimation, footerLayout, footerText, itemList, emptyLayout,
          successAnimation);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
