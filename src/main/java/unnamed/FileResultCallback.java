/*
 * Callback contract that reports, for one file path, the resulting ResultStatus.
 */
package unnamed;

public interface FileResultCallback {
    /**
     * Delivers the file path together with its ResultStatus outcome.
     */
    void onResult(String filePath, ResultStatus errorCode);
}
