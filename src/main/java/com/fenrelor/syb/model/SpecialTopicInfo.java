/*
 * Gson fills the theme, including its games, from JSON, and Parcelable carries the theme between
 * screens. Only themeId and themeName go into the parcel, however. A copy rebuilt through CREATOR
 * therefore has a null gameList, even when the sender's copy had games.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A special topic (theme); travels as a Parcelable list extra. Its detail answer also holds its games. */
public class SpecialTopicInfo implements Parcelable {
    @SerializedName("themeId") private int themeId;
    @SerializedName("themeName") private String themeName;
    @SerializedName("gameList") private List<GameInfo> gameList;

    public int getThemeId() { return themeId; }
    public String getThemeName() { return themeName; }
    public List<GameInfo> getGameList() { return gameList; }

    public SpecialTopicInfo() {}

    /**
     * Reads in exactly the order writeToParcel writes, an int then a string; any change to one
     * side must be mirrored in the other.
     */
    protected SpecialTopicInfo(Parcel in) {
        themeId = in.readInt();
        themeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // gameList is not written, so it does not survive the parcel.
        dest.writeInt(themeId);
        dest.writeString(themeName);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<SpecialTopicInfo> CREATOR = new Creator<SpecialTopicInfo>() {
        @Override
        public SpecialTopicInfo createFromParcel(Parcel in) { return new SpecialTopicInfo(in); }

        @Override
        public SpecialTopicInfo[] newArray(int size) { return new SpecialTopicInfo[size]; }
    };
}
