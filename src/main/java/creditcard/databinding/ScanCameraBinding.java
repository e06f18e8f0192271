/*
 * Holds typed references to the scan_camera layout: a camera PreviewView, a CreditCardScanLayout,
 * cancel and torch AppCompatButtons, a Placeholder, images, texts and nested ConstraintLayouts.
 * inflate creates the tree and passes its root to bind. bind resolves fifteen child views by id in
 * a fixed order and fails on the first absent one. The resulting object only holds references;
 * nothing in this class touches the camera.
 */
package creditcard.databinding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import com.pririnor.welritec.recognize.creditcard.CreditCardScanLayout;
import com.pririnor.welritec.recognize.creditcard.R2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.welritec.recognize.creditcard.R;

public final class ScanCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final CreditCardScanLayout scanLayout;

  /**
   * Bound to R.id.cardImage.
   */
  @NonNull
  public final ImageView cornerImage;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Bound to R.id.messageText, the id CardInputBinding exposes as errorText.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatButton torchButton;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Bound to R.id.contentLayout; no id named bottomLayout is looked up.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Looked up last, so a layout missing both this and any earlier view reports the earlier one.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * Parameter order must match bind's return statement. Same-typed neighbours such as cancelButton
   * and torchButton, or the four ImageView arguments, could be swapped without a compile error,
   * and each field would then hold the other view.
   */
  public ScanCameraBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout controlsLayout, @NonNull ImageView frameImage,
      @NonNull CreditCardScanLayout scanLayout, @NonNull ImageView cornerImage,
      @NonNull ImageView flashImage, @NonNull Placeholder placeholder,
      @NonNull AppCompatButton cancelButton, @NonNull TextView hintText,
      @NonNull AppCompatButton torchButton, @NonNull ConstraintLayout guideLayout,
      @NonNull ImageView guideImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout bottomLayout, @NonNull PreviewView previewView) {
    this.root = root;
    this.controlsLayout = controlsLayout;
    this.frameImage = frameImage;
    this.scanLayout = scanLayout;
    this.cornerImage = cornerImage;
    this.flashImage = flashImage;
    this.placeholder = placeholder;
    this.cancelButton = cancelButton;
    this.hintText = hintText;
    this.torchButton = torchButton;
    this.guideLayout = guideLayout;
    this.guideImage = guideImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomLayout = bottomLayout;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScanCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens through addView, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is rewritten before every lookup so the code after the block knows which one failed. For
    // example, if scanLayout is absent, the block exits with id equal to R.id.scanLayout, and the
    // twelve views after it are never looked up.
    missingId: {
      id = R.id.controlsLayout;
      ConstraintLayout controlsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.frameImage;
      ImageView frameImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.scanLayout;
      CreditCardScanLayout scanLayout = (CreditCardScanLayout) ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cornerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cornerImage == null) {
        break missingId;
      }

      id = R.id.flashImage;
      ImageView flashImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flashImage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Placeholder placeholder = (Placeholder) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.torchButton;
      AppCompatButton torchButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      ConstraintLayout guideLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideImage;
      ImageView guideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // All fifteen views were found. The cast of rootView requires a ConstraintLayout as the
      // layout's top element.
      return new ScanCameraBinding((ConstraintLayout) rootView, controlsLayout, frameImage,
          scanLayout, cornerImage, flashImage, placeholder, cancelButton, hintText, torchButton,
          guideLayout, guideImage, titleText, subtitleText, bottomLayout, previewView);
    }
    // getResourceName resolves the numeric id to its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
