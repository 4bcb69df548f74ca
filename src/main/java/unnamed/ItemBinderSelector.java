/*
 * Returns, for one item, the class of the binder that draws it. MultiTypeAdapter throws if no
 * binder of that exact class is bound for the item's registered class.
 */
package unnamed;

import android.support.annotation.NonNull;

/** Picks, per item, which of the binders registered for the item's class draws it. */
public interface ItemBinderSelector<T> {
    @NonNull
    Class<? extends ItemBinder<T, ?>> getViewHolderClass(@NonNull T item);
}
