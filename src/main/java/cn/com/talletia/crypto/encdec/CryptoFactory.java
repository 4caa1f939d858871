/*
 * Maps an algorithm name, matched case-insensitively, to a fresh ICrypto instance. Null, blank or
 * unrecognised names yield null; since only the blank check trims, " des " with spaces also yields
 * null.
 */
package cn.com.talletia.crypto.encdec;

import cn.com.talletia.crypto.encdec.impl.CryptoDes;
import cn.com.talletia.crypto.encdec.impl.CryptoRabin;

/**
 * 根据算法名获取相应的加密算法实现类对象
 *
 */
public class CryptoFactory {
	public static final String ALG_NAME_RABIN = "rabin";
	public static final String ALG_NAME_DES = "des";
	
	public static ICrypto getInstance(String algName) {
		ICrypto tmpICripto = null;
		if(null==algName||0==algName.trim().length()) {
			tmpICripto = null;
		}else if(ALG_NAME_RABIN.equalsIgnoreCase(algName)) {
			tmpICripto = new CryptoRabin();
		}else if(ALG_NAME_DES.equalsIgnoreCase(algName)) {
			tmpICripto = new CryptoDes();
		}
		return tmpICripto;
		
	}
}
