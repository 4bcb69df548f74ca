/*
 * Stands in for the backend's remaining paths: the credits shop's prize list (data.json's "creditsPrizes").
 */
package standin;

final class RestRoutes {
    static void install(StandInServer s) {
        s.routes.put("/credits/prize_list", (p, user) -> s.data.get("creditsPrizes"));
    }
}
