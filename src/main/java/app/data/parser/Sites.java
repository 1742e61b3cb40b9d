package app.data.parser;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Connects to the scraped sites. With the system property "sites.root" set (for example
 * "http://127.0.0.1:8765/"), "https://HOST/PATH" is read as "<sites.root>HOST/PATH" instead.
 */
public class Sites {

    public static Connection connect(String url) {
        final String root = System.getProperty("sites.root");
        return Jsoup.connect(root == null ? url : url.replaceFirst("^https://", root));
    }
}
