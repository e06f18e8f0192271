/*
 * Gives typed access to the views of the summary_card layout: a status text, four separators,
 * three text views and the root. bind looks up eight required ids in a fixed order and throws with
 * the name of the first one missing. Otherwise it builds the binding with the root passed as both
 * rootView and container. The constructor then looks up four more views by id without checking
 * them. Both inflate methods inflate the layout and end in bind.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryCardBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView statusText;
   /**
    * The four separators come from the upper_separator, lower_separator, center_separator and
    * bottom_separator ids, looked up in that order.
    */
   @NonNull
   public final View separatorUpper;
   @NonNull
   public final View separatorLower;
   @NonNull
   public final View separatorCenter;
   @NonNull
   public final View separatorBottom;
   @NonNull
   public final TextView firstText;
   @NonNull
   public final TextView secondText;
   @NonNull
   public final TextView thirdText;
   /**
    * Refers to the same object as rootView, because bind passes the cast root for both parameters.
    */
   @NonNull
   public final ConstraintLayout container;

  /**
   * This and the next three views are looked up in the constructor with no null check, so bind
   * does not throw when any of them is missing from the layout.
   */
  @NonNull
  public final View devModeTrigger;

  @NonNull
  public final View guideButton;

  @NonNull
  public final View importButton;

  @NonNull
  public final View registerButton;

   /**
    * Stores the eight views, the root and container without checks. The four extra lookups that
    * follow still run against rootView.
    */
   public SummaryCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusText, @NonNull View separatorUpper, @NonNull View separatorLower, @NonNull View separatorCenter,
                             @NonNull View separatorBottom, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull ConstraintLayout container) {
      this.rootView = rootView;
      this.statusText = statusText;
      this.separatorUpper = separatorUpper;
      this.separatorLower = separatorLower;
      this.separatorCenter = separatorCenter;
      this.separatorBottom = separatorBottom;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.container = container;
    // views the screen also uses, looked up by id
    this.devModeTrigger = ViewBindings.findChildViewById(rootView, R.id.devModeTrigger);
    this.guideButton = ViewBindings.findChildViewById(rootView, R.id.guideButton);
    this.importButton = ViewBindings.findChildViewById(rootView, R.id.importButton);
    this.registerButton = ViewBindings.findChildViewById(rootView, R.id.registerButton);
   }

   @NonNull
   public static SummaryCardBinding bind(@NonNull View rootView) {
      // id always holds the last looked-up view, so the exception names the missing one
      int id = R.id.status_text;
      // Lookups are nested, so each runs only after every earlier one succeeded, and id always
      // names the first failure. For example, if center_separator is absent, id holds
      // R.id.center_separator when control falls through to the throw.
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText != null) {
         id = R.id.upper_separator;
         View separatorUpper = ViewBindings.findChildViewById(rootView, id);
         if (separatorUpper != null) {
            id = R.id.lower_separator;
            View separatorLower = ViewBindings.findChildViewById(rootView, id);
            if (separatorLower != null) {
               id = R.id.center_separator;
               View separatorCenter = ViewBindings.findChildViewById(rootView, id);
               if (separatorCenter != null) {
                  id = R.id.bottom_separator;
                  View separatorBottom = ViewBindings.findChildViewById(rootView, id);
                  if (separatorBottom != null) {
                     id = R.id.first_text;
                     // The text lookups cast to TextView, so a view of another type under these
                     // ids raises ClassCastException here.
                     TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if (firstText != null) {
                        id = R.id.second_text;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                           id = R.id.third_text;
                           TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                           if (thirdText != null) {
                              // container needs no lookup because it is the root itself. A root
                              // that is not a ConstraintLayout fails this cast after all eight
                              // views were found.
                              ConstraintLayout container = (ConstraintLayout) rootView;
                              // Reached only when all eight lookups returned non-null. The
                              // argument order must match the constructor's parameter order.
                              return new SummaryCardBinding((ConstraintLayout) rootView, statusText, separatorUpper, separatorLower, separatorCenter, separatorBottom, firstText, secondText, thirdText, container);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup returned null. getResourceName supplies the readable name of the
      // id held in id for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false so the layout root is returned, letting parent supply
      // layout params only when it is non-null.
      View root = inflater.inflate(R.layout.summary_card, parent, false);
      if (attachToParent) {
         // Attaching by hand needs a non-null parent whenever attachToParent is true.
         parent.addView(root);
      }

      // bind runs after the optional attach, so a missing view throws with the root already in
      // parent.
      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      // Returns the stored root, which is the same view as container.
      return rootView;
   }
}
