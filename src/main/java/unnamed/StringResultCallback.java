/*
 * Callback that receives a string result, a return code and a refresh flag.
 */
package unnamed;

public interface StringResultCallback {

    public void onResult(String result, int ret, boolean refresh);

}
