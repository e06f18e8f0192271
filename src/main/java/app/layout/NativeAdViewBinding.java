/*
 * Binds the native ad layout, whose root is a RoundedConstraintLayout, to typed fields for its ad,
 * text, button and container views. inflate builds the layout and passes its root to bind. bind
 * finds thirteen children by id in declaration order, taking the container reference from the root
 * itself partway through. Any missing child stops the lookup and is named in a
 * NullPointerException. The root is exposed twice, as rootView and as nativeAdContainer, and
 * getRoot returns it with its narrower type so callers need no cast.
 */
package app.layout;

import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpAdChoicesView;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdView;
import com.pririnor.payapp.common.app.widget.RoundedConstraintLayout;
import com.pririnor.payapp.common.widget.ImageButtonFixedIconSize;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;
import resources.R;

/** Layout inflater binding. */
public final class NativeAdViewBinding implements ViewBinding {
  @NonNull
  public final RoundedConstraintLayout rootView;

  @NonNull
  public final WelriTecBoxButton actionButton;

  @NonNull
  public final GfpAdChoicesView adChoicesView;

  /**
   * Bound from the id adMedia.
   */
  @NonNull
  public final GfpMediaView adMediaView;

  @NonNull
  public final FrameLayout assetsContainer;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageButtonFixedIconSize closeButton;

  /**
   * Bound from the id gfpNativeAd.
   */
  @NonNull
  public final GfpNativeAdView nativeAdView;

  /**
   * Same object as rootView; bind takes it from the root view rather than by id, so no lookup can
   * fail for it.
   */
  @NonNull
  public final RoundedConstraintLayout nativeAdContainer;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final WelriTecTextView subTextView;

  @NonNull
  public final WelriTecBoxButton titleButton;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * primaryTitleText is bound from titleTextView0 and secondaryTitleText from titleTextView1.
   */
  @NonNull
  public final WelriTecTextView primaryTitleText;

  @NonNull
  public final WelriTecTextView secondaryTitleText;

  /**
   * Parameter names follow the layout ids: adMedia fills adMediaView, gfpNativeAd fills
   * nativeAdView, gfpNativeAdContainer fills nativeAdContainer, and titleTextView and
   * titleTextView2 fill primaryTitleText and secondaryTitleText.
   */
  public NativeAdViewBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull WelriTecBoxButton actionButton, @NonNull GfpAdChoicesView adChoicesView,
      @NonNull GfpMediaView adMedia, @NonNull FrameLayout assetsContainer,
      @NonNull LinearLayout buttonContainer, @NonNull ImageButtonFixedIconSize closeButton,
      @NonNull GfpNativeAdView gfpNativeAd, @NonNull RoundedConstraintLayout gfpNativeAdContainer,
      @NonNull FrameLayout imageContainer, @NonNull WelriTecTextView subTextView,
      @NonNull WelriTecBoxButton titleButton, @NonNull LinearLayout titleContainer,
      @NonNull WelriTecTextView titleTextView, @NonNull WelriTecTextView titleTextView2) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adChoicesView = adChoicesView;
    this.adMediaView = adMedia;
    this.assetsContainer = assetsContainer;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.nativeAdView = gfpNativeAd;
    this.nativeAdContainer = gfpNativeAdContainer;
    this.imageContainer = imageContainer;
    this.subTextView = subTextView;
    this.titleButton = titleButton;
    this.titleContainer = titleContainer;
    this.primaryTitleText = titleTextView;
    this.secondaryTitleText = titleTextView2;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it names the view not found;
    // with the first six views present and gfpNativeAd absent, the error names R.id.gfpNativeAd.
    int id;
    missingId: {
      id = R.id.actionButton;
      WelriTecBoxButton actionButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adChoicesView;
      // The ad SDK view types must match or be subclasses; a different view under adChoicesView,
      // adMedia or gfpNativeAd fails its cast with ClassCastException.
      GfpAdChoicesView adChoicesView = (GfpAdChoicesView) ViewBindings.findChildViewById(rootView, id);
      if (adChoicesView == null) {
        break missingId;
      }

      id = R.id.adMedia;
      GfpMediaView adMediaView = (GfpMediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.assetsContainer;
      FrameLayout assetsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (assetsContainer == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButtonFixedIconSize closeButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gfpNativeAd;
      GfpNativeAdView nativeAdView = (GfpNativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // This cast runs after seven successful lookups, so a missing child among those seven is
      // reported before a wrong root type. A wrong root type with all seven present fails here
      // with ClassCastException.
      RoundedConstraintLayout gfpNativeAdContainer = (RoundedConstraintLayout) rootView;

      id = R.id.imageContainer;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.subTextView;
      WelriTecTextView subTextView = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.titleButton;
      WelriTecBoxButton titleButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
      if (titleButton == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView0;
      WelriTecTextView titleTextView = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView1;
      WelriTecTextView titleTextView2 = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object as gfpNativeAdContainer.
      return new NativeAdViewBinding((RoundedConstraintLayout) rootView, actionButton, adChoicesView, adMediaView, assetsContainer, buttonContainer, closeButton, nativeAdView, gfpNativeAdContainer, imageContainer, subTextView, titleButton, titleContainer, titleTextView, titleTextView2);
    }
    // Only a break from the labeled block reaches this point, with id still set to the lookup that
    // returned null.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }

  @NonNull
  public static NativeAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws at parent.addView; otherwise the root
    // is inflated detached and added only on request.
    View root = inflater.inflate(R.layout.native_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
