package unnamed;

/** Base of the app's configuration modules. */
public abstract class ModuleBase {
}
