/*
 * Feeds a RecyclerView with banner cards that repeat without end: the item count is
 * Integer.MAX_VALUE, and each adapter position is folded onto the banner list by modulo.
 * onCreateViewHolder inflates one card layout per holder, and onBindViewHolder picks the banner
 * for the position. BannerViewHolder.bind loads that banner's image through the adapter's single
 * ImageLoader2 and sends debounced card taps to the BannerClickListener given at construction.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionInfo;
import com.eltetec.offerwall.R;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.cache.ImageLoader2;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    /**
     * Inner rather than static, so bind can reach the adapter's clickListener and imageLoader
     * fields.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        CardView container;
        AppCompatImageView bannerImage;

        public BannerViewHolder(@NonNull final View itemView) {
            super(itemView);

            this.container = itemView.findViewById(R.id.eltetec_container);
            this.bannerImage = itemView.findViewById(R.id.eltetec_banner);
        }

        public void bind(final SessionInfo banner) {
            // A null banner binds nothing, so a recycled holder keeps whatever listener and image
            // it had before.
            if (banner != null) {
                this.container.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(final View v) {
                        clickListener.onBannerClick(banner);
                    }
                });

                // The image to load is named by the banner's summary, and one shared loader serves
                // every holder.
                imageLoader.load(banner.getSummary(), this.bannerImage);
            }
        }
    }

    private final BannerClickListener clickListener;

    private final ImageLoader2 imageLoader;

    private final List<SessionInfo> banners;

    // Effectively endless so the banners loop
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public BannerAdapter(final Context context, final List<SessionInfo> banners, final BannerClickListener clickListener) {
        // The list is kept by reference, so later changes to it show up on the next bind.
        this.banners = banners;
        this.imageLoader = new ImageLoader2(context);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final BannerViewHolder holder, final int position) {
        // Checking isEmpty first keeps the modulo from dividing by zero. With 3 banners, position
        // 7 gives 7 % 3 = 1, which is the second banner.
        if (!banners.isEmpty() && banners.size() > (position % banners.size())) {
            holder.bind(banners.get(position % banners.size()));
        }
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_fragment_banner_kt, parent, false);
        return new BannerViewHolder(view);
    }

    public static BannerClickListener getClickListener(final BannerAdapter adapter) {
        return adapter.clickListener;
    }

    public static ImageLoader2 getImageLoader(final BannerAdapter adapter) {
        return adapter.imageLoader;
    }
}
