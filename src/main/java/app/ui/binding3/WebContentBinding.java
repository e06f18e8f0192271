/*
 * Wraps the web_content layout: a ConstraintLayout root holding a layout, a loading animation, a
 * WebView and an included status header. bind finds the first three by id, then finds the
 * status_header view and passes it to StatusHeaderBinding.bind, keeping the resulting nested
 * binding as a field. The instance is complete only if both the outer and the nested lookups
 * succeed.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;
import transport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout webLayout;

  @NonNull
  public final LottieAnimationView webLoadingAnimation;

  @NonNull
  public final WebView webView;

  /**
   * A full nested binding rather than a view; its getRoot returns the status_header view found by
   * bind.
   */
  @NonNull
  public final StatusHeaderBinding statusHeader;

  public WebContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout webLayout, @NonNull LottieAnimationView webLoadingAnimation,
      @NonNull WebView webView, @NonNull StatusHeaderBinding statusHeader) {
    this.rootView = rootView;
    this.webLayout = webLayout;
    this.webLoadingAnimation = webLoadingAnimation;
    this.webView = webView;
    this.statusHeader = statusHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached.
   */
  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.web_layout;
      ConstraintLayout webLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.web_loading_animation;
      LottieAnimationView webLoadingAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (webLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.status_header;
      // Found as a plain View, because its children are checked by the nested bind below.
      View statusHeader = ViewBindings.findChildViewById(rootView, id);
      if (statusHeader == null) {
        break missingId;
      }
      // A failure inside the nested bind is not caught here: it throws from StatusHeaderBinding
      // with that layout's missing id, for example status_badge_image, not an id from this layout.
      StatusHeaderBinding bindingStatusHeader = StatusHeaderBinding.bind(statusHeader);

      // Reached only after the three direct lookups and the nested bind succeed.
      return new WebContentBinding((ConstraintLayout) rootView, webLayout, webLoadingAnimation,
          webView, bindingStatusHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
