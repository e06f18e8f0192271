/*
 * Wraps the tab_pager layout, giving typed access to six children: an image, a ViewPager2, a
 * TabLayout, a title text, a ConstraintLayout container and a WebView. inflate builds the tree,
 * optionally attaches it, and calls bind. bind resolves each child by id and returns a binding
 * only if all six are present, or throws naming the first missing id.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;
import transport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tabTitle;

  /**
   * Unlike the layouts in this package that cast container to FrameLayout, this one casts it to
   * ConstraintLayout, because each cast follows its own layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView webView;

  public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabImage,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull TextView tabTitle,
      @NonNull ConstraintLayout container, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tabImage = tabImage;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.tabTitle = tabTitle;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left detached, without parent-derived layout params.
   */
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root for bind; attachToParent true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so that its id can be reported.
    int id;
    // Order decides only which id is reported: with tab_layout and web_view both absent,
    // tab_layout is named.
    missingId: {
      id = R.id.tab_image;
      ImageView tabImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The casts above assume each id has the declared class; a mismatch throws
      // ClassCastException rather than the missing-view error.
      return new TabPagerBinding((ConstraintLayout) rootView, tabImage, viewPager, tabLayout,
          tabTitle, container, webView);
    }
    // Turns the failed id into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
