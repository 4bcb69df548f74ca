package unnamed;

public interface ResultCallback2 {
    /**
     * Delivers the file path together with its ResultStatus outcome.
     */
    void onResult(String filePath, ResultStatus errorCode);
}
