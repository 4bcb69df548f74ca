/*
 * Holds a category label with its games, read by Gson and passed between components as a
 * Parcelable. Writing and reading must follow the same order: the two ints, then the name, then
 * the game list. Changing one side without the other shifts every value that follows. CREATOR is
 * the factory Android uses to rebuild it.
 */
package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A category label with its games; travels in Intents and Bundles as a Parcelable. */
public class CateLabelInfo implements Parcelable {
    @SerializedName("gamesortId") private int gamesortId;
    @SerializedName("gamelabelId") private int gamelabelId;
    @SerializedName("gamelabelName") private String gamelabelName;
    @SerializedName("gameInfos") private List<GameInfo> gameInfos;

    public int getGamesortId() { return gamesortId; }
    public int getGamelabelId() { return gamelabelId; }
    public String getGamelabelName() { return gamelabelName; }
    public List<GameInfo> getGameInfos() { return gameInfos; }

    public CateLabelInfo() {}

    @SuppressWarnings("unchecked")
    protected CateLabelInfo(Parcel in) {
        gamesortId = in.readInt();
        gamelabelId = in.readInt();
        gamelabelName = in.readString();
        // The list is read back as an ArrayList with GameInfo's class loader. GameInfo is
        // Serializable, so writeList stores each element in its serialized form.
        gameInfos = in.readArrayList(GameInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gamesortId);
        dest.writeInt(gamelabelId);
        dest.writeString(gamelabelName);
        dest.writeList(gameInfos);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<CateLabelInfo> CREATOR = new Creator<CateLabelInfo>() {
        @Override
        public CateLabelInfo createFromParcel(Parcel in) { return new CateLabelInfo(in); }

        @Override
        public CateLabelInfo[] newArray(int size) { return new CateLabelInfo[size]; }
    };
}
