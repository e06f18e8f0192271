/*
 * Static factory methods build the offerwall's dialogs. Some are AlertDialog text and confirm
 * dialogs, themed by night mode, whose buttons are tinted once shown. The others are layout-based
 * Dialogs for contacts, ticket auth, coupon exchange, terms, search and agreement. Most layout
 * dialogs go through setupConfirmCancel, which wires the confirm and cancel cards to dismiss and
 * then call a ConfirmListener. The agree dialog keeps its two checkbox states in static fields:
 * createAgreeDialog resets them and the checkbox handlers read them to color the accept card. No
 * method here calls show, so callers must show the returned dialog themselves.
 */
package com.eltetec.offerwall.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.contact.fragment.adapter.ContactTypeAdapter;
import com.eltetec.offerwall.ui.ticket.base.adapter.TicketSearchAdapter;

import androidx.core.content.ContextCompat;
import contact.ContactItem;
import listener.ConfirmListener;
import filter.SearchListener;
import listener.TermListener;
import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;
import userdata.UserInfo;
import search.SearchTextItem;
import search.SearchTitleItem;
import agree.AgreeListener;
import callback.ContactCallback;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DialogUtils {

    /**
     * These flags are static, so every agree dialog shares them. createAgreeDialog resets both
     * of them.
     */
    private static boolean firstChecked = false;
    /**
     * When the device has no second terms this is set to true, so checking the first box alone
     * turns the accept card black.
     */
    private static boolean secondChecked = false;

    /**
     * Any row tap dismisses the dialog before reporting, so the callback runs after it closes;
     * contactCallback is called without a null check and must be non-null whenever a non-null item
     * is tapped.
     */
    public static Dialog createContactDialog(final Context context, final List<ContactItem> list, final ContactCallback contactCallback) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.eltetec_contact_dialog);

        ListView listView = dialog.findViewById(R.id.eltetec_list);
        listView.setAdapter(new ContactTypeAdapter(context, list));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();

            if (parent != null && parent.getAdapter() != null) {
                ContactItem item = (ContactItem) parent.getAdapter().getItem(position);
                if (item != null) {
                    // Type rows go to onTypeSelected and app rows go to onAdSelected. A
                    // tap on a null item closes the dialog and reports nothing.
                    if (item.isType()) {
                        // For a type row the item's name is what onTypeSelected receives.
                        String url = item.getName();
                        contactCallback.onTypeSelected(url);
                    } else {
                        contactCallback.onAdSelected(item);
                    }
                }
            }
        });

        return dialog;
    }

    /**
     * Passing title 0 and cancelTextId 0 to createTextDialog gives a dialog with no title, a
     * single confirm button, and no way to cancel it with back or an outside touch.
     */
    public static Dialog createConfirmDialog(final Context context, final String message, final DialogInterface.OnClickListener confirmListener) {
        return createTextDialog(context, 0, message, R.string.eltetec_offerwall_dialog_confirm,
                confirmListener, 0, null);
    }

    /**
     * Not cancelable, so it stays up until the caller dismisses it; the transparent window
     * background leaves only the layout's own content visible.
     */
    public static Dialog createProgressDialog(final Context context) {
        final Dialog progressDialog = createLayoutDialog(context, R.layout.eltetec_progress);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return progressDialog;
    }

    /**
     * Equivalent to createTextDialog with no title and the fixed confirm and cancel labels; either
     * button closes the AlertDialog after its listener is called.
     */
    public static Dialog createConfirmCancelDialog(final Context context, final String message,
                                                   final DialogInterface.OnClickListener confirmListener,
                                                   final DialogInterface.OnClickListener cancelListener) {
        final AlertDialog.Builder builder = createDialogBuilder(context);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.eltetec_offerwall_dialog_confirm, confirmListener);
        builder.setNegativeButton(R.string.eltetec_offerwall_dialog_cancel, cancelListener);
        return createColoredDialog(context, builder);
    }

    /**
     * A cancelTextId of 0 hides the cancel card, and the null listener means the confirm tap only
     * dismisses.
     */
    public static Dialog createConfirmDialogByText(Context context, UserInfo userInfo, String message) {
        return createTicketAuthDialog(context, userInfo, 0, R.string.eltetec_offerwall_dialog_confirm, message, null);
    }

    /**
     * Same as createConfirmDialogByText, with the message looked up from a string resource first.
     */
    public static Dialog createConfirmDialogById(Context context, UserInfo userInfo, int messageResId) {
        return createTicketAuthDialog(context, userInfo, 0, R.string.eltetec_offerwall_dialog_confirm, context.getString(messageResId), null);
    }

    /**
     * Reuses the ticket auth layout and also reveals its term card; termListener must be non-null
     * because the wrapper calls it without checking.
     */
    public static Dialog createTermDialog(final Context context, final UserInfo userInfo, final TermListener termListener) {
        final Dialog dialog = createLayoutDialog(context, R.layout.eltetec_ticket_auth_dialog);
        setupConfirmCancel(dialog, userInfo, R.string.eltetec_offerwall_ticket_history_search_cancel, R.string.eltetec_offerwall_ticket_auth_term_ok,
                new ConfirmListener() {
                    @Override
                    public void onCancel() {
                        termListener.onCancel();
                    }

                    @Override
                    public void onConfirm() {
                        termListener.onConfirm();
                    }
                });

        CardView v = dialog.findViewById(R.id.eltetec_term);
        v.setVisibility(View.VISIBLE);
        v.setCardBackgroundColor(OfferwallUtils.getPointOrDefault(userInfo));
        // A tap on the term card only reports onTermClick; unlike the confirm and cancel cards, it
        // does not dismiss the dialog.
        v.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                termListener.onTermClick();
            }
        });
        return dialog;
    }

    public static Dialog createCouponExchangeDialog(final Context context, final UserInfo userInfo, final int cancelTextId, final int confirmTextId,
                                                    String phone, final ConfirmListener confirmListener) {
        final Dialog dialog = createLayoutDialog(context, R.layout.eltetec_ticket_mobile_coupon_exchange_dialog);
        // The wrapper adds the null check, so a null confirmListener leaves both cards just
        // dismissing the dialog.
        setupConfirmCancel(dialog, userInfo, cancelTextId, confirmTextId, new ConfirmListener() {
            @Override
            public void onCancel() {
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
            }

            @Override
            public void onConfirm() {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });

        TextView eltetecTitle = dialog.findViewById(R.id.eltetec_title);
        // TextUtils.isEmpty is true for both null and "", and in that case the title keeps
        // whatever text the layout gives it.
        if (TextUtils.isEmpty(phone)) {
            return dialog;
        }

        // Formatting uses the country of the default locale, so the same number can display
        // differently on devices set to other regions.
        String formatNumber = PhoneNumberUtils.formatNumber(phone, Locale.getDefault().getCountry());
        eltetecTitle.setText(formatNumber);

        return dialog;
    }

    /**
     * The message goes into the title view; passing cancelTextId 0 gives a single-button dialog.
     */
    public static Dialog createTicketAuthDialog(final Context context, final UserInfo userInfo, final int cancelTextId, final int confirmTextId,
                                                String message, final ConfirmListener confirmListener) {
        final Dialog dialog = createLayoutDialog(context, R.layout.eltetec_ticket_auth_dialog);
        setupConfirmCancel(dialog, userInfo, cancelTextId, confirmTextId, new ConfirmListener() {
            @Override
            public void onCancel() {
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
            }

            @Override
            public void onConfirm() {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        TextView eltetecTitle = dialog.findViewById(R.id.eltetec_title);
        eltetecTitle.setText(message);
        return dialog;
    }

    /**
     * Shared wiring for the layout dialogs. confirmTextId is always applied and must be a valid
     * string resource, while cancelTextId 0 hides the cancel card. Each card dismisses the dialog
     * before calling the listener, and both are debounced, so a double tap within 500 ms reports
     * once. The confirm card takes the user's point color from OfferwallUtils.getPointOrDefault.
     */
    public static void setupConfirmCancel(final Dialog dialog, final UserInfo userInfo, final int cancelTextId, final int confirmTextId, final ConfirmListener confirmListener) {
        CardView confirm = dialog.findViewById(R.id.eltetec_confirm);
        CardView cancel = dialog.findViewById(R.id.eltetec_cancel);

        TextView eltetecCancelText = dialog.findViewById(R.id.eltetec_cancel_text);
        TextView eltetecConfirmText = dialog.findViewById(R.id.eltetec_confirm_text);

        if (cancelTextId == 0) {
            // The hidden cancel card still gets its click listener below, but a GONE view receives
            // no taps.
            cancel.setVisibility(View.GONE);
        } else {
            eltetecCancelText.setText(cancelTextId);
        }
        eltetecConfirmText.setText(confirmTextId);
        confirm.setCardBackgroundColor(OfferwallUtils.getPointOrDefault(userInfo));
        cancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });

        // Makes the window full width and content height, with a transparent background so the
        // layout's own cards give the visible shape.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * titleLayout is passed to setText(int), so it must be a string resource id. selectedDate and
     * selectedCondition only set each adapter's starting selection.
     */
    public static Dialog createTicketSearchDialog(final Context context, final int dateItemCount, final int selectedDate,
                                                  final int selectedCondition, final UserInfo userInfo, final int titleLayout, final int popupConfirmTextId,
                                                  final SearchListener searchListener) {
        final Dialog dialog = createLayoutDialog(context, R.layout.eltetec_ticket_search_dialog);
        TextView eltetecTitle = dialog.findViewById(R.id.eltetec_title);
        eltetecTitle.setText(titleLayout);

        List<SearchTextItem> dateItems;
        // A positive count keeps that many leading enum values, for example 3 keeps the first
        // three. subList throws if the count exceeds the number of values, and 0 or a negative
        // count shows all of them.
        if (dateItemCount > 0) {
            dateItems = Arrays.asList(SearchTextItem.values()).subList(0, dateItemCount);
        } else {
            dateItems = Arrays.asList(SearchTextItem.values());
        }
        ListView eltetecListDate = dialog.findViewById(R.id.eltetec_list_date);
        final TicketSearchAdapter dateAdapter = new TicketSearchAdapter(context, userInfo, dateItems, selectedDate);
        eltetecListDate.setAdapter(dateAdapter);
        // Fixing each list's height to the sum of its rows shows every row at once, so neither
        // list needs to scroll.
        setListHeightToContent(eltetecListDate);

        List<SearchTitleItem> conditionItems = Arrays.asList(SearchTitleItem.values());
        ListView eltetecListCondition = dialog.findViewById(R.id.eltetec_list_condition);
        final TicketSearchAdapter conditionAdapter = new TicketSearchAdapter(context, userInfo, conditionItems, selectedCondition);
        eltetecListCondition.setAdapter(conditionAdapter);
        setListHeightToContent(eltetecListCondition);

        setupConfirmCancel(dialog, userInfo, R.string.eltetec_offerwall_ticket_history_search_cancel, popupConfirmTextId, new ConfirmListener() {
            @Override
            public void onCancel() {
                searchListener.onCancel();
            }

            @Override
            public void onConfirm() {
                // The selections are read from the adapters at confirm time; these locals shadow
                // the method parameters, which are only the initial positions.
                int selectedDate = dateAdapter.getSelectedPosition();
                int selectedCondition = conditionAdapter.getSelectedPosition();
                searchListener.onSearch(selectedDate, selectedCondition);
            }
        });
        return dialog;
    }

    /**
     * Returns without changes when there is no adapter. Otherwise it measures every row and sets
     * the list height to the rows plus one divider between each pair. For example, 3 rows of 100
     * px with a 2 px divider give 300 + 2 × 2 = 304.
     */
    public static void setListHeightToContent(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        if (listAdapter == null) {
            return;
        }

        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row view is created fresh with no recycled view, so the adapter inflates it
            // just for measuring.
            View listItem = listAdapter.getView(i, null, listView);
            // A MeasureSpec of 0 is UNSPECIFIED mode with size 0, so each row reports its natural
            // height without being constrained.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        // This assumes the ListView already has layout params, which is the case once it has been
        // inflated from a layout.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Same as createTextDialog except the message is a string resource id. A title of 0 omits the
     * title, and a cancelTextId of 0 omits the negative button.
     */
    public static Dialog createResDialog(final Context context,
                                         final int title,
                                         final int message,
                                         final int confirmTextId,
                                         final DialogInterface.OnClickListener confirmListener,
                                         final int cancelTextId,
                                         final DialogInterface.OnClickListener cancelListener) {
        final AlertDialog.Builder builder = createDialogBuilder(context);

        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(confirmTextId, confirmListener);
        if (cancelTextId != 0) {
            builder.setNegativeButton(cancelTextId, cancelListener);
        }
        return createColoredDialog(context, builder);
    }

    /**
     * A title of 0 omits the title, and a cancelTextId of 0 omits the negative button. The dialog
     * cannot be cancelled with back or an outside touch, so only a button closes it.
     */
    public static Dialog createTextDialog(final Context context,
                                          final int title,
                                          final String message,
                                          final int confirmTextId,
                                          final DialogInterface.OnClickListener confirmListener,
                                          final int cancelTextId,
                                          final DialogInterface.OnClickListener cancelListener) {
        final AlertDialog.Builder builder = createDialogBuilder(context);
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(confirmTextId, confirmListener);

        if (cancelTextId != 0) {
            builder.setNegativeButton(cancelTextId, cancelListener);
        }
        return createColoredDialog(context, builder);
    }

    /**
     * Sets only the content view; callers handle the window size, background and cancelability.
     */
    public static Dialog createLayoutDialog(final Context context, final int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layoutId);
        return dialog;
    }

    /**
     * The agree dialog is not closed by reject, accept or back; each only reports to
     * agreeListener, so the listener is responsible for dismissing it.
     */
    public static Dialog createAgreeDialog(final Context context,
                                           boolean useMargin,
                                           final String contextStr,
                                           final AgreeListener agreeListener) {
        final Dialog dialog = DialogUtils.createLayoutDialog(context, R.layout.eltetec_agree_dialog);
        final CardView cardView = dialog.findViewById(R.id.eltetec_dialog_container);
        ScrollView contextScrollView = dialog.findViewById(R.id.eltetec_agree_scrollview);
        TextView eltetecAgreeContext = dialog.findViewById(R.id.eltetec_agree_context);
        final CardView reject = dialog.findViewById(R.id.eltetec_agree_reject);
        final CardView accept = dialog.findViewById(R.id.eltetec_agree_accept);

        AppCompatCheckBox firstCheck = dialog.findViewById(R.id.eltetec_agree_check);
        AppCompatCheckBox secondCheck = dialog.findViewById(R.id.eltetec_agree_check_second);
        RelativeLayout secondTermLayout = dialog.findViewById(R.id.eltetec_layout_second_terms);
        AppCompatImageButton nextTermButton = dialog.findViewById(R.id.eltetec_term_next);
        // IBK devices get their own card color and a different scroll background drawable; all
        // other devices use the default white card and agree background.
        if (DeviceUtils.isIbkType(context)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.eltetec_white_ibk));
            contextScrollView.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.bg_eltetec_rounded_ibk_detail_title));
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.eltetec_white));
            contextScrollView.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.bg_eltetec_agree_context));
        }

        // The static flags must be reset on every creation, or state left over from an earlier
        // agree dialog would carry into this one.
        firstChecked = false;
        if (DeviceUtils.hasSecondTerms(context)) {
            secondTermLayout.setVisibility(View.VISIBLE);
            secondChecked = false;
        } else {
            secondTermLayout.setVisibility(View.GONE);
            secondChecked = true;
        }
        // setMargins takes raw pixels, so these margins are not scaled by screen density. The cast
        // requires the card's parent to supply MarginLayoutParams.
        if (useMargin) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            params.setMargins(30, 20, 30, 20);
            cardView.requestLayout();
        }

        // The checkbox handlers only update the flags, the accept card color and the listener. The
        // accept click below calls onAccept whatever the checkboxes show.
        firstCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onFirstCheckChanged(agreeListener, accept, context, buttonView, isChecked));
        secondCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onSecondCheckChanged(agreeListener, accept, context, buttonView, isChecked));
        eltetecAgreeContext.setText(contextStr);
        reject.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (agreeListener != null) {
                    agreeListener.onReject();
                }
            }
        });
        accept.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (agreeListener != null) {
                    agreeListener.onAccept();
                }
            }
        });

        nextTermButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                OfferwallUtils.openUrl(context, "https://terms.example/etc/spc/agree.html");
            }
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Because the dialog is not cancelable, back would otherwise do nothing. Only ACTION_UP is
        // handled, so one back press reports onReject once, and returning true consumes it.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (agreeListener != null) {
                        agreeListener.onReject();
                    }
                    return true;
                }
                return false;
            }
        });

        return dialog;
    }

    /**
     * Runs from the show listener because the buttons only exist after the dialog is shown. If
     * either button lookup returns null, neither button is tinted.
     */
    private static void tintDialogButtons(final AlertDialog dialog, final Context context, final DialogInterface dialogInterface) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button nagativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        if (positiveButton == null || nagativeButton == null) {
            return;
        }

        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.eltetec_black));
        nagativeButton.setTextColor(ContextCompat.getColor(context, R.color.eltetec_black));
    }

    /**
     * Chooses the dark or light device-default alert theme from OfferwallUtils.isNightMode.
     */
    private static AlertDialog.Builder createDialogBuilder(final Context context) {
        if (OfferwallUtils.isNightMode(context)) {
            return new AlertDialog.Builder(context,
                    android.R.style.Theme_DeviceDefault_Dialog_Alert
            );
        } else {
            return new AlertDialog.Builder(context,
                    android.R.style.Theme_DeviceDefault_Light_Dialog_Alert
            );
        }
    }

    /**
     * Notifies the listener, then stores the new state and recolors the accept card: black only
     * when both flags are true, otherwise the agree background color. For example, when the second
     * terms are hidden, checking this box alone gives black.
     */
    private static void onFirstCheckChanged(final AgreeListener agreeListener, final CardView accept,
                                            final Context context, CompoundButton buttonView, boolean isChecked) {
        if (agreeListener != null) {
            agreeListener.onFirstChecked(isChecked);
        }

        firstChecked = isChecked;
        if (isChecked && secondChecked) {
            accept.setCardBackgroundColor(ContextCompat.getColor(context, R.color.eltetec_black));
        } else {
            accept.setCardBackgroundColor(ContextCompat.getColor(context, R.color.eltetec_agree_bg_color));
        }
    }

    /**
     * Mirrors onFirstCheckChanged, with the roles of the two flags swapped.
     */
    private static void onSecondCheckChanged(final AgreeListener agreeListener, final CardView accept,
                                             final Context context, CompoundButton buttonView, boolean isChecked) {
        if (agreeListener != null) {
            agreeListener.onSecondChecked(isChecked);
        }

        secondChecked = isChecked;
        if (firstChecked && isChecked) {
            accept.setCardBackgroundColor(ContextCompat.getColor(context, R.color.eltetec_black));
        } else {
            accept.setCardBackgroundColor(ContextCompat.getColor(context, R.color.eltetec_agree_bg_color));
        }
    }

    /**
     * If a caller later sets its own show listener on this dialog, it replaces this one and the
     * buttons are not tinted.
     */
    public static AlertDialog createColoredDialog(final Context context, AlertDialog.Builder builder) {
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener((dialogInterface) -> tintDialogButtons(dialog, context, dialogInterface));
        return dialog;
    }
}
