package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.List;

/** The result type of an H5 game's gift package list. */
public class GiftPkgListRequest extends BaseRequest<List<GiftPkgInfo>> {
    public GiftPkgListRequest(H5GameManager host) {
    }
}
