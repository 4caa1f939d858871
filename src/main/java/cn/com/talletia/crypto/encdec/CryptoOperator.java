/*
 * Wraps CryptoFactory so callers can encrypt and decrypt strings by algorithm name, defaulting to
 * Rabin; each call obtains a new ICrypto from the factory. main generates a Rabin key pair and
 * round-trips a sample string, encrypting with the public key and decrypting with the private one.
 */
package cn.com.talletia.crypto.encdec;

import cn.com.talletia.crypto.encdec.impl.CryptoRabin;

/**
 * 公钥加密与私钥解密.
 * 
 *
 */
public class CryptoOperator {
	public static final String ALG_NAME_RABIN = "rabin";
	private String algo=ALG_NAME_RABIN;
	
	public CryptoOperator() {}
	
	public CryptoOperator(String algo) {
		this.algo = algo;
	}
	
	/**
	 * 公钥加密
	 *
	 * @param original
	 * @param key
	 * @return
	 */
	public String encrypt(String original, String key) {
		String encryptedStr=null;
		// Any exception is printed and turns into a null result, including the
		// NullPointerException raised when the factory does not recognise the name.
		try {
			ICrypto tmpCirpto = CryptoFactory.getInstance(this.algo);
			encryptedStr = tmpCirpto.encrypt(original, key);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return encryptedStr;
	}
	
	/**
	 * 私钥解密
	 *
	 * @param encrypted
	 * @param key
	 * @return
	 */
	public String decrypt(String encrypted,String key) {
		String decryptedStr = null;
		try {
			ICrypto tmpCirpto = CryptoFactory.getInstance(this.algo);
			decryptedStr = tmpCirpto.decrypt(encrypted, key);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return decryptedStr;
	}

	public String getAlgo() {
		return algo;
	}

	public void setAlgo(String algo) {
		this.algo = algo;
	}
	
	public static void main(String[] args) {
		CryptoRabin rabin = new CryptoRabin();
		// The first element is used as the public key and the second as the private key.
		String[] keys = rabin.initKeys();
		String pubKey=keys[0];
		String privKey=keys[1];
		System.out.println("公钥:"+pubKey);
		System.out.println("私钥:"+privKey);
		
		CryptoOperator co = new CryptoOperator(CryptoOperator.ALG_NAME_RABIN);
		String source="12册3";
		System.out.println("原始字符串:"+source);
		String tmpEncryted = co.encrypt(source, pubKey);
		System.out.println("加密后字符串: "+ tmpEncryted);
		String tmpDecryted = co.decrypt(tmpEncryted, privKey);
		System.out.println("解密字符串: "+ tmpDecryted);
	}

}
