/*
 * Neither request takes a callback, so their answers arrive by tag.
 */
package unnamed;

/** Rebate applications of the anchor channel; answers reach the screens by tag (1101 record list, 1102 apply). */
public interface RebateService extends BaseService {
    /**
     * status selects which record list is asked for, and pageNo selects its page.
     */
    void requestRebateRecordList(int status, int pageNo);

    void submitRebateApply(int childUserId, String serverName, String roleName, String rechargeDate, int gameId, int applyType, String remark);
}
