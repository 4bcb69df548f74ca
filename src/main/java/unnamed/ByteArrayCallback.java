/*
 * Fixes the callback's payload type to byte arrays and adds no members.
 */
package unnamed;

public interface ByteArrayCallback extends DataCallback<byte[]>{

}
