/*
 * Binds a constraint-layout root from layout x to three views found beneath it: a frame, a web
 * view of the imported web view type, and a linear layout. bind uses the root itself as the
 * container. It then looks up o0, H1 and I1 in that order and throws on the first one that is
 * absent. The inflate overloads inflate the layout and pass its root to bind.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.navercorp.nid.login.R;
import com.navercorp.nid.webkit.NidWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NidWebView webView;

  @NonNull
  public final LinearLayout contentLayout;

  public WebViewBinding(ConstraintLayout rootView, ConstraintLayout container, FrameLayout frame,
      NidWebView webView, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.container = container;
    this.frame = frame;
    this.webView = webView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view the layout root; a
    // null parent is valid only with attachToParent false.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast once more, so it and rootView are the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.o0;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.H1;
      NidWebView webView = (NidWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // If the frame and web view are found but I1 is not, id equals R.id.I1 when the block is
      // left, and the message names it.
      id = R.id.I1;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, container, frame, webView,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
