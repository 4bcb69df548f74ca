/*
 * Its CREATOR hides the parent's, so this class unparcels through ParcelableItemCreator;
 * readFromParcel reads no bytes.
 */
package unnamed;

import android.os.Parcel;

/** ParcelableData under the name ParcelableItemCreator reads. */
public class ParcelableItem extends ParcelableData {
    public static final Creator CREATOR = new ParcelableItemCreator();

    public static ParcelableItem readFromParcel(Parcel parcel) {
        return new ParcelableItem();
    }
}
