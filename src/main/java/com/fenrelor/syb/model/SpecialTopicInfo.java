package com.fenrelor.syb.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A special topic (theme); travels as a Parcelable list extra. */
public class SpecialTopicInfo implements Parcelable {
    public SpecialTopicInfo() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    @Override
    public int describeContents() { return 0; }

    public static final Creator<SpecialTopicInfo> CREATOR = new Creator<SpecialTopicInfo>() {
        @Override
        public SpecialTopicInfo createFromParcel(Parcel in) { return new SpecialTopicInfo(); }

        @Override
        public SpecialTopicInfo[] newArray(int size) { return new SpecialTopicInfo[size]; }
    };
}
