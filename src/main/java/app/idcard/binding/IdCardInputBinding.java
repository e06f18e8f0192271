/*
 * Inflates or wraps the id_card_input layout and holds its root ConstraintLayout, forty-nine
 * required child views and three more views in final fields. inflate passes a null parent to
 * inflateAndAttach. inflateAndAttach inflates the layout, adds it to a parent only on request, and
 * always hands the inflated view to bind. bind resolves the forty-nine children one at a time in a
 * fixed order and throws on the first miss, so only a fully populated layout reaches the
 * constructor. The constructor stores those views and then looks up the three WarnView fields
 * itself, which bind never checks.
 */
package app.idcard.binding;

import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.recognize.idcard.ui.widget.IDConfirmButton;
import com.pririnor.welritec.recognize.idcard.ui.widget.TouchUpAwareConstraintLayout;
import resources.R;

/**
 * Each instance belongs to one inflated view tree. The fields are references into that tree, and
 * nothing here adds, removes or replaces views, so the binding stays valid only as long as that
 * tree is in use.
 */
public final class IdCardInputBinding implements ViewBinding {
    /**
     * Holds the view handed to bind, cast to ConstraintLayout. getRoot returns it, and every view
     * bind resolves was found beneath it.
     */
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView titleText;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ConstraintLayout formLayout;
    /**
     * Typed as the project class TouchUpAwareConstraintLayout, so bind accepts the view under
     * R.id.touchLayout only if it is that class or extends it.
     */
    @NonNull public final TouchUpAwareConstraintLayout touchLayout;
    @NonNull public final ScrollView scrollView;
    @NonNull public final ConstraintLayout headerLayout;
    /**
     * Plain View: bind fetches it without a cast, so any widget class under R.id.separatorView is
     * accepted. lineView, the divider fields, separatorInput, submitView and topDivider are typed
     * the same way.
     */
    @NonNull public final View separatorView;
    @NonNull public final ConstraintLayout footerLayout;
    @NonNull public final TextView subtitleText;
    @NonNull public final View lineView;
    @NonNull public final EditText nameInput;
    @NonNull public final TextView nameLabel;
    /**
     * Must be the project class IDConfirmButton or a subclass. A different class under
     * R.id.confirmButton makes bind throw ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull public final IDConfirmButton confirmButton;
    @NonNull public final ImageView statusImage;
    @NonNull public final TextView hintText;
    /**
     * Comes from the Lottie library. The layout must declare R.id.loadingAnimation with this view
     * class, or a subclass, for bind to get past its seventeenth lookup.
     */
    @NonNull public final LottieAnimationView loadingAnimation;
    @NonNull public final ConstraintLayout cardLayout;
    @NonNull public final ImageView cardImageView;
    @NonNull public final TextView cardTitle;
    @NonNull public final ConstraintLayout issuerLayout;
    @NonNull public final EditText numberInput;
    @NonNull public final View numberDivider;
    @NonNull public final ConstraintLayout addressLayout;
    @NonNull public final EditText issueInput;
    @NonNull public final View issueDivider;
    @NonNull public final TextView issueLabel;
    @NonNull public final TextView expiryLabel;
    @NonNull public final TextView noticeText;
    @NonNull public final ConstraintLayout issueLayout;
    /**
     * nameInput, nameInputView and nameInputView2 are three separate EditText fields bound from
     * three separate IDs, and bind requires all three to be present.
     */
    @NonNull public final EditText nameInputView;
    @NonNull public final View expiryDivider;
    @NonNull public final ConstraintLayout expiryLayout;
    @NonNull public final EditText expiryInput;
    @NonNull public final View addressDivider;
    @NonNull public final ConstraintLayout birthLayout;
    @NonNull public final EditText addressInput;
    @NonNull public final View birthDivider;
    @NonNull public final ConstraintLayout topLayout;
    @NonNull public final EditText nameInputView2;
    @NonNull public final View midDivider;
    @NonNull public final View separatorInput;
    @NonNull public final View submitView;
    @NonNull public final View topDivider;
    @NonNull public final ImageView statusImageView;
    @NonNull public final TextView helpText;
    @NonNull public final TextView subtitleText2;
    /**
     * android.widget.Space, bound from R.id.spacer in the forty-eighth lookup. It must be present
     * even though a Space draws nothing.
     */
    @NonNull public final Space spacer;
    @NonNull public final ConstraintLayout bottomLayout;
    /**
     * Unlike the fields above, these three are not constructor parameters; the constructor looks
     * them up itself. bind therefore never fails over them, and an ID absent from the layout
     * leaves its field null despite the annotation.
     */
    @NonNull public final View rrnWarnView;
    @NonNull public final View issueDateWarnView;
    @NonNull public final View serialNumberWarnView;

