// Stands in for the cloud-gaming SDK's string helper (com.tencent.tcgsdk.util.StringUtil).
package com.tencent.tcgsdk.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
