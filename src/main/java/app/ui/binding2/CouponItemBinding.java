/*
 * Keeps typed references to the views of the coupon_item layout: a ConstraintLayout root and eight
 * required children. inflate creates the layout and hands the root to bind. bind can also wrap a
 * root inflated elsewhere, for example one a caller wants to reuse. The lookups run in a fixed
 * order. The first id not found ends the search with a NullPointerException that carries its
 * resource name, and a full set of views yields an instance whose fields never change afterwards.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import coupon.ui.R;

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView couponExpires;

  @NonNull
  public final ImageView couponImage;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing this one
   * field shows or hides those views together.
   */
  @NonNull
  public final Group couponIndexGroup;

  @NonNull
  public final TextView couponIndexSlash;

  @NonNull
  public final TextView couponIndexText;

  @NonNull
  public final TextView couponSizeText;

  @NonNull
  public final TextView couponTitle;

  /**
   * Assigns the nine views unchecked. Only bind makes sure that each one exists and has the
   * declared class.
   */
  public CouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkBox,
      @NonNull TextView couponExpires, @NonNull ImageView couponImage,
      @NonNull Group couponIndexGroup, @NonNull TextView couponIndexSlash,
      @NonNull TextView couponIndexText, @NonNull TextView couponSizeText,
      @NonNull TextView couponTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.couponExpires = couponExpires;
    this.couponImage = couponImage;
    this.couponIndexGroup = couponIndexGroup;
    this.couponIndexSlash = couponIndexSlash;
    this.couponIndexText = couponIndexText;
    this.couponSizeText = couponSizeText;
    this.couponTitle = couponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is detached and its layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, so the returned view is the coupon_item root
    // itself and not the parent. That root is what bind expects to receive.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    // parent must be non-null when attachToParent is true. The root is added before bind runs, so
    // a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A null from any lookup jumps out of this block with id still set to the value just tried.
    // Because of this, the lookup order decides which id is reported when several are absent: a
    // missing checkBox is reported ahead of a missing couponTitle.
    missingId: {
      id = R.id.checkBox;
      // The returned view is cast to ImageView at this assignment. A view with this id but another
      // class throws a ClassCastException here.
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.couponExpires;
      TextView couponExpires = ViewBindings.findChildViewById(rootView, id);
      if (couponExpires == null) {
        break missingId;
      }

      id = R.id.couponImage;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.couponIndexGroup;
      Group couponIndexGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponIndexGroup == null) {
        break missingId;
      }

      id = R.id.couponIndexSlash;
      TextView couponIndexSlash = ViewBindings.findChildViewById(rootView, id);
      if (couponIndexSlash == null) {
        break missingId;
      }

      id = R.id.couponIndexText;
      TextView couponIndexText = ViewBindings.findChildViewById(rootView, id);
      if (couponIndexText == null) {
        break missingId;
      }

      id = R.id.couponSizeText;
      TextView couponSizeText = ViewBindings.findChildViewById(rootView, id);
      if (couponSizeText == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      // The cast requires the coupon_item root to be a ConstraintLayout. Getting here means none
      // of the eight lookups returned null.
      return new CouponItemBinding((ConstraintLayout) rootView, checkBox, couponExpires, couponImage,
          couponIndexGroup, couponIndexSlash, couponIndexText, couponSizeText, couponTitle);
    }
    // The name comes from the same id left by the failed lookup, so the message always matches the
    // view that stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
