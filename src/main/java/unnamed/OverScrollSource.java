package unnamed;

/** What over-scrolls: reported to the over-scroll listeners. */
public interface OverScrollSource {
}
