/*
 * inflate builds the layout and passes its root to bind. bind resolves twelve required children in
 * a fixed order and builds the binding only when all are present; otherwise it throws naming the
 * first one it could not find. The fields are final and set once, so a binding always refers to
 * the views of the one layout instance it was bound to.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;

/**
 * View binding for the common_error_view layout that CommonErrorView inflates into itself.
 */
public final class CommonErrorViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatImageView companyIconView;

  @NonNull
  public final RelativeLayout companyInfoContainerView;

  @NonNull
  public final TextView companyNameView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout errorImageLayout;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final LottieAnimationView errorLottieView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView subtitleText;

  public CommonErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull AppCompatImageView companyIconView,
      @NonNull RelativeLayout companyInfoContainerView, @NonNull TextView companyNameView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout errorImageLayout,
      @NonNull ImageView errorImageView, @NonNull LottieAnimationView errorLottieView,
      @NonNull TextView messageText, @NonNull AppCompatButton retryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull TextView subtitleText) {
    // rootView is kept in the field named root, which getRoot returns as a ConstraintLayout.
    this.root = rootView;
    this.closeButton = closeButton;
    this.companyIconView = companyIconView;
    this.companyInfoContainerView = companyInfoContainerView;
    this.companyNameView = companyNameView;
    this.contentLayout = contentLayout;
    this.errorImageLayout = errorImageLayout;
    this.errorImageView = errorImageView;
    this.errorLottieView = errorLottieView;
    this.messageText = messageText;
    this.retryButton = retryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets default layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToParent false so the root's layout attributes are read
    // against that parent. The attach, if asked for, is the addView below and happens once.
    View root = inflater.inflate(R.layout.common_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last id tried.
    int id;
    // Each failed lookup breaks out of this block to the throw; only the path where all twelve
    // lookups succeed reaches the return. Java keeps labels and variables in separate namespaces,
    // so this label and the String below can share a name.
    missingId: {
      // The order of lookups decides which id is reported when several are missing. For example,
      // with both close_button and retry_button absent, the message names close_button.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.company_icon_view;
      AppCompatImageView companyIconView = ViewBindings.findChildViewById(rootView, id);
      if (companyIconView == null) {
        break missingId;
      }

      id = R.id.company_info_container_view;
      RelativeLayout companyInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoContainerView == null) {
        break missingId;
      }

      id = R.id.company_name_view;
      TextView companyNameView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_image_layout;
      FrameLayout errorImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorImageLayout == null) {
        break missingId;
      }

      id = R.id.error_image_view;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      // errorLottieView is as required as the others: a layout without error_lottie_view fails
      // here even though errorImageView was found above.
      id = R.id.error_lottie_view;
      LottieAnimationView errorLottieView = ViewBindings.findChildViewById(rootView, id);
      if (errorLottieView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new CommonErrorViewBinding((ConstraintLayout) rootView, closeButton,
          companyIconView, companyInfoContainerView, companyNameView, contentLayout,
          errorImageLayout, errorImageView, errorLottieView, messageText, retryButton,
          secondaryButton, subtitleText);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and the
    // NullPointerException message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
