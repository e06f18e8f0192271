/*
 * Binds the pay_info2 layout, exposing nine children under a root ConstraintLayout: images, a
 * plain TextView, three WelriTecTextView texts, a CardView and a nested ConstraintLayout. inflate
 * routes every new view into bind, which looks up each child by ID in declaration order and calls
 * the constructor only when all are found. A missing child ends bind with a NullPointerException
 * that names the first absent ID.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

public final class PayInfoBinding2 implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * A plain TextView, unlike the three value and subtitle fields, which use WelriTecTextView.
   */
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView subArrow;

  @NonNull
  public final WelriTecTextView subValue;

  @NonNull
  public final CardView wrapBox;

  @NonNull
  public final ConstraintLayout wrapSubCard;

  @NonNull
  public final ImageView wrapSubImage;

  @NonNull
  public final WelriTecTextView wrapSubSubtitle;

  @NonNull
  public final WelriTecTextView wrapSubValue;

  /**
   * Only stores the views. Nothing here checks them for null, so callers outside bind must supply
   * the real views.
   */
  public PayInfoBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView subTitle, @NonNull ImageView subArrow, @NonNull WelriTecTextView subValue,
      @NonNull CardView wrapBox, @NonNull ConstraintLayout wrapSubCard,
      @NonNull ImageView wrapSubImage, @NonNull WelriTecTextView wrapSubSubtitle,
      @NonNull WelriTecTextView wrapSubValue) {
    this.rootView = rootView;
    this.image = image;
    this.subTitle = subTitle;
    this.subArrow = subArrow;
    this.subValue = subValue;
    this.wrapBox = wrapBox;
    this.wrapSubCard = wrapSubCard;
    this.wrapSubImage = wrapSubImage;
    this.wrapSubSubtitle = wrapSubSubtitle;
    this.wrapSubValue = wrapSubValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params; attaching is left to addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayInfoBinding2 bind(@NonNull View rootView) {
    int id;
    // Every step writes id before it searches, so a break leaves id on the child that was not
    // found.
    missingId: {
      id = R.id.infoImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.infoSubArrow;
      ImageView subArrow = ViewBindings.findChildViewById(rootView, id);
      if (subArrow == null) {
        break missingId;
      }

      id = R.id.infoSubValue;
      // The result is cast to WelriTecTextView. If a different view class sits under this ID, a
      // ClassCastException is thrown here, not the missing-ID error.
      WelriTecTextView subValue = ViewBindings.findChildViewById(rootView, id);
      if (subValue == null) {
        break missingId;
      }

      id = R.id.infoWrapBox;
      CardView wrapBox = ViewBindings.findChildViewById(rootView, id);
      if (wrapBox == null) {
        break missingId;
      }

      id = R.id.infoWrapSubCard;
      ConstraintLayout wrapSubCard = ViewBindings.findChildViewById(rootView, id);
      if (wrapSubCard == null) {
        break missingId;
      }

      id = R.id.infoWrapSubImage;
      ImageView wrapSubImage = ViewBindings.findChildViewById(rootView, id);
      if (wrapSubImage == null) {
        break missingId;
      }

      id = R.id.infoWrapSubSubtitle;
      WelriTecTextView wrapSubSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wrapSubSubtitle == null) {
        break missingId;
      }

      id = R.id.infoWrapSubValue;
      WelriTecTextView wrapSubValue = ViewBindings.findChildViewById(rootView, id);
      if (wrapSubValue == null) {
        break missingId;
      }

      // There are three ImageView arguments and three WelriTecTextView arguments, so a reordering
      // mistake among them compiles but wires the wrong views; the order must match the
      // constructor's parameter order.
      return new PayInfoBinding2((ConstraintLayout) rootView, image, subTitle, subArrow, subValue,
          wrapBox, wrapSubCard, wrapSubImage, wrapSubSubtitle, wrapSubValue);
    }
    // Example: with infoImage through infoWrapBox present but infoWrapSubCard absent, the message
    // names infoWrapSubCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
