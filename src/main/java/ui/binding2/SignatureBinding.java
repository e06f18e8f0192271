/*
 * Binds the signature layout: a ConstraintLayout root with a signature canvas, an inner
 * ConstraintLayout and an image view, all three required. The constructor also looks up a clear
 * button without a check. inflate produces the root and passes it to bind, which throws a
 * NullPointerException naming the first missing view's resource.
 */
package ui.binding2;

import android.widget.Button;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;
import com.naver.android.techfinlib.signature.SignatureCanvasView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 서명 캔버스를 담는 레이아웃의 뷰 바인딩입니다.
 */
public final class SignatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SignatureCanvasView signatureView;

  /**
   * Filled from R.id.signatureConstraint, not an id matching the field name.
   */
  @NonNull
  public final ConstraintLayout testConstraint;

  @NonNull
  public final ImageView test;

  /**
   * Not checked by bind; the constructor looks it up by id, so it is null when the layout has no
   * such view.
   */
  @NonNull
  public final Button clearSignatureButton;

  public SignatureBinding(@NonNull ConstraintLayout rootView,
                          @NonNull SignatureCanvasView signatureView,
                          @NonNull ConstraintLayout testConstraint, @NonNull ImageView test) {
    this.rootView = rootView;
    this.signatureView = signatureView;
    this.testConstraint = testConstraint;
    this.test = test;
    // views the screen also uses, looked up by id
    this.clearSignatureButton = ViewBindings.findChildViewById(rootView, R.id.clearSignatureButton);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks each lookup in turn; e.g. with signatureView found but signatureConstraint
      // missing, id still holds R.id.signatureConstraint when the break jumps out, so that name
      // appears in the message.
      id = R.id.signatureView;
      SignatureCanvasView signatureView = (SignatureCanvasView) ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.signatureConstraint;
      ConstraintLayout testConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (testConstraint == null) {
        break missingId;
      }

      id = R.id.test;
      ImageView test = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found; any other
      // root type throws ClassCastException.
      return new SignatureBinding((ConstraintLayout) rootView, signatureView, testConstraint, test);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
