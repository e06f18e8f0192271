/*
 * Binds the image_card layout: bind finds an ImageView and four other children below the
 * ConstraintLayout root and returns them as a binding, or throws a NullPointerException naming the
 * first ID not found. inflate creates the tree and delegates to bind.
 */
package ui.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.design.WelriTecTextView;

import welritec.build.AppResources.LayoutIds;
import welritec.build.AppResources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * Holds the root and five children as final fields; getRoot returns the ConstraintLayout.
 */
public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WelriTecTextView titleText;

  @NonNull
  public final WelriTecTextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WelriTecTextView actionText;

  public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull WelriTecTextView titleText, @NonNull WelriTecTextView subtitleText,
      @NonNull ConstraintLayout contentLayout, @NonNull WelriTecTextView actionText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so root is the inflated view; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    // A break at any lookup skips the constructor and falls to the error path, with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The field titleText is filled from ID cardTitleText, and subtitleText and contentLayout
      // below likewise come from card-prefixed IDs, so renaming a field does not change which view
      // it gets.
      id = R.id.cardTitleText;
      WelriTecTextView titleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardSubtitleText;
      WelriTecTextView subtitleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cardContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.actionText;
      WelriTecTextView actionText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; casting the root fails if it is not a
      // ConstraintLayout.
      return new ImageCardBinding((ConstraintLayout) rootView, imageView, titleText, subtitleText,
          contentLayout, actionText);
    }
    // getResourceName turns the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
