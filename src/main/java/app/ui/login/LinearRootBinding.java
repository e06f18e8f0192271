/*
 * Wraps a linear-layout root from layout v that exposes no child views, so bind only checks and
 * casts the root instead of searching by id.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {

  public final LinearLayout rootView;

  public LinearRootBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearRootBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    // A null root is the only failure checked here; a root of any other type than LinearLayout
    // fails at the cast below.
    if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        return new LinearRootBinding((LinearLayout) rootView);
  }
}
