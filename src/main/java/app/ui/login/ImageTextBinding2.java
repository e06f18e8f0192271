/*
 * Pairs an image view and a text view under a constraint-layout root, either inflated from layout
 * u or bound from a view that is already built. bind resolves the image (id R) and then the text
 * (id o1), and returns a binding only when both exist.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding2 implements ViewBinding {

  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  public ImageTextBinding2(ConstraintLayout rootView, AppCompatImageView image,
      AppCompatTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u, parent, false);
    // Attaching happens after inflation rather than inside the inflater call, so bind always
    // receives the inflated root itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.R;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reusing id for every lookup means the exception below always reports the last id tried,
      // which is the one that failed.
      id = R.id.o1;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImageTextBinding2((ConstraintLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
