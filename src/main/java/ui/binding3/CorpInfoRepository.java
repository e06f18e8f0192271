/*
 * Binds the signature layout. inflate builds it and passes the root to bind, which finds the
 * canvas and then the clear button, and builds the binding only when both exist. getRoot returns
 * the FrameLayout root, which is the view callers add to their hierarchy.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;
import com.pririnor.welritec.payments.core.signature.SignatureCanvasView;

/**
 * View binding of the payments signature pad (welritec_payments_signature): the drawing canvas and
 * the button that clears it.
 */
public final class CorpInfoRepository implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SignatureCanvasView signaturePad;

  @NonNull
  public final View clearSignatureButton;

  public CorpInfoRepository(@NonNull FrameLayout rootView, @NonNull SignatureCanvasView signaturePad,
      @NonNull View clearSignatureButton) {
    this.rootView = rootView;
    this.signaturePad = signaturePad;
    this.clearSignatureButton = clearSignatureButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorpInfoRepository inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here and never receives the view; attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.welritec_payments_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorpInfoRepository bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the exception below names the first view that was
    // not found. For example, a missing canvas reports signaturePad, and the button is never
    // searched.
    int id = R.id.signaturePad;
    SignatureCanvasView signaturePad = ViewBindings.findChildViewById(rootView, id);
    if (signaturePad != null) {
      id = R.id.clearSignatureButton;
      View clearSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSignatureButton != null) {
        // The root must be a FrameLayout; another root type makes this cast throw
        // ClassCastException.
        return new CorpInfoRepository((FrameLayout) rootView, signaturePad, clearSignatureButton);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
