/*
 * Stands in for the backend's H5 game service (the paths of unnamed.H5GameManager): each signed-in user's child user
 * per game and its login reports, the game's page address, orders with their payment, and the anti-addiction
 * certification with the seconds played each day, all in memory. The game page is static/web/h5game.html.
 */
package standin;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class H5Routes {
    static void install(StandInServer s) {
        Map<String, String> childUsers = new ConcurrentHashMap<>();
        Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
        Map<String, Long> onlineSeconds = new ConcurrentHashMap<>();
        AtomicInteger lastId = new AtomicInteger(50000);

        s.routes.put("/user/child_user", (p, user) -> childUsers.computeIfAbsent(
                id(user) + ":" + StandInServer.require(p, "gameBundleId"), k -> String.valueOf(lastId.incrementAndGet())));
        s.routes.put("/user/child_user_login", (p, user) -> {
            String child = childUsers.get(id(user) + ":" + StandInServer.require(p, "gameBundleId"));
            if (child == null) throw new StandInServer.ApiException(-1102, "登录失败");
            System.out.println("子账号登录 " + child + " (游戏 " + p.get("gameId") + ")");
            return null;
        });
        s.routes.put("/game/getversionforh5", (p, user) -> {
            Map<String, Object> game = s.game(StandInServer.require(p, "gameId"));
            if (!Boolean.TRUE.equals(game.get("isH5Game"))) throw new StandInServer.ApiException(404, "不是 H5 游戏");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("url", base(s) + "/static/web/h5game.html?gameId=" + game.get("gameID"));
            info.put("gameName", game.get("gameName"));
            info.put("gameIcon", base(s) + game.get("iconUrl"));
            return info;
        });
        s.routes.put("/h5game/order", (p, user) -> {
            String cpOrderID = StandInServer.require(p, "cpOrderID"), orderID = String.valueOf(lastId.incrementAndGet());
            if (orders.containsKey(id(user) + ":cp:" + cpOrderID)) throw new StandInServer.ApiException(-2200, "订单号重复");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderID", orderID);
            order.put("subject", StandInServer.require(p, "subject"));
            order.put("amount", String.format("%.2f", Long.parseLong(StandInServer.require(p, "cpFee")) / 100.0));
            order.put("state", "unpaid");
            orders.put(id(user) + ":cp:" + cpOrderID, order);
            orders.put(id(user) + ":" + orderID, order);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("cpOrderID", cpOrderID);
            info.put("payUrl", base(s) + "/h5game/pay_info");
            return info;
        });
        s.routes.put("/h5game/pay_info", (p, user) -> order(orders, user, "cp:" + StandInServer.require(p, "cpOrderID")));
        StandInServer.Route pay = (p, user) -> {
            Map<String, Object> order = order(orders, user, StandInServer.require(p, "orderID"));
            String payType = StandInServer.require(p, "payType");
            double balance = Double.parseDouble(String.valueOf(user.getOrDefault("balance", "0")));
            if (payType.equals("3") && balance < Double.parseDouble((String) order.get("amount"))) {
                throw new StandInServer.ApiException(-2301, "钱包余额不足");
            }
            order.put("state", "paying");
            return "orderID=" + order.get("orderID") + "&amount=" + order.get("amount") + "&payType=" + payType;
        };
        s.routes.put("/h5game/order_pay", pay);
        s.routes.put("/mg/order_pay", pay);
        s.routes.put("/h5game/anti_addiction", (p, user) -> certification(user, onlineSeconds, 0));
        s.routes.put("/h5game/anti_addiction_online", (p, user) -> {
            StandInServer.require(p, "gameID");
            return certification(user, onlineSeconds, Long.parseLong(StandInServer.require(p, "onlineTime")));
        });
    }

    static String id(Map<String, Object> user) {
        return (String) AccountRoutes.signedIn(user).get("userID");
    }

    static String base(StandInServer s) {
        return "http://127.0.0.1:" + s.getPort();
    }

    static Map<String, Object> order(Map<String, Map<String, Object>> orders, Map<String, Object> user, String orderId) {
        Map<String, Object> order = orders.get(id(user) + ":" + orderId);
        if (order == null) throw new StandInServer.ApiException(-2200, "订单不存在");
        return order;
    }

    /** The user's certification, with today's seconds played after adding the ones reported. */
    static Map<String, Object> certification(Map<String, Object> user, Map<String, Long> onlineSeconds, long played) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("onlineTime", onlineSeconds.merge(id(user) + ":" + LocalDate.now(), played, Long::sum));
        info.put("certified", Boolean.TRUE.equals(user.get("certified")));
        return info;
    }
}
