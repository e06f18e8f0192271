/*
 * Binds the extended_form_layout layout to typed fields: a ConstraintLayout root, two dividers,
 * three separators, fifteen labels, and three EditText inputs each with a value TextView. inflate
 * builds the view tree and always delegates to bind, which can also wrap a root inflated
 * elsewhere. bind finds each child by id in a set order, returns a binding only when every one is
 * present, and otherwise throws naming the first id it missed. Fields are final and set once in
 * the constructor.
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

public final class ExtendedFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Same object as root; bind casts rootView for it instead of searching for a child.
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

    /**
     * Labels are declared interleaved (first, seventh, second, eighth and so on), but only the
     * constructor's parameter order governs which view lands in which field.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView tenthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView eleventhLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView twelfthLabel;

    @NonNull
    public final TextView thirteenthLabel;

    @NonNull
    public final TextView fourteenthLabel;

    @NonNull
    public final TextView fifteenthLabel;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View firstSeparator;

    @NonNull
    public final View secondSeparator;

    @NonNull
    public final View thirdSeparator;

    /**
     * bind passes arguments in this parameter order: dividers, separators, labels one to fifteen,
     * then contentLayout, inputs and values. Most share a type, so a misordered argument compiles
     * and binds the wrong view without any error.
     */
    public ExtendedFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull View topDivider, @NonNull View bottomDivider, @NonNull View firstSeparator,
            @NonNull View secondSeparator, @NonNull View thirdSeparator,
            @NonNull TextView firstLabel, @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
            @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
            @NonNull TextView seventhLabel, @NonNull TextView eighthLabel,
            @NonNull TextView ninthLabel, @NonNull TextView tenthLabel,
            @NonNull TextView eleventhLabel, @NonNull TextView twelfthLabel,
            @NonNull TextView thirteenthLabel, @NonNull TextView fourteenthLabel,
            @NonNull TextView fifteenthLabel,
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
        this.firstLabel = firstLabel;
        this.seventhLabel = seventhLabel;
        this.secondLabel = secondLabel;
        this.eighthLabel = eighthLabel;
        this.thirdLabel = thirdLabel;
        this.ninthLabel = ninthLabel;
        this.fourthLabel = fourthLabel;
        this.tenthLabel = tenthLabel;
        this.fifthLabel = fifthLabel;
        this.eleventhLabel = eleventhLabel;
        this.sixthLabel = sixthLabel;
        this.twelfthLabel = twelfthLabel;
        this.thirteenthLabel = thirteenthLabel;
        this.fourteenthLabel = fourteenthLabel;
        this.fifteenthLabel = fifteenthLabel;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.firstSeparator = firstSeparator;
        this.secondSeparator = secondSeparator;
        this.thirdSeparator = thirdSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExtendedFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the root detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtendedFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater produce suitable layout params while attaching
        // stays off; the addView below attaches only when attachToParent is true.
        View root = inflater.inflate(R.layout.extended_form_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All children are required, and the order of the lookups below decides which id gets
     * reported; if extendedFifthLabel and extendedFirstInput are both absent, the message names
     * extendedFifthLabel because labels are searched first.
     */
    @NonNull
    public static ExtendedFormBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so that its id can be reported.
        int id;
        // Each break leaves id set to the id just looked up and jumps past the block to the throw,
        // so the return at the end of the block is the only way out without an exception.
        missingId: {
            id = R.id.topDivider;
            // Divider and separator lookups stay typed as View and need no cast; the label, input
            // and value lookups are cast, so a view of the wrong class raises ClassCastException
            // rather than the missing-view error.
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Separator ids carry the extended prefix, while the two dividers above use the
            // unprefixed topDivider and bottomDivider ids.
            id = R.id.extendedFirstSeparator;
            View firstSeparator = ViewBindings.findChildViewById(rootView, id);
            if (firstSeparator == null) {
                break missingId;
            }

            id = R.id.extendedSecondSeparator;
            View secondSeparator = ViewBindings.findChildViewById(rootView, id);
            if (secondSeparator == null) {
                break missingId;
            }

            id = R.id.extendedThirdSeparator;
            View thirdSeparator = ViewBindings.findChildViewById(rootView, id);
            if (thirdSeparator == null) {
                break missingId;
            }

            // Labels are searched from first to fifteenth, so a gap in the layout is reported at
            // the lowest-numbered missing label.
            id = R.id.extendedFirstLabel;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.extendedSecondLabel;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.extendedThirdLabel;
            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.extendedFourthLabel;
            TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.extendedFifthLabel;
            TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.extendedSixthLabel;
            TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.extendedSeventhLabel;
            TextView seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = R.id.extendedEighthLabel;
            TextView eighthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eighthLabel == null) {
                break missingId;
            }

            id = R.id.extendedNinthLabel;
            TextView ninthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ninthLabel == null) {
                break missingId;
            }

            id = R.id.extendedTenthLabel;
            TextView tenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tenthLabel == null) {
                break missingId;
            }

            id = R.id.extendedEleventhLabel;
            TextView eleventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eleventhLabel == null) {
                break missingId;
            }

            id = R.id.extendedTwelfthLabel;
            TextView twelfthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (twelfthLabel == null) {
                break missingId;
            }

            id = R.id.extendedThirteenthLabel;
            TextView thirteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirteenthLabel == null) {
                break missingId;
            }

            id = R.id.extendedFourteenthLabel;
            TextView fourteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourteenthLabel == null) {
                break missingId;
            }

            id = R.id.extendedFifteenthLabel;
            TextView fifteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifteenthLabel == null) {
                break missingId;
            }

            // The root is cast after the twenty label, divider and separator lookups succeed, so a
            // root that is not a ConstraintLayout throws ClassCastException only at this point.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // Inputs are searched before their value views, so a layout missing both
            // extendedFirstInput and extendedFirstValue reports the input.
            id = R.id.extendedFirstInput;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.extendedSecondInput;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.extendedThirdInput;
            EditText thirdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.extendedFirstValue;
            TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstValue == null) {
                break missingId;
            }

            id = R.id.extendedSecondValue;
            TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondValue == null) {
                break missingId;
            }

            id = R.id.extendedThirdValue;
            TextView thirdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdValue == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's order, which differs from the field
            // declaration order; the root is cast again here for the root field.
            return new ExtendedFormBinding((ConstraintLayout) rootView, topDivider, bottomDivider, firstSeparator, secondSeparator, thirdSeparator, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel, tenthLabel, eleventhLabel, twelfthLabel, thirteenthLabel, fourteenthLabel, fifteenthLabel, contentLayout, firstInput, secondInput, thirdInput, firstValue, secondValue, thirdValue);
        }
        // Only a break reaches here, so id is the first missing id; getResourceName resolves it to
        // a name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
