/*
 * Builds a message from an existing FocusMsgInfo by copying its common fields. It then reads a
 * link, an inventory id and an expiry time out of the JSON held in the extra string.
 */
package com.fenrelor.syb.model;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringUtil;

public class InformMsgInfo extends FocusMsgInfo{
    public String tzUrl;
    public int inventoryId;
    public long timeStamp;

    public InformMsgInfo(FocusMsgInfo focusMsgInfo) throws JSONException {
        super();
        setMessageID(focusMsgInfo.getMessageID());
        setTitle(focusMsgInfo.getTitle());
        setContent(focusMsgInfo.getContent());
        setTime(focusMsgInfo.getTime());
        setStatus(focusMsgInfo.getStatus());
        setmType(focusMsgInfo.getmType());

        setExtra(focusMsgInfo.getExtra());
        // With an empty extra, tzUrl stays null and both numbers stay 0. Non-JSON text makes this
        // constructor throw JSONException.
        if(!StringUtil.isEmpty(focusMsgInfo.getExtra())){
            JSONObject jsonObject = new JSONObject(focusMsgInfo.getExtra());
            tzUrl = jsonObject.optString("url");
            // Overwrites the status copied above. When "type" is absent, optInt yields 0.
            setStatus(jsonObject.optInt("type"));
            inventoryId = jsonObject.optInt("inventoryID");
            timeStamp = jsonObject.optLong("expired_time");
        }

    }

    public String getTzUrl() {
        return tzUrl;
    }

    public void setTzUrl(String tzUrl) {
        this.tzUrl = tzUrl;
    }

    public int getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(int inventoryId) {
        this.inventoryId = inventoryId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
