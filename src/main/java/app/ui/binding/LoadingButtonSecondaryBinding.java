/*
 * Binds the loading_button_secondary layout. inflate builds the tree from that resource, and bind
 * finds the text label and the Lottie animation view by R.id.buttonText and R.id.loadingIconView.
 * The root FrameLayout also serves as the background, and a missing child ends in a
 * NullPointerException naming its id.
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

public final class LoadingButtonSecondaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the root itself rather than a child, cast to FrameLayout in bind.
   */
  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LottieAnimationView loadingIconView;

  public LoadingButtonSecondaryBinding(@NonNull final FrameLayout rootView,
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
  public static LoadingButtonSecondaryBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout attributes are not
    // applied.
    return LoadingButtonSecondaryBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonSecondaryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching goes through addView rather than the inflater, so a true attachToParent with a
    // null parent fails at that call.
    final View root = inflater.inflate(R.layout.loading_button_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LoadingButtonSecondaryBinding.bind(root);
  }

  @NonNull
  public static LoadingButtonSecondaryBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A non-FrameLayout root fails here with ClassCastException before either child is looked
      // up. After that, a failed lookup leaves id pointing at the child that was missing.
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
      return new LoadingButtonSecondaryBinding((FrameLayout) rootView, backgroundLayout, buttonText,
          loadingIconView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The id held when the labeled block was left decides which resource name appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