    public IdCardInputBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout formLayout,
            @NonNull TouchUpAwareConstraintLayout touchLayout,
            @NonNull ScrollView scrollView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull View separatorView,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextView subtitleText,
            @NonNull View lineView,
            @NonNull EditText nameInput,
            @NonNull TextView nameLabel,
            @NonNull IDConfirmButton confirmButton,
            @NonNull ImageView statusImage,
            @NonNull TextView hintText,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull ConstraintLayout cardLayout,
            @NonNull ImageView cardImageView,
            @NonNull TextView cardTitle,
            @NonNull ConstraintLayout issuerLayout,
            @NonNull EditText numberInput,
            @NonNull View numberDivider,
            @NonNull ConstraintLayout addressLayout,
            @NonNull EditText issueInput,
            @NonNull View issueDivider,
            @NonNull TextView issueLabel,
            @NonNull TextView expiryLabel,
            @NonNull TextView noticeText,
            @NonNull ConstraintLayout issueLayout,
            @NonNull EditText nameInputView,
            @NonNull View expiryDivider,
            @NonNull ConstraintLayout expiryLayout,
            @NonNull EditText expiryInput,
            @NonNull View addressDivider,
            @NonNull ConstraintLayout birthLayout,
            @NonNull EditText addressInput,
            @NonNull View birthDivider,
            @NonNull ConstraintLayout topLayout,
            @NonNull EditText nameInputView2,
            @NonNull View midDivider,
            @NonNull View separatorInput,
            @NonNull View submitView,
            @NonNull View topDivider,
            @NonNull ImageView statusImageView,
            @NonNull TextView helpText,
            @NonNull TextView subtitleText2,
            @NonNull Space spacer,
            @NonNull ConstraintLayout bottomLayout) {
        // Each parameter is stored under its own name, so the order of these assignments does not
        // matter. Only the argument order in bind's call has to match the parameter list.
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.formLayout = formLayout;
        this.touchLayout = touchLayout;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.separatorView = separatorView;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.lineView = lineView;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.confirmButton = confirmButton;
        this.statusImage = statusImage;
        this.hintText = hintText;
        this.loadingAnimation = loadingAnimation;
        this.cardLayout = cardLayout;
        this.cardImageView = cardImageView;
        this.cardTitle = cardTitle;
        this.issuerLayout = issuerLayout;
        this.numberInput = numberInput;
        this.numberDivider = numberDivider;
        this.addressLayout = addressLayout;
        this.issueInput = issueInput;
        this.issueDivider = issueDivider;
        this.issueLabel = issueLabel;
        this.expiryLabel = expiryLabel;
        this.noticeText = noticeText;
        this.issueLayout = issueLayout;
        this.nameInputView = nameInputView;
        this.expiryDivider = expiryDivider;
        this.expiryLayout = expiryLayout;
        this.expiryInput = expiryInput;
        this.addressDivider = addressDivider;
        this.birthLayout = birthLayout;
        this.addressInput = addressInput;
        this.birthDivider = birthDivider;
        this.topLayout = topLayout;
        this.nameInputView2 = nameInputView2;
        this.midDivider = midDivider;
        this.separatorInput = separatorInput;
        this.submitView = submitView;
        this.topDivider = topDivider;
        this.statusImageView = statusImageView;
        this.helpText = helpText;
        this.subtitleText2 = subtitleText2;
        this.spacer = spacer;
        this.bottomLayout = bottomLayout;
        // findViewById checks the root itself before searching its descendants, unlike the
        // child-only search in bind. When called through bind, rootView is the same view that
        // already passed all forty-nine checks. When the constructor is called directly, these
        // lookups run against whatever root is given and may return null.
        this.rrnWarnView = rootView.findViewById(R.id.rrnWarnView);
        this.issueDateWarnView = rootView.findViewById(R.id.issueDateWarnView);
        this.serialNumberWarnView = rootView.findViewById(R.id.serialNumberWarnView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Always the view bind received. After inflateAndAttach this is the inflated layout root,
        // not parent, even when that root was added to parent.
        return rootLayout;
    }

    @NonNull
    public static IdCardInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, inflate has nothing to build layout params from, so the layout_
        // attributes on the XML root are not turned into params. Adding the view to a container
        // later without params leaves that container to supply defaults.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static IdCardInputBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the return value is the layout root rather than parent, which
        // is what bind must receive. A non-null parent is still used to create the root's layout
        // params, so this call also serves a caller that wants correct params but will attach the
        // view itself.
        View view = inflater.inflate(R.layout.id_card_input, parent, false);
        if (attachToParent) {
            // parent is used here without a check, so attachToParent true requires a non-null
            // parent. addView keeps the layout params that inflate already set on the view.
            parent.addView(view);
        }
        // With attachToParent true, the view is already inside parent when bind runs. If bind
        // throws, that view stays attached while the caller gets no binding.
        return bind(view);
    }

    // Looks up every child view; the ID of the first missing one is reported in the exception.
    @NonNull
    public static IdCardInputBinding bind(@NonNull View rootView) {
        // cardImage carries the ID of the lookup in progress and is overwritten before each of the
        // forty-nine lookups, so when a check fails and control falls out of the nesting it still
        // holds that ID. For example, with R.id.iconImage and R.id.titleText present but
        // R.id.contentLayout absent, two checks pass, cardImage is set to R.id.contentLayout, the
        // third check fails, and the message names contentLayout.
        int cardImage = R.id.iconImage;
        // findChildViewById walks the children of rootView and asks each for the ID, so rootView
        // itself is never matched. A rootView that is not a ViewGroup yields null here, and the
        // error names iconImage. A null result survives the cast, since casting null always
        // succeeds in Java, and is caught by the check below. Each of the forty-nine lookups
        // starts a fresh search from the root.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, cardImage);
        if (iconImage != null) {
            cardImage = R.id.titleText;
            // A miss at this second step throws away the iconImage already found. No partly filled
            // binding is ever returned or stored, so a later call repeats every lookup from the
            // start.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, cardImage);
            if (titleText != null) {
                cardImage = R.id.contentLayout;
                // A view of another class under this ID throws ClassCastException at the cast,
                // before the null check. Wrong types and missing views therefore end in different
                // exceptions, and only the missing case produces the message built at the end.
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                if (contentLayout != null) {
                    cardImage = R.id.formLayout;
                    // The search reaches any depth below the root. If the ID occurs more than
                    // once, the first match found while scanning the root's children in order is
                    // used, and the other views with that ID are never bound.
                    ConstraintLayout formLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                    if (formLayout != null) {
                        // Fifth step. The cast to TouchUpAwareConstraintLayout is stricter than
                        // the ConstraintLayout casts around it: a plain ConstraintLayout under
                        // R.id.touchLayout fails at the cast even though it would pass every other
                        // layout lookup.
                        cardImage = R.id.touchLayout;
                        TouchUpAwareConstraintLayout touchLayout =
                                (TouchUpAwareConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                        if (touchLayout != null) {
                            cardImage = R.id.scrollView;
                            // Sixth of forty-nine lookups. Views nested inside this ScrollView are
                            // still found by the later lookups, because the search is not limited
                            // to direct children of the root.
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, cardImage);
                            if (scrollView != null) {
                                cardImage = R.id.headerLayout;
                                // A miss here drops the six views already found. Nothing is cached
                                // between calls, so each bind on a new view repeats the full
                                // chain.
                                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                                if (headerLayout != null) {
                                    cardImage = R.id.separatorView;
                                    // No cast, so the result is used as a plain View and any
                                    // widget class with R.id.separatorView passes. The only
                                    // failure left for this step is absence.
                                    View separatorView = ViewBindings.findChildViewById(rootView, cardImage);
                                    if (separatorView != null) {
                                        cardImage = R.id.footerLayout;
                                        // Ninth step. Subclasses of ConstraintLayout also pass
                                        // this cast, so a more specific layout class under
                                        // R.id.footerLayout is accepted.
                                        ConstraintLayout footerLayout =
                                                (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                                        if (footerLayout != null) {
                                            cardImage = R.id.subtitleText;
                                            // TextView casts also accept subclasses such as
                                            // EditText, since EditText extends TextView. Only a
                                            // view outside that hierarchy under R.id.subtitleText
                                            // fails at the cast.
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, cardImage);
                                            if (subtitleText != null) {
                                                cardImage = R.id.lineView;
                                                // Eleventh step, another uncast View. A missing
                                                // R.id.lineView is reported as lineView, although
                                                // ten views were already found.
                                                View lineView = ViewBindings.findChildViewById(rootView, cardImage);
                                                if (lineView != null) {
                                                    cardImage = R.id.nameInput;
                                                    // The reverse does not hold: an EditText cast
                                                    // rejects a plain TextView, so R.id.nameInput must
                                                    // inflate to EditText or a subclass.
                                                    EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, cardImage);
                                                    if (nameInput != null) {
                                                        cardImage = R.id.nameLabel;
                                                        TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, cardImage);
                                                        if (nameLabel != null) {
                                                            cardImage = R.id.confirmButton;
                                                            // Fourteenth step and the only lookup cast to
                                                            // IDConfirmButton. A layout that declares a
                                                            // different button class under R.id.confirmButton
                                                            // fails at this point.
                                                            IDConfirmButton confirmButton =
                                                                    (IDConfirmButton) ViewBindings.findChildViewById(rootView, cardImage);
                                                            if (confirmButton != null) {
                                                                cardImage = R.id.statusImage;
                                                                // statusImage here and statusImageView at the
                                                                // forty-fifth lookup are separate ImageView fields
                                                                // from separate IDs, and both must be present.
                                                                ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, cardImage);
                                                                if (statusImage != null) {
                                                                    cardImage = R.id.hintText;
                                                                    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, cardImage);
                                                                    if (hintText != null) {
                                                                        cardImage = R.id.loadingAnimation;
                                                                        // Example: a layout missing only
                                                                        // R.id.loadingAnimation passes sixteen checks, sets
                                                                        // cardImage to that ID, fails the seventeenth check,
                                                                        // and the message names loadingAnimation.
                                                                        LottieAnimationView loadingAnimation =
                                                                                (LottieAnimationView) ViewBindings.findChildViewById(rootView, cardImage);
                                                                        if (loadingAnimation != null) {
                                                                            cardImage = R.id.cardLayout;
                                                                            // Eighteenth step. Each successful check opens one
                                                                            // more nested block, so seventeen blocks are already
                                                                            // open here, and the single return sits inside all
                                                                            // forty-nine.
                                                                            ConstraintLayout cardLayout =
                                                                                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                                                                            if (cardLayout != null) {
                                                                                cardImage = R.id.cardImageView;
                                                                                // cardImageView is an ImageView field bound from
                                                                                // R.id.cardImageView. The int variable cardImage is
                                                                                // a separate thing that only carries IDs between the
                                                                                // lookups and the final message.
                                                                                ImageView cardImageView =
                                                                                        (ImageView) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                if (cardImageView != null) {
                                                                                    cardImage = R.id.cardTitle;
                                                                                    TextView cardTitle =
                                                                                            (TextView) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                    if (cardTitle != null) {
                                                                                        cardImage = R.id.issuerLayout;
                                                                                        ConstraintLayout issuerLayout =
                                                                                                (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                        if (issuerLayout != null) {
                                                                                            cardImage = R.id.numberInput;
                                                                                            // Twenty-second lookup, an EditText. numberDivider,
                                                                                            // right after it, is an uncast View, so of these two
                                                                                            // only this one can fail by type.
                                                                                            EditText numberInput =
                                                                                                    (EditText) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                            if (numberInput != null) {
                                                                                                cardImage = R.id.numberDivider;
                                                                                                View numberDivider =
                                                                                                        ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                if (numberDivider != null) {
                                                                                                    cardImage = R.id.addressLayout;
                                                                                                    ConstraintLayout addressLayout =
                                                                                                            (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                    if (addressLayout != null) {
                                                                                                        cardImage = R.id.issueInput;
                                                                                                        EditText issueInput =
                                                                                                                (EditText) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                        if (issueInput != null) {
                                                                                                            cardImage = R.id.issueDivider;
                                                                                                            View issueDivider =
                                                                                                                    ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                            if (issueDivider != null) {
                                                                                                                cardImage = R.id.issueLabel;
                                                                                                                TextView issueLabel =
                                                                                                                        (TextView) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                if (issueLabel != null) {
                                                                                                                    cardImage = R.id.expiryLabel;
                                                                                                                    TextView expiryLabel =
                                                                                                                            (TextView) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                    if (expiryLabel != null) {
                                                                                                                        cardImage = R.id.noticeText;
                                                                                                                        TextView noticeText =
                                                                                                                                (TextView) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                        if (noticeText != null) {
                                                                                                                            cardImage = R.id.issueLayout;
                                                                                                                            // Thirtieth step. A failure from here on discards
                                                                                                                            // twenty-nine views that were already found.
                                                                                                                            ConstraintLayout issueLayout =
                                                                                                                                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                            if (issueLayout != null) {
                                                                                                                                cardImage = R.id.nameInputView;
                                                                                                                                // Thirty-first lookup. nameInputView must be found
                                                                                                                                // under its own ID even though nameInput was already
                                                                                                                                // bound at step twelve; neither stands in for the
                                                                                                                                // other.
                                                                                                                                EditText nameInputView =
                                                                                                                                        (EditText) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                if (nameInputView != null) {
                                                                                                                                    cardImage = R.id.expiryDivider;
                                                                                                                                    View expiryDivider =
                                                                                                                                            ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                    if (expiryDivider != null) {
                                                                                                                                        cardImage = R.id.expiryLayout;
                                                                                                                                        ConstraintLayout expiryLayout =
                                                                                                                                                (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                        if (expiryLayout != null) {
                                                                                                                                            cardImage = R.id.expiryInput;
                                                                                                                                            // Example: a layout missing only R.id.expiryInput
                                                                                                                                            // passes thirty-three checks. This step sets
                                                                                                                                            // cardImage to R.id.expiryInput, the null check
                                                                                                                                            // fails, and control drops out of the thirty-three
                                                                                                                                            // open blocks to the throw, reporting expiryInput.
                                                                                                                                            EditText expiryInput =
                                                                                                                                                    (EditText) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                            if (expiryInput != null) {
                                                                                                                                                cardImage = R.id.addressDivider;
                                                                                                                                                View addressDivider =
                                                                                                                                                        ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                if (addressDivider != null) {
                                                                                                                                                    cardImage = R.id.birthLayout;
                                                                                                                                                    ConstraintLayout birthLayout =
                                                                                                                                                            (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                    if (birthLayout != null) {
                                                                                                                                                        cardImage = R.id.addressInput;
                                                                                                                                                        // The lookup order, fixed by this nesting, decides
                                                                                                                                                        // which view the message names when several are
                                                                                                                                                        // missing. With both R.id.birthLayout and
                                                                                                                                                        // R.id.addressInput absent, only birthLayout is
                                                                                                                                                        // reported. Adding it back makes the next call
                                                                                                                                                        // report addressInput.
                                                                                                                                                        EditText addressInput =
                                                                                                                                                                (EditText) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                        if (addressInput != null) {
                                                                                                                                                            cardImage = R.id.birthDivider;
                                                                                                                                                            View birthDivider =
                                                                                                                                                                    ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                            if (birthDivider != null) {
                                                                                                                                                                cardImage = R.id.topLayout;
                                                                                                                                                                ConstraintLayout topLayout =
                                                                                                                                                                        (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                                if (topLayout != null) {
                                                                                                                                                                    cardImage = R.id.nameInputView2;
                                                                                                                                                                    EditText nameInputView2 =
                                                                                                                                                                            (EditText) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                                    if (nameInputView2 != null) {
                                                                                                                                                                        cardImage = R.id.midDivider;
                                                                                                                                                                        // Lookups forty-one to forty-four are all uncast
                                                                                                                                                                        // View lookups, so at these steps only a missing ID
                                                                                                                                                                        // can stop bind; a different widget type under these
                                                                                                                                                                        // IDs is not detected.
                                                                                                                                                                        View midDivider =
                                                                                                                                                                                ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                                        if (midDivider != null) {
                                                                                                                                                                            cardImage = R.id.separatorInput;
                                                                                                                                                                            View separatorInput =
                                                                                                                                                                                    ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                                            if (separatorInput != null) {
                                                                                                                                                                                cardImage = R.id.submitView;
                                                                                                                                                                                // submitView is stored as a plain View, so the
                                                                                                                                                                                // binding exposes no more specific type for it.
                                                                                                                                                                                View submitView =
                                                                                                                                                                                        ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                                                if (submitView != null) {
                                                                                                                                                                                    cardImage = R.id.topDivider;
                                                                                                                                                                                    View topDivider =
                                                                                                                                                                                            ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                                                    if (topDivider != null) {
                                                                                                                                                                                        cardImage = R.id.statusImageView;
                                                                                                                                                                                        ImageView statusImageView =
                                                                                                                                                                                                (ImageView) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                                                        if (statusImageView != null) {
                                                                                                                                                                                            cardImage = R.id.helpText;
                                                                                                                                                                                            TextView helpText =
                                                                                                                                                                                                    (TextView) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                                                            if (helpText != null) {
                                                                                                                                                                                                cardImage = R.id.subtitleText2;
                                                                                                                                                                                                // subtitleText2 comes from R.id.subtitleText2 and is
                                                                                                                                                                                                // separate from subtitleText at step ten.
                                                                                                                                                                                                TextView subtitleText2 =
                                                                                                                                                                                                        (TextView) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                                                                if (subtitleText2 != null) {
                                                                                                                                                                                                    cardImage = R.id.spacer;
                                                                                                                                                                                                    // Space cast at step forty-eight. A view of any
                                                                                                                                                                                                    // other class under R.id.spacer throws
                                                                                                                                                                                                    // ClassCastException here.
                                                                                                                                                                                                    Space spacer =
                                                                                                                                                                                                            (Space) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                                                                    if (spacer != null) {
                                                                                                                                                                                                        cardImage = R.id.bottomLayout;
                                                                                                                                                                                                        // Last of the forty-nine lookups. If only this one
                                                                                                                                                                                                        // is missing, forty-eight views are found before the
                                                                                                                                                                                                        // message names bottomLayout.
                                                                                                                                                                                                        ConstraintLayout bottomLayout =
                                                                                                                                                                                                                (ConstraintLayout) ViewBindings.findChildViewById(rootView, cardImage);
                                                                                                                                                                                                        if (bottomLayout != null) {
                                                                                                                                                                                                            // Reached only when every check has passed. rootView
                                                                                                                                                                                                            // is cast here, after all the children, so a root
                                                                                                                                                                                                            // that is not a ConstraintLayout but also lacks a
                                                                                                                                                                                                            // child reports the missing child rather than the
                                                                                                                                                                                                            // cast. The arguments must stay in constructor
                                                                                                                                                                                                            // parameter order. With so many neighbours of the
                                                                                                                                                                                                            // same type, such as the four uncast Views from
                                                                                                                                                                                                            // midDivider to topDivider, a swap here would
                                                                                                                                                                                                            // compile unnoticed.
                                                                                                                                                                                                            return new IdCardInputBinding(
                                                                                                                                                                                                                    (ConstraintLayout) rootView,
                                                                                                                                                                                                                    iconImage,
                                                                                                                                                                                                                    titleText,
                                                                                                                                                                                                                    contentLayout,
                                                                                                                                                                                                                    formLayout,
                                                                                                                                                                                                                    touchLayout,
                                                                                                                                                                                                                    scrollView,
                                                                                                                                                                                                                    headerLayout,
                                                                                                                                                                                                                    separatorView,
                                                                                                                                                                                                                    footerLayout,
                                                                                                                                                                                                                    subtitleText,
                                                                                                                                                                                                                    lineView,
                                                                                                                                                                                                                    nameInput,
                                                                                                                                                                                                                    nameLabel,
                                                                                                                                                                                                                    confirmButton,
                                                                                                                                                                                                                    statusImage,
                                                                                                                                                                                                                    hintText,
                                                                                                                                                                                                                    loadingAnimation,
                                                                                                                                                                                                                    cardLayout,
                                                                                                                                                                                                                    cardImageView,
                                                                                                                                                                                                                    cardTitle,
                                                                                                                                                                                                                    issuerLayout,
                                                                                                                                                                                                                    numberInput,
                                                                                                                                                                                                                    numberDivider,
                                                                                                                                                                                                                    addressLayout,
                                                                                                                                                                                                                    issueInput,
                                                                                                                                                                                                                    issueDivider,
                                                                                                                                                                                                                    issueLabel,
                                                                                                                                                                                                                    expiryLabel,
                                                                                                                                                                                                                    noticeText,
                                                                                                                                                                                                                    issueLayout,
                                                                                                                                                                                                                    nameInputView,
                                                                                                                                                                                                                    expiryDivider,
                                                                                                                                                                                                                    expiryLayout,
                                                                                                                                                                                                                    expiryInput,
                                                                                                                                                                                                                    addressDivider,
                                                                                                                                                                                                                    birthLayout,
                                                                                                                                                                                                                    addressInput,
                                                                                                                                                                                                                    birthDivider,
                                                                                                                                                                                                                    topLayout,
                                                                                                                                                                                                                    nameInputView2,
                                                                                                                                                                                                                    midDivider,
                                                                                                                                                                                                                    separatorInput,
                                                                                                                                                                                                                    submitView,
                                                                                                                                                                                                                    topDivider,
                                                                                                                                                                                                                    statusImageView,
                                                                                                                                                                                                                    helpText,
                                                                                                                                                                                                                    subtitleText2,
                                                                                                                                                                                                                    spacer,
                                                                                                                                                                                                                    bottomLayout);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls out of every open block to here, with cardImage still holding the
        // ID of the lookup that failed. getResourceName turns that ID into a name of the form
        // package:id/entry for the message. Throwing instead of returning null means callers never
        // receive a binding with a required field left unset.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(cardImage));
    }
}
