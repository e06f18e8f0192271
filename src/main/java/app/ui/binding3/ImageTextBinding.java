/*
 * Binds the image_text layout: a ConstraintLayout root with one ImageView and two WelriTecTextView
 * children. Inflation goes through inflateWithParent, which never lets the inflater attach, adds
 * the root to the parent itself when asked, then calls bind. bind looks up the icon, then the
 * primary text, then the secondary text by ID, and throws a NullPointerException naming the first
 * one not found.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.welritec.design.WelriTecTextView;

import payments.transport.res.R2;
import payments.transport.res.R;

/**
 * All four fields are final and non-null once constructed through bind.
 */
public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final WelriTecTextView primaryText;

  @NonNull
  public final WelriTecTextView secondaryText;

  public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull WelriTecTextView primaryText, @NonNull WelriTecTextView secondaryText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root even when a parent is given; the
    // parent only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup, so on break it names the view that failed; the order is
    // icon, primary, secondary, so if both text views are absent only imageTextPrimary is
    // reported.
    missingId: {
      id = R.id.imageTextIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.imageTextPrimary;
      WelriTecTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.imageTextSecondary;
      WelriTecTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The typed lookups rely on each ID's view being of the declared type; a mismatch would
      // surface as a ClassCastException rather than the missing-view error.
      return new ImageTextBinding((ConstraintLayout) rootView, iconImage, primaryText,
          secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
