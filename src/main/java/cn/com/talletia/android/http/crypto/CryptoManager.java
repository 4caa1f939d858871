package cn.com.talletia.android.http.crypto;

/**
 * <pre>
 * 自定义加解密
 * </pre>
 * 
 */
public class CryptoManager implements Icrypto {

	/**
	 * 解密接口
	 */
	private Icrypto iCrypto;

	/**
	 * 
	 * iCrypto的get方法
	 * 
	 * @return synchronized Icrypto iCrypto
	 */
	public synchronized Icrypto getCrypto() {
		return iCrypto;
	}

	/**
	 * <pre>
	 * 设置加解密类
	 * </pre>
	 * 
	 * @param crypto
	 */
	public void configCrypto(Icrypto crypto) {
		this.iCrypto = crypto;
	}

	/**
	 * <pre>
	 * 加密接口
	 * </pre>
	 * 
	 * @see cn.com.talletia.android.http.crypto.Icrypto#encodeJson(java.lang.String,
	 *      java.lang.String, java.lang.String, boolean)
	 */
	@Override
	synchronized public String encodeJson(String strJsonReq, String url, String vkey, boolean base64Flag) {
		// With no delegate configured, both encode and decode return null instead of throwing, so
		// callers must handle a null result.
		if (getCrypto() != null) {
			return getCrypto().encodeJson(strJsonReq, url, vkey, base64Flag);
		}

		return null;
	}

	/**
	 * <pre>
	 * 解密接口
	 * </pre>
	 * 
	 * @see cn.com.talletia.android.http.crypto.Icrypto#decodeJson(java.lang.String,
	 *      java.lang.String, java.lang.String, boolean)
	 */
	@Override
	synchronized public String decodeJson(String strJsonReq, String url, String vkey, boolean base64Flag) {
		if (getCrypto() != null) {
			return getCrypto().decodeJson(strJsonReq, url, vkey, base64Flag);
		}

		return null;
	}

	/** 保存自身的单例对象 */
	private static CryptoManager mInstance;

	/**
	 * 单例模式
	 * 
	 * @return 返回自身单例对象
	 */
	public static CryptoManager getInstance() {
		// The instance is created lazily on the first call. The whole check runs under the class
		// lock, so at most one instance is ever built.
		synchronized (CryptoManager.class) {
			if (null == mInstance) {
				synchronized (CryptoManager.class) {
					if (null == mInstance) {
						mInstance = new CryptoManager();
					}
				}
			}
			return mInstance;
		}
	}

}
