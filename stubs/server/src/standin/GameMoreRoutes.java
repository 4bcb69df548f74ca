/*
 * Stands in for the backend's game pages beside the lists: the game ranking (data.json's "gameRank", game ids in
 * rank order), a game comment with its replies ("comments"; each signed-in user's likes kept in memory, the comment
 * itself is the row with replyId 0) and the game tasks ("gameTasks") with one task's detail.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GameMoreRoutes {
    @SuppressWarnings("unchecked")
    static void install(StandInServer s) {
        Map<Object, Set<String>> likes = Collections.synchronizedMap(new IdentityHashMap<>());
        s.routes.put("/game/rank_list", (p, user) -> s.games(s.data.get("gameRank")));
        s.routes.put("/comment/reply_list", (p, user) -> {
            String cid = StandInServer.require(p, "cid");
            for (Object o : (List<Object>) s.data.get("comments")) {
                Map<String, Object> comment = (Map<String, Object>) o;
                if (!cid.equals(String.valueOf(comment.get("cid")))) continue;
                List<Object> rows = new ArrayList<>(List.of(comment));
                rows.addAll((List<Object>) comment.get("replies"));
                for (int i = 0; i < rows.size(); i++) {
                    Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) rows.get(i));
                    row.remove("replies");
                    row.putIfAbsent("replyId", 0L);
                    row.put("cid", comment.get("cid"));
                    String key = cid + ":" + row.get("replyId");
                    int count = 0;
                    for (Set<String> mine : likes.values()) if (mine.contains(key)) count++;
                    row.put("likeCount", (Long) row.get("likeCount") + count);
                    row.put("isLike", likes.getOrDefault(user, Set.of()).contains(key) ? 1 : 0);
                    rows.set(i, row);
                }
                return rows;
            }
            throw new StandInServer.ApiException(404, "评论不存在: " + cid);
        });
        s.routes.put("/comment/favor", (p, user) -> {
            if (user == null) throw new StandInServer.ApiException(401, "请先登录");
            String key = StandInServer.require(p, "cid") + ":" + StandInServer.require(p, "replyId");
            Set<String> mine = likes.computeIfAbsent(user, u -> Collections.synchronizedSet(new java.util.HashSet<>()));
            if ("1".equals(StandInServer.require(p, "isLike"))) mine.add(key);
            else mine.remove(key);
            return null;
        });
        s.routes.put("/act/game_task_list", (p, user) -> s.data.get("gameTasks"));
        s.routes.put("/act/game_task_detail", (p, user) -> {
            String id = StandInServer.require(p, "id");
            for (Object task : (List<Object>) s.data.get("gameTasks")) {
                if (id.equals(String.valueOf(((Map<String, Object>) task).get("id")))) return task;
            }
            throw new StandInServer.ApiException(404, "任务不存在: " + id);
        });
    }
}
