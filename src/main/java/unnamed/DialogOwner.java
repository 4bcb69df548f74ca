package unnamed;

/** A screen that shows a dialog. */
public interface DialogOwner {
}
