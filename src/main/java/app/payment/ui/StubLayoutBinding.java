/*
 * Binds a ConstraintLayout-rooted layout that holds seven ViewStubs alongside several images, an
 * inner ConstraintLayout and a Barrier. inflate creates the tree from its layout resource, and
 * bind looks up sixteen descendants by id and hands them to the constructor. The constructor
 * stores some under names unlike their ids, such as left_image in mpmCloseBtn and corner_image in
 * unionPayLogoView. The stubs are bound as stubs, so any layout they would inflate is not part of
 * this binding. A missing id stops binding with a NullPointerException naming the first absent
 * view.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appconfig.R;

public final class StubLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView mpmCloseBtn;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * Holds the ViewStub itself. Once a stub is inflated it is removed from the hierarchy and
     * replaced, so this field keeps pointing at the detached stub, and the inflated view must come
     * from the return value of ViewStub.inflate.
     */
    @NonNull
    public final ViewStub firstStub;

    @NonNull
    public final ViewStub secondStub;

    @NonNull
    public final ViewStub thirdStub;

    @NonNull
    public final ViewStub fourthStub;

    @NonNull
    public final ViewStub fifthStub;

    @NonNull
    public final ViewStub sixthStub;

    @NonNull
    public final ViewStub seventhStub;

    @NonNull
    public final ImageView multipleImageView;

    /**
     * A ConstraintLayout helper bound like any other child, filled from the barrier id.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView aliPayLogoView;

    @NonNull
    public final ImageView unionPayLogoView;

    @NonNull
    public final ImageView glnLogoView;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * Parameters run in long stretches of ViewStubs and ImageViews, so misordered arguments of
     * those types compile and bind the wrong views. The call at the end of bind fixes the order.
     */
    public StubLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage,
            @NonNull ImageView topImage, @NonNull ConstraintLayout innerLayout,
            @NonNull ViewStub firstStub, @NonNull ViewStub secondStub, @NonNull ViewStub thirdStub,
            @NonNull ViewStub fourthStub, @NonNull ViewStub fifthStub, @NonNull ViewStub sixthStub,
            @NonNull ViewStub seventhStub, @NonNull ImageView rightImage, @NonNull Barrier barrier,
            @NonNull ImageView bottomImage, @NonNull ImageView cornerImage,
            @NonNull ImageView overlayImage, @NonNull ImageView backgroundImage) {
        this.root = rootView;
        this.mpmCloseBtn = leftImage;
        this.topImage = topImage;
        this.innerLayout = innerLayout;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.thirdStub = thirdStub;
        this.fourthStub = fourthStub;
        this.fifthStub = fifthStub;
        this.sixthStub = sixthStub;
        this.seventhStub = seventhStub;
        this.multipleImageView = rightImage;
        this.barrier = barrier;
        this.aliPayLogoView = bottomImage;
        this.unionPayLogoView = cornerImage;
        this.glnLogoView = overlayImage;
        this.backgroundImage = backgroundImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not turned into layout params
        // and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. addView below attaches the root when asked, and
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.v2_layout_widget_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the exception after the block can name the view whose lookup
        // returned null.
        int id;
        missingId: {
            id = R.id.left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.top_image;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.inner_layout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            // bind must run before any stub is inflated. An inflated stub leaves the hierarchy, so
            // a later lookup of its id can return null and end binding with the missing-view
            // error.
            id = R.id.first_stub;
            ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
            if (firstStub == null) {
                break missingId;
            }

            id = R.id.second_stub;
            ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
            if (secondStub == null) {
                break missingId;
            }

            id = R.id.third_stub;
            ViewStub thirdStub = ViewBindings.findChildViewById(rootView, id);
            if (thirdStub == null) {
                break missingId;
            }

            id = R.id.fourth_stub;
            ViewStub fourthStub = ViewBindings.findChildViewById(rootView, id);
            if (fourthStub == null) {
                break missingId;
            }

            id = R.id.fifth_stub;
            ViewStub fifthStub = ViewBindings.findChildViewById(rootView, id);
            if (fifthStub == null) {
                break missingId;
            }

            id = R.id.sixth_stub;
            ViewStub sixthStub = ViewBindings.findChildViewById(rootView, id);
            if (sixthStub == null) {
                break missingId;
            }

            id = R.id.seventh_stub;
            ViewStub seventhStub = ViewBindings.findChildViewById(rootView, id);
            if (seventhStub == null) {
                break missingId;
            }

            id = R.id.right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.barrier;
            // Barrier is a View subclass, so the generic lookup returns it the same way as the
            // image and stub views.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bottom_image;
            ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }

            id = R.id.corner_image;
            ImageView cornerImage = ViewBindings.findChildViewById(rootView, id);
            if (cornerImage == null) {
                break missingId;
            }

            id = R.id.overlay_image;
            ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
            if (overlayImage == null) {
                break missingId;
            }

            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so a root of another class throws
            // ClassCastException only after all sixteen lookups pass.
            return new StubLayoutBinding((ConstraintLayout) rootView, leftImage, topImage,
                    innerLayout, firstStub, secondStub, thirdStub, fourthStub, fifthStub,
                    sixthStub, seventhStub, rightImage, barrier, bottomImage, cornerImage,
                    overlayImage, backgroundImage);
        }
        // Reached only by break, with id still holding the resource id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
