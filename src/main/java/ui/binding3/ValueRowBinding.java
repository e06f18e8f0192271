/*
 * Wraps the value_row layout, a ConstraintLayout root holding a title, a value text and an icon.
 * inflate builds the tree, attaches it only on request, then delegates to bind, which resolves the
 * three children in a fixed order and throws on the first one absent, so no instance ever exists
 * with a missing child.
 */
package ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.welritec.res.ResourceIds;

import com.pririnor.welritec.design.WelriTecTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

public final class ValueRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the child with id rowTitleText.
   */
  @NonNull
  public final WelriTecTextView nPayPointLoadingText;

  /**
   * Bound from id valueText; typed as plain TextView, so any TextView subclass with that id fits.
   */
  @NonNull
  public final TextView nPayPointBalance;

  /**
   * Bound from id rowIcon.
   */
  @NonNull
  public final ImageView rightArrow;

  public ValueRowBinding(@NonNull ConstraintLayout rootView, @NonNull WelriTecTextView titleText,
      @NonNull TextView valueText, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.nPayPointLoadingText = titleText;
    this.nPayPointBalance = valueText;
    this.rightArrow = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build root layout params from, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValueRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.value_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValueRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each break skips the return and lands on the error path with id set to the lookup that
    // failed; for example, if rowTitleText and valueText resolve but rowIcon does not, the
    // exception names rowIcon.
    missingId: {
      id = R.id.rowTitleText;
      WelriTecTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.rowIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ValueRowBinding((ConstraintLayout) rootView, titleText, valueText, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException naming the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
