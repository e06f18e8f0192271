/*
 * Feeds a banner pager with text banners. Positions wrap onto the list modulo its size, so the
 * pages repeat in a cycle. Each view holder shows the item's caption and reports taps through the
 * BannerListener. The counting and wrapping rules match those of the image banner adapter.
 */
package com.eltetec.offerwall.ui.common.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.data.model.banner.BannerSummaryItem;
import com.eltetec.offerwall.util.DebouncedClickListener;

import java.util.List;

public class TextBannerAdapter extends RecyclerView.Adapter<TextBannerAdapter.TextBannerViewHolder> {
    
    private final List<BannerSummaryItem> banners;
    private final BannerListener listener;

    public TextBannerAdapter(Context context, List<BannerSummaryItem> banners, BannerListener listener) {
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (banners != null && !banners.isEmpty()) {
            // More than one banner pages endlessly
            return banners.size() == 1 ? 1 : Integer.MAX_VALUE;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TextBannerViewHolder viewHolder, int position) {
        // Binding only happens when the count is above zero, so the list size is nonzero and the
        // modulo is defined.
        if (banners.size() > position % banners.size()) {
            viewHolder.bind(banners.get(position % banners.size()));
        }
    }

    @NonNull
    @Override
    public TextBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflaterView = inflater.inflate(R.layout.eltetec_list_header_view_item_text_banner, parent, false);
        return new TextBannerViewHolder(inflaterView);
    }

    public class TextBannerViewHolder extends RecyclerView.ViewHolder {
        CardView container;
        AppCompatTextView titleView;

        public TextBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.eltetec_banner_container);
            titleView = itemView.findViewById(R.id.eltetec_banner_title);
        }

        public void bind(BannerSummaryItem item) {
            // A null item keeps the holder's previous caption and click listener.
            if (item != null) {
                titleView.setText(item.getCaption());
                // A fresh listener on every bind, so a recycled holder reports its current item
                // rather than an earlier one.
                container.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        listener.onTextBannerClick(item);
                    }
                });
            }
        }
    }
}
