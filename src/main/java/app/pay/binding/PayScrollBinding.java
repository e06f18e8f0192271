/*
 * Binds the pay_scroll layout, whose root is a ScrollView, to 24 typed fields besides the root:
 * text views, images, plain divider views, a RecyclerView, five nested ConstraintLayouts, two
 * ViewStubs and a SeekBar. inflate creates the tree and forwards it to bind; bind looks up 23
 * children one by one and stops at the first absent one with a NullPointerException naming its
 * resource. The remaining field, scrollView, is not looked up: it is the root itself cast to
 * ScrollView, so in instances built by bind rootView and scrollView point to the same object.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;

public final class PayScrollBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as plain View, like separator and dividerBottom, so any view class carrying this id
     * satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView noteText;

    /**
     * bind only finds the RecyclerView; it sets no adapter or layout manager, and a RecyclerView
     * lays out no items without a layout manager.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView infoText;

    /**
     * firstLayout through fifthLayout are nested ConstraintLayouts found by id below the root,
     * each distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final ConstraintLayout fourthLayout;

    @NonNull
    public final ConstraintLayout fifthLayout;

    /**
     * A ViewStub can be inflated once; after that it leaves the tree and a second inflate throws
     * IllegalStateException, while this field still refers to the stub rather than to the view
     * that replaced it.
     */
    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final TextView errorText;

    /**
     * Not a child: bind fills it with the root cast to ScrollView, so it is the same instance as
     * rootView.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Follows the same one-shot inflation rules as emptyStub.
     */
    @NonNull
    public final ViewStub loadingStub;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView actionText;

    /**
     * Takes 25 views in field order and stores them unchecked; bind passes the root twice, once as
     * rootView and once as scrollView.
     */
    public PayScrollBinding(@NonNull ScrollView rootView, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull View divider, @NonNull TextView subtitleText,
            @NonNull ImageView logoImage, @NonNull TextView amountText, @NonNull TextView noteText,
            @NonNull RecyclerView itemList, @NonNull View separator, @NonNull TextView infoText,
            @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
            @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
            @NonNull ConstraintLayout fifthLayout, @NonNull ViewStub emptyStub,
            @NonNull TextView errorText, @NonNull ScrollView scrollView,
            @NonNull ViewStub loadingStub, @NonNull TextView hintText, @NonNull View dividerBottom,
            @NonNull TextView footerText, @NonNull SeekBar seekBar, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.amountText = amountText;
        this.noteText = noteText;
        this.itemList = itemList;
        this.separator = separator;
        this.infoText = infoText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.emptyStub = emptyStub;
        this.errorText = errorText;
        this.scrollView = scrollView;
        this.loadingStub = loadingStub;
        this.hintText = hintText;
        this.dividerBottom = dividerBottom;
        this.footerText = footerText;
        this.seekBar = seekBar;
        this.actionText = actionText;
    }

    /**
     * Narrows the return type to ScrollView so callers can scroll the root without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PayScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the parent only shapes layout parameters, then attaches by hand when
     * asked; attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static PayScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(
                R.layout.pay_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayScrollBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // id always holds the identifier of the lookup in progress, so any break reports that
        // view; with both pay_scroll_divider and pay_scroll_seek_bar missing, the message names
        // the divider because it is checked earlier.
        missingId: {
            id = R.id.pay_scroll_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.pay_scroll_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.pay_scroll_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.pay_scroll_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.pay_scroll_logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.pay_scroll_amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.pay_scroll_note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.pay_scroll_item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.pay_scroll_separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.pay_scroll_info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.pay_scroll_first_layout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.pay_scroll_second_layout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.pay_scroll_third_layout;
            ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.pay_scroll_fourth_layout;
            ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = R.id.pay_scroll_fifth_layout;
            ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthLayout == null) {
                break missingId;
            }

            // An uninflated ViewStub sits in the tree as an ordinary view, so it is found by id
            // like any other child.
            id = R.id.pay_scroll_empty_stub;
            ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyStub == null) {
                break missingId;
            }

            id = R.id.pay_scroll_error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // No lookup here, so this step cannot break out; a root that is not a ScrollView
            // throws ClassCastException at this cast, once the seventeen lookups above have all
            // succeeded.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.pay_scroll_loading_stub;
            ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
            if (loadingStub == null) {
                break missingId;
            }

            id = R.id.pay_scroll_hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.pay_scroll_divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.pay_scroll_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.pay_scroll_seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.pay_scroll_action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The same root is passed as both rootView and scrollView; this second cast cannot
            // fail, because the cast above already succeeded.
            return new PayScrollBinding((ScrollView) rootView, iconImage, titleText, divider,
                    subtitleText, logoImage, amountText, noteText, itemList, separator, infoText,
                    firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, emptyStub,
                    errorText, scrollView, loadingStub, hintText, dividerBottom, footerText,
                    seekBar, actionText);
        }
        // getResourceName returns the package:id/name form, so the message shows the full resource
        // name of the missing child rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
