/*
 * Android finds CREATOR by its exact field name when unparcelling; fromParcel reads no bytes,
 * which keeps the parcel position in step with the empty writeToParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A Parcelable record with no fields: it writes nothing and reads back a new instance. */
public class ParcelableData implements Parcelable {
    public static final Creator<ParcelableData> CREATOR = new ParcelCreator();

    public static ParcelableData fromParcel(Parcel parcel) {
        return new ParcelableData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
