/*
 * String encryption helpers built on DES in CBC mode with PKCS5 padding, using a fixed IV and a
 * shared default key unless a key is passed. Text results are Base64-encoded twice on the way out
 * and decoded twice on the way back. Before encryption, account, password and random characters
 * are interleaved, with '#' filling the shorter values. The decrypt methods recover each value by
 * its position modulo 3 or 2 and strip trailing '#'. Most methods report failure by returning null
 * or an empty string rather than throwing.
 */
package cn.com.talletia.crypto.encdec;

import cn.com.talletia.crypto.codec.Base64;
import cn.com.talletia.crypto.util.SecurityUntil;

import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加解密工具
 * 
 */

public class Encrypt {

	// CBC 模式的 IV
	private static byte[] Keys = { 0x00, 0x00, 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00 };
	/**
	 * Default key for the overloads without a key argument. DESKeySpec needs at least 8 bytes of
	 * it in UTF-8 and uses only the first 8.
	 */
	public static String KeyValue = "CHANGEME";

	/**
	 * 员工编号+密码加密
	 * 
	 * @param strAccount
	 * @param strPasword
	 * @return
	 */
	public static String EncryptEmployeeNoAndPasword(String strAccount,
			String strPasword) {
		return EncryptEmployeeNoAndPasword(strAccount, strPasword, KeyValue);
	}

	public static String EncryptEmployeeNoAndPasword(String strAccount,
			String strPasword, String key) {
		// A null or empty account or password returns an empty string without encrypting.
		String strSource = "";
		if (strAccount == null || strAccount.length() == 0 || strPasword == null
				|| strPasword.length() == 0) {
			return strSource;
		}

		String random = SecurityUntil.GenerateRandomNumber();
		int accoutLen = strAccount.length();
		int passLen = strPasword.length();
		int randLen = random.length();

		int maxLen = accoutLen > passLen ? accoutLen : passLen;
		maxLen = maxLen > randLen ? maxLen : randLen;

		// Builds one triple per index: the account, password and random character, each replaced
		// by '#' past its end. For example, account "ab", password "xyz" and random "1" give
		// "ax1by##z#", which DecryptEmployeeAndPass splits back into "ab" and "xyz".
		for (int i = 0; i < maxLen; i++) {
			String accountChar = "#";
			String passwordChar = "#";
			String randomChar = "#";

			if (i < accoutLen) {
				accountChar = String.valueOf(strAccount.charAt(i));
			}
			if (i < passLen) {
				passwordChar = String.valueOf(strPasword.charAt(i));
			}
			if (i < randLen) {
				randomChar = String.valueOf(random.charAt(i));
			}

			strSource = strSource + accountChar + passwordChar + randomChar;

		}

		return EncryptDES(strSource, key);
	}

	/**
	 * 以随机 UUID 混合后加密密码
	 * 
	 * @param strPasword
	 * @return
	 */
	public static String Encrypt(String strPasword) {

		// A fresh UUID is mixed in as the account, so the output differs per call, while Decrypt
		// keeps only the password positions.
		return Encrypt(UUID.randomUUID().toString(), strPasword);
	}

	/**
	 * 混合密码加密
	 * 
	 * @param strAccount
	 * @param strPasword
	 * @return
	 */
	public static String Encrypt(String strAccount, String strPasword) {
		try {
			String strSource = "";
			if (strAccount != null && strAccount.length() != 0
					&& strPasword != null && strPasword.length() != 0) {

				int accoutLen = strAccount.length();
				int passLen = strPasword.length();

				int maxLen = accoutLen > passLen ? accoutLen : passLen;

				// Pairs the password character and then the account character per index, with '#'
				// filling the shorter value. For example, account "ab" and password "xyz" give
				// "xaybz#", and Decrypt reads the even positions back as "xyz".
				for (int i = 0; i < maxLen; i++) {
					String accountChar = "#";
					String passwordChar = "#";

					if (i < accoutLen) {
						accountChar = String.valueOf(strAccount.charAt(i));
					}
					if (i < passLen) {
						passwordChar = String.valueOf(strPasword.charAt(i));
					}

					strSource = strSource + passwordChar + accountChar;

				}
			}

			// If either input is null or empty, the empty string is still encrypted. An exception
			// thrown here yields an empty string, but a failure inside EncryptDES comes back as
			// null.
			return EncryptDES(strSource);
		} catch (Exception ex) {

		}

		return "";

	}

	/**
	 * DES加密
	 * 
	 * @param encryptString
	 * @return
	 */
	public static String EncryptDES(String encryptString) {
		return EncryptDES(encryptString, Encrypt.KeyValue);
	}

