/*
 * Gathers the inputs for a MessengerLink. contentUri and sourceName are fixed by the constructor,
 * while previewUri and referrer are optional and set through setters that return this for
 * chaining. build() hands the builder itself to MessengerLink.
 */
package app.config;

import android.net.Uri;

public class MessengerLinkBuilder {

    public final Uri contentUri;

    public Uri previewUri;

    public String referrer;

    public final String sourceName;

    public MessengerLinkBuilder(Uri contentUri, String sourceName) {

        this.contentUri = contentUri;
        this.sourceName = sourceName;
    }

    /**
     * Optional fields not set before this call are still null.
     */
    public MessengerLink build() {

        return new MessengerLink(this);
    }

    public Uri getPreviewUri() {

        return previewUri;
    }

    public String getReferrer() {

        return referrer;
    }

    public String getSourceName() {

        return sourceName;
    }

    public Uri getContentUri() {

        return contentUri;
    }

    public MessengerLinkBuilder setPreviewUri(Uri uri) {

        this.previewUri = uri;

        return this;
    }

    public MessengerLinkBuilder setReferrer(String referrer) {

        this.referrer = referrer;

        return this;
    }
}
