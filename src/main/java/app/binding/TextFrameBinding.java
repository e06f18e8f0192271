/*
 * Binds the text_frame layout, a FrameLayout root with one WelriTecTextView, and exposes both as
 * final fields. inflate builds the layout and hands its root to bind, which looks up the label
 * child and throws with the resource name if it is absent.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pririnor.welritec.design.DesignResources;
import com.pririnor.welritec.design.WelriTecTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.pririnor.welritec.design.R;

public final class TextFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WelriTecTextView text1;

  public TextFrameBinding(@NonNull FrameLayout root, @NonNull WelriTecTextView text1) {
    this.root = root;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets this layout's root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.text_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text1 field is looked up under the label ID.
      id = R.id.label;
      WelriTecTextView text1 = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after the label
      // lookup has already succeeded.
      return new TextFrameBinding((FrameLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
