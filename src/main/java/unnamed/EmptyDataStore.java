package unnamed;

import java.util.Collections;
import java.util.List;

/** Keeps nothing: loads no entries and drops saved ones. */
public class EmptyDataStore implements DataStore {
    @Override
    public List<StoredEntry> loadItems(EntryKey key) {
        return Collections.emptyList();
    }

    @Override
    public void saveItems(EntryKey key, List<StoredEntry> items) {
    }
}
