/*
 * Gson fills the public mixList field directly; callers read the field, since there is no getter.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Home mixed row: one large and two small pictures, each opening its page. */
public class HomeMixInfo {
    @SerializedName("mixList") public List<Mix1to2Info> mixList;
}
