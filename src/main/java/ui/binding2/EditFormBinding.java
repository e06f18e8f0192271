/*
 * Binds the edit_form_layout layout to typed fields: a ConstraintLayout root, three EditText
 * inputs with their three value TextViews, eight captions, two hints, title and subtitle labels,
 * and divider and separator views. The inflate overloads create the tree and pass it to bind; bind
 * looks each child up by id in a fixed order and either builds the binding from all of them or
 * throws naming the first id it could not find. The binding only holds view references and keeps
 * no other state.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Refers to the same object as root: bind fills it by casting rootView, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final EditText thirdInput;

    @NonNull
    public final TextView firstValue;

    @NonNull
    public final TextView secondValue;

    @NonNull
    public final TextView thirdValue;

    @NonNull
    public final TextView firstCaption;

    @NonNull
    public final TextView secondCaption;

    @NonNull
    public final TextView thirdCaption;

    @NonNull
    public final TextView fourthCaption;

    @NonNull
    public final TextView fifthCaption;

    @NonNull
    public final TextView sixthCaption;

    @NonNull
    public final TextView seventhCaption;

    @NonNull
    public final TextView eighthCaption;

    @NonNull
    public final TextView firstHint;

    @NonNull
    public final TextView secondHint;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View firstSeparator;

    @NonNull
    public final View secondSeparator;

    /**
     * Parameter order differs from the field order; bind must pass the views in exactly this
     * order, and since most parameters share the type TextView or View, a swapped argument still
     * compiles but silently binds the wrong view.
     */
    public EditFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull View topDivider, @NonNull View bottomDivider,
            @NonNull TextView titleLabel, @NonNull TextView subtitleLabel,
            @NonNull View firstSeparator, @NonNull View secondSeparator,
            @NonNull TextView firstHint, @NonNull TextView secondHint,
            @NonNull TextView firstCaption, @NonNull TextView secondCaption,
            @NonNull TextView thirdCaption, @NonNull TextView fourthCaption,
            @NonNull TextView fifthCaption, @NonNull TextView sixthCaption,
            @NonNull TextView seventhCaption, @NonNull TextView eighthCaption,
            @NonNull ConstraintLayout contentLayout, @NonNull EditText firstInput,
            @NonNull EditText secondInput, @NonNull EditText thirdInput,
            @NonNull TextView firstValue, @NonNull TextView secondValue,
            @NonNull TextView thirdValue) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.firstCaption = firstCaption;
        this.secondCaption = secondCaption;
        this.thirdCaption = thirdCaption;
        this.fourthCaption = fourthCaption;
        this.fifthCaption = fifthCaption;
        this.sixthCaption = sixthCaption;
        this.seventhCaption = seventhCaption;
        this.eighthCaption = eighthCaption;
        this.firstHint = firstHint;
        this.secondHint = secondHint;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.firstSeparator = firstSeparator;
        this.secondSeparator = secondSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attaching is done below by
        // addView and only when attachToParent is true.
        View root = inflater.inflate(R.layout.edit_form_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every child is required; the lookups run in the order below and the first null ends the
     * search, so with both titleLabel and editFirstInput absent the message names titleLabel only.
     */
    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so that its id can be reported.
        int id;
        // On any break, id still holds the id that failed, and control falls through to the throw
        // after the block; the only normal exit from the block is the return.
        missingId: {
            id = R.id.topDivider;
            // Plain View lookups need no cast; the TextView and EditText lookups below are cast,
            // so a view of the wrong class throws ClassCastException instead of the missing-view
            // error.
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.subtitleLabel;
            TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.editFirstSeparator;
            View firstSeparator = ViewBindings.findChildViewById(rootView, id);
            if (firstSeparator == null) {
                break missingId;
            }

            id = R.id.editSecondSeparator;
            View secondSeparator = ViewBindings.findChildViewById(rootView, id);
            if (secondSeparator == null) {
                break missingId;
            }

            id = R.id.editFirstHint;
            TextView firstHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstHint == null) {
                break missingId;
            }

            id = R.id.editSecondHint;
            TextView secondHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondHint == null) {
                break missingId;
            }

            id = R.id.editFirstCaption;
            TextView firstCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstCaption == null) {
                break missingId;
            }

            id = R.id.editSecondCaption;
            TextView secondCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondCaption == null) {
                break missingId;
            }

            id = R.id.editThirdCaption;
            TextView thirdCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCaption == null) {
                break missingId;
            }

            id = R.id.editFourthCaption;
            TextView fourthCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthCaption == null) {
                break missingId;
            }

            id = R.id.editFifthCaption;
            TextView fifthCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthCaption == null) {
                break missingId;
            }

            id = R.id.editSixthCaption;
            TextView sixthCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sixthCaption == null) {
                break missingId;
            }

            id = R.id.editSeventhCaption;
            TextView seventhCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (seventhCaption == null) {
                break missingId;
            }

            id = R.id.editEighthCaption;
            TextView eighthCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eighthCaption == null) {
                break missingId;
            }

            // Cast here, after the first sixteen lookups have succeeded, so a root that is not a
            // ConstraintLayout fails with ClassCastException only when those views are all
            // present.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The inputs and values are looked up after contentLayout is taken, so their absence
            // is reported only once every divider, label, hint and caption has been found.
            id = R.id.editFirstInput;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.editSecondInput;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.editThirdInput;
            EditText thirdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.editFirstValue;
            TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstValue == null) {
                break missingId;
            }

            id = R.id.editSecondValue;
            TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondValue == null) {
                break missingId;
            }

            id = R.id.editThirdValue;
            TextView thirdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdValue == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the field order; reordering
            // either side must keep the two in step.
            return new EditFormBinding((ConstraintLayout) rootView, topDivider, bottomDivider, titleLabel, subtitleLabel, firstSeparator, secondSeparator, firstHint, secondHint, firstCaption, secondCaption, thirdCaption, fourthCaption, fifthCaption, sixthCaption, seventhCaption, eighthCaption, contentLayout, firstInput, secondInput, thirdInput, firstValue, secondValue, thirdValue);
        }
        // Reached only through a break, so id is always the id of a missing view, which
        // getResourceName turns into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
