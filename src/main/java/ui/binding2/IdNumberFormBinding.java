/*
 * Binds an id number entry form: its root ConstraintLayout, eighteen children that bind resolves,
 * and six more that the constructor looks up itself. inflate inflates the form layout and passes
 * its root to bind. bind checks its eighteen ids in a fixed order and hands the views to the
 * constructor, which then fills the other six through requireChild. A missing view at either stage
 * ends in a NullPointerException with that view's resource name, so an instance exists only once
 * all twenty-five fields are set.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.naver.android.techfinlib.R;
import com.naver.android.techfinlib.common.NaverSqureLoadingProgress;
import com.naver.android.techfinlib.register.card.IdNumberView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IdNumberFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final Group group;

  @NonNull
  public final IdNumberView idNumberView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout idFrame;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final NaverSqureLoadingProgress loadingProgress;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final IdNumberView secondIdNumberView;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IdNumberView birthdayTextView;

  @NonNull
  public final IdNumberView idNumberTextView;

  @NonNull
  public final FrameLayout keypadFrameLayout;

  @NonNull
  public final TextView okTextView;

  @NonNull
  public final LinearLayout registerSkipBtnLinearLayout;

  @NonNull
  public final TextView submsg1TextView;

  /**
   * Parameter order follows the lookup order in bind, not the field order. Three LinearLayouts,
   * and pairs of FrameLayouts, TextViews, AppCompatTextViews, IdNumberViews and plain Views, share
   * types, so a swapped argument compiles and binds the wrong view. The last six fields are not
   * parameters, and the constructor searches rootView for them, so calling it directly can still
   * throw.
   */
  public IdNumberFormBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull IdNumberView idNumberView, @NonNull FrameLayout idFrame,
      @NonNull EditText editText, @NonNull IdNumberView secondIdNumberView,
      @NonNull TextView titleText, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout linearLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull FrameLayout bottomFrame, @NonNull View dividerView,
      @NonNull AppCompatTextView helperText, @NonNull LinearLayout actionRow,
      @NonNull TextView statusText, @NonNull NaverSqureLoadingProgress loadingProgress,
      @NonNull View separatorView, @NonNull LinearLayout footerRow,
      @NonNull AppCompatTextView submitText) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.bottomFrame = bottomFrame;
    this.group = group;
    this.idNumberView = idNumberView;
    this.editText = editText;
    this.idFrame = idFrame;
    this.linearLayout = linearLayout;
    this.helperText = helperText;
    this.submitText = submitText;
    this.loadingProgress = loadingProgress;
    this.scrollView = scrollView;
    this.statusText = statusText;
    this.relativeLayout = relativeLayout;
    this.secondIdNumberView = secondIdNumberView;
    this.footerRow = footerRow;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.titleText = titleText;
    // views the screen also uses, looked up by id
    this.birthdayTextView = requireChild(rootView, R.id.birthdayTextView);
    this.idNumberTextView = requireChild(rootView, R.id.idNumberTextView);
    this.keypadFrameLayout = requireChild(rootView, R.id.keypadFrameLayout);
    this.okTextView = requireChild(rootView, R.id.okTextView);
    this.registerSkipBtnLinearLayout = requireChild(rootView, R.id.registerSkipBtnLinearLayout);
    this.submsg1TextView = requireChild(rootView, R.id.submsg1TextView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Does the same lookup and builds the same message as bind, but for one id at a time. It does no
   * type check itself; the caller's assignment does.
   */
  @NonNull
  private static <T extends View> T requireChild(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static IdNumberFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdNumberFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater while attachToRoot false leaves the root
    // detached; attachToParent true then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tf_row_idnumber_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdNumberFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: the
      // earliest in this sequence wins.
      id = R.id.id_number_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.id_number_view;
      IdNumberView idNumberView = ViewBindings.findChildViewById(rootView, id);
      if (idNumberView == null) {
        break missingId;
      }

      id = R.id.id_number_frame;
      FrameLayout idFrame = ViewBindings.findChildViewById(rootView, id);
      if (idFrame == null) {
        break missingId;
      }

      id = R.id.id_number_edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.second_id_number_view;
      IdNumberView secondIdNumberView = ViewBindings.findChildViewById(rootView, id);
      if (secondIdNumberView == null) {
        break missingId;
      }

      id = R.id.id_number_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id_number_relative;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.id_number_linear;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.id_number_scroll;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.id_number_bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.id_number_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.id_number_helper;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.id_number_action_row;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.id_number_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.id_number_progress;
      NaverSqureLoadingProgress loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.id_number_separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.id_number_footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.id_number_submit;
      AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, and the
      // constructor may still throw for one of its own six lookups.
      return new IdNumberFormBinding((ConstraintLayout) rootView, group, idNumberView, idFrame,
          editText, secondIdNumberView, titleText, relativeLayout, linearLayout, scrollView,
          bottomFrame, dividerView, helperText, actionRow, statusText, loadingProgress,
          separatorView, footerRow, submitText);
    }
    // id keeps the last value assigned before the break; with group and idNumberView found but
    // id_number_frame absent, the message names that frame's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
