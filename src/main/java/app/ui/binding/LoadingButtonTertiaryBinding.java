/*
 * Binds the loading_button_tertiary layout: the root FrameLayout, also used as the background,
 * plus a TextView and a Lottie animation view found by R.id.buttonText and R.id.loadingIconView.
 * inflate builds the tree from that resource, and bind checks both children before construction,
 * throwing a NullPointerException that names whichever one is missing first.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources7.R;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingButtonTertiaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child.
   */
  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LottieAnimationView loadingIconView;

  public LoadingButtonTertiaryBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout backgroundLayout, @NonNull final TextView buttonText,
      @NonNull final LottieAnimationView loadingIconView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.buttonText = buttonText;
    this.loadingIconView = loadingIconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonTertiaryBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so no layout params are built from the root's XML attributes.
    return LoadingButtonTertiaryBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonTertiaryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching needs a non-null parent,
    // because it goes through addView below.
    final View root = inflater.inflate(R.layout.loading_button_tertiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LoadingButtonTertiaryBinding.bind(root);
  }

  @NonNull
  public static LoadingButtonTertiaryBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Casting first means a wrong root type is reported before any missing child. If buttonText
      // is absent, the block is left with id equal to R.id.buttonText and loadingIconView is never
      // looked up.
      final FrameLayout backgroundLayout = (FrameLayout) rootView;
      id = R.id.buttonText;
      final TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }
      id = R.id.loadingIconView;
      final LottieAnimationView loadingIconView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIconView == null) {
        break missingId;
      }
      return new LoadingButtonTertiaryBinding((FrameLayout) rootView, backgroundLayout, buttonText,
          loadingIconView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
