/*
 * Binds a linear-layout root from layout w to one nested linear layout found by id J; both inflate
 * overloads inflate the layout and then call bind.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedLinearBinding implements ViewBinding {

  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout child;

  public NestedLinearBinding(LinearLayout rootView, LinearLayout child) {
    this.rootView = rootView;
    this.child = child;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedLinearBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take its layout params from it; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.J;
      // Both the found child and the root are cast to LinearLayout, so a layout that uses another
      // view type for either one throws ClassCastException.
      LinearLayout child = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      return new NestedLinearBinding((LinearLayout) rootView, child);
    }
    // Reached only when J is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
