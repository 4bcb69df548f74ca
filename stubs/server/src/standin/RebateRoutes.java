/*
 * Stands in for the backend's rebate service: a signed-in user's played games with their sub-accounts
 * (/trade/my_played_games, /trade/child_accounts: every user has data.json's rebatePlayedGames, the
 * sub-account ids made from the user's id) and the user's rebate applications with their status
 * (/anchor_channel/*; 1 申请中, 2 已发放, 3 未通过), in memory; lists are paged by pageNo (from 0) and pageSize.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class RebateRoutes {
    static void install(StandInServer s) {
        Map<Object, List<Map<String, Object>>> applications = new ConcurrentHashMap<>();

        s.routes.put("/trade/my_played_games", (p, user) -> page(played(s, user), p));
        s.routes.put("/trade/child_accounts", (p, user) -> {
            String bundleId = StandInServer.require(p, "gameBundleId");
            for (Map<String, Object> played : played(s, user)) {
                Map<?, ?> game = (Map<?, ?>) played.get("gameInfo");
                if (bundleId.equals(game.get("gameBundleId"))) return Map.of("gameInfos", game, "childAccounts", played.get("childAccounts"));
            }
            throw new StandInServer.ApiException(404, "没有玩过这个游戏");
        });
        s.routes.put("/anchor_channel/apply_rebate", (p, user) -> {
            String childUserId = StandInServer.require(p, "childUserId"), gameId = StandInServer.require(p, "gameId");
            Map<String, Object> record = null;
            for (Map<String, Object> played : played(s, user)) {
                Map<?, ?> game = (Map<?, ?>) played.get("gameInfo");
                for (Object account : (List<?>) played.get("childAccounts")) {
                    if (gameId.equals(String.valueOf(game.get("gameID"))) && childUserId.equals(String.valueOf(((Map<?, ?>) account).get("childUserId")))) {
                        record = new LinkedHashMap<>(Map.of("gameName", game.get("gameName"), "gameId", game.get("gameID"), "childUserId", childUserId));
                    }
                }
            }
            if (record == null) throw new StandInServer.ApiException(400, "请选择您在该游戏中的小号");
            for (String name : new String[]{"serverName", "roleName", "rechargeDate", "applyType"}) record.put(name, StandInServer.require(p, name));
            record.put("remark", p.getOrDefault("remark", ""));
            record.put("status", "1");
            applications.computeIfAbsent(user.get("userID"), id -> new CopyOnWriteArrayList<>()).add(0, record);
            return null;
        });
        s.routes.put("/anchor_channel/get_rebate_record", (p, user) -> {
            String status = StandInServer.require(p, "status");
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> record : applications.getOrDefault(AccountRoutes.signedIn(user).get("userID"), List.of())) {
                if (status.equals(record.get("status"))) records.add(record);
            }
            return Map.of("recordInfoList", page(records, p));
        });
    }

    /** The user's played games, each as {gameInfo, childAccounts: [{childUserId, nickName}]}. */
    static List<Map<String, Object>> played(StandInServer s, Map<String, Object> user) {
        int id = Integer.parseInt((String) AccountRoutes.signedIn(user).get("userID")) * 100;
        List<Map<String, Object>> played = new ArrayList<>();
        for (Object seed : (List<?>) s.data.get("rebatePlayedGames")) {
            List<Object> accounts = new ArrayList<>();
            for (Object name : (List<?>) ((Map<?, ?>) seed).get("childAccounts")) accounts.add(Map.of("childUserId", ++id, "nickName", name));
            played.add(Map.of("gameInfo", s.game(((Map<?, ?>) seed).get("gameID")), "childAccounts", accounts));
        }
        return played;
    }

    static <T> List<T> page(List<T> list, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "20"));
        int from = Math.min(list.size(), Integer.parseInt(p.getOrDefault("pageNo", "0")) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
