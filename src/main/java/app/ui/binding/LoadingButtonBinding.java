/*
 * Binds the loading_button layout: a root FrameLayout that also serves as the background, a text
 * label and a Lottie animation view, both found by id. inflate builds the tree, and bind checks
 * both children before constructing the binding, throwing a NullPointerException that names the
 * first missing id.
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

public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LottieAnimationView loadingIconView;

  public LoadingButtonBinding(@NonNull final FrameLayout rootView,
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
  public static LoadingButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from its XML layout attributes.
    return LoadingButtonBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Ids here come from app.resources7.R rather than ResourceIds. A true attachToParent needs a
    // non-null parent for the addView below.
    final View root = inflater.inflate(R.layout.loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LoadingButtonBinding.bind(root);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root that is not a FrameLayout throws
      // ClassCastException before any missing child is reported.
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
      return new LoadingButtonBinding((FrameLayout) rootView, backgroundLayout, buttonText,
          loadingIconView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
