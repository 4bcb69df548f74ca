/*
 * Checks model classes in plain JUnit, with no Robolectric: status codes turned into words, an
 * inform message built from a focus message's JSON extra, and Gson keys mapped through JsonParser.
 * It also checks that relative image paths are prefixed with the same base URL the tests take from
 * the syb.base.url property.
 */
package com.fenrelor.syb.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.junit.Test;

import unnamed.JsonParser;

public class ModelTest {

    @Test
    public void orderStatusIsShownInWords() {
        // The index is the status code. Codes 1 to 9 each have their own word, while 0 and 10,
        // just outside that range, both read as unknown.
        String[] words = {"未知状态", "未支付", "已支付", "转账中", "退款中", "转账失败", "退款失败", "已完成", "已取消", "已退款", "未知状态"};
        OrderInfo order = new OrderInfo();
        for (int status = 0; status < words.length; status++) {
            order.setStatus(status);
            assertEquals(words[status], order.getStatusFriendly());
        }
    }

    @Test
    public void informMessageReadsItsExtra() throws JSONException {
        FocusMsgInfo msg = new FocusMsgInfo();
        msg.setMessageID(5);
        msg.setStatus(1);
        // The extra's type replaces the message's own status when present: the message has status
        // 1, but the info reports 3.
        msg.setExtra("{\"url\":\"http://x/y\",\"type\":3,\"inventoryID\":42,\"expired_time\":1700000000000}");
        InformMsgInfo info = new InformMsgInfo(msg);
        assertEquals(5, info.getMessageID());
        assertEquals("http://x/y", info.getTzUrl());
        assertEquals(3, info.getStatus());
        assertEquals(42, info.getInventoryId());
        assertEquals(1700000000000L, info.getTimeStamp());

        // With no extra, the info keeps the message's status and has no URL.
        msg.setExtra(null);
        info = new InformMsgInfo(msg);
        assertEquals(1, info.getStatus());
        assertNull(info.getTzUrl());
    }

    /**
     * A malformed extra is not swallowed: the JSONException propagates out of the InformMsgInfo
     * constructor.
     */
    @Test(expected = JSONException.class)
    public void informMessageRejectsABrokenExtra() throws JSONException {
        FocusMsgInfo msg = new FocusMsgInfo();
        msg.setExtra("not json");
        new InformMsgInfo(msg);
    }

    @Test
    public void jsonKeysFollowSerializedName() {
        OrderDetailInfo detail = JsonParser.getInstance().fromJson(
                "{\"trade\":{\"orderID\":\"A1\",\"status\":7}}", OrderDetailInfo.class);
        assertEquals("A1", detail.getOrderInfo().getOrderID());
        assertEquals("已完成", detail.getOrderInfo().getStatusFriendly());
        InventInfo invent = JsonParser.getInstance().fromJson("{\"gameTradeCount\":4}", InventInfo.class);
        assertEquals(4, invent.tradeCount);
    }

    @Test
    public void iconPathsAreServedFromTheBaseUrl() {
        // A path that starts with a slash is joined to the base URL unchanged, while a full https
        // URL assigned directly is returned as is.
        InventInfo invent = JsonParser.getInstance().fromJson("{\"iconUrl\":\"/icons/1.png\"}", InventInfo.class);
        assertEquals(System.getProperty("syb.base.url", "http://127.0.0.1:8080") + "/icons/1.png", invent.getIconUrl());
        invent.iconUrl = "https://cdn/x.png";
        assertEquals("https://cdn/x.png", invent.getIconUrl());
    }

    @Test
    public void gameTypeTellsOnlineFromAttention() {
        JsonParser json = JsonParser.getInstance();
        GameInfo online = json.fromJson("{\"gameType\":1}", GameInfo.class);
        // gameType 1 is online only and 2 is attention only; isH5Game is separate and is false
        // when the key is absent.
        GameInfo booking = json.fromJson("{\"gameType\":2,\"isH5Game\":true}", GameInfo.class);
        assertTrue(online.isOnlineGameType() && !online.isAttentionGameType() && !online.isH5Game());
        assertTrue(!booking.isOnlineGameType() && booking.isAttentionGameType() && booking.isH5Game());
    }

    @Test
    public void picturePathsAreServedFromTheBaseUrl() {
        String base = System.getProperty("syb.base.url", "http://127.0.0.1:8080");
        JsonParser json = JsonParser.getInstance();
        PrizeInfo prize = json.fromJson("{\"cover\":\"p/1.png\"}", PrizeInfo.class);
        // A path with no leading slash gets one added, so p/1.png becomes the base followed by
        // /p/1.png, while getCoverOrigin keeps the raw value.
        assertEquals(base + "/p/1.png", prize.getCover());
        assertEquals("p/1.png", prize.getCoverOrigin());
        TradeGameInfo trade = json.fromJson("{\"materiales\":[{\"picURL\":\"/m.jpg\"}]}", TradeGameInfo.class);
        assertEquals(base + "/m.jpg", trade.getMateriales().get(0).getPicURLFull());
        GameInfo game = json.fromJson("{\"gameCover\":\"https://cdn/c.jpg\"}", GameInfo.class);
        assertEquals("https://cdn/c.jpg", game.getGameCover());
    }
}
