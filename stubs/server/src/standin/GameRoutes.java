/*
 * Stands in for the backend's game-list area: the home feed's sections (data.json "homeList"), the
 * notifications ("informMsgs", paged by the last message id), a game's gift packages ("giftPackages";
 * a signed-in user claims one code each while stock lasts) and a user's booked games (kept in memory).
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class GameRoutes {
    /** Each signed-in user's gift codes by package id (MineRoutes lists them). */
    static final Map<Object, Map<String, String>> codes = Collections.synchronizedMap(new IdentityHashMap<>());

    @SuppressWarnings("unchecked")
    static void install(StandInServer s) {
        Map<Object, Set<String>> bookings = Collections.synchronizedMap(new IdentityHashMap<>());
        Map<String, Integer> claimed = new java.util.concurrent.ConcurrentHashMap<>();
        s.routes.put("/game/first_list", (p, user) -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("appSearchKeyWord", s.data.get("homeSearchKeyWord"));
            list.put("homeList", withGames(s, s.data.get("homeList")));
            return list;
        });
        s.routes.put("/msg/unread_count", (p, user) -> {
            int unread = 0;
            for (Object msg : (List<Object>) s.data.get("informMsgs")) if ((Long) ((Map<String, Object>) msg).get("status") == 0) unread++;
            return unread;
        });
        s.routes.put("/msg/inform_list", (p, user) -> {
            long startId = Long.parseLong(StandInServer.require(p, "startId"));
            List<Object> page = new ArrayList<>();
            for (Object msg : (List<Object>) s.data.get("informMsgs")) {
                if (page.size() < Integer.parseInt(StandInServer.require(p, "pageSize")) && (startId == 0 || (Long) ((Map<String, Object>) msg).get("messageID") < startId)) page.add(msg);
            }
            return page;
        });
        s.routes.put("/gamepackage/list", (p, user) -> {
            List<Object> list = new ArrayList<>();
            for (Object pkg : (List<Object>) s.data.get("giftPackages")) {
                Map<String, Object> info = new LinkedHashMap<>((Map<String, Object>) pkg);
                if (!String.valueOf(info.remove("gameID")).equals(StandInServer.require(p, "gameId"))) continue;
                String id = String.valueOf(info.get("packageId"));
                info.put("remainAmounts", (Long) info.get("packageAmounts") - claimed.getOrDefault(id, 0));
                if (user != null) info.put("redeemCode", codes.getOrDefault(user, Map.of()).get(id));
                list.add(info);
            }
            return Map.of("normalPkgList", list);
        });
        s.routes.put("/gift/receive", (p, user) -> {
            if (user == null) throw new StandInServer.ApiException(401, "请先登录");
            String id = StandInServer.require(p, "packageId");
            Map<String, String> mine = codes.computeIfAbsent(user, u -> new LinkedHashMap<>());
            if (mine.containsKey(id)) return mine.get(id);
            for (Object pkg : (List<Object>) s.data.get("giftPackages")) {
                Map<String, Object> m = (Map<String, Object>) pkg;
                if (!id.equals(String.valueOf(m.get("packageId")))) continue;
                if (claimed.getOrDefault(id, 0) >= (Long) m.get("packageAmounts")) throw new StandInServer.ApiException(1, "礼包已领完");
                claimed.merge(id, 1, Integer::sum);
                mine.put(id, "GIFT" + id + "-" + UUID.randomUUID().toString().substring(0, 6).toUpperCase());
                return mine.get(id);
            }
            throw new StandInServer.ApiException(404, "礼包不存在: " + id);
        });
        s.routes.put("/user/booked_games", (p, user) -> {
            if (user == null) throw new StandInServer.ApiException(401, "请先登录");
            List<Object> list = new ArrayList<>();
            for (String id : bookings.getOrDefault(user, Set.of())) {
                int total = 0;
                for (Set<String> games : bookings.values()) if (games.contains(id)) total++;
                list.add(Map.of("gameInfo", s.game(id), "userBookingStatus", true, "totalLike", total));
            }
            return list;
        });
        s.routes.put("/game/follow", (p, user) -> {
            if (user == null) throw new StandInServer.ApiException(401, "请先登录");
            String id = String.valueOf(s.game(StandInServer.require(p, "gameId")).get("gameID"));
            Set<String> mine = bookings.computeIfAbsent(user, u -> Collections.synchronizedSet(new LinkedHashSet<>()));
            if (Boolean.parseBoolean(StandInServer.require(p, "follow"))) mine.add(id);
            else mine.remove(id);
            return null;
        });
        // the games open for booking ("upcomingGames"), each with the user's booking and the count of bookings
        s.routes.put("/game/upcoming", (p, user) -> {
            List<Object> list = new ArrayList<>();
            for (Object id : (List<Object>) s.data.get("upcomingGames")) {
                int total = 0;
                for (Set<String> games : bookings.values()) if (games.contains(String.valueOf(id))) total++;
                list.add(Map.of("gameInfo", s.game(id), "userBookingStatus", bookings.getOrDefault(user, Set.of()).contains(String.valueOf(id)), "totalLike", total));
            }
            return Map.of("bookingGameList", list);
        });
    }

    /** The value with each "gameInfo" game id, and each "gameList" of ids, replaced by the games themselves. */
    @SuppressWarnings("unchecked")
    static Object withGames(StandInServer s, Object value) {
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) list.add(withGames(s, item));
            return list;
        }
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
            map.put(e.getKey(), e.getKey().equals("gameInfo") ? s.game(e.getValue()) : e.getKey().equals("gameList") ? s.games(e.getValue()) : withGames(s, e.getValue()));
        }
        return map;
    }
}
