/*
 * Collects the ConstraintLayout root of the main_tab_bar layout and 23 of its descendants into one
 * object with final fields. bind walks the ids in a fixed order, each lookup nested inside the
 * success of the one before, and calls the constructor only when all 23 are found. The int i
 * tracks the id being tried, so the single throw at the end reports the first missing child.
 * inflate and inflateAttached create the layout and then run the same bind, and
 * HomeContainerBinding also calls bind directly on its tabBar child.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.R;
import com.pririnor.payapp.ui.navigation.BottomTabItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTabBarBinding implements ViewBinding {
    /**
     * The same object bind received, never one of the 23 looked-up descendants.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from the child with the btiFirst id; the field name and the id differ.
     */
    @NonNull
    public final BottomTabItemView assetTab;

    @NonNull
    public final BottomTabItemView btiSecond;

    /**
     * glTop is the third lookup; a missing glTop stops the chain before ll or any later view is
     * searched.
     */
    @NonNull
    public final Guideline glTop;

    /**
     * Looked up with the ll id below the bound view, so it is a second ConstraintLayout nested
     * under root, not root itself.
     */
    @NonNull
    public final ConstraintLayout ll;

    /**
     * Filled from the mViewDevide id rather than an id named groupSeparator.
     */
    @NonNull
    public final View groupSeparator;

    /**
     * Cast to LottieAnimationView during bind, so a view with this id but a different class fails
     * with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView mainLottieView;

    @NonNull
    public final FrameLayout mainTitleFrame;

    /**
     * Plain View looked up with the mainTitleView id; code that needs a specific subclass has to
     * cast it.
     */
    @NonNull
    public final View mainTitleView;

    /**
     * tab3, tab4 and tab5 come from ids of the same names, while the first two tabs use the
     * btiFirst and btiSecond ids.
     */
    @NonNull
    public final BottomTabItemView tab3;

    @NonNull
    public final BottomTabItemView tab4;

    @NonNull
    public final BottomTabItemView tab5;

    /**
     * The five arrows are filled from tab1Icon through tab5Icon, so the numbering shifts by one:
     * tooltipArrow0 holds tab1Icon and tooltipArrow4 holds tab5Icon.
     */
    @NonNull
    public final ImageView tooltipArrow0;

    @NonNull
    public final ImageView tooltipArrow1;

    @NonNull
    public final ImageView tooltipArrow2;

    @NonNull
    public final ImageView tooltipArrow3;

    @NonNull
    public final ImageView tooltipArrow4;

    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    /**
     * Like the arrows, the texts are offset by one: tooltipTextN and tooltipArrowN both come from
     * the ids numbered N+1, so tooltipText0 is tab1Text and tooltipText4 is tab5Text.
     */
    @NonNull
    public final TextView tooltipText0;

    @NonNull
    public final TextView tooltipText1;

    @NonNull
    public final TextView tooltipText2;

    @NonNull
    public final TextView tooltipText3;

    @NonNull
    public final TextView tooltipText4;

    /**
     * Parameters are positional and several share a type (five BottomTabItemView, five ImageView,
     * five TextView, three Guideline), so swapping two arguments of one type still compiles and
     * assigns the wrong view; the order here must stay in step with the call at the end of bind.
     */
    public MainTabBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BottomTabItemView bottomTabItemView, @NonNull BottomTabItemView bottomTabItemView2, @NonNull Guideline guideline, @NonNull ConstraintLayout constraintLayout2, @NonNull View view, @NonNull LottieAnimationView lottieAnimationView, @NonNull FrameLayout frameLayout, @NonNull View view2, @NonNull BottomTabItemView bottomTabItemView3, @NonNull BottomTabItemView bottomTabItemView4, @NonNull BottomTabItemView bottomTabItemView5, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.root = constraintLayout;
        this.assetTab = bottomTabItemView;
        this.btiSecond = bottomTabItemView2;
        this.glTop = guideline;
        this.ll = constraintLayout2;
        this.groupSeparator = view;
        this.mainLottieView = lottieAnimationView;
        this.mainTitleFrame = frameLayout;
        this.mainTitleView = view2;
        this.tab3 = bottomTabItemView3;
        this.tab4 = bottomTabItemView4;
        this.tab5 = bottomTabItemView5;
        this.tooltipArrow0 = imageView;
        this.tooltipArrow1 = imageView2;
        this.tooltipArrow2 = imageView3;
        this.tooltipArrow3 = imageView4;
        this.tooltipArrow4 = imageView5;
        this.glLeft = guideline2;
        this.glRight = guideline3;
        this.tooltipText0 = textView;
        this.tooltipText1 = textView2;
        this.tooltipText2 = textView3;
        this.tooltipText3 = textView4;
        this.tooltipText4 = textView5;
    }

    @NonNull
    public static MainTabBarBinding bind(@NonNull View view) {
        // Each step sets i before its lookup and enters the next block only on a non-null result;
        // when a lookup fails, every enclosing if falls through to the throw with i still naming
        // that id. For example, if the first 13 lookups succeed and the 14th, tab3Icon, returns
        // null, i holds the tab3Icon id and the message names tab3Icon.
        int i = R.id.btiFirst;
        BottomTabItemView bottomTabItemView = (BottomTabItemView) ViewBindings.findChildViewById(view, i);
        if (bottomTabItemView != null) {
            i = R.id.btiSecond;
            BottomTabItemView bottomTabItemView2 = (BottomTabItemView) ViewBindings.findChildViewById(view, i);
            if (bottomTabItemView2 != null) {
                i = R.id.glTop;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                if (guideline != null) {
                    i = R.id.ll;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = R.id.mViewDevide;
                        // groupSeparator is kept as a plain View, so any view type is accepted for
                        // this id. The same holds for mainTitleView below.
                        View viewDevide = ViewBindings.findChildViewById(view, i);
                        if (viewDevide != null) {
                            i = R.id.mainLottieView;
                            // Each cast is checked at runtime, so a view with the right id but the
                            // wrong class throws ClassCastException here instead of the
                            // missing-view NullPointerException.
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                            if (lottieAnimationView != null) {
                                i = R.id.mainTitleFrame;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (frameLayout != null) {
                                    i = R.id.mainTitleView;
                                    View titleView = ViewBindings.findChildViewById(view, i);
                                    if (titleView != null) {
                                        i = R.id.tab3;
                                        BottomTabItemView bottomTabItemView3 = (BottomTabItemView) ViewBindings.findChildViewById(view, i);
                                        if (bottomTabItemView3 != null) {
                                            i = R.id.tab4;
                                            BottomTabItemView bottomTabItemView4 = (BottomTabItemView) ViewBindings.findChildViewById(view, i);
                                            if (bottomTabItemView4 != null) {
                                                i = R.id.tab5;
                                                BottomTabItemView bottomTabItemView5 = (BottomTabItemView) ViewBindings.findChildViewById(view, i);
                                                if (bottomTabItemView5 != null) {
                                                    i = R.id.tab1Icon;
                                                    // Icon lookups start here, after tab5; the first
                                                    // icon found is passed as the first ImageView
                                                    // argument and becomes tooltipArrow0.
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imageView != null) {
                                                        i = R.id.tab2Icon;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView2 != null) {
                                                            i = R.id.tab3Icon;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imageView3 != null) {
                                                                i = R.id.tab4Icon;
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (imageView4 != null) {
                                                                    i = R.id.tab5Icon;
                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (imageView5 != null) {
                                                                        i = R.id.glLeft;
                                                                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                                        if (guideline2 != null) {
                                                                            i = R.id.glRight;
                                                                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                                            if (guideline3 != null) {
                                                                                // From here the five TextViews are looked up; once
                                                                                // tab5Text succeeds no further checks remain before
                                                                                // construction.
                                                                                i = R.id.tab1Text;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView != null) {
                                                                                    i = R.id.tab2Text;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView2 != null) {
                                                                                        i = R.id.tab3Text;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.tab4Text;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView4 != null) {
                                                                                                i = R.id.tab5Text;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView5 != null) {
                                                                                                    // The view passed in becomes root by a cast rather
                                                                                                    // than a lookup, so a root that is not a
                                                                                                    // ConstraintLayout fails only here, after all 23
                                                                                                    // lookups have run.
                                                                                                    return new MainTabBarBinding((ConstraintLayout) view, bottomTabItemView, bottomTabItemView2, guideline, constraintLayout, viewDevide, lottieAnimationView, frameLayout, titleView, bottomTabItemView3, bottomTabItemView4, bottomTabItemView5, imageView, imageView2, imageView3, imageView4, imageView5, guideline2, guideline3, textView, textView2, textView3, textView4, textView5);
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
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; this line is reached only through a null lookup, since success returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MainTabBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the inflater has no parent from which to build LayoutParams, so the
        // root gets none from inflation until the caller adds it to a parent.
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * viewGroup is passed to inflate with attachToRoot false, so the inflater builds layout params
     * for that parent without adding the view. The view is added afterwards only when attachToParent is true,
     * and then viewGroup must be non-null or addView throws NullPointerException. The view is
     * added before bind runs, so a bind failure leaves it already inside viewGroup.
     */
    @NonNull
    public static MainTabBarBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.main_tab_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, so adding it to a parent brings
        // all 23 bound descendants with it.
        return this.root;
    }
}
