/*
 * Binds the stock_lottie layout, a FrameLayout root, to a placeholder view and a Lottie animation
 * view. inflate builds the layout detached, attaches it by hand when asked, and passes the root to
 * bind. bind checks first_item, then lottie_view, and throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.stock;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockLottieBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final LottieAnimationView animationView;

  public StockLottieBinding(@NonNull FrameLayout rootView, @NonNull View placeholder,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.placeholderView = placeholder;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLottieBinding bind(@NonNull View rootView) {
    // Looks up each required child and breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.first_item;
      // The placeholder is kept as a plain View, so any widget type under first_item is accepted
      // without a cast.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Only the root needs a cast here; it fails with ClassCastException if the layout root is
      // not a FrameLayout.
      return new StockLottieBinding((FrameLayout) rootView, placeholder, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
