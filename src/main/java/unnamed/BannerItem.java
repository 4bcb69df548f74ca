/*
 * Gson fills each field from the JSON key in its annotation; a missing key leaves the field null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** A banner of the cloud game page: its picture and the page it links to. */
public class BannerItem {
    @SerializedName("image") public String image;
    @SerializedName("url") public String url;
}
