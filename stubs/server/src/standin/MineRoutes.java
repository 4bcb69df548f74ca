/*
 * Stands in for the backend's paths behind the user's own pages: feedback (kept per user, printed to the log), the games
 * a user may ask compensation for (data.json's "compensationGames"), the user's coupons by status ("newAccountCoupons":
 * 0 未使用, 1 已使用, 2 已过期), the invitation info a new user starts with ("invitation"), the gift packages the user
 * claimed with their codes (kept by GameRoutes) and one prize of the credits shop ("creditsPrizes", by id).
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MineRoutes {
    @SuppressWarnings("unchecked")
    static void install(StandInServer s) {
        Map<Object, List<String>> feedback = Collections.synchronizedMap(new IdentityHashMap<>());
        s.routes.put("/user/feedback", (p, user) -> {
            String content = StandInServer.require(p, "content");
            feedback.computeIfAbsent(AccountRoutes.signedIn(user), u -> new ArrayList<>()).add(content);
            System.out.println("意见反馈 " + user.get("userName") + ": " + content);
            return null;
        });
        s.routes.put("/compensation/game_list", (p, user) -> {
            AccountRoutes.signedIn(user);
            return s.games(s.data.get("compensationGames"));
        });
        s.routes.put("/compensation/game", (p, user) -> {
            Map<String, Object> game = s.game(StandInServer.require(p, "gameId"));
            if (!((List<Object>) s.data.get("compensationGames")).contains(game.get("gameID"))) throw new StandInServer.ApiException(404, "该游戏不可申请补偿");
            return game;
        });
        s.routes.put("/user/coupon_list", (p, user) -> {
            AccountRoutes.signedIn(user);
            List<Object> list = new ArrayList<>();
            for (Object c : (List<Object>) s.data.get("newAccountCoupons")) {
                if (String.valueOf(((Map<String, Object>) c).get("status")).equals(StandInServer.require(p, "status"))) list.add(c);
            }
            return list;
        });
        s.routes.put("/user/invitation_info", (p, user) -> {
            AccountRoutes.signedIn(user);
            return s.data.get("invitation");
        });
        s.routes.put("/user/package_list", (p, user) -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> code : GameRoutes.codes.getOrDefault(AccountRoutes.signedIn(user), Map.of()).entrySet()) {
                for (Object pkg : (List<Object>) s.data.get("giftPackages")) {
                    if (!code.getKey().equals(String.valueOf(((Map<String, Object>) pkg).get("packageId")))) continue;
                    Map<String, Object> info = new LinkedHashMap<>((Map<String, Object>) pkg);
                    info.put("redeemCode", code.getValue());
                    list.add(info);
                }
            }
            return list;
        });
        s.routes.put("/credits/prize_detail", (p, user) -> {
            String id = StandInServer.require(p, "id");
            for (Object prize : (List<Object>) s.data.get("creditsPrizes")) {
                if (String.valueOf(((Map<String, Object>) prize).get("id")).equals(id)) return prize;
            }
            throw new StandInServer.ApiException(404, "奖品不存在");
        });
    }
}
