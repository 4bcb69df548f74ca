/*
 * Stands in for the backend's BT and H5 category pages: /cate/more_by_label answers the games of a
 * label name ("BT", "H5") from data.json's cateMoreLabels; an unknown label has none.
 */
package standin;

import java.util.List;
import java.util.Map;

class CateRoutes {
    @SuppressWarnings("unchecked")
    static void install(StandInServer s) {
        s.routes.put("/cate/more_by_label", (p, user) -> {
            Object ids = ((Map<String, Object>) s.data.get("cateMoreLabels")).get(StandInServer.require(p, "labelName"));
            return ids == null ? List.of() : s.games(ids);
        });
    }
}
