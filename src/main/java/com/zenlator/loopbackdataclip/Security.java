/*
 * Converts a string according to mode. It either encrypts or decrypts with AES under a key derived
 * from ky, or only Base64-encodes or decodes. Any exception prints a stack trace and yields an
 * empty string, and an unrecognised mode also yields an empty string.
 */
package com.zenlator.loopbackdataclip;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Security {
	@SuppressWarnings("UnusedAssignment")
	public static String transform(int mode, String ky, String inputData) {
		try {
			// The key is the SHA-1 digest of ky's UTF-8 bytes, which is 20 bytes. Arrays.copyOf
			// pads it with 12 zero bytes to 32, giving a 256-bit AES key.
			byte[] key = (ky).getBytes("UTF-8");
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			key = sha.digest(key);
			key = Arrays.copyOf(key, 32);

			SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

			String outputData;
			Cipher cipher;

			cipher = Cipher.getInstance("AES");

			if(mode == Cipher.ENCRYPT_MODE) {
				cipher.init(mode, secretKey);

				// The plain text is turned into bytes with the platform default charset, not UTF-8
				// as for the key. The ciphertext is Base64-encoded without line breaks, which the
				// decrypt branch reverses.
				byte[] encrypted = cipher.doFinal((inputData).getBytes());
				outputData = Base64.encodeToString(encrypted, Base64.NO_WRAP);

			} else if (mode == Cipher.DECRYPT_MODE) {

					byte[] finalBytes = Base64.decode(inputData, Base64.NO_WRAP);
					cipher.init(mode, secretKey);
					outputData =  new String(cipher.doFinal(finalBytes));

			} else if (mode == 5){
					// mode 5: plain Base64 encoding, no encryption

					outputData = Base64.encodeToString(inputData.getBytes(), Base64.NO_WRAP);

			} else if (mode == 6) {
					// mode 6: plain Base64 decoding, no decryption

					return new String(Base64.decode(inputData, Base64.NO_WRAP));
			}
			else {
				outputData = "";
			}

			return outputData;

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
