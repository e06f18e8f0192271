/*
 * Wraps an inflated layout whose root is a FrameLayout holding one required RoundedImageView, and
 * gives typed access to both. Callers either use one of the two inflate methods, which both end in
 * bind, or call bind directly on an existing view. bind resolves the child once, and the resulting
 * object keeps the references in public final fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.app.widget.RoundedImageView;
import com.pririnor.payapp.feature.webview.R;

public final class ImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RoundedImageView imageView;

  public ImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull RoundedImageView imageView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly. A non-null parent is passed only so that the root's
    // layout parameters come from it. Attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.imageRounded;
      RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ImageBinding((FrameLayout) rootView, frameContainer, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
