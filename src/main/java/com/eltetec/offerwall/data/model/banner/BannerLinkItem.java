/*
 * A banner entry that adds a free-text note to BannerItem's fields; the note starts as an empty
 * string.
 */
package com.eltetec.offerwall.data.model.banner;

import java.io.Serializable;

public class BannerLinkItem extends BannerItem implements Serializable {
    private String note = "";

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
