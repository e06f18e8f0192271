/*
 * Binds point history entries into RecyclerView rows that show a title, a date and a reward. The
 * inner holder reads the adapter's user info to color the reward. It uses black in night mode;
 * otherwise it uses a point color from OfferwallUtils when that value is non-zero.
 */
package com.eltetec.offerwall.ui.contact.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;

import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;
import androidx.core.content.ContextCompat;
import userdata.UserInfo;
import history.HistoryItem;

import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.HistoryViewHolder> {

    private final List<HistoryItem> items;
    private final UserInfo userInfo;

    public HistoryListAdapter(UserInfo userInfo, List<HistoryItem> items) {
        this.userInfo = userInfo;
        // The list is held by reference and must not be null, since getItemCount calls size() on
        // it.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        // Binding is skipped when the position is past the end, and the row keeps its previous
        // contents.
        if (items.size() > position) {
            holder.bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eltetec_list_item_histroy, parent, false);
        return new HistoryViewHolder(view);
    }

    /**
     * The class is not static, because bind needs the outer adapter's userInfo.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView titleView;
        private AppCompatTextView dateView;
        private AppCompatTextView rewardView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bind(HistoryItem item) {
            titleView.setText(item.getTitle());

            // Night mode wins over the point color. When getPointValue returns 0 in day mode, no
            // color is set, so the text keeps the layout's color or, on a reused row, the last
            // color applied.
            if (OfferwallUtils.isNightMode(itemView.getContext())) {
                rewardView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.eltetec_black));
            } else if (OfferwallUtils.getPointValue(userInfo) != 0) {
                rewardView.setTextColor(OfferwallUtils.getPointValue(userInfo));
            }

            dateView.setText(item.getDate());
            rewardView.setText(item.getCoin());
        }

        public void bindViews(View view) {
            titleView = view.findViewById(R.id.eltetec_history_title);
            dateView = view.findViewById(R.id.eltetec_history_date);
            rewardView = view.findViewById(R.id.eltetec_history_reward);
        }
    }
}
