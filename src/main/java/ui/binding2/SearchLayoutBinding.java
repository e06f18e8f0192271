/*
 * Binds the search_layout screen: a ConstraintLayout root holding a search input, help messages, a
 * loading indicator, risk-warning texts and control buttons. bind checks seventeen child views in
 * a fixed order and throws on the first one absent, naming its resource. The constructor then
 * fills sixteen more fields by its own unchecked lookups. Both inflate overloads produce the root
 * and pass it to bind, so every path goes through the same checks.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;
import com.naver.android.techfinlib.common.NaverSqureLoadingProgress;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 검색 입력과 진행 표시, 제어 버튼을 담는 레이아웃의 뷰 바인딩입니다.
 */
public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView basicHelpMessage;

  @NonNull
  public final TextView basicHelpMessageAlt;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Found under R.id.extraText, the same id OptionRowBinding reads as a TextView; here the view
   * must be a Button.
   */
  @NonNull
  public final Button btnExtra;

  @NonNull
  public final ImageView btnSignature;

  @NonNull
  public final FrameLayout frontLayout;

  @NonNull
  public final EditText inputSearchBasic;

  @NonNull
  public final RelativeLayout layoutToolPack;

  @NonNull
  public final LinearLayout llControlButton;

  @NonNull
  public final HorizontalScrollView llProgressStep;

  @NonNull
  public final FrameLayout mMainView;

  @NonNull
  public final NaverSqureLoadingProgress naverLoadingProgress;

  /**
   * Bound from R.id.searchConstraint; the field name does not match the id, so look for that id in
   * the layout.
   */
  @NonNull
  public final ConstraintLayout testConstraint;

  @NonNull
  public final LinearLayout riskWarningLayout;

  @NonNull
  public final TextView riskWaringBtn;

  @NonNull
  public final TextView riskWaringBtn2;

  /**
   * Typed as plain View, so any widget under its id is accepted without a cast.
   */
  @NonNull
  public final View subTitle;

  /**
   * This and every field below it are not checked by bind; the constructor fills them by id.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView corpLogoImageView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final View footerRow;

  @NonNull
  public final View imageFrame;

  @NonNull
  public final FrameLayout keypadFrameLayout;

  /**
   * Declared as plain View, so no particular widget class is required under this id.
   */
  @NonNull
  public final View loadingProgress;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Takes the root plus the seventeen views bind checks; the remaining sixteen fields are looked
   * up from rootView here, so a direct caller gets them too, and any id absent from the layout
   * leaves its field null.
   */
  public SearchLayoutBinding(@NonNull ConstraintLayout rootView,
                             @NonNull TextView basicHelpMessage,
                             @NonNull TextView basicHelpMessageAlt,
                             @NonNull ImageButton btnClose, @NonNull Button btnExtra,
                             @NonNull ImageView btnSignature, @NonNull FrameLayout frontLayout,
                             @NonNull EditText inputSearchBasic,
                             @NonNull RelativeLayout layoutToolPack,
                             @NonNull LinearLayout llControlButton,
                             @NonNull HorizontalScrollView llProgressStep,
                             @NonNull FrameLayout mMainView,
                             @NonNull NaverSqureLoadingProgress naverLoadingProgress,
                             @NonNull ConstraintLayout testConstraint,
                             @NonNull LinearLayout riskWarningLayout,
                             @NonNull TextView riskWaringBtn,
                             @NonNull TextView riskWaringBtn2, @NonNull View subTitle) {
    this.rootView = rootView;
    this.basicHelpMessage = basicHelpMessage;
    this.basicHelpMessageAlt = basicHelpMessageAlt;
    this.btnClose = btnClose;
    this.btnExtra = btnExtra;
    this.btnSignature = btnSignature;
    this.frontLayout = frontLayout;
    this.inputSearchBasic = inputSearchBasic;
    this.layoutToolPack = layoutToolPack;
    this.llControlButton = llControlButton;
    this.llProgressStep = llProgressStep;
    this.mMainView = mMainView;
    this.naverLoadingProgress = naverLoadingProgress;
    this.testConstraint = testConstraint;
    this.riskWarningLayout = riskWarningLayout;
    this.riskWaringBtn = riskWaringBtn;
    this.riskWaringBtn2 = riskWaringBtn2;
    this.subTitle = subTitle;
    // views the screen also uses, looked up by id
    this.actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    // Each result is assigned to a typed field, so a view of another class under one of these ids
    // throws ClassCastException when the binding is built.
    this.buttonRow = ViewBindings.findChildViewById(rootView, R.id.buttonRow);
    this.closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
    this.corpLogoImageView = ViewBindings.findChildViewById(rootView, R.id.corpLogoImageView);
    this.divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    this.editText = ViewBindings.findChildViewById(rootView, R.id.editText);
    this.firstLabel = ViewBindings.findChildViewById(rootView, R.id.firstLabel);
    this.footerRow = ViewBindings.findChildViewById(rootView, R.id.footerRow);
    this.imageFrame = ViewBindings.findChildViewById(rootView, R.id.imageFrame);
    this.keypadFrameLayout = ViewBindings.findChildViewById(rootView, R.id.keypadFrameLayout);
    this.loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loadingProgress);
    this.scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
    this.secondLabel = ViewBindings.findChildViewById(rootView, R.id.secondLabel);
    this.subtitleLabel = ViewBindings.findChildViewById(rootView, R.id.subtitleLabel);
    this.titleLabel = ViewBindings.findChildViewById(rootView, R.id.titleLabel);
    this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // id holds the resource being looked up, so after a break the throw names exactly the view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order and stop at the first gap; e.g. if
      // basicHelpMessage and basicHelpMessageAlt exist but btnClose does not, the message names
      // btnClose and later views are never checked.
      id = R.id.basicHelpMessage;
      TextView basicHelpMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (basicHelpMessage == null) {
        break missingId;
      }

      id = R.id.basicHelpMessageAlt;
      TextView basicHelpMessageAlt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (basicHelpMessageAlt == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The Button stored as btnExtra is found under R.id.extraText.
      id = R.id.extraText;
      Button btnExtra = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnExtra == null) {
        break missingId;
      }

      id = R.id.btnSignature;
      ImageView btnSignature = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.frontLayout;
      FrameLayout frontLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.inputSearchBasic;
      EditText inputSearchBasic = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputSearchBasic == null) {
        break missingId;
      }

      id = R.id.layoutToolPack;
      RelativeLayout layoutToolPack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToolPack == null) {
        break missingId;
      }

      id = R.id.llControlButton;
      LinearLayout llControlButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControlButton == null) {
        break missingId;
      }

      id = R.id.llProgressStep;
      HorizontalScrollView llProgressStep = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (llProgressStep == null) {
        break missingId;
      }

      id = R.id.mMainView;
      FrameLayout mMainView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mMainView == null) {
        break missingId;
      }

      id = R.id.naverLoadingProgress;
      // The cast requires the view under this id to be a NaverSqureLoadingProgress; any other
      // class throws ClassCastException.
      NaverSqureLoadingProgress naverLoadingProgress = (NaverSqureLoadingProgress) ViewBindings.findChildViewById(rootView, id);
      if (naverLoadingProgress == null) {
        break missingId;
      }

      // The view stored as testConstraint comes from R.id.searchConstraint.
      id = R.id.searchConstraint;
      ConstraintLayout testConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (testConstraint == null) {
        break missingId;
      }

      id = R.id.riskWarningLayout;
      LinearLayout riskWarningLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (riskWarningLayout == null) {
        break missingId;
      }

      id = R.id.riskWaringBtn;
      TextView riskWaringBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (riskWaringBtn == null) {
        break missingId;
      }

      id = R.id.riskWaringBtn2;
      TextView riskWaringBtn2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (riskWaringBtn2 == null) {
        break missingId;
      }

      id = R.id.subTitle;
      // No cast is applied, so this step can fail only through absence.
      View subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all seventeen views are found; a different
      // root type throws ClassCastException here.
      return new SearchLayoutBinding((ConstraintLayout) rootView, basicHelpMessage,
          basicHelpMessageAlt, btnClose, btnExtra, btnSignature, frontLayout, inputSearchBasic,
          layoutToolPack, llControlButton, llProgressStep, mMainView, naverLoadingProgress,
          testConstraint, riskWarningLayout, riskWaringBtn, riskWaringBtn2, subTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // id/ followed by the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
