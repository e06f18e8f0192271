/*
 * Binds the pay_badge layout: a root ConstraintLayout holding a TextView and an ImageView that are
 * found by ID. The root is also stored as wrapDevider, so rootView and wrapDevider refer to the
 * same object. Both inflate paths go through bind, which checks the two children in order and
 * throws, naming the first missing ID.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;

public final class PayBadgeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardAlias;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final ConstraintLayout wrapDevider;

  public PayBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardAlias,
      @NonNull ImageView iconWarning, @NonNull ConstraintLayout wrapDevider) {
    this.rootView = rootView;
    this.cardAlias = cardAlias;
    this.iconWarning = iconWarning;
    this.wrapDevider = wrapDevider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, with attachment left to addView below, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.pay_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Only the two children are looked up; wrapDevider needs no lookup, so it can never be the
    // reported missing ID.
    missingId: {
      id = R.id.badgeCardAlias;
      TextView cardAlias = ViewBindings.findChildViewById(rootView, id);
      if (cardAlias == null) {
        break missingId;
      }

      id = R.id.badgeIconWarning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      // The root layout itself also serves as this binding's divider wrapper.
      ConstraintLayout wrapDevider = (ConstraintLayout) rootView;

      // Both the rootView and wrapDevider arguments come from the same root, so a root that is not
      // a ConstraintLayout fails with ClassCastException at the earlier cast.
      return new PayBadgeBinding((ConstraintLayout) rootView, cardAlias, iconWarning, wrapDevider);
    }
    // id still holds the ID of the failed lookup, so the message names that child, for example
    // badgeIconWarning when only the alias text was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
