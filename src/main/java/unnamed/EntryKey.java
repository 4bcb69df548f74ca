package unnamed;

/** What a DataStore files its entries under. */
public class EntryKey {
}
