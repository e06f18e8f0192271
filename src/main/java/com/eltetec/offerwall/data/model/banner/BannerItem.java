/*
 * Holds one banner's display data (title, link, image URL and position index) on top of the
 * OfferItem fields. Every string starts as an empty string and the index starts at zero, so a
 * value stays non-null unless a setter is given null.
 */
package com.eltetec.offerwall.data.model.banner;

import java.io.Serializable;

import offer.OfferItem;

public class BannerItem extends OfferItem implements Serializable {
    private String title = "";
    private String link = "";
    private int index = 0;
    private String imageUrl = "";

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public int getIndex() {
        return index;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
