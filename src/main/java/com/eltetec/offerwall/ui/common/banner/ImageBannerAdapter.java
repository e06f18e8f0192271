/*
 * Feeds a banner pager with image banners. Positions map onto the list modulo its size, so the
 * pages repeat in a cycle. Each view holder loads the item's note value into its image view and
 * reports taps through the BannerListener. A single ImageLoader2, created with the adapter, is
 * shared by all holders.
 */
package com.eltetec.offerwall.ui.common.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.data.model.banner.BannerLinkItem;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.cache.ImageLoader2;

import java.util.List;

public class ImageBannerAdapter extends RecyclerView.Adapter<ImageBannerAdapter.ImageBannerViewHolder> {

    private final List<BannerLinkItem> banners;
    private final ImageLoader2 imageLoader;
    private final BannerListener listener;

    public ImageBannerAdapter(Context context, List<BannerLinkItem> banners, BannerListener listener) {
        this.banners = banners;
        // One loader for the whole adapter, used by every holder's bind.
        imageLoader = new ImageLoader2(context);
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
    public void onBindViewHolder(@NonNull ImageBannerViewHolder viewHolder, int position) {
        // Binding only happens when getItemCount is above zero, so the list size is nonzero here
        // and the modulo cannot divide by zero.
        if (banners.size() > position % banners.size()) {
            viewHolder.bind(banners.get(position % banners.size()));
        }
    }

    @NonNull
    @Override
    public ImageBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflaterView = inflater.inflate(R.layout.eltetec_list_header_view_item_image_banner, parent, false);
        return new ImageBannerViewHolder(inflaterView);
    }

    public class ImageBannerViewHolder extends RecyclerView.ViewHolder {
        CardView container;
        AppCompatImageView imageView;

        public ImageBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.eltetec_container);
            imageView = itemView.findViewById(R.id.eltetec_banner);
        }

        public void bind(BannerLinkItem item) {
            // A null item leaves the holder's previous image and click listener in place.
            if (item != null) {
                // Each bind installs a new listener, so a recycled holder reports the item it now
                // shows.
                container.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        listener.onImageBannerClick(item);
                    }
                });

                // The item's note value is the image source handed to the loader.
                imageLoader.load(item.getNote(), imageView);
            }
        }
    }
}
