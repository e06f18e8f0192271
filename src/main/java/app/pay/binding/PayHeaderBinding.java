/*
 * Binds the pay_header layout: a root ConstraintLayout with an icon, a nested ConstraintLayout, a
 * title and a FrameLayout, each found by ID. inflate always ends in bind, which looks the children
 * up in order and builds the binding only when all four exist. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first one missing.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;

public final class PayHeaderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutPosition;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout wrapContent;

  public PayHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutPosition, @NonNull TextView title,
      @NonNull FrameLayout wrapContent) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutPosition = layoutPosition;
    this.title = title;
    this.wrapContent = wrapContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the view free to be added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that child's ID, and later children
    // are not searched.
    missingId: {
      id = R.id.headerIcon;
      // A view of another class under this ID throws ClassCastException at this assignment rather
      // than taking the missing-ID path.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.headerLayoutPosition;
      ConstraintLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.headerWrapContent;
      FrameLayout wrapContent = ViewBindings.findChildViewById(rootView, id);
      if (wrapContent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws.
      return new PayHeaderBinding((ConstraintLayout) rootView, icon, layoutPosition, title,
          wrapContent);
    }
    // Example: if headerIcon and headerLayoutPosition are found but headerTitle is not, id is
    // headerTitle, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
