/*
 * Connects the coupon_detail layout to typed fields for its root and eight child views. Callers
 * either call inflate, which builds the layout and hands the root to bind, or call bind on a view
 * that already holds the layout. bind looks the children up by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when all eight are present does it
 * cast the root and create the instance, whose fields then never change.
 */
package app.ui.coupon;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.common.app.widget.CommonBottomButton;

import couponres.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonBottomButton bottomButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Stores the views as given, with no lookup or null check, so direct callers must pass views
   * from one coupon_detail hierarchy.
   */
  public CouponDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBottomButton bottomButton, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView badgeText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.badgeText = badgeText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than the
    // parent, which bind needs; attaching happens on the next line. When attachToParent is true
    // the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child and breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.bottom_button;
      CommonBottomButton bottomButton = (CommonBottomButton) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout, and the child
      // casts above do the same for a view of another type.
      return new CouponDetailBinding((ConstraintLayout) rootView, bottomButton, firstImage,
          secondImage, titleText, descriptionText, contentLayout, badgeText, iconImage);
    }
    // The numeric id becomes its full resource name, such as package:id/badge_text, so the error
    // names the view. When several views are absent, only the first in lookup order is reported;
    // for example, first_image is reported ahead of badge_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
