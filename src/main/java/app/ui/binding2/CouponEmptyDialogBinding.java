/*
 * Keeps direct references to the views of the coupon_empty_dialog layout, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind finds seven required children by id and builds the holder, or throws a
 * NullPointerException naming the first child that is absent. The layout root must be a
 * ConstraintLayout, and getRoot returns that same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import coupon.ui.R;

public final class CouponEmptyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView cardListView;

  @NonNull
  public final TextView couponEmptyDesc;

  @NonNull
  public final Group couponEmptyGroup;

  @NonNull
  public final ImageView couponEmptyImage;

  @NonNull
  public final TextView couponEmptyTitle;

  @NonNull
  public final TextView okButton;

  /**
   * Stores each argument as given, without any check. bind is the path that makes sure every view
   * was found, so anyone calling this constructor directly must pass non-null views themselves.
   */
  public CouponEmptyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView cardListView,
      @NonNull TextView couponEmptyDesc, @NonNull Group couponEmptyGroup,
      @NonNull ImageView couponEmptyImage, @NonNull TextView couponEmptyTitle,
      @NonNull TextView okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardListView = cardListView;
    this.couponEmptyDesc = couponEmptyDesc;
    this.couponEmptyGroup = couponEmptyGroup;
    this.couponEmptyImage = couponEmptyImage;
    this.couponEmptyTitle = couponEmptyTitle;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponEmptyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent-supplied layout params, and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponEmptyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so it returns the inflated root
    // rather than the parent. A given parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.coupon_empty_dialog, parent, false);
    // A true attachToParent needs a non-null parent. addView runs before bind, so if a child is
    // missing, the root is already attached when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponEmptyDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below. id is set before
    // each lookup, so after a break it holds the missing view's id. For example, if both
    // cancelButton and okButton are absent, the break happens at cancelButton, and that is the
    // name reported.
    missingId: {
      id = R.id.cancelButton;
      // The result is cast to the assigned type. A view that has this id but a different class
      // fails with a ClassCastException instead of the missing-view error.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardListView;
      RecyclerView cardListView = ViewBindings.findChildViewById(rootView, id);
      if (cardListView == null) {
        break missingId;
      }

      id = R.id.couponEmptyDesc;
      TextView couponEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponEmptyDesc == null) {
        break missingId;
      }

      id = R.id.couponEmptyGroup;
      Group couponEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponEmptyGroup == null) {
        break missingId;
      }

      id = R.id.couponEmptyImage;
      ImageView couponEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (couponEmptyImage == null) {
        break missingId;
      }

      id = R.id.couponEmptyTitle;
      TextView couponEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponEmptyTitle == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. The cast fails unless the
      // inflated root is a ConstraintLayout.
      return new CouponEmptyDialogBinding((ConstraintLayout) rootView, cancelButton, cardListView,
          couponEmptyDesc, couponEmptyGroup, couponEmptyImage, couponEmptyTitle, okButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
