/*
 * Binds the option_row layout, a ConstraintLayout holding option checkboxes, tags, explanation
 * texts and buttons, into one object with a field per view. bind checks fourteen child views in a
 * fixed order and throws on the first one absent, naming its resource. The constructor then looks
 * up twelve further views by id itself without checking them, so those fields hold whatever the
 * lookup returns. Both inflate overloads end in bind.
 */
package ui.binding2;

import android.widget.Button;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;
import com.naver.android.techfinlib.widget.TechfinRoundedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 체크 박스와 태그, 설명 텍스트를 가진 옵션 행 레이아웃의 뷰 바인딩입니다.
 */
public final class OptionRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CheckBox optionCheckBox;

  /**
   * Resolved from R.id.extraText, not an id matching the field name; SearchLayoutBinding uses the
   * same id for its btnExtra button.
   */
  @NonNull
  public final TextView optionExplainText;

  @NonNull
  public final LinearLayout optionButton;

  @NonNull
  public final TextView optionExplainText2;

  @NonNull
  public final LinearLayoutCompat optionFlexboxBannerTag;

  @NonNull
  public final TechfinRoundedTextView optionFlexboxLayoutTag1;

  @NonNull
  public final ConstraintLayout optionLayout;

  /**
   * Only the stub is bound here; once a ViewStub is inflated it is removed from its parent, so
   * this reference then points to a view outside the hierarchy.
   */
  @NonNull
  public final ViewStub optionLayoutOut;

  @NonNull
  public final FrameLayout optionParent;

  @NonNull
  public final TechfinRoundedTextView optionTag1;

  @NonNull
  public final TechfinRoundedTextView optionTag2;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final LinearLayout optionUpButton;

  /**
   * This and every field below it are not checked by bind; they are filled inside the constructor.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button confirmButton;

  /**
   * Also a ViewStub, with the same detach-on-inflate behaviour as optionLayoutOut.
   */
  @NonNull
  public final ViewStub messageView;

  @NonNull
  public final LinearLayout messageViewWrap;

  @NonNull
  public final LinearLayout messageTextViewWrap;

  @NonNull
  public final View messageTextViewRoundBg;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout twoButtonWrap;

  /**
   * Takes the root plus the fourteen views bind checks; the other twelve fields are filled from
   * rootView here, so any caller of this public constructor gets them too, and a lookup that finds
   * nothing leaves its field null.
   */
  public OptionRowBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
                          @NonNull CheckBox optionCheckBox,
                          @NonNull TextView optionExplainText,
                          @NonNull LinearLayout optionButton,
                          @NonNull TextView optionExplainText2,
                          @NonNull LinearLayoutCompat optionFlexboxBannerTag,
                          @NonNull TechfinRoundedTextView optionFlexboxLayoutTag1,
                          @NonNull ConstraintLayout optionLayout,
                          @NonNull ViewStub optionLayoutOut, @NonNull FrameLayout optionParent,
                          @NonNull TechfinRoundedTextView optionTag1,
                          @NonNull TechfinRoundedTextView optionTag2,
                          @NonNull TextView optionText, @NonNull LinearLayout optionUpButton) {
    this.rootView = rootView;
    this.frame = frame;
    this.optionCheckBox = optionCheckBox;
    this.optionExplainText = optionExplainText;
    this.optionButton = optionButton;
    this.optionExplainText2 = optionExplainText2;
    this.optionFlexboxBannerTag = optionFlexboxBannerTag;
    this.optionFlexboxLayoutTag1 = optionFlexboxLayoutTag1;
    this.optionLayout = optionLayout;
    this.optionLayoutOut = optionLayoutOut;
    this.optionParent = optionParent;
    this.optionTag1 = optionTag1;
    this.optionTag2 = optionTag2;
    this.optionText = optionText;
    this.optionUpButton = optionUpButton;
    // views the screen also uses, looked up by id
    this.buttonContainer = ViewBindings.findChildViewById(rootView, R.id.buttonContainer);
    // Each lookup's result is assigned to a typed field, so a view of another class under one of
    // these ids throws ClassCastException here.
    this.checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
    this.confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
    this.messageView = ViewBindings.findChildViewById(rootView, R.id.messageView);
    this.messageViewWrap = ViewBindings.findChildViewById(rootView, R.id.messageViewWrap);
    this.messageTextViewWrap = ViewBindings.findChildViewById(rootView, R.id.messageTextViewWrap);
    this.messageTextViewRoundBg = ViewBindings.findChildViewById(rootView, R.id.messageTextViewRoundBg);
    this.negativeButton = ViewBindings.findChildViewById(rootView, R.id.negativeButton);
    this.positiveButton = ViewBindings.findChildViewById(rootView, R.id.positiveButton);
    this.subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
    this.titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
    this.twoButtonWrap = ViewBindings.findChildViewById(rootView, R.id.twoButtonWrap);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionRowBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionRowBinding bind(@NonNull View rootView) {
    // id carries the resource being looked up out of the labeled block, so the throw can name it.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, so the error reports the earliest missing
      // view; e.g. with frame and optionCheckBox present but extraText absent, the message names
      // extraText.
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.optionCheckBox;
      CheckBox optionCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (optionCheckBox == null) {
        break missingId;
      }

      // The view stored as optionExplainText is found under R.id.extraText.
      id = R.id.extraText;
      TextView optionExplainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionExplainText == null) {
        break missingId;
      }

      id = R.id.optionButton;
      LinearLayout optionButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.optionExplainText2;
      TextView optionExplainText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionExplainText2 == null) {
        break missingId;
      }

      id = R.id.optionFlexboxBannerTag;
      LinearLayoutCompat optionFlexboxBannerTag = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionFlexboxBannerTag == null) {
        break missingId;
      }

      id = R.id.optionFlexboxLayoutTag1;
      TechfinRoundedTextView optionFlexboxLayoutTag1 = (TechfinRoundedTextView) ViewBindings.findChildViewById(rootView, id);
      if (optionFlexboxLayoutTag1 == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      ConstraintLayout optionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.optionLayoutOut;
      ViewStub optionLayoutOut = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (optionLayoutOut == null) {
        break missingId;
      }

      id = R.id.optionParent;
      FrameLayout optionParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionParent == null) {
        break missingId;
      }

      id = R.id.optionTag1;
      TechfinRoundedTextView optionTag1 = (TechfinRoundedTextView) ViewBindings.findChildViewById(rootView, id);
      if (optionTag1 == null) {
        break missingId;
      }

      id = R.id.optionTag2;
      TechfinRoundedTextView optionTag2 = (TechfinRoundedTextView) ViewBindings.findChildViewById(rootView, id);
      if (optionTag2 == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.optionUpButton;
      LinearLayout optionUpButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionUpButton == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all fourteen views are found; a different
      // root type throws ClassCastException at this point.
      return new OptionRowBinding((ConstraintLayout) rootView, frame, optionCheckBox,
          optionExplainText, optionButton, optionExplainText2, optionFlexboxBannerTag,
          optionFlexboxLayoutTag1, optionLayout, optionLayoutOut, optionParent, optionTag1,
          optionTag2, optionText, optionUpButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // id/ followed by the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
