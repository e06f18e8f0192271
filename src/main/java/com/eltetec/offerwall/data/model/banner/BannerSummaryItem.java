/*
 * A banner entry that adds a caption to BannerItem's fields; the caption starts as an empty
 * string.
 */
package com.eltetec.offerwall.data.model.banner;

import java.io.Serializable;

public class BannerSummaryItem extends BannerItem implements Serializable {
    private String caption = "";

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }
}
