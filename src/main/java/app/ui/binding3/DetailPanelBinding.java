/*
 * Binds the detail_panel layout to typed fields. inflate delegates to inflateWithParent, which
 * inflates without attaching, adds the root to the parent only when asked, and passes the root to
 * bind. bind looks up six child views by ID in a fixed order and builds the binding only when all
 * of them are present. Otherwise it throws a NullPointerException naming the resource of the first
 * missing ID. The root itself is cast to ConstraintLayout, so a layout with another root type
 * fails with a ClassCastException.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.transport.res.R2;
import payments.transport.res.R;

/**
 * Holds references to the views of one inflated detail_panel layout; every field is final and is
 * set once by the constructor, which bind calls only after every lookup succeeds.
 */
public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  public DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull View dividerView, @NonNull ImageView badgeImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no parent supplies layout params and the root
    // is left detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DetailPanelBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent is used only for layout params and
    // inflate returns the layout root rather than the parent; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out with id still holding the ID that failed, so the code after
    // the block can report it; e.g. if detailBadge is absent, imageView and dividerView were found
    // and id equals R.id.detailBadge when the exception is built.
    missingId: {
      id = R.id.detailImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.detailDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.detailBadge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottomLabel;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast assumes the layout's root is
      // a ConstraintLayout.
      return new DetailPanelBinding((ConstraintLayout) rootView, imageView, dividerView, badgeImage,
          titleText, subtitleText, contentLayout);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message shows a readable
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
