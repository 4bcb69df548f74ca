/*
 * Streams the file through an MD5 digest in 8 KB chunks and compares the hex result with the
 * expected string; a missing or unreadable file returns false instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Checks a file against an expected MD5 (hex, any case); unreadable files fail. */
public class FileMd5Checker {
    public static boolean check(String md5, File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
            // %032x keeps leading zeros, so a digest whose first byte is 0x0f still yields 32
            // digits; a null md5 never matches.
            return String.format("%032x", new BigInteger(1, digest.digest())).equalsIgnoreCase(md5);
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }
}
