/*
 * Pulls the charset parameter out of a Content-Type header.
 */
package com.fenrelor.syb.volley1.toolbox;

import java.util.Map;

public class HttpHeaderParser {
    /** The charset of the Content-Type header, else defaultCharset. */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        // Looked up as written, so other casing is found only if the map ignores case, as
        // OkHurlStack's does.
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                // For "application/json; charset=utf-8" the first part has no '=' and is skipped,
                // and the second yields "utf-8" as is, quotes included; "charset =" with a space
                // does not match.
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) return pair[1];
            }
        }
        return defaultCharset;
    }
}
