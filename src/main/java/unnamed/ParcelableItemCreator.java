/*
 * Parcelable creator for ParcelableItem: createFromParcel delegates to
 * ParcelableItem.readFromParcel, and newArray returns a ParcelableItem array of the requested
 * size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItemCreator implements Parcelable.Creator {
    public ParcelableItem readItem(Parcel parcel) {
        return ParcelableItem.readFromParcel(parcel);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.readItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newItemArray(size);
    }

    public ParcelableItem[] newItemArray(int size) {
        return new ParcelableItem[size];
    }
}
