/*
 * Wraps the inflated scroll layout in a holder that exposes thirty non-null references: the
 * ScrollView root, four nested ConstraintLayout sections plus a content container, a RecyclerView,
 * two ConstraintLayout Groups, two ViewStubs, a SeekBar, plain divider views, and many image and
 * text views. inflate and inflateAndAttach inflate the layout and pass its root to bind. bind
 * performs twenty-eight child lookups in one fixed nested chain and casts the root twice. It
 * either builds the holder or throws, naming the first id it could not resolve. The holder only
 * stores references and changes nothing in the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollLayoutBinding implements ViewBinding {

    /**
     * The outer ScrollView returned by getRoot; scrollContent refers to this same object.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final TextView titleText;

    /**
     * Held as a plain View, so bind applies no cast to it, and any view type carrying this id is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ConstraintLayout layoutMiddle;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutExtra;

    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility or elevation applies
     * to the views it references, and that list comes from the layout, not from this class.
     */
    @NonNull
    public final Group groupDetails;

    @NonNull
    public final ConstraintLayout layoutContent;

    /**
     * A ViewStub placeholder. Calling inflate on it replaces the stub in its parent with the
     * inflated content, and this field keeps pointing at the stub itself, not at that content.
     */
    @NonNull
    public final ViewStub stubHeader;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final Group groupOptions;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textNote;

    /**
     * Not a separate child: bind fills it by casting the root, so it is identical to root.
     */
    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final ViewStub stubFooter;

    @NonNull
    public final TextView textDetail;

    @NonNull
    public final View viewDivider2;

    @NonNull
    public final TextView textTotal;

    /**
     * Exposed as-is; the binding attaches no change listener and sets no range or progress.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView textLimit;

    /**
     * Arguments are taken in the same order as bind's lookups, with scrollContent placed between
     * textNote and stubFooter, matching where bind obtains it. Reordering parameters means
     * updating the single call in bind.
     */
    public ScrollLayoutBinding(
            @NonNull ScrollView root,
            @NonNull ImageView imageBack,
            @NonNull TextView titleText,
            @NonNull View divider,
            @NonNull TextView subtitleText,
            @NonNull ImageView imageLogo,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull RecyclerView recyclerList,
            @NonNull View separatorView,
            @NonNull TextView footerText,
            @NonNull ConstraintLayout layoutTop,
            @NonNull ConstraintLayout layoutMiddle,
            @NonNull ConstraintLayout layoutBottom,
            @NonNull ConstraintLayout layoutExtra,
            @NonNull Group groupDetails,
            @NonNull ConstraintLayout layoutContent,
            @NonNull ViewStub stubHeader,
            @NonNull TextView textStatus,
            @NonNull Group groupOptions,
            @NonNull ImageView imageIcon,
            @NonNull TextView textAmount,
            @NonNull TextView textNote,
            @NonNull ScrollView scrollContent,
            @NonNull ViewStub stubFooter,
            @NonNull TextView textDetail,
            @NonNull View viewDivider2,
            @NonNull TextView textTotal,
            @NonNull SeekBar seekBar,
            @NonNull TextView textLimit) {
        this.root = root;
        this.imageBack = imageBack;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.imageLogo = imageLogo;
        this.labelText = labelText;
        this.valueText = valueText;
        this.recyclerList = recyclerList;
        this.separatorView = separatorView;
        this.footerText = footerText;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutExtra = layoutExtra;
        this.groupDetails = groupDetails;
        this.layoutContent = layoutContent;
        this.stubHeader = stubHeader;
        this.textStatus = textStatus;
        this.groupOptions = groupOptions;
        this.imageIcon = imageIcon;
        this.textAmount = textAmount;
        this.textNote = textNote;
        this.scrollContent = scrollContent;
        this.stubFooter = stubFooter;
        this.textDetail = textDetail;
        this.viewDivider2 = viewDivider2;
        this.textTotal = textTotal;
        this.seekBar = seekBar;
        this.textLimit = textLimit;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView type rather than plain View, so callers can use scroll APIs
        // without a cast.
        return root;
    }

    @NonNull
    public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller must add getRoot() to a container
        // for it to appear.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ScrollLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested, because attaching is done
        // explicitly by addView below. This keeps the value passed to bind the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.scroll_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollLayoutBinding bind(@NonNull View rootView) {
        // Lookups run as a chain in which each search happens only after the previous view was
        // found. id is reassigned before every search, so on failure it holds the id that returned
        // null. For example, if scroll_layout_top is missing, the ten views before it are found,
        // the remaining searches never run, and the exception names scroll_layout_top.
        int id = R.id.scroll_image_back;
        ImageView imageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageBack != null) {
            id = R.id.scroll_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.scroll_divider;
                // No cast is applied, so this lookup fails only when the id is absent, never
                // because of the view's type.
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.scroll_subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.scroll_image_logo;
                        ImageView imageLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageLogo != null) {
                            id = R.id.scroll_label_text;
                            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (labelText != null) {
                                id = R.id.scroll_value_text;
                                TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (valueText != null) {
                                    id = R.id.scroll_recycler_list;
                                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerList != null) {
                                        id = R.id.scroll_separator_view;
                                        View separatorView = ViewBindings.findChildViewById(rootView, id);
                                        if (separatorView != null) {
                                            id = R.id.scroll_footer_text;
                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (footerText != null) {
                                                id = R.id.scroll_layout_top;
                                                ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (layoutTop != null) {
                                                    id = R.id.scroll_layout_middle;
                                                    ConstraintLayout layoutMiddle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutMiddle != null) {
                                                        id = R.id.scroll_layout_bottom;
                                                        ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutBottom != null) {
                                                            id = R.id.scroll_layout_extra;
                                                            ConstraintLayout layoutExtra = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutExtra != null) {
                                                                id = R.id.scroll_group_details;
                                                                // Groups are ordinary children of a ConstraintLayout
                                                                // in the tree, so they are found by the same id
                                                                // search as the visible views.
                                                                Group groupDetails = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                if (groupDetails != null) {
                                                                    id = R.id.scroll_layout_content;
                                                                    ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutContent != null) {
                                                                        id = R.id.scroll_stub_header;
                                                                        // The stub is found by its own id only while it is
                                                                        // still in the tree. Once a stub has been inflated
                                                                        // it has removed itself, so binding a root after
                                                                        // that point fails at this lookup.
                                                                        ViewStub stubHeader = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                        if (stubHeader != null) {
                                                                            id = R.id.scroll_text_status;
                                                                            TextView textStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textStatus != null) {
                                                                                id = R.id.scroll_group_options;
                                                                                Group groupOptions = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                                if (groupOptions != null) {
                                                                                    id = R.id.scroll_image_icon;
                                                                                    ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imageIcon != null) {
                                                                                        id = R.id.scroll_text_amount;
                                                                                        TextView textAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textAmount != null) {
                                                                                            id = R.id.scroll_text_note;
                                                                                            TextView textNote = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textNote != null) {
                                                                                                // The root is cast here, after the first twenty-two
                                                                                                // lookups and before the last six, so a root that is
                                                                                                // not a ScrollView throws a ClassCastException at
                                                                                                // this point rather than the missing-view exception.
                                                                                                ScrollView scrollContent = (ScrollView) rootView;
                                                                                                id = R.id.scroll_stub_footer;
                                                                                                // The last six lookups sit at one indentation level
                                                                                                // but are still nested: each runs only if the one
                                                                                                // before it found its view.
                                                                                                ViewStub stubFooter = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (stubFooter != null) {
                                                                                                id = R.id.scroll_text_detail;
                                                                                                TextView textDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textDetail != null) {
                                                                                                id = R.id.scroll_view_divider2;
                                                                                                View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewDivider2 != null) {
                                                                                                id = R.id.scroll_text_total;
                                                                                                TextView textTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textTotal != null) {
                                                                                                id = R.id.scroll_seek_bar;
                                                                                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (seekBar != null) {
                                                                                                id = R.id.scroll_text_limit;
                                                                                                TextView textLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textLimit != null) {
                                                                                                // rootView is cast to ScrollView a second time for
                                                                                                // root. Both this value and scrollContent come from
                                                                                                // the same object, so the holder's root and
                                                                                                // scrollContent are identical.
                                                                                                return new ScrollLayoutBinding((ScrollView) rootView, imageBack, titleText, divider, subtitleText, imageLogo, labelText, valueText, recyclerList, separatorView, footerText, layoutTop, layoutMiddle, layoutBottom, layoutExtra, groupDetails, layoutContent, stubHeader, textStatus, groupOptions, imageIcon, textAmount, textNote, scrollContent, stubFooter, textDetail, viewDivider2, textTotal, seekBar, textLimit);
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
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
