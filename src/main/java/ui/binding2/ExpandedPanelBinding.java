/*
 * Gives typed access to the views of the expanded_panel layout: five separators, fifteen text
 * views, a footer text view and the root. Callers either inflate the layout through an inflate
 * method or hand an existing root to bind. Either way, bind resolves twenty-one ids in a fixed
 * order and builds the binding only if every lookup succeeds. If one fails, it throws with the
 * resource name of the first missing id. The constructor only stores the views, and container is
 * the same object as rootView.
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

public final class ExpandedPanelBinding implements ViewBinding {
   /**
    * The layout root. bind casts the given view to ConstraintLayout both for this field and for
    * container.
    */
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final View separatorTop;
   /**
    * Filled from the bottom_divider id, not an id named after the middle, so match fields to ids
    * through bind and not through their names.
    */
   @NonNull
   public final View separatorMiddle;
   @NonNull
   public final View separatorLeft;
   @NonNull
   public final View separatorRight;
   /**
    * Filled from the lower_divider id, which bind looks up fifth, after the left and right
    * dividers.
    */
   @NonNull
   public final View separatorBottom;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   /**
    * Second subtitle view, taken from expanded_subtitle2_text right after expanded_subtitle_text
    * in the lookup chain.
    */
   @NonNull
   public final TextView subtitle2Text;
   @NonNull
   public final TextView amountText;
   @NonNull
   public final TextView rateText;
   @NonNull
   public final TextView dateText;
   @NonNull
   public final TextView timeText;
   @NonNull
   public final TextView nameText;
   /**
    * Taken from expanded_code_text. Several of this layout's ids carry an expanded_ prefix, while
    * others, such as amount_text and rank_text, do not.
    */
   @NonNull
   public final TextView codeText;
   @NonNull
   public final TextView categoryText;
   @NonNull
   public final TextView volumeText;
   @NonNull
   public final TextView rankText;
   @NonNull
   public final TextView changeText;
   @NonNull
   public final TextView marketText;
   @NonNull
   public final TextView noteText;
   /**
    * Refers to the same object as rootView, because bind passes the cast root for both parameters.
    */
   @NonNull
   public final ConstraintLayout container;
   /**
    * The last required view, looked up only after container has been cast.
    */
   @NonNull
   public final TextView footerText;

   /**
    * Assigns each parameter to its field in order, with no checks and no extra lookups. All the
    * validation lives in bind, so direct callers must supply non-null views themselves.
    */
   public ExpandedPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View separatorTop, @NonNull View separatorMiddle,
                               @NonNull View separatorLeft, @NonNull View separatorRight, @NonNull View separatorBottom, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView subtitle2Text, @NonNull TextView amountText,
                               @NonNull TextView rateText, @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView nameText, @NonNull TextView codeText,
                               @NonNull TextView categoryText, @NonNull TextView volumeText, @NonNull TextView rankText, @NonNull TextView changeText, @NonNull TextView marketText,
                               @NonNull TextView noteText, @NonNull ConstraintLayout container, @NonNull TextView footerText) {
      this.rootView = rootView;
      this.separatorTop = separatorTop;
      this.separatorMiddle = separatorMiddle;
      this.separatorLeft = separatorLeft;
      this.separatorRight = separatorRight;
      this.separatorBottom = separatorBottom;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.subtitle2Text = subtitle2Text;
      this.amountText = amountText;
      this.rateText = rateText;
      this.dateText = dateText;
      this.timeText = timeText;
      this.nameText = nameText;
      this.codeText = codeText;
      this.categoryText = categoryText;
      this.volumeText = volumeText;
      this.rankText = rankText;
      this.changeText = changeText;
      this.marketText = marketText;
      this.noteText = noteText;
      this.container = container;
      this.footerText = footerText;
   }

   @NonNull
   public static ExpandedPanelBinding bind(@NonNull View rootView) {
      // id always holds the last looked-up view, so the exception names the missing one
      int id = R.id.top_divider;
      // Lookups are nested, so each one runs only when every earlier one succeeded. id always
      // names the first failure. For example, if rate_text is absent, the ten lookups before it
      // succeeded, id holds R.id.rate_text, and control drops straight to the throw.
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop != null) {
         id = R.id.bottom_divider;
         // The local separatorMiddle is filled from bottom_divider, and this ordering is what
         // fixes which constructor slot each divider lands in.
         View separatorMiddle = ViewBindings.findChildViewById(rootView, id);
         if (separatorMiddle != null) {
            id = R.id.left_divider;
            View separatorLeft = ViewBindings.findChildViewById(rootView, id);
            if (separatorLeft != null) {
               id = R.id.right_divider;
               View separatorRight = ViewBindings.findChildViewById(rootView, id);
               if (separatorRight != null) {
                  id = R.id.lower_divider;
                  View separatorBottom = ViewBindings.findChildViewById(rootView, id);
                  if (separatorBottom != null) {
                     id = R.id.expanded_title_text;
                     // A view found under this id but of another type fails the cast with
                     // ClassCastException rather than the missing-view exception.
                     TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if (titleText != null) {
                        id = R.id.expanded_subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                           id = R.id.expanded_subtitle2_text;
                           TextView subtitle2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                           if (subtitle2Text != null) {
                              id = R.id.amount_text;
                              TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (amountText != null) {
                                 id = R.id.rate_text;
                                 TextView rateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                 if (rateText != null) {
                                    id = R.id.date_text;
                                    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (dateText != null) {
                                       id = R.id.time_text;
                                       TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                       if (timeText != null) {
                                          id = R.id.name_text;
                                          TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                          if (nameText != null) {
                                             id = R.id.expanded_code_text;
                                             TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                             if (codeText != null) {
                                                id = R.id.category_text;
                                                TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (categoryText != null) {
                                                   id = R.id.volume_text;
                                                   TextView volumeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                   if (volumeText != null) {
                                                      id = R.id.rank_text;
                                                      TextView rankText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                      if (rankText != null) {
                                                         id = R.id.change_text;
                                                         TextView changeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                         if (changeText != null) {
                                                            id = R.id.market_text;
                                                            TextView marketText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (marketText != null) {
                                                               id = R.id.expanded_note_text;
                                                               TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                               if (noteText != null) {
                                                                  // container is the root itself, so it needs no
                                                                  // lookup. A root that is not a ConstraintLayout
                                                                  // fails here after twenty views were found, before
                                                                  // the footer lookup.
                                                                  ConstraintLayout container = (ConstraintLayout) rootView;
                                                                  id = R.id.expanded_footer_text;
                                                                  TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                  if (footerText != null) {
                                                                     // Reached only when all twenty-one lookups returned
                                                                     // non-null. The argument order must match the
                                                                     // constructor's parameter order exactly, because
                                                                     // most of the parameters share the type TextView and
                                                                     // a swap would still compile.
                                                                     return new ExpandedPanelBinding((ConstraintLayout) rootView, separatorTop, separatorMiddle, separatorLeft, separatorRight, separatorBottom, titleText, subtitleText, subtitle2Text, amountText, rateText, dateText, timeText, nameText, codeText, categoryText, volumeText, rankText, changeText, marketText, noteText, container, footerText);
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup returned null. getResourceName gives the id's package:type/entry
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing here means a binding is only ever built with every required view present.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ExpandedPanelBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience form that inflates with no parent and no attach, leaving the caller to place
      // the root.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ExpandedPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attachToRoot false, so the returned view is the layout root and can
      // go to bind. A non-null parent still supplies the root's layout params.
      View root = inflater.inflate(R.layout.expanded_panel, parent, false);
      if (attachToParent) {
         // Attaches after inflation when asked. This needs a non-null parent whenever
         // attachToParent is true.
         parent.addView(root);
      }

      // bind validates the tree after any attach, so a missing view throws with the root already
      // in parent.
      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      // The same view as container, returned as ViewBinding requires.
      return rootView;
   }
}
