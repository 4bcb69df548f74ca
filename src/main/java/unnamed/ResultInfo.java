/*
 * A plain mutable holder that ResponseDispatcher.dispatch fills field by field.
 */
package unnamed;

/** One result handed to a ResultHandler. */
public class ResultInfo {
    /** 0 with the data as extra[0], else the failure's code and message. */
    public int code;
    public String msg;
    public Object[] extra;
}
