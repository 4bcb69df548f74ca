/*
 * Stands in for the backend's anchor channel IM paths (unnamed.AnchorChannelApi as MessageService): the signed-in
 * user's chat partners from data.json's kits.partners, PAGE_SIZE a page from pageNo 0, or all of those whose account
 * or nick name holds a keyword; an anchor (a user name in kits.anchors) gets isAnchor and the online switch it last
 * set, kept in its account map.
 */
package standin;

import java.util.List;
import java.util.Map;

class KitsRoutes {
    static final int PAGE_SIZE = 5;

    @SuppressWarnings("unchecked")
    static void install(StandInServer s) {
        Map<String, Object> kits = (Map<String, Object>) s.data.get("kits");
        List<Map<String, Object>> partners = (List<Map<String, Object>>) kits.get("partners");
        s.routes.put("/anchor_channel/im_list", (p, user) -> {
            String keyword = p.getOrDefault("keyword", "");
            List<Map<String, Object>> list = partners.stream().filter(m -> (m.get("account") + " " + m.get("nickName")).contains(keyword)).toList();
            int size = keyword.isEmpty() ? PAGE_SIZE : Math.max(list.size(), 1); // a filter's accounts come in one answer
            int from = Math.min(Integer.parseInt(StandInServer.require(p, "pageNo")) * size, list.size()), to = Math.min(from + size, list.size());
            return Map.of("isAnchor", anchor(kits, user), "anchorSetOnlineStatus", user.getOrDefault("imOnline", false),
                    "hasNext", to < list.size(), "list", list.subList(from, to));
        });
        s.routes.put("/anchor_channel/set_online_status", (p, user) -> {
            if (!anchor(kits, user)) throw new StandInServer.ApiException(403, "不是主播");
            user.put("imOnline", Boolean.parseBoolean(StandInServer.require(p, "isOnline")));
            return null;
        });
    }

    static boolean anchor(Map<String, Object> kits, Map<String, Object> user) {
        return ((List<?>) kits.get("anchors")).contains(AccountRoutes.signedIn(user).get("userName"));
    }
}
