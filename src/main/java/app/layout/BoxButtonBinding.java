package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Holds the views of the box_button layout that CommonBoxButton reads. The root view is also
 * exposed as backgroundLayout.
 */
public final class BoxButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LottieAnimationView loadingIconView;

  public BoxButtonBinding(@NonNull final FrameLayout rootView,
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
  public static BoxButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    return BoxButtonBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static BoxButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.box_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BoxButtonBinding.bind(root);
  }

  @NonNull
  public static BoxButtonBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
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
      return new BoxButtonBinding((FrameLayout) rootView, backgroundLayout, buttonText,
          loadingIconView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
