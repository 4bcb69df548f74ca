/*
 * Callback type with a single method that takes a ResultInfo.
 */
package unnamed;

public interface ResultHandler {

    void handle(ResultInfo result);

}
