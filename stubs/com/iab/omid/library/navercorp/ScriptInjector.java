// Stand-in for the Open Measurement SDK's ScriptInjector (com.iab.omid.library.navercorp), which no
// public registry serves. Puts a script tag with the given content into the HTML's head (or at its start).
package com.iab.omid.library.navercorp;

import java.util.Locale;

public final class ScriptInjector {
    private ScriptInjector() {
    }

    public static String injectScriptContentIntoHtml(String scriptContent, String html) {
        if (scriptContent == null || html == null) {
            throw new IllegalArgumentException("Script content and HTML cannot be null");
        }
        String tag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        String lower = html.toLowerCase(Locale.ROOT);
        int head = lower.indexOf("<head");
        int at = head < 0 ? -1 : lower.indexOf('>', head);
        if (at < 0) {
            return tag + html;
        }
        return html.substring(0, at + 1) + tag + html.substring(at + 1);
    }
}
