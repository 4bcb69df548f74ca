// Stands in for the Tencent IM SDK's V2TIMUserFullInfo: one IM user's record.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    final String userID;

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }
}
