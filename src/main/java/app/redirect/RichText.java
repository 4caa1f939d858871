package app.redirect;

import android.text.Html;

/** Turns the HTML markup of a string resource (colours, bold) into styled text. */
public final class RichText {
    private RichText() {}

    public static CharSequence parse(String html) { return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY); }
}
