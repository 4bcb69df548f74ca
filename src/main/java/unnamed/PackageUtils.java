/*
 * Reads facts about installed packages through the application's PackageManager: the label,
 * version code and name, and the signing certificates. getSignatureHash chains getSignatures,
 * digest and toHex to turn the first signature into a colon-separated fingerprint. A blank package
 * name short-circuits every lookup. A missing package gives an empty string, null or -1 instead of
 * an exception.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.blankj.utilcode.util.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PackageUtils {
	public static String getAppName() {
		// Uses the running application's own package name.
		return getAppName(Utils.getApp().getPackageName());
	}

	public static String getAppName(final String packageName) {
		if (isBlank(packageName)) {
			return "";
		}

		try {
			PackageManager pm = Utils.getApp().getPackageManager();
			// Flags 0 asks only for basic package info; the label is then loaded from its
			// applicationInfo.
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			return pi == null ? null : pi.applicationInfo.loadLabel(pm).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getPackageName() {
		return Utils.getApp().getPackageName();
	}

	/**
	 * @param packageName package name
	 * @return signatures of the package, or null if it is not found
	 */
	public static Signature[] getSignatures(final String packageName) {
		if (isBlank(packageName)) {
			return null;
		}

		try {
			PackageManager pm = Utils.getApp().getPackageManager();
			// GET_SIGNATURES is needed here; without it the signatures field of the result is not
			// filled in.
			PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			return pi == null ? null : pi.signatures;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @param packageName package name
	 * @return SHA-1 fingerprint of the X.509 certificate
	 * @see #getSignatureHash(String, String)
	 */
	public static String getSha1(String packageName) {
		return getSignatureHash(packageName, "SHA1");
	}

	public static String getSha1() {
		return getSha1(Utils.getApp().getPackageName());
	}

	/**
	 * Get version code by package name
	 *
	 * @param packageName package name
	 * @return version code, or -1 if it is not found
	 */
	public static int getVersionCode(final String packageName) {
		if (isBlank(packageName)) {
			return -1;
		}

		try {
			PackageManager pm = Utils.getApp().getPackageManager();
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			return pi == null ? -1 : pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public static int getVersionCode() {
		return getVersionCode(Utils.getApp().getPackageName());
	}

	/**
	 * Returns the version name of the given package, or an empty string
	 * if the package is not found.
	 */
	public static String getVersionName(final String packageName) {
		if (isBlank(packageName)) {
			return "";
		}

		try {
			PackageManager pm = Utils.getApp().getPackageManager();
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			return pi == null ? null : pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getVersionName() {
		return getVersionName(Utils.getApp().getPackageName());
	}

	/**
	 * Returns the digest hash of the signature of the given package name,
	 * as colon separated hex pairs
	 *
	 * @param packageName the package name of the application
	 * @param algorithm   message digest algorithm used
	 */
	public static String getSignatureHash(final String packageName, final String algorithm) {
		if (isBlank(packageName)) {
			return "";
		}

		Signature[] signatures = getSignatures(packageName);
		if (signatures != null && signatures.length > 0) {
			// Only the first signature is hashed. An unknown algorithm makes digest return null,
			// which toHex turns into an empty string.
			byte[] digestBytes = digest(signatures[0].toByteArray(), algorithm);
			// The lookbehind inserts a colon before every hex pair that follows another pair, so
			// AB12CD becomes AB:12:CD.
			return toHex(digestBytes).replaceAll("(?<=[0-9A-F]{2})[0-9A-F]{2}", ":$0");
		}
		return "";
	}

	/**
	 * True for null, empty or whitespace-only strings; a single non-whitespace character makes it
	 * false.
	 */
	public static boolean isBlank(String s) {
		if (s == null) {
			return true;
		}
		for (int i = 0, len = s.length(); i < len; i++) {
			if (!Character.isWhitespace(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static byte[] digest(byte[] data, String algorithm) {
		// Null or empty input returns null without calling MessageDigest.
		if (data == null || data.length <= 0) {
			return null;
		}
		try {
			MessageDigest md = MessageDigest.getInstance(algorithm);
			md.update(data);
			return md.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Converts every byte into two upper case hex {@code char}s,
	 * the high 4 bits first.
	 *
	 * @param bytes the original byte array
	 * @return the hex encoding string, empty for null or empty input
	 */
	public static String toHex(byte[] bytes) {
		if (bytes == null) {
			return "";
		}
		final int length = bytes.length;
		if (length <= 0) {
			return "";
		}
		// Two output characters per byte, so 3 bytes give 6 characters.
		char[] chars = new char[length << 1];
		for (int i = 0, j = 0; i < length; i++) {
			// The shift and mask pick the high nibble and drop sign extension. Byte 0xA7, which is
			// negative, gives index 10 and then 7, so the output is A7.
			chars[j++] = HEX_DIGITS[bytes[i] >> 4 & 0x0f];
			chars[j++] = HEX_DIGITS[bytes[i] & 0x0f];
		}
		return new String(chars);
	}

	/**
	 * Indexed by a 4-bit value from 0 to 15, giving upper-case digits.
	 */
	public final static char[] HEX_DIGITS = new char[]{
			'0',
			'1',
			'2',
			'3',
			'4',
			'5',
			'6',
			'7',
			'8',
			'9',
			'A',
			'B',
			'C',
			'D',
			'E',
			'F'
	};
}
