/*
 * Shows ticket history rows in a RecyclerView: title, date, formatted points and status, a point
 * color chosen by point type, and an expiry line shown only when the item has an expiry date.
 * Every row uses the same layout and holder type.
 */
package com.eltetec.offerwall.ui.ticket.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;

import androidx.core.content.ContextCompat;
import history.HistoryItem;
import offerwall.OfferwallUtils;

import java.util.List;

public class TicketHistoryAdapter  extends RecyclerView.Adapter<TicketHistoryAdapter.HistoryViewHolder> {
    private final List<HistoryItem> items;

    private final Context context;

    public TicketHistoryAdapter(Context context, List<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means a holder is only recycled for the same
        // position; onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<HistoryItem> newItems) {
        // Refills the list in place and redraws all rows; the adapter's own list must not be
        // passed as newItems, because clear would empty it first.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        // Positions beyond the list are skipped, leaving the row unbound.
        if (items.size() > position) {
            holder.bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_histroy_ticket, parent, false);
        return new HistoryViewHolder(view);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView title;

        private AppCompatTextView date;

        private AppCompatTextView expire;

        private AppCompatTextView reward;

        private AppCompatTextView rewardStatus;

        public HistoryViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        @SuppressLint("SetTextI18n")
        public void bind(HistoryItem item) {
            title.setText(item.getTitle());
            date.setText(item.getDate());
            reward.setText(OfferwallUtils.formatNumber(item.getPoint()));
            rewardStatus.setText(item.getStatus());

            // Point type 0 is shown in black; any other value is shown in gray.
            if (item.getPointType() == 0) {
                reward.setTextColor(ContextCompat.getColor(context, R.color.eltetec_black));
            } else {
                reward.setTextColor(ContextCompat.getColor(context, R.color.eltetec_offerwall_gray_04));
            }

            // TextUtils.isEmpty treats both null and an empty string as missing, so either one
            // hides the expiry line with GONE, which also frees its space.
            if (TextUtils.isEmpty(item.getExpireDate())) {
                expire.setVisibility(View.GONE);
            } else {
                // Visibility is set explicitly in both branches so a reused holder does not keep
                // the previous state.
                expire.setVisibility(View.VISIBLE);
                // The expiry date is inserted into the format argument of the string resource.
                expire.setText(context.getString(R.string.eltetec_offerwall_ticket_history_expire, item.getExpireDate()));
            }
        }

        public void bindViews(View view) {
            title = view.findViewById(R.id.eltetec_history_title);
            date = view.findViewById(R.id.eltetec_history_date);
            expire = view.findViewById(R.id.eltetec_history_expire);
            reward = view.findViewById(R.id.eltetec_history_reward);
            rewardStatus = view.findViewById(R.id.eltetec_history_reward_status);
        }
    }
}
