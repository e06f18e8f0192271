/*
 * Gives typed access to every view in the error_company layout so callers need no id lookups of
 * their own. Both inflate overloads inflate the layout and hand its root to bind, which finds all
 * twelve child views by id and builds the binding. A binding can also be built from a view that is
 * already inflated by calling bind directly. After construction the fields never change, and
 * getRoot returns the layout's top ConstraintLayout.
 */
package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton;
import com.pririnor.payapp.common.widget.ImageButtonFixedIconSize;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference to each named view plus the root; when built through bind, every field
 * is non-null and belongs to the same inflated tree.
 */
public final class ErrorCompanyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageButtonFixedIconSize closeButton;

  @NonNull
  public final AppCompatImageView companyIconView;

  @NonNull
  public final RelativeLayout companyInfoContainerView;

  @NonNull
  public final TextView companyNameView;

  @NonNull
  public final ConstraintLayout errorContainerView;

  @NonNull
  public final TextView errorDescView;

  @NonNull
  public final ImageView errorHelpIcon;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final ImageView errorRefreshIcon;

  @NonNull
  public final TextView errorTitleView;

  @NonNull
  public final CommonBottomGreenButton retryButton;

  /**
   * Stores the views exactly as given; bind reaches this constructor only after each lookup
   * returned a non-null view.
   */
  public ErrorCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton,
      @NonNull ImageButtonFixedIconSize closeButton, @NonNull AppCompatImageView companyIconView,
      @NonNull RelativeLayout companyInfoContainerView, @NonNull TextView companyNameView,
      @NonNull ConstraintLayout errorContainerView, @NonNull TextView errorDescView,
      @NonNull ImageView errorHelpIcon, @NonNull ImageView errorImageView,
      @NonNull ImageView errorRefreshIcon, @NonNull TextView errorTitleView,
      @NonNull CommonBottomGreenButton retryButton) {
    this.root = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.companyIconView = companyIconView;
    this.companyInfoContainerView = companyInfoContainerView;
    this.companyNameView = companyNameView;
    this.errorContainerView = errorContainerView;
    this.errorDescView = errorDescView;
    this.errorHelpIcon = errorHelpIcon;
    this.errorImageView = errorImageView;
    this.errorRefreshIcon = errorRefreshIcon;
    this.errorTitleView = errorTitleView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out the root's layout params, and attaching is left to
    // addView below, so passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.error_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, and reaching the
    // return means all twelve views were found. Lookups run in field order and stop at the first
    // miss, so if both back_button and close_button were absent, only back_button would be
    // reported.
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButtonFixedIconSize closeButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.error_container_view;
      ConstraintLayout errorContainerView = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerView == null) {
        break missingId;
      }

      id = R.id.error_desc_view;
      TextView errorDescView = ViewBindings.findChildViewById(rootView, id);
      if (errorDescView == null) {
        break missingId;
      }

      id = R.id.error_help_icon;
      ImageView errorHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorHelpIcon == null) {
        break missingId;
      }

      id = R.id.error_image_view;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.error_refresh_icon;
      ImageView errorRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorRefreshIcon == null) {
        break missingId;
      }

      id = R.id.error_title_view;
      TextView errorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      CommonBottomGreenButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ErrorCompanyBinding((ConstraintLayout) rootView, backButton, closeButton,
          companyIconView, companyInfoContainerView, companyNameView, errorContainerView,
          errorDescView, errorHelpIcon, errorImageView, errorRefreshIcon, errorTitleView,
          retryButton);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, and its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
