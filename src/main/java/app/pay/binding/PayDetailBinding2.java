/*
 * Binds the pay_detail2 layout, giving typed access to its 21 required children under a root
 * ConstraintLayout. These include a card, a loading animation, icons and texts, a RecyclerView, a
 * nested scroll view, a Guideline and two design-system buttons. inflate always finishes in bind,
 * which searches for each child by ID in a fixed order, stops at the first one that is absent and
 * throws with its resource name. Only when every lookup succeeds is the constructor called, so a
 * binding built through bind never holds a null view.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.common.widget.ChildIgnoringNestedScrollView;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.button.WelriTecBoxButton;
import com.pririnor.welritec.design.button.WelriTecCapsuleButton;

public final class PayDetailBinding2 implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView layoutCardList;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView sumPrice;

  @NonNull
  public final LinearLayout wrapButtons;

  @NonNull
  public final ConstraintLayout wrapHeader;

  @NonNull
  public final ConstraintLayout wrapInfo;

  @NonNull
  public final ConstraintLayout wrapNotice;

  /**
   * A Guideline is a view in ConstraintLayout, so it is looked up by ID like any other child.
   */
  @NonNull
  public final Guideline wrapSubInfo;

  /**
   * Declared as a plain View, so any view type placed under this ID is accepted.
   */
  @NonNull
  public final View wrapSubTitle;

  @NonNull
  public final RecyclerView wrapSubValue;

  /**
   * A separate view from wrapSubTitle; the two field names differ only in the case of one letter,
   * and each has its own ID.
   */
  @NonNull
  public final ChildIgnoringNestedScrollView wrapSubtitle;

  @NonNull
  public final ImageView wrapSubView;

  @NonNull
  public final TextView wrapTitle;

  @NonNull
  public final TextView wrapValue;

  @NonNull
  public final WelriTecBoxButton welriTecAnywhereButton;

  /**
   * The field name and the type differ here: this holds a WelriTecCapsuleButton, while
   * welriTecAnywhereButton holds the WelriTecBoxButton.
   */
  @NonNull
  public final WelriTecCapsuleButton welriTecBoxButton;

  public PayDetailBinding2(@NonNull ConstraintLayout rootView, @NonNull CardView layoutCardList,
      @NonNull ConstraintLayout layoutContent, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ImageView leftIcon, @NonNull TextView title, @NonNull ImageView rightIcon,
      @NonNull TextView subTitle, @NonNull TextView sumPrice, @NonNull LinearLayout wrapButtons,
      @NonNull ConstraintLayout wrapHeader, @NonNull ConstraintLayout wrapInfo,
      @NonNull ConstraintLayout wrapNotice, @NonNull Guideline wrapSubInfo, @NonNull View wrapSubTitle,
      @NonNull RecyclerView wrapSubValue, @NonNull ChildIgnoringNestedScrollView wrapSubtitle,
      @NonNull ImageView wrapSubView, @NonNull TextView wrapTitle,
      @NonNull TextView wrapValue, @NonNull WelriTecBoxButton welriTecAnywhereButton,
      @NonNull WelriTecCapsuleButton welriTecBoxButton) {
    this.rootView = rootView;
    this.layoutCardList = layoutCardList;
    this.layoutContent = layoutContent;
    this.loadingAnimation = loadingAnimation;
    this.leftIcon = leftIcon;
    this.title = title;
    this.rightIcon = rightIcon;
    this.subTitle = subTitle;
    this.sumPrice = sumPrice;
    this.wrapButtons = wrapButtons;
    this.wrapHeader = wrapHeader;
    this.wrapInfo = wrapInfo;
    this.wrapNotice = wrapNotice;
    this.wrapSubInfo = wrapSubInfo;
    this.wrapSubTitle = wrapSubTitle;
    this.wrapSubValue = wrapSubValue;
    this.wrapSubtitle = wrapSubtitle;
    this.wrapSubView = wrapSubView;
    this.wrapTitle = wrapTitle;
    this.wrapValue = wrapValue;
    this.welriTecAnywhereButton = welriTecAnywhereButton;
    this.welriTecBoxButton = welriTecBoxButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pay_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when any of the 21 checks fails, the break leaves id on that
    // ID.
    missingId: {
      id = R.id.detailLayoutCardList;
      // The lookup is generic, and its result is cast to the local's type. A view of a different
      // class under this ID throws ClassCastException here instead of reaching the missing-ID
      // path.
      CardView layoutCardList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardList == null) {
        break missingId;
      }

      id = R.id.detailLayoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.detailLoadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.detailLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.detailRightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.detailSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.detailSumPrice;
      TextView sumPrice = ViewBindings.findChildViewById(rootView, id);
      if (sumPrice == null) {
        break missingId;
      }

      id = R.id.detailWrapButtons;
      LinearLayout wrapButtons = ViewBindings.findChildViewById(rootView, id);
      if (wrapButtons == null) {
        break missingId;
      }

      id = R.id.detailWrapHeader;
      ConstraintLayout wrapHeader = ViewBindings.findChildViewById(rootView, id);
      if (wrapHeader == null) {
        break missingId;
      }

      id = R.id.detailWrapInfo;
      ConstraintLayout wrapInfo = ViewBindings.findChildViewById(rootView, id);
      if (wrapInfo == null) {
        break missingId;
      }

      id = R.id.detailWrapNotice;
      ConstraintLayout wrapNotice = ViewBindings.findChildViewById(rootView, id);
      if (wrapNotice == null) {
        break missingId;
      }

      id = R.id.detailWrapSubInfo;
      Guideline wrapSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (wrapSubInfo == null) {
        break missingId;
      }

      id = R.id.detailWrapSubTitle;
      // Because this local is a plain View, this step can fail only by absence, never by type.
      View wrapSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (wrapSubTitle == null) {
        break missingId;
      }

      id = R.id.detailWrapSubValue;
      RecyclerView wrapSubValue = ViewBindings.findChildViewById(rootView, id);
      if (wrapSubValue == null) {
        break missingId;
      }

      id = R.id.detailWrapSubtitle;
      // Looked up by detailWrapSubtitle, a different ID from the detailWrapSubTitle one used
      // above.
      ChildIgnoringNestedScrollView wrapSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wrapSubtitle == null) {
        break missingId;
      }

      id = R.id.detailWrapSubView;
      ImageView wrapSubView = ViewBindings.findChildViewById(rootView, id);
      if (wrapSubView == null) {
        break missingId;
      }

      id = R.id.detailWrapTitle;
      TextView wrapTitle = ViewBindings.findChildViewById(rootView, id);
      if (wrapTitle == null) {
        break missingId;
      }

      id = R.id.detailWrapValue;
      TextView wrapValue = ViewBindings.findChildViewById(rootView, id);
      if (wrapValue == null) {
        break missingId;
      }

      id = R.id.detailWelriTecAnywhereButton;
      WelriTecBoxButton welriTecAnywhereButton = ViewBindings.findChildViewById(rootView, id);
      if (welriTecAnywhereButton == null) {
        break missingId;
      }

      id = R.id.detailWelriTecBoxButton;
      WelriTecCapsuleButton welriTecBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (welriTecBoxButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type (TextView,
      // ImageView, ConstraintLayout), so swapping two of them would still compile but bind the
      // wrong views.
      return new PayDetailBinding2((ConstraintLayout) rootView, layoutCardList, layoutContent,
          loadingAnimation, leftIcon, title, rightIcon, subTitle, sumPrice, wrapButtons, wrapHeader,
          wrapInfo, wrapNotice, wrapSubInfo, wrapSubTitle, wrapSubValue, wrapSubtitle, wrapSubView,
          wrapTitle, wrapValue, welriTecAnywhereButton, welriTecBoxButton);
    }
    // Example: if the first 12 children exist but detailWrapSubInfo does not, id still holds that
    // ID, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
