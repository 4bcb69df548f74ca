/*
 * Orders announcements first by getSort() and then by getId(), both ascending; for example, sort 1
 * with id 9 comes before sort 2 with id 1.
 */
package unnamed;

import com.fenrelor.syb.model.H5AnnouncementInfo;

import java.util.Comparator;

/** Announcements in ascending sort order, and by id where that is equal. */
public class AnnouncementComparator implements Comparator<H5AnnouncementInfo> {
    @Override
    public int compare(H5AnnouncementInfo a, H5AnnouncementInfo b) {
        // Integer.compare does not overflow the way subtracting extreme values could.
        return a.getSort() != b.getSort() ? Integer.compare(a.getSort(), b.getSort()) : Integer.compare(a.getId(), b.getId());
    }
}
