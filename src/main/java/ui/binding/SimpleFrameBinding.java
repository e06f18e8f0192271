/*
 * Binds the simple_frame layout: the FrameLayout root, exposed both as rootView and as container,
 * and a TextView found by ID below it and stored as buttonText.
 */
package ui.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import welritec.build.AppResources.LayoutIds;
import welritec.build.AppResources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

public final class SimpleFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView buttonText;

  public SimpleFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.container = container;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so root is the inflated view; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleFrameBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any missing-view error.
    FrameLayout container = (FrameLayout) rootView;

    // The ID is textView while the field is buttonText, so the two names do not match.
    int id = R.id.textView;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container and rootView are the same object.
    return new SimpleFrameBinding((FrameLayout) rootView, container, textView);
  }
}
