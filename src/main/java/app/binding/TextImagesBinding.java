/*
 * Binds the text_images layout, a FrameLayout root holding a ConstraintLayout container, a title
 * text view and two image views, as final typed fields. inflate builds the layout and passes the
 * root to bind. bind resolves container, title, icon and arrow in that order and throws on the
 * first one missing, naming its resource.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.design.DesignResources;
import com.pririnor.welritec.design.WelriTecTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.pririnor.welritec.design.R;

public final class TextImagesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WelriTecTextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrow;

  public TextImagesBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout container,
      @NonNull WelriTecTextView title, @NonNull ImageView icon, @NonNull ImageView arrow) {
    this.root = root;
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so bind receives this layout's root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.text_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is searched for below rootView rather than being the root; the root itself is
      // the FrameLayout cast at the end.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      WelriTecTextView title = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // icon and arrow are both ImageView, so exchanging them here would compile and bind each
      // field to the other's view.
      return new TextImagesBinding((FrameLayout) rootView, container, title, icon, arrow);
    }
    // id holds whichever of the four lookups broke out; for example, arrow is named when the first
    // three succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
