package unnamed;

/** A banner of the cloud game page: its picture and the page it links to. */
public class BannerItem {
    @JsonName("image") public String image;
    @JsonName("url") public String url;
}
