/*
 * Stands in for the backend's Tencent cloud-game paths: the zone list (data.json's tcg games and banners),
 * the recommendations of a screen (its tcg.recommend list less the game asked about), and, for a signed-in user, the server session a
 * game starts with and its exit; each user's session and play time left (from tcg.playSeconds) live in memory.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class TcgRoutes {
    @SuppressWarnings("unchecked")
    static void install(StandInServer s) {
        Map<String, Object> tcg = (Map<String, Object>) s.data.get("tcg");
        Map<Object, Long> sessionStarts = Collections.synchronizedMap(new IdentityHashMap<>());
        Map<Object, Long> secondsLeft = Collections.synchronizedMap(new IdentityHashMap<>());
        s.routes.put("/tcg/game_list", (p, user) -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("gameList", s.games(tcg.get("gameIds")));
            list.put("bannerList", tcg.get("banners"));
            return list;
        });
        s.routes.put("/tcg/recommend_list", (p, user) -> {
            String type = StandInServer.require(p, "type");
            List<Object> ids = new ArrayList<>((List<Object>) ((Map<String, Object>) tcg.get("recommend")).getOrDefault(type, List.of()));
            ids.removeIf(id -> String.valueOf(id).equals(p.get("gameId")));
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("type", Integer.parseInt(type));
            list.put("gameList", s.games(ids));
            return list;
        });
        s.routes.put("/tcg/server_session", (p, user) -> {
            s.game(StandInServer.require(p, "game_id"));
            if (user == null) throw new StandInServer.ApiException(401, "请先登录");
            long left = secondsLeft.computeIfAbsent(user, u -> (Long) tcg.get("playSeconds"));
            if (left <= 0) throw new StandInServer.ApiException(403, "云游戏时长已用完");
            sessionStarts.putIfAbsent(user, System.currentTimeMillis());
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("serverSession", UUID.randomUUID().toString());
            session.put("leftTime", left);
            return session;
        });
        s.routes.put("/tcg/exit", (p, user) -> {
            if (user == null) throw new StandInServer.ApiException(401, "请先登录");
            Long start = sessionStarts.remove(user);
            if (start != null) secondsLeft.computeIfPresent(user, (u, left) -> Math.max(0, left - (System.currentTimeMillis() - start) / 1000));
            return Collections.singletonMap("leftTime", secondsLeft.getOrDefault(user, (Long) tcg.get("playSeconds")));
        });
    }
}
