/*
 * Stands in for the backend's remaining paths: the credits shop's prize list (data.json's "creditsPrizes"), the props
 * on sale ("props", one by propsID) and the accounts on sale ("tradeProducts", then the accounts users published from
 * their sub-accounts, in memory) and one with its seller and game (by inventoryID); a user's props orders ("propsOrders",
 * their statuses in memory per user) and account orders ("tradeOrders", with the user as buyer).
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class RestRoutes {
    @SuppressWarnings("unchecked")
    static void install(StandInServer s) {
        List<Object> published = new CopyOnWriteArrayList<>();
        AtomicInteger lastId = new AtomicInteger(600);
        Map<Object, Map<Object, Object>> propsStatus = new ConcurrentHashMap<>();
        s.routes.put("/credits/prize_list", (p, user) -> s.data.get("creditsPrizes"));
        s.routes.put("/props/list", (p, user) -> s.data.get("props"));
        s.routes.put("/props/detail", (p, user) -> find(s.data.get("props"), "id", StandInServer.require(p, "propsID"), "道具不存在"));
        s.routes.put("/props/modify_status", (p, user) -> {
            Map<String, Object> order = find(s.data.get("propsOrders"), "orderID", StandInServer.require(p, "orderID"), "订单不存在");
            Map<Object, Object> mine = propsStatus.computeIfAbsent(AccountRoutes.signedIn(user).get("userID"), u -> new ConcurrentHashMap<>());
            if ("FINISHED".equals(mine.getOrDefault(order.get("orderID"), order.get("status")))) throw new StandInServer.ApiException(-1, "订单已完成");
            mine.put(order.get("orderID"), StandInServer.require(p, "status"));
            return null;
        });
        s.routes.put("/trade/product_list", (p, user) -> {
            List<Object> products = new ArrayList<>((List<Object>) s.data.get("tradeProducts"));
            products.addAll(published);
            return products;
        });
        s.routes.put("/trade/product_detail", (p, user) -> {
            Map<String, Object> product = find(s.routes.get("/trade/product_list").answer(p, user), "inventoryID", StandInServer.require(p, "inventoryID"), "商品不存在");
            return Map.of("product", product, "userStat", Map.of("userID", product.get("sellerUserID")), "game", s.game(product.get("gameID")));
        });
        s.routes.put("/trade/publish", (p, user) -> {
            String childUserId = StandInServer.require(p, "childUserID");
            for (Map<String, Object> played : RebateRoutes.played(s, user)) {
                Map<String, Object> game = (Map<String, Object>) played.get("gameInfo");
                for (Object account : (List<Object>) played.get("childAccounts")) {
                    if (!childUserId.equals(String.valueOf(((Map<String, Object>) account).get("childUserId")))) continue;
                    Map<String, Object> product = new LinkedHashMap<>(Map.of("inventoryID", lastId.incrementAndGet(), "gameID", game.get("gameID"),
                            "gameName", game.get("gameName"), "bundleID", game.get("gameBundleId"), "title", StandInServer.require(p, "title"),
                            "desc", "", "price", 0, "sellerUserID", user.get("userID")));
                    published.add(product);
                    return product;
                }
            }
            throw new StandInServer.ApiException(400, "请选择您在该游戏中的小号");
        });
        s.routes.put("/trade/order_detail", (p, user) -> {
            String id = StandInServer.require(p, "inventoryID");
            Map<String, Object> order = new LinkedHashMap<>(find(s.data.get("tradeOrders"), "inventoryID", id, "订单不存在"));
            order.put("userID", AccountRoutes.signedIn(user).get("userID"));
            order.put("userName", user.get("userName"));
            return Map.of("trade", order, "inventory", find(s.routes.get("/trade/product_list").answer(p, user), "inventoryID", id, "商品不存在"));
        });
    }

    /** The entry of the list whose key is the value, else the failure with this message. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> find(Object list, String key, String value, String missing) {
        for (Object o : (List<Object>) list) {
            if (String.valueOf(((Map<String, Object>) o).get(key)).equals(value)) return (Map<String, Object>) o;
        }
        throw new StandInServer.ApiException(-1, missing);
    }
}
