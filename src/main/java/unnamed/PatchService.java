/*
 * Service contract that adds a single setter for the current patch id.
 */
package unnamed;

/** The hot-fix patch in use; a full upgrade resets it to 0. */
public interface PatchService extends BaseService {
    void setPatchId(int patchId);
}
