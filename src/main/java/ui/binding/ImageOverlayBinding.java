/*
 * Binds the image_overlay layout: a plain View and an ImageView are found by ID below the
 * FrameLayout root, and the root itself is also exposed as containerFrame. bind throws a
 * NullPointerException naming the first ID not found.
 */
package ui.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import welritec.build.AppResources.LayoutIds;
import welritec.build.AppResources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout containerFrame;

  public ImageOverlayBinding(@NonNull FrameLayout rootView, @NonNull View dividerView,
      @NonNull ImageView iconView, @NonNull FrameLayout containerFrame) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.containerFrame = containerFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so root is the inflated view; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerView;
      // Not cast, so a view of any type with this ID is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot fail; rootView and containerFrame
      // are the same object.
      FrameLayout containerFrame = (FrameLayout) rootView;

      return new ImageOverlayBinding((FrameLayout) rootView, dividerView, iconView, containerFrame);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
