/*
 * Wraps an inflated pay_box layout in an object that holds its ConstraintLayout root and thirty
 * required descendant views in typed public fields. inflate builds the view tree from the layout
 * and passes it to bind, and bind can also wrap a tree that was inflated elsewhere. bind looks up
 * every view by ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID. As a result, any instance that bind returns has all of
 * its fields set. The fields are final, so a binding keeps the same views for its whole life.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

public final class PayBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Numbered fields match IDs with the same suffix: frame1 to frame5, layout1 to layout5, image1
   * to image5, text1 to text5 and picture1 to picture5 map to pay_box_frame_1 and so on, and
   * atext1 and atext2 map to pay_box_atext_1 and pay_box_atext_2.
   */
  @NonNull
  public final ImageView image1;

  /**
   * bind assigns its lookup to this type, so a view with the pay_box_button ID but of another
   * class makes bind throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final WelriTecBoxButton button;

  @NonNull
  public final ImageView catImage;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final FrameLayout frame5;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final WelriTecTextView text1;

  @NonNull
  public final WelriTecTextView text2;

  @NonNull
  public final WelriTecTextView text3;

  @NonNull
  public final WelriTecTextView text4;

  @NonNull
  public final WelriTecTextView text5;

  @NonNull
  public final ImageView picture1;

  @NonNull
  public final ImageView picture2;

  @NonNull
  public final ImageView picture3;

  @NonNull
  public final ImageView picture4;

  @NonNull
  public final ImageView picture5;

  @NonNull
  public final WelriTecTextView atext1;

  @NonNull
  public final WelriTecTextView atext2;

  /**
   * Stores the arguments without any checks. Many parameters share a type, such as five
   * FrameLayouts and nine ImageViews, so a caller other than bind that passes them in the wrong
   * order still compiles but fills the wrong fields.
   */
  public PayBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull WelriTecBoxButton button, @NonNull ImageView catImage,
      @NonNull FrameLayout frame1, @NonNull FrameLayout frame2, @NonNull FrameLayout frame3,
      @NonNull FrameLayout frame4, @NonNull FrameLayout frame5, @NonNull ImageView image2,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4,
      @NonNull ConstraintLayout layout5, @NonNull LinearLayout linearLayout1,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
      @NonNull WelriTecTextView text1, @NonNull WelriTecTextView text2, @NonNull WelriTecTextView text3,
      @NonNull WelriTecTextView text4, @NonNull WelriTecTextView text5, @NonNull ImageView picture1,
      @NonNull ImageView picture2, @NonNull ImageView picture3, @NonNull ImageView picture4,
      @NonNull ImageView picture5, @NonNull WelriTecTextView atext1,
      @NonNull WelriTecTextView atext2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.button = button;
    this.catImage = catImage;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.image2 = image2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.linearLayout1 = linearLayout1;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.picture1 = picture1;
    this.picture2 = picture2;
    this.picture3 = picture3;
    this.picture4 = picture4;
    this.picture5 = picture5;
    this.atext1 = atext1;
    this.atext2 = atext2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, which is the root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static PayBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the returned root equal
    // to the layout's own root, which bind needs. With attachToParent true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pay_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this labelled block early and goes to the error path below, which reads id.
    // Each lookup therefore sets id first, so id always names the lookup that failed.
    missingId: {
      // The lookups run in field order. Every later view is searched only if all the earlier ones
      // were found.
      id = R.id.pay_box_image_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.pay_box_button;
      WelriTecBoxButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.pay_box_cat_image;
      ImageView catImage = ViewBindings.findChildViewById(rootView, id);
      if (catImage == null) {
        break missingId;
      }

      // Example: if only pay_box_frame_3 is missing, the image, button and first two frame lookups
      // succeed, this one returns null, and id stays R.id.pay_box_frame_3 for the error message.
      id = R.id.pay_box_frame_1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.pay_box_frame_2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.pay_box_frame_3;
      FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.pay_box_frame_4;
      FrameLayout frame4 = ViewBindings.findChildViewById(rootView, id);
      if (frame4 == null) {
        break missingId;
      }

      id = R.id.pay_box_frame_5;
      FrameLayout frame5 = ViewBindings.findChildViewById(rootView, id);
      if (frame5 == null) {
        break missingId;
      }

      id = R.id.pay_box_image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // These five results are assigned to ConstraintLayout, so a view under one of these IDs that
      // is of another class causes a ClassCastException.
      id = R.id.pay_box_layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.pay_box_layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.pay_box_layout_3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.pay_box_layout_4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.pay_box_layout_5;
      ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.pay_box_linear_layout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.pay_box_image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.pay_box_image_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.pay_box_image_5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      // The five text views and the two atext views below are all assigned to the same custom text
      // view type.
      id = R.id.pay_box_text_1;
      WelriTecTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.pay_box_text_2;
      WelriTecTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.pay_box_text_3;
      WelriTecTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.pay_box_text_4;
      WelriTecTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.pay_box_text_5;
      WelriTecTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.pay_box_picture_1;
      ImageView picture1 = ViewBindings.findChildViewById(rootView, id);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.pay_box_picture_2;
      ImageView picture2 = ViewBindings.findChildViewById(rootView, id);
      if (picture2 == null) {
        break missingId;
      }

      id = R.id.pay_box_picture_3;
      ImageView picture3 = ViewBindings.findChildViewById(rootView, id);
      if (picture3 == null) {
        break missingId;
      }

      id = R.id.pay_box_picture_4;
      ImageView picture4 = ViewBindings.findChildViewById(rootView, id);
      if (picture4 == null) {
        break missingId;
      }

      id = R.id.pay_box_picture_5;
      ImageView picture5 = ViewBindings.findChildViewById(rootView, id);
      if (picture5 == null) {
        break missingId;
      }

      // The last two lookups use the atext IDs. Only after both succeed does control reach the
      // constructor.
      id = R.id.pay_box_atext_1;
      WelriTecTextView atext1 = ViewBindings.findChildViewById(rootView, id);
      if (atext1 == null) {
        break missingId;
      }

      id = R.id.pay_box_atext_2;
      WelriTecTextView atext2 = ViewBindings.findChildViewById(rootView, id);
      if (atext2 == null) {
        break missingId;
      }

      // The root cast runs only after all thirty lookups succeed. A missing view is therefore
      // reported before a root of the wrong type, which throws ClassCastException here.
      return new PayBoxBinding((ConstraintLayout) rootView, image1, button, catImage, frame1,
          frame2, frame3, frame4, frame5, image2, layout1, layout2, layout3, layout4, layout5,
          linearLayout1, image3, image4, image5, text1, text2, text3, text4, text5, picture1,
          picture2, picture3, picture4, picture5, atext1, atext2);
    }
    // Converts the failed numeric ID into its resource name for the message. In the frame example
    // above, the message would end with id/pay_box_frame_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
