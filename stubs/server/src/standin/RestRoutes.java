/*
 * Stands in for the backend's remaining paths: the credits shop's prize list (data.json's "creditsPrizes"), the props
 * on sale ("props") and the accounts on sale ("tradeProducts") and one with its seller and game (by inventoryID).
 */
package standin;

import java.util.List;
import java.util.Map;

final class RestRoutes {
    @SuppressWarnings("unchecked")
    static void install(StandInServer s) {
        s.routes.put("/credits/prize_list", (p, user) -> s.data.get("creditsPrizes"));
        s.routes.put("/props/list", (p, user) -> s.data.get("props"));
        s.routes.put("/trade/product_list", (p, user) -> s.data.get("tradeProducts"));
        s.routes.put("/trade/product_detail", (p, user) -> {
            String id = StandInServer.require(p, "inventoryID");
            for (Object o : (List<Object>) s.data.get("tradeProducts")) {
                Map<String, Object> product = (Map<String, Object>) o;
                if (String.valueOf(product.get("inventoryID")).equals(id)) {
                    return Map.of("product", product, "userStat", Map.of("userID", product.get("sellerUserID")), "game", s.game(product.get("gameID")));
                }
            }
            throw new StandInServer.ApiException(-1, "商品不存在");
        });
    }
}
