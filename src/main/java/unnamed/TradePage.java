/*
 * Trade-related pages, each carrying a readable label string in a public, non-final field.
 */
package unnamed;

public enum TradePage {
    Trade_home_tab("交易主页"),
    Trade_detail("商品详情"),
    Trade_search("商品搜素"),
    Trade_single_product("指定游戏交易列表"),
    Game_detail("游戏详情"),
    Trade_props_confirm_receipt_success("王者道具交易完成推荐");

    TradePage(String label) {
        this.label = label;
    }

    public String label;
}
