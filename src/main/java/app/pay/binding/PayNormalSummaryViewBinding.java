/*
 * inflate builds the layout and gives its root to bind. bind looks up seventeen required children
 * in a fixed order and builds the binding from them, or throws naming the first one it could not
 * find. Once built, every field is final and non-null, so code using the binding can reach any of
 * these views without its own null checks.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView;

/**
 * View binding for the pay_normal_summary_view layout that PayNormalSummaryView inflates into
 * itself.
 */
public final class PayNormalSummaryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView balanceFailText;

  /**
   * Typed as the payments rolling-up text view, so the view found under balance_text must be of
   * that class. A plain TextView under that id fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final WelriTecPaymentsRollingUpTextView balanceText;

  @NonNull
  public final LinearLayout balanceView;

  /**
   * bigClickArea and smallClickArea are typed as plain View, so bind accepts any view class under
   * those ids.
   */
  @NonNull
  public final View bigClickArea;

  @NonNull
  public final TextView cardDetailText;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final ImageView cardSelectionButton;

  @NonNull
  public final TextView cardUnavailableMessageText;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final FrameLayout frameBalance;

  @NonNull
  public final FrameLayout frameSignatureView;

  @NonNull
  public final TextView nPayPointInVisibleText;

  @NonNull
  public final ImageView normalSummarySignatureView;

  /**
   * skeletonBalance and skeletonTopText are plain Views as well. bind requires them like the rest,
   * so a layout without either one fails.
   */
  @NonNull
  public final View skeletonBalance;

  @NonNull
  public final View skeletonTopText;

  @NonNull
  public final View smallClickArea;

  /**
   * The constructor takes the views as given and checks none of them; bind is the path that
   * guarantees each one was found.
   */
  public PayNormalSummaryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceFailText,
      @NonNull WelriTecPaymentsRollingUpTextView balanceText,
      @NonNull LinearLayout balanceView,
      @NonNull View bigClickArea,
      @NonNull TextView cardDetailText,
      @NonNull ImageView cardImageView,
      @NonNull TextView cardNameText,
      @NonNull ImageView cardSelectionButton,
      @NonNull TextView cardUnavailableMessageText,
      @NonNull ImageView errorIcon,
      @NonNull FrameLayout frameBalance,
      @NonNull FrameLayout frameSignatureView,
      @NonNull TextView nPayPointInVisibleText,
      @NonNull ImageView normalSummarySignatureView,
      @NonNull View skeletonBalance,
      @NonNull View skeletonTopText,
      @NonNull View smallClickArea) {
    this.root = rootView;
    this.balanceFailText = balanceFailText;
    this.balanceText = balanceText;
    this.balanceView = balanceView;
    this.bigClickArea = bigClickArea;
    this.cardDetailText = cardDetailText;
    this.cardImageView = cardImageView;
    this.cardNameText = cardNameText;
    this.cardSelectionButton = cardSelectionButton;
    this.cardUnavailableMessageText = cardUnavailableMessageText;
    this.errorIcon = errorIcon;
    this.frameBalance = frameBalance;
    this.frameSignatureView = frameSignatureView;
    this.nPayPointInVisibleText = nPayPointInVisibleText;
    this.normalSummarySignatureView = normalSummarySignatureView;
    this.skeletonBalance = skeletonBalance;
    this.skeletonTopText = skeletonTopText;
    this.smallClickArea = smallClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayNormalSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is inflated with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayNormalSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params are made for that parent without adding the
    // view. addView below attaches it once when asked.
    View root = inflater.inflate(R.layout.pay_normal_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayNormalSummaryViewBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the throw after it can read whichever id was tried
    // last.
    int id;
    // Every null lookup breaks out here to the throw; the return at the end of the block is
    // reached only when all seventeen views are found. The label and the later String live in
    // separate Java namespaces.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, with balance_fail_text
      // and small_click_area both absent, only balance_fail_text is named.
      id = R.id.balance_fail_text;
      TextView balanceFailText = ViewBindings.findChildViewById(rootView, id);
      if (balanceFailText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      WelriTecPaymentsRollingUpTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.balance_view;
      LinearLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.big_click_area;
      View bigClickArea = ViewBindings.findChildViewById(rootView, id);
      if (bigClickArea == null) {
        break missingId;
      }

      id = R.id.card_detail_text;
      TextView cardDetailText = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailText == null) {
        break missingId;
      }

      id = R.id.card_image_view;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.card_name_text;
      TextView cardNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.card_selection_button;
      ImageView cardSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectionButton == null) {
        break missingId;
      }

      id = R.id.card_unavailable_message_text;
      TextView cardUnavailableMessageText = ViewBindings.findChildViewById(rootView, id);
      if (cardUnavailableMessageText == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.frame_balance;
      FrameLayout frameBalance = ViewBindings.findChildViewById(rootView, id);
      if (frameBalance == null) {
        break missingId;
      }

      id = R.id.frame_signature_view;
      FrameLayout frameSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (frameSignatureView == null) {
        break missingId;
      }

      // The view with the id npay_point_invisible_text fills the field nPayPointInVisibleText, so
      // search by the id to find that view in the layout.
      id = R.id.npay_point_invisible_text;
      TextView nPayPointInVisibleText = ViewBindings.findChildViewById(rootView, id);
      if (nPayPointInVisibleText == null) {
        break missingId;
      }

      id = R.id.normal_summary_signature_view;
      ImageView normalSummarySignatureView = ViewBindings.findChildViewById(rootView, id);
      if (normalSummarySignatureView == null) {
        break missingId;
      }

      id = R.id.skeleton_balance;
      View skeletonBalance = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBalance == null) {
        break missingId;
      }

      id = R.id.skeleton_top_text;
      View skeletonTopText = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTopText == null) {
        break missingId;
      }

      // small_click_area is the last lookup: once this check passes, all seventeen views have been
      // found.
      id = R.id.small_click_area;
      View smallClickArea = ViewBindings.findChildViewById(rootView, id);
      if (smallClickArea == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child is
      // present.
      return new PayNormalSummaryViewBinding((ConstraintLayout) rootView, balanceFailText, balanceText, balanceView, bigClickArea, cardDetailText, cardImageView, cardNameText, cardSelectionButton, cardUnavailableMessageText, errorIcon, frameBalance, frameSignatureView, nPayPointInVisibleText, normalSummarySignatureView, skeletonBalance, skeletonTopText, smallClickArea);
    }
    // getResourceName yields the package:id/name form of the failed id, so the message names the
    // view; for example, it ends in id/balance_text when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
