/*
 * Binds the web screen layout, which has a ConstraintLayout root, to typed references. These are
 * an included header wrapped in its own WebViewRetryBinding, two frames, a fragment container, a
 * divider, a RecyclerView, a SwipeRefreshLayout, a Lottie animation view and a
 * NestedScrollWebView. inflate builds the tree and calls bind, which resolves the children in
 * order and throws on the first missing one. The header is found first and then bound through
 * WebViewRetryBinding.bind. constraintBottom is the root itself.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.webview.base.ui.NestedScrollWebView;
import com.pririnor.payapp.feature.webview.R;

public final class WebScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view. It is built from the view found under
   * webScreenHeader, and the header's own children are reached through this object.
   */
  @NonNull
  public final WebViewRetryBinding header;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final NestedScrollWebView webView;

  @NonNull
  public final ConstraintLayout constraintBottom;

  public WebScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebViewRetryBinding header, @NonNull FrameLayout frameFirst,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout frameSecond,
      @NonNull View dividerView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LottieAnimationView lottieView,
      @NonNull NestedScrollWebView webView, @NonNull ConstraintLayout constraintBottom) {
    this.rootView = rootView;
    this.header = header;
    this.frameFirst = frameFirst;
    this.fragmentContainer = fragmentContainer;
    this.frameSecond = frameSecond;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.lottieView = lottieView;
    this.webView = webView;
    this.constraintBottom = constraintBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root takes no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind needs. Adding
    // it to the parent is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.web_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebScreenBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.webScreenHeader;
      // The header is looked up as a plain View because it is passed to WebViewRetryBinding.bind
      // instead of being cast. That call can fail on its own, and anything it throws leaves this
      // method before frameFirst is looked up.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      WebViewRetryBinding binding_header = WebViewRetryBinding.bind(header);

      id = R.id.webScreenFrameFirst;
      FrameLayout frameFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = R.id.webScreenFragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.webScreenFrameSecond;
      FrameLayout frameSecond = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = R.id.webScreenDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.webScreenRecycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.webScreenSwipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.webScreenLottie;
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.webScreenWebView;
      // The field is typed as NestedScrollWebView, so the layout must declare that class or a
      // subclass at this id, or the cast throws ClassCastException.
      NestedScrollWebView webView = (NestedScrollWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Aliases the root as constraintBottom. The cast runs only after every child, including the
      // header binding, has been resolved.
      ConstraintLayout constraintBottom = (ConstraintLayout) rootView;

      return new WebScreenBinding((ConstraintLayout) rootView, binding_header, frameFirst,
          fragmentContainer, frameSecond, dividerView, recyclerView, swipeRefresh, lottieView,
          webView, constraintBottom);
    }
    // Reports the full resource name of the last id assigned. For example, it shows
    // webScreenLottie's name when all earlier views were found but the animation view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
