/*
 * Records a click on the owner's banners, then opens url in the app's web view.
 */
package unnamed

import com.fenrelor.syb.util.NavigationUtil

fun openBanner(url: String, owner: CGBannerListBinder, item: BannerItem) {
    // The click is tracked before the web view opens.
    CGBannerListBinder.trackBannerClick(owner)

    NavigationUtil.getInstance().toWebView(owner.activity, url)
}
