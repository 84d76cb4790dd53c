/*
 * Produces uppercase hexadecimal MD5 digests of a UTF-8 string or of a file's bytes. Both hash
 * methods hand the 16-byte digest to byte2hex, which writes two characters per byte, giving 32
 * characters. md5 returns null for null input, md5File for a null or empty path, and both return
 * null when hashing fails, after logging the error.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AlgorithmUtils {
	private static final String TAG = AlgorithmUtils.class.getSimpleName();

	static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	public static String byte2hex(byte[] b) {
		if (b == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// Masking before the shift keeps the index in 0..15 even for negative bytes: 0xFF is
			// -1, -1 & 0xf0 is 240, and shifting by 4 gives 15, 'F'.
			sb.append(HEX_DIGITS[(b[i] & 0xf0) >> 4]);
			sb.append(HEX_DIGITS[b[i] & 0xf]);
		}
		return sb.toString();
	}

	public static String md5(String content) {
		if (content == null) {
			return null;
		}
		String result = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = md.digest(content.getBytes(Charset.forName("UTF-8")));
			result = byte2hex(bytes);
		} catch (NoSuchAlgorithmException e) {
			TNLogUtil.e(TAG, "md5 error", e);
		}
		return result;
	}

	public static String md5File(String file) {
		if (TextUtils.isEmpty(file)) {
			return null;
		}
		String result = null;
		FileInputStream fis = null;
		int read;
		try {
			fis = new FileInputStream(file);
			byte[] buffer = new byte[1024];
			MessageDigest md5 = MessageDigest.getInstance("MD5");

			// read returns -1 at end of file, which ends the loop; only the count actually read is
			// hashed, so a short last chunk adds no stale bytes.
			while ((read = fis.read(buffer)) > 0) {
				md5.update(buffer, 0, read);
			}

			result = byte2hex(md5.digest());
		} catch (Exception e) {
			TNLogUtil.e(TAG, "md5File error", e);
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				// A failure while closing is ignored, so the digest already computed is still
				// returned.
				;
			}
		}
		return result;
	}
}
