/*
 * Stands in for the backend's game search: /game/search answers data.json's games whose name holds the keyword,
 * or with gameTypeId the games of that cateLabels label; /game/search_theme the searchThemes holding such a game;
 * /game/theme_detail one searchTheme by themeId with its games.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SearchRoutes {
    @SuppressWarnings("unchecked")
    static void install(StandInServer s) {
        s.routes.put("/game/search", (p, user) -> found(s, p, user));
        s.routes.put("/game/search_theme", (p, user) -> {
            List<Object> games = found(s, p, user);
            return Map.of("themeList", ((List<Map<String, Object>>) s.data.get("searchThemes")).stream()
                    .filter(t -> s.games(t.get("gameIDs")).stream().anyMatch(games::contains)).toList());
        });
        s.routes.put("/game/theme_detail", (p, user) -> {
            String id = StandInServer.require(p, "themeId");
            for (Map<String, Object> theme : (List<Map<String, Object>>) s.data.get("searchThemes")) {
                if (!id.equals(String.valueOf(theme.get("themeId")))) continue;
                Map<String, Object> detail = new LinkedHashMap<>(theme);
                detail.put("gameList", s.games(theme.get("gameIDs")));
                return detail;
            }
            throw new StandInServer.ApiException(404, "专题不存在: " + id);
        });
    }

    @SuppressWarnings("unchecked")
    static List<Object> found(StandInServer s, Map<String, String> p, Map<String, Object> user) {
        if (p.containsKey("gameTypeId")) { // a type is a label of cateLabels, as on its category page
            return (List<Object>) s.routes.get("/cate/label_games").answer(Map.of("sortId", "0", "labelId", p.get("gameTypeId")), user);
        }
        String keyword = p.getOrDefault("keyword", "");
        return ((List<Object>) s.data.get("games")).stream()
                .filter(g -> String.valueOf(((Map<String, Object>) g).get("gameName")).contains(keyword)).toList();
    }
}
