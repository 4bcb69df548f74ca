package unnamed;

/** One entry kept by a DataStore. */
public class StoredEntry {
}
