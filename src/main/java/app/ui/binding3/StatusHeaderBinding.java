/*
 * Wraps the status_header layout and exposes six child views, five images and a nested
 * ConstraintLayout among them, as typed fields. inflate creates the tree and calls bind, and
 * WebContentBinding.bind also calls bind directly on an included status_header view. In both cases
 * bind looks up the children by id and returns an instance only when all six exist, so a failure
 * here also fails the enclosing web content binding.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;
import transport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusHeaderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; when nested, this is the view found under
   * status_header in the outer layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusImage;

  /**
   * Stored as plain View because bind does not cast it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView statusIndicatorImage;

  @NonNull
  public final ImageView statusMarkImage;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final ImageView statusBadgeImage;

  public StatusHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusImage,
      @NonNull View divider, @NonNull ImageView statusIndicatorImage,
      @NonNull ImageView statusMarkImage, @NonNull ConstraintLayout statusLayout,
      @NonNull ImageView statusBadgeImage) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.divider = divider;
    this.statusIndicatorImage = statusIndicatorImage;
    this.statusMarkImage = statusMarkImage;
    this.statusLayout = statusLayout;
    this.statusBadgeImage = statusBadgeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates standalone, with no parent and no attachment.
   */
  @NonNull
  public static StatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusHeaderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    // If status_mark_image and status_badge_image are both missing, status_mark_image is reported,
    // because it is tried first.
    missingId: {
      id = R.id.status_image;
      ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.status_indicator_image;
      ImageView statusIndicatorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorImage == null) {
        break missingId;
      }

      id = R.id.status_mark_image;
      ImageView statusMarkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusMarkImage == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ConstraintLayout statusLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_badge_image;
      ImageView statusBadgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusBadgeImage == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new StatusHeaderBinding((ConstraintLayout) rootView, statusImage, divider,
          statusIndicatorImage, statusMarkImage, statusLayout, statusBadgeImage);
    }
    // Produces the package:id/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
