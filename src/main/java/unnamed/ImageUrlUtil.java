/*
 * Adds size and quality parameters to an image URL: "a.jpg" with 200 and 80 becomes
 * "a.jpg?w=200&q=80", and a URL with an existing query gets "&" instead.
 */
package unnamed;

public class ImageUrlUtil {
    /** The image at url scaled to width pixels at the given JPEG quality, asked of the image server by query. */
    public static String buildThumbnailUrl(int width, int quality, String url) {
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&q=" + quality;
    }
}
