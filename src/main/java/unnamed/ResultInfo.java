package unnamed;

/** One result handed to a ResultHandler. */
public class ResultInfo {
}
