/*
 * Loads and saves lists of stored entries by key; DEFAULT is an EmptyDataStore instance.
 */
package unnamed;

import java.util.List;

public interface DataStore {

    DataStore DEFAULT = new EmptyDataStore();

    List<StoredEntry> loadItems(EntryKey key);

    void saveItems(EntryKey key, List<StoredEntry> items);

}
