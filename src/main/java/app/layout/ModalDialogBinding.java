/*
 * Binds the modal dialog layout to typed fields. These cover a description frame, two agreement
 * texts, a checked text, two images, a description, a title, and negative and positive buttons.
 * inflate builds the layout and passes its root to bind, which finds the ten children by id and
 * returns a binding only when each one is present. The first missing child is named in a
 * NullPointerException. The root is exposed twice, as rootView and as modalLayout.
 */
package app.layout;

import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.common.app.widget.CommonBottomButton;
import resources.R;

/** Layout inflater binding. */
public final class ModalDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView: bind takes it from the root view itself rather than by id,
   * so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout modalLayout;

  /**
   * Bound from the id frameDesc.
   */
  @NonNull
  public final LinearLayout descFrame;

  @NonNull
  public final TextView modalAgreement1;

  @NonNull
  public final TextView modalAgreement2;

  @NonNull
  public final CheckedTextView modalCheckedText;

  @NonNull
  public final ImageView modalCustomImage;

  @NonNull
  public final TextView modalDesc;

  @NonNull
  public final ImageView modalImage;

  /**
   * Bound from the id modalTitle.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Both buttons must be CommonBottomButton instances under their ids, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CommonBottomButton negativeButton;

  @NonNull
  public final CommonBottomButton positiveButton;

  /**
   * Parameter names follow the layout ids: flexWidgetModalConstraintLayout fills modalLayout,
   * frameDesc fills descFrame and modalTitle fills titleText.
   */
  public ModalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flexWidgetModalConstraintLayout, @NonNull LinearLayout frameDesc,
      @NonNull TextView modalAgreement1, @NonNull TextView modalAgreement2,
      @NonNull CheckedTextView modalCheckedText, @NonNull ImageView modalCustomImage,
      @NonNull TextView modalDesc, @NonNull ImageView modalImage, @NonNull TextView modalTitle,
      @NonNull CommonBottomButton negativeButton, @NonNull CommonBottomButton positiveButton) {
    this.rootView = rootView;
    this.modalLayout = flexWidgetModalConstraintLayout;
    this.descFrame = frameDesc;
    this.modalAgreement1 = modalAgreement1;
    this.modalAgreement2 = modalAgreement2;
    this.modalCheckedText = modalCheckedText;
    this.modalCustomImage = modalCustomImage;
    this.modalDesc = modalDesc;
    this.modalImage = modalImage;
    this.titleText = modalTitle;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present; the same reference is later passed
      // for both rootView and modalLayout.
      ConstraintLayout flexWidgetModalConstraintLayout = (ConstraintLayout) rootView;
      id = R.id.frameDesc;
      LinearLayout frameDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameDesc == null) {
        break missingId;
      }

      id = R.id.modalAgreement1;
      TextView modalAgreement1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modalAgreement1 == null) {
        break missingId;
      }

      id = R.id.modalAgreement2;
      TextView modalAgreement2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modalAgreement2 == null) {
        break missingId;
      }

      id = R.id.modalCheckedText;
      // CheckedTextView is a TextView subclass, so a plain TextView under modalCheckedText fails
      // this cast.
      CheckedTextView modalCheckedText = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (modalCheckedText == null) {
        break missingId;
      }

      id = R.id.modalCustomImage;
      ImageView modalCustomImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (modalCustomImage == null) {
        break missingId;
      }

      id = R.id.modalDesc;
      TextView modalDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modalDesc == null) {
        break missingId;
      }

      id = R.id.modalImage;
      ImageView modalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (modalImage == null) {
        break missingId;
      }

      id = R.id.modalTitle;
      TextView modalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      CommonBottomButton negativeButton = (CommonBottomButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      CommonBottomButton positiveButton = (CommonBottomButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new ModalDialogBinding((ConstraintLayout) rootView, flexWidgetModalConstraintLayout,
          frameDesc, modalAgreement1, modalAgreement2, modalCheckedText, modalCustomImage, modalDesc,
          modalImage, modalTitle, negativeButton, positiveButton);
    }
    // id names the lookup that failed; for example, it is R.id.modalImage when every view up to
    // modalDesc was found and modalImage was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_dialog, parent, false);
    // Passing attachToParent true with a null parent throws at parent.addView; otherwise the root
    // is inflated detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
