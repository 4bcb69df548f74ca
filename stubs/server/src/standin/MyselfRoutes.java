/*
 * Stands in for the backend's figures on the user's own page ("Me" tab): balance, points (integral), coupon and
 * claimed gift-package counts, downloaded games, and the check before an account is cancelled. They live on the
 * signed-in account's map; an account starts with data.json's "newAccountFigures".
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class MyselfRoutes {
    static void install(StandInServer s) {
        s.routes.put("/user/extra_info", (p, user) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : start(s).keySet()) info.put(key, figures(s, user).get(key));
            info.put("gamePackageCount", String.valueOf(GameRoutes.codes.getOrDefault(user, Map.of()).size())); // claimed ones
            return info;
        });
        s.routes.put("/credits/balance", (p, user) -> figures(s, user).get("integral"));
        s.routes.put("/user/downloaded_games", (p, user) -> s.games(figures(s, user).get("downloadedGames")));
        s.routes.put("/user/cancellation_check", (p, user) -> {
            if (figures(s, user).get("phone") == null) throw new StandInServer.ApiException(-207, "尚未绑定手机");
            return Map.of("integral", user.get("integral"));
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> start(StandInServer s) {
        return (Map<String, Object>) s.data.get("newAccountFigures");
    }

    /** The signed-in account, with the starting figures it lacks. */
    static Map<String, Object> figures(StandInServer s, Map<String, Object> user) {
        for (Map.Entry<String, Object> e : start(s).entrySet()) AccountRoutes.signedIn(user).putIfAbsent(e.getKey(), e.getValue());
        return user;
    }
}
