/*
 * Parcelable creator for ParcelableData: unpacking is delegated to ParcelableData.fromParcel, and
 * newArray returns a null-filled array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<ParcelableData> {
    @Override // android.os.Parcelable.Creator
    public ParcelableData createFromParcel(Parcel parcel) {
        return ParcelableData.fromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public ParcelableData[] newArray(int size) {
        return new ParcelableData[size];
    }
}