	public static String EncryptDES(String encryptString, String key) {
		try {

			DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF-8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(Keys);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
			byte[] encryptedData = cipher.doFinal(encryptString
					.getBytes("UTF-8"));

			// The ciphertext bytes are Base64-encoded, and then that text is encoded again;
			// DecryptDES undoes both layers in reverse order.
			String base = Base64.encodeToString(encryptedData, 0);

			base = Base64.encodeToString(base.getBytes("UTF-8"), 0);

			return base;
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}

	}

	public byte[] desCrypto(byte[] data, String key) {

		try {
			SecureRandom sr = new SecureRandom();
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(dks);
			// Plain "DES" takes the provider's default mode and padding with no IV, unlike
			// EncryptDES, and the raw bytes are returned without Base64.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, sr);

			return cipher.doFinal(data);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 员工号+密码解密
	 * 
	 * @param source
	 * @return
	 */
	public static String[] DecryptEmployeeAndPass(String source) {
		return DecryptEmployeeAndPass(source, KeyValue);
	}

	public static String[] DecryptEmployeeAndPass(String source, String key) {
		String[] account = new String[2];
		if (source == null || source.length() == 0) {
			return account;
		}

		// A null result from DecryptDES, for example from a wrong key or malformed input, leaves
		// an array of two nulls, as does a null or empty source.
		String decryptStr = DecryptDES(source, key);

		if (decryptStr == null || decryptStr.length() == 0) {
			return account;
		}
		String strAccount = "";
		String strPasword = "";
		String strRandom = "";

		// Positions 0, 3, 6 and so on hold account characters, positions 1, 4, 7 hold the
		// password, and positions 2, 5, 8 hold the random part, matching the triples built by
		// EncryptEmployeeNoAndPasword.
		for (int i = 0; i < decryptStr.length(); i++) {
			if (i % 3 == 0) {
				strAccount = strAccount + decryptStr.charAt(i);
			} else if (i % 3 == 1) {
				strPasword = strPasword + decryptStr.charAt(i);
			} else if (i % 3 == 2) {
				strRandom = strRandom + decryptStr.charAt(i);
			}
		}

		account[0] = trimEnd(strAccount, "#");
		account[1] = trimEnd(strPasword, "#");
		strRandom = trimEnd(strRandom, "#");

		return account;
	}

	/**
	 * 密码解密
	 * 
	 * @param source
	 * @return
	 */
	public static String Decrypt(String source) {
		String pass = "";
		if (source == null || source.length() == 0) {
			return pass;
		}

		String decryptStr = DecryptDES(source);

		if (decryptStr == null || decryptStr.length() == 0) {
			return pass;
		}

		String temp = "";

		for (int i = 0; i < decryptStr.length(); i++) {

			// Even positions hold the password; odd positions hold the account or UUID filler and
			// are dropped.
			if (i % 2 == 0) {
				pass = pass + decryptStr.charAt(i);
			} else {
				temp = temp + decryptStr.charAt(i);
			}
		}

		pass = trimEnd(pass, "#");

		return pass;

	}

	private static String trimEnd(String pass, String end) {
		// Repeatedly removes a trailing one-character end, so a value that itself ends in '#'
		// loses that character too, and an all-'#' string becomes empty.
		while (pass.length() > 0
				&& pass.lastIndexOf(end) == (pass.length() - 1)) {
			pass = pass.substring(0, pass.length() - 1);
		}

		return pass;
	}

	/**
	 * DES解密
	 * 
	 * @param decryptString
	 * @return
	 */

	public static String DecryptDES(String decryptString) {
		return DecryptDES(decryptString, Encrypt.KeyValue);
	}

	public static String DecryptDES(String decryptString, String decryptKey) {
		try {

			DESKeySpec desKeySpec = new DESKeySpec(decryptKey.getBytes("UTF-8"));
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = factory.generateSecret(desKeySpec);
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(Keys);
			cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

			// Reverses the double Base64 layer before decrypting; the intermediate bytes are read
			// back as text using the platform charset.
			byte[] byteMi = Base64.decode(decryptString, 0);

			byteMi = Base64.decode(new String(byteMi), 0);

			byte[] decryptedData = cipher.doFinal(byteMi);

			return new String(decryptedData);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	private byte[] decrypt(byte[] decryptString, String key) throws Exception {
		SecureRandom sr = new SecureRandom();
		DESKeySpec dks = new DESKeySpec(key.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey secretKey = keyFactory.generateSecret(dks);
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, secretKey, sr);
		byte[] decryptedData = cipher.doFinal(decryptString);
		return decryptedData;
	}

}
