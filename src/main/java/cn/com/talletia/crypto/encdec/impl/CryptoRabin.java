/*
 * Implements a Rabin-style string cipher over long arithmetic. encrypt Base64-encodes the UTF-8
 * text, cuts it into blocks of NN characters and writes each character code c as c*c mod n
 * followed by SPLIT_CHAR. decrypt reads the private key "p_q", regroups the numbers every NN
 * separators, takes square roots modulo p and q, joins them with the Chinese remainder theorem and
 * Base64-decodes the characters. initKeys draws two 28-bit primes that are 3 mod 4, using trial
 * division and Miller-Rabin rounds. The static fields N and NN set the size of every work array
 * and the block length, and all instances share them.
 */
package cn.com.talletia.crypto.encdec.impl;

import java.security.SecureRandom;

import cn.com.talletia.crypto.codec.Base64;
import cn.com.talletia.crypto.encdec.ICrypto;

public class CryptoRabin implements ICrypto {

	/**
	 * Sizes every scratch array: the block arrays, the bit tables in Mod_squ and PowerMod, and the
	 * Euclid tables in Oj. A block of NN characters plus a terminating zero slot fits in N.
	 */
	public static int N = 100;

	// 最大分组字节数
	public static int NN = N - 1/* 99 */;
	public static final int INT_FIELD_SIZE = 4;
	// 分割字符
	public static String SPLIT_CHAR = "_";

	public static boolean debug_flag = false;

	public static int[] PrimeTable = { 3, 5, 7, 11, 13, 17, 19, 23, 29, 31,
			37, 41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97 };

	/**
	 * 24 / 4 = 6, so RabinMiller trial-divides only by 3, 5, 7, 11, 13 and 17.
	 */
	public static int PrimeCount = PrimeTable.length / 4;

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * Base64 output is plain ASCII, so every code is nonzero and at most 122. The zero-terminated
	 * loops rely on the nonzero codes, and the square of a code stays far below a 56-bit n.
	 */
	@Override
	public String encrypt(String src, String key) {
		String strEnc = null;
		try {
			src = Base64.encodeToString(src.getBytes("UTF-8"), 0);

			if (debug_flag)
				System.out.println("srcStr base64 =" + src);

			// The public key is the decimal modulus n. Any exception, such as a non-numeric key,
			// is printed and null is returned.
			strEnc = beginToEncrypt(src.trim(), Long.valueOf(key));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strEnc;
	}

	@Override
	public String decrypt(String encrypt_str, String key) {
		String strDec = null;
		try {
			// The private key must be "p_q", as built by initKeys. Any other number of parts
			// returns null.
			String[] rabinKeys = key.split(SPLIT_CHAR);
			if (rabinKeys == null || rabinKeys.length != 2) {
				return null;
			}
			String base64Dec = beginToDecrypt(encrypt_str,
					Long.valueOf(rabinKeys[0]), Long.valueOf(rabinKeys[1]));
			if (debug_flag)
				System.out.println("Rabin decrypt plain=" + base64Dec);

			byte[] bs = Base64.decode(base64Dec, 0);
			strDec = new String(bs, "UTF-8");

			if (debug_flag)
				System.out.println("Base64 decode plain=" + strDec);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDec;
	}


	/****************************************************************************
	 * Modular Inverse calculator
	 * 
	 * 求逆模
	 ********************************************************************************/
	public long Oj(long a, long b) {
		// Extended Euclid. It keeps remainders N, quotients Q and coefficients A and B with A*a +
		// B*b = remainder, then returns the A of the last nonzero remainder. For Oj(3,7) the steps
		// give remainders 3, 1, 0 and A = -2, which becomes 5, and 3*5 = 15 ≡ 1 mod 7.
		int i = 2, count = 0;
		long modulus, tempmod;
		long[] N = new long[CryptoRabin.N];
		long[] A = new long[CryptoRabin.N];
		long[] B = new long[CryptoRabin.N];
		long[] Q = new long[CryptoRabin.N];

		for (int k = 0; k < CryptoRabin.N; k++) {
			N[k] = 0;
			A[k] = 0;
			B[k] = 0;
			Q[k] = 0;
		}

		N[0] = a;
		N[1] = b;

		A[0] = 1;
		A[1] = 0;

		B[0] = 0;
		B[1] = 1;

		if (N[1] == 0) {
			modulus = A[0];
			tempmod = B[0];
		} else { // N[1] != 0
			Q[1] = N[0] / N[1]; // 商
			N[2] = N[0] - Q[1] * N[1];
		}

		while (N[i] != 0) {
			Q[i] = N[i - 1] / N[i];
			N[i + 1] = N[i - 1] - Q[i] * N[i];
			A[i] = A[i - 2] - Q[i - 1] * A[i - 1];
			B[i] = B[i - 2] - Q[i - 1] * B[i - 1];
			i++;
		}

		modulus = A[i - 1];
		tempmod = B[i - 1];

		// A negative coefficient is lifted by adding multiples of b, as -2 + 7 = 5 above.
		while (modulus < 0) {
			count++;
			modulus = modulus + (count * b);
		}
		while (modulus > b) {
			count++;
			modulus = modulus - (count * b);
		}

		return modulus;
	}

	/****************************************************************************
	 * 按二进制位分解数值，sscz中为1的下标即zx_enum为1的二进制位
	 ********************************************************************************/
	void Mod_senum(long zx_enum, long[] sscz) {
		// Marks the binary digits of zx_enum. It finds the largest power of two y not above the
		// value, sets sscz at its exponent, subtracts and recurses. For 13 it marks indexes 3, 2
		// and 0. zx_enum must be positive.
		int i = 0;
		long y, k;
		y = 1;
		k = zx_enum / 2;
		while (k > 0) {
			i++;
			y *= 2;
			k /= 2;
		}
		zx_enum = zx_enum - y;
		sscz[i] = 1;

		if (zx_enum != 0)
			Mod_senum(zx_enum, sscz);

	}

	/****************************************************************************
	 * 模运算 a mod b
	 ********************************************************************************/
	public long Mod_equ(long a, long b) {
		// Truncated remainder, equal to a % b. The result takes the sign of a, and b = 0 throws
		// ArithmeticException.
		return a - b * (a / b);
	}

	/****************************************************************************
	 * 信息数字化
	 ********************************************************************************/
	void Mes_num(String mystring, long numoutput[]) {

		// Copies each char code into numoutput. The string must not be longer than the array, and
		// later loops stop at the first zero.
		int i;
		char str[] = mystring.toCharArray();
		for (i = 0; i < str.length; i++) {
			numoutput[i] = (int) str[i];

		}

	}

	/****************************************************************************
	 * 数字转化为信息，与上面转化对应，在解密中出现
	 ********************************************************************************/

	void Num_mes(long numoutput[], char char5[]) {

		// Narrows each number back to a char. char5 must be at least as long as numoutput.
		int i;
		for (i = 0; i < numoutput.length; i++) {
			char5[i] = (char) numoutput[i];

		}
	}

	/****************************************************************************
	 * powerMode power mode mod(a^b/n)
	 ********************************************************************************/
	public long Mod_squ(long a, long b, long n) {
		// Square-and-multiply computing a^b mod n. data[l] holds a^(2^l) mod n, and pow[l]
		// multiplies in the powers whose bit is set in sscz. For a=3, b=5, n=7, bits 0 and 2 give
		// pow = 3, 3, 5 and the result is 5 = 243 mod 7.
		int i, l;
		long[] sscz = new long[N];
		long[] pow = new long[N];
		long[] data = new long[N];
		for (int k = 0; k < N; k++) {
			sscz[k] = 0;
			pow[k] = 0;
			data[k] = 0;
		}

		l = (int) (b / 2);
		i = 0;
		while (l > 0) {
			l = l / 2;
			i++;
		}
		// i becomes one past the index of b's top bit, and the value returned is pow[i].
		i++;
		Mod_senum(b, sscz);
		if (sscz[0] == 1)
			pow[0] = Mod_equ(a, n);
		else
			pow[0] = 1;
		data[1] = Mod_equ(a * a, n);
		for (l = 1; l <= i; l++) {
			if (sscz[l] == 1)
				pow[l] = Mod_equ(pow[l - 1] * data[l], n);
			else
				pow[l] = pow[l - 1];
			data[l + 1] = Mod_equ(data[l] * data[l], n);
		}

		return pow[l - 1];
	}

	/****************************************************************************
	 * 从3开始寻找模n的最小二次非剩余
	 ********************************************************************************/
	public long Fecsy(long n) {
		// Euler's criterion: i^((n-1)/2) mod n is not 1 for a non-residue of a prime n. The loop
		// returns the first such i from 3.
		long r, i = 3;
		r = (n - 1) / 2;
		while (Mod_squ(i, r, n) == 1)
			i++;

		return i;
	}

	/****************************************************************************
	 * 求 a 模素数 p 的平方根
	 ********************************************************************************/

	public long Cod_Mes(long a, long p) {
		// Square root modulo p. It writes p-1 as x*2^j with x odd, and t1 is a power of a
		// non-residue, used only in the correction step.
		long t1, t2, x, y, u[] = new long[N];
		int q, i, j;
		x = (int) p - 1;
		for (int k = 0; k < N; k++)
			u[k] = 0;

		j = 0;
		while (Mod_equ(x, 2) == 0) {
			j++;
			x /= 2;
		}

		t1 = Mod_squ(Fecsy(p), x, p);
		y = Oj(a, p);
		i = (int) (x + 1) / 2;
		t2 = a;

		// When p ≡ 3 mod 4, j was 1 and becomes 0, so the root is a^((p+1)/4) mod p. For p=7, a=2
		// this gives 2^2 = 4, and 4*4 = 16 ≡ 2. RandomPrime only yields such primes.
		j--;
		u[j] = Mod_squ(t2, i, p);
		if (j == 0)
			return u[0];

		if (j >= 1) {
			q = j - 1;
			t2 = y * u[j];
			t2 = Mod_equ(t2 * u[j], p);

			if (Mod_squ(t2, (long) CiMi(2, q), p) == 1) {
				j--;
				u[j] = u[j + 1];
			}

			else {
				if (Mod_squ(t2, (long) CiMi(2, q), p) == p - 1) {
					j--;
					long t3 = Mod_squ(t1, (long) (CiMi(2, q - j)), p);
					t3 = Mod_equ(t3, p);
					u[j] = Mod_equ(u[j + 1] * t3, p);
				}
			}
		}
		return u[0];
	}

	/****************************************************************************
	 * function of Produce Random number return rand
	 ********************************************************************************/
	public long Produce_Random(long x) {
		// Scales a SecureRandom double to [0, 2^31-1), reduces it mod x and retries until the
		// value is 3 mod 4. The loop can end only if x > 3.
		long rand;
		do {
			rand = ((long) (RANDOM.nextDouble() * (int) 0x7FFFFFFF)) % x;
		} while (rand % 4 != 3);

		return rand;

	}

	/****************************************************************************
	 * MulMod(a*b),(a*b)%n
	 ********************************************************************************/

	public long MulMod(long a, long b, long n) {

		// The product a*b must fit in a long before it is reduced.
		return a * b % n;

	}

	/****************************************************************************
	 * 快速指数模 a^b%n
	 ********************************************************************************/

	public long PowerMod(long a, long b, long n) {
		// Binary exponentiation. bb holds b's bits from the least significant, c[i] is the result
		// after bits 0..i, and a is squared each step. For 3^5 mod 7 the bits are 1, 0, 1 and c =
		// 3, 3, 5. If b = 0, the result is 1.
		int i;
		int[] bb = new int[N];

		long[] c = new long[N / 2];

		// 最高二进制位的下标
		int highBit = 0;
		for (i = 0; i < N; i++) {
			bb[i] = (int) (b % 2);
			b = b / 2;
			if (b == 0) {
				highBit = i;
				break;
			}
		}

		c[0] = 1;

		for (i = 0; i <= highBit; i++) {

			if (i == 0) {
				if (bb[0] == 0) {
					c[0] = 1;
					a = a * a % n;
				}
				if (bb[0] == 1) {
					c[0] = a % n;
					a = a * a % n;
				}
			}

			else {
				if (bb[i] == 0) {
					c[i] = c[i - 1];
					a = a * a % n;
				}
				if (bb[i] == 1) {
					c[i] = c[i - 1] * a;
					c[i] = c[i] % n;
					a = a * a % n;
				}
			}

		}

		return c[i - 1];
	}

	/****************************************************************************
	 * Miller-Rabin 单轮素性测试
	 ********************************************************************************/

	public boolean Judge_Prime(long n) {
		// One Miller-Rabin round. n-1 = k*2^j with k odd. The base Produce_Random(n-3)+2 lies in
		// [2, n-2]. n passes if base^k is 1, or if repeated squaring reaches n-1 within j-1
		// squarings.
		long i;
		int j;
		long k = n - 1;
		j = 0;
		while (k % 2 == 0) {
			k = k / 2;
			j++;

		}
		i = PowerMod(Produce_Random(n - 3) + 2, k, n);

		if (i == 1)
			return true;
		k = 1;
		while (i != n - 1) {
			if (k == j)
				return false;
			i = PowerMod(i, 2, n);
			k++;
		}

		return true;

	}

	/****************************************************************************
	 * Judge prime number 测试子程序
	 ********************************************************************************/
	public boolean RabinMiller(long n, int t) {

		// Small factors are rejected first, then n must pass all t random rounds.
		for (int i = 0; i < PrimeCount; i++) {
			if (n % PrimeTable[i] == 0)
				return false;
		}

		while (t > 0) {
			if (!Judge_Prime(n)) {
				return false;
			}
			t--;
		}

		return true;

	}

	/****************************************************************************
	 * 随机产生一个N位二进制的素数
	 ********************************************************************************/
	public long RandomPrime(int N) {
		// r = 2^(N-1) as an int shift, so candidates lie in [r, 2r). For N=28, r is divisible by
		// 4, so each candidate is 3 mod 4 and has exactly 28 bits.
		long r;
		r = 1 << (N - 1);
		while (true) {
			long candidate = Produce_Random(r) + r;

			if (RabinMiller(candidate, 30)) {
				return candidate;
			}
		}

	}

	/**
	 * 单个分组的加密
	 * 
	 * @param source
	 *            原始串
	 * @param n
	 *            n=pq的公钥
	 * @return 加密后的分组密文
	 */
	public String ranbinEncrypt(String source, long n) {

		// For n above 122², each char code c maps to c² itself, e.g. "AB" gives "4225_4356_".
		// Input must contain no '\0' and be shorter than N.
		long[] plain = new long[N];

		for (int i = 0; i < N; i++) {
			plain[i] = 0;
		}

		Mes_num(source, plain); // 明文数字化

		long[] data = new long[N];
		for (int i = 0; i < N; i++)
			data[i] = 0;

		for (int i = 0; plain[i] != 0; i++) {
			data[i] = Mod_equ(plain[i] * plain[i], n); // 明文数字化后的平方，取n的模
		}

		String encryptStr = new String(); // 加密后的密文
		for (int k = 0; data[k] != 0; k++) {
			encryptStr = encryptStr + data[k] + SPLIT_CHAR;
		}

		if (debug_flag)
			System.out.println("ranbinEncrypt the code is:" + encryptStr);
		return encryptStr;
	}

	/**
	 * p1 is p's inverse mod q and q1 is q's inverse mod p, used for the Chinese remainder step
	 * below.
	 */
	public String rabinDecrypt(String source, long p, long q) {

		long p1, q1, n;
		long k = 0;
		p1 = Oj(p, q);
		q1 = Oj(q, p);
		n = p * q;

		// 密文数字化
		long[] data = new long[N];
		long[] NewMessage = new long[N];
		for (k = 0; k < N; k++) {
			data[(int) k] = 0;
			NewMessage[(int) k] = 0;
		}

		// 密文格式:数字之间加入了分割符号，分开每一组加密数
		String codeStr = source + SPLIT_CHAR;

		int[] position = new int[N + 1];// 存放每一个分割符号的位置
		int split_count = 0, data_count = 0;
		// A separator is appended, and index 0 plus every separator index is recorded. Each number
		// lies between two neighbouring positions, and any leading separator is stripped before
		// parsing.
		position[split_count++] = 0;

		for (int m = 1; m < codeStr.length(); m++) {
			if (String.valueOf(codeStr.charAt(m)).equals(SPLIT_CHAR)) {
				position[split_count++] = m;// 存储索引，每个索引代表一个加密数字
			}
		}

		for (int m = 0; m < split_count - 1; m++) {
			String iStr = codeStr.substring(position[m], position[m + 1]);
			try {
				// A token that fails to parse still advances data_count, leaving a zero slot that
				// ends the decoding loop there.
				data[data_count++] = Integer.parseInt(iStr.replace(SPLIT_CHAR,
						""));
			} catch (Exception ex) {
				if (debug_flag)
					System.out.println("Integer.parseInt error!");
			}
		}

		for (int i = 0; data[i] != 0; i++) {
			long t1 = Cod_Mes(data[i], p);
			long t2 = Cod_Mes(data[i], q);
			// Of the two roots ±t, the one not above p/2 is kept. Codes are far below p/2, so this
			// is the original code.
			if (t1 > p / 2) {
				t1 = p - t1;
			}
			if (t2 > q / 2) {
				t2 = q - t2;
			}
			// Gives x ≡ t1 mod p and x ≡ t2 mod q, because q*q1 ≡ 1 mod p and p*p1 ≡ 1 mod q.
			NewMessage[i] = Mod_equ(Mod_equ(t2 * p * p1, n) + Mod_equ(t1 * q
					* q1, n), n);
		}

		char[] char5 = new char[N];
		Num_mes(NewMessage, char5);
		String mystring = new String();
		for (k = 0; char5[(int) k] != 0; k++)
			mystring += char5[(int) k];
		return mystring;

	}

	/**
	 * 测试方法
	 */
	public void rabinTest() {
		// Runs the same encode and decode steps inline on a fixed string with fresh keys, and
		// prints only when debug_flag is set.
		long p, q, k, n;

		p = RandomPrime(28);
		q = RandomPrime(28);

		n = p * q;

		if (debug_flag)
			System.out.println("p=" + p + " q=" + q + " n=" + n);

		long p1, q1;
		p1 = Oj(p, q);
		q1 = Oj(q, p);

		long[] plain = new long[N];

		for (k = 0; k < N; k++)
			plain[(int) k] = 0;

		String sourStr = "01234560 fsdfdfd dfsdf sdf sdfsdfsfdsfs dfs df sdf sdf sf fsdfs fdfsodfhpohfpohaopdhpofhsdopfhsophfopsdhfophfpd";
		Mes_num(sourStr, plain);

		long[] data = new long[N];
		for (k = 0; k < N; k++)
			data[(int) k] = 0;

		for (k = 0; plain[(int) k] != 0; k++) {
			data[(int) k] = Mod_equ(plain[(int) k] * plain[(int) k], n);
		}

		String encryptStr = new String();

		for (k = 0; data[(int) k] != 0; k++) {
			encryptStr += data[(int) k] + SPLIT_CHAR;
		}

		if (debug_flag)
			System.out.println("the encryptStr code is:" + encryptStr);

		// 密文数字化
		long[] data1 = new long[N];
		long[] NewMessage = new long[N];
		for (k = 0; k < N; k++) {
			data1[(int) k] = 0;
			NewMessage[(int) k] = 0;
		}

		for (k = 0; data[(int) k] != 0; k++) {
			long t1 = Cod_Mes(data[(int) k], p);
			long t2 = Cod_Mes(data[(int) k], q);
			if (t1 > p / 2) {
				t1 = p - t1;
			}
			if (t2 > q / 2) {
				t2 = q - t2;
			}
			NewMessage[(int) k] = Mod_equ(Mod_equ(t2 * p * p1, n)
					+ Mod_equ(t1 * q * q1, n), n);
		}

		char[] char5 = new char[N];
		Num_mes(NewMessage, char5);
		String mystring = new String();
		for (k = 0; char5[(int) k] != 0; k++)
			mystring = mystring + char5[(int) k];

		if (debug_flag)
			System.out.println("the message should be::" + mystring);

	}

	/**
	 * 分组加密
	 * 
	 * @param source
	 *            待加密的原字符串
	 * @param n
	 *            n=p*q
	 * @return 分组加密后的字符串
	 */
	private String beginToEncrypt(String source, long n) {

		// Cuts the text into NN-character blocks. For length 250 the blocks are [0,99), [99,198)
		// and [198,250). Each block emits one separator per character, so beginToDecrypt can find
		// block edges by counting separators.
		String encryptStr = new String();

		int len = NN;
		int strLen = source.length();
		int chunkLen = strLen;
		String[] splitArray = new String[chunkLen + 1];
		int count = 0;
		while (chunkLen > 0) {
			if (chunkLen < len) {
				splitArray[count] = source.substring(len * count, source
						.length());
			} else {
				splitArray[count] = source
						.substring(len * count, len * (count + 1));
			}
			count++;
			chunkLen -= len;
		}

		for (int i = 0; i < count; i++) {
			String temp = ranbinEncrypt(splitArray[i], n);
			encryptStr += temp;
		}

		if (debug_flag)
			System.out.println("The Encrypt result:" + encryptStr);
		return encryptStr;
	}

	/**
	 * 分组解密
	 * 
	 * @param source
	 *            分组加密后的字符串
	 * @param p
	 *            n=p*q
	 * @param q
	 *            n=p*q
	 * @return 分组解密后的原字符串
	 */
	private String beginToDecrypt(String source, long p, long q) {

		// After every NN separators, the text before that separator becomes one block and
		// startIndex skips past it. rabinDecrypt appends its own trailing separator.
		String plainStr = new String();
		String[] splitArray = new String[source.length()];
		int startIndex = 0;
		int strLen = source.length();
		int index = 0, k = 0;
		for (int i = 0; i < source.length(); i++) {
			if (String.valueOf(source.charAt(i)).equals(SPLIT_CHAR)) {
				k++;
			}
			if (k == NN) {
				k = 0;
				splitArray[index] = source.substring(startIndex, i);
				String plainStrTemp = rabinDecrypt(splitArray[index++], p, q);
				if (debug_flag)
					System.out.println("The plainStrTemp:" + plainStrTemp);
				plainStr += plainStrTemp;
				startIndex = i + 1;
			}
		}

		// The tail keeps its final separator. If the length ends exactly on a block edge,
		// startIndex equals strLen and nothing is left.
		if (startIndex < strLen) {
			splitArray[index] = source.substring(startIndex, strLen);
			String plainStrTemp = rabinDecrypt(splitArray[index++], p, q);
			plainStr += plainStrTemp;
		}

		if (debug_flag)
			System.out.println("The Decrypt result:" + plainStr);
		return plainStr;

	}

	/**
	 * Returns {n, "p_q"}. The literal "_" must match SPLIT_CHAR for decrypt to split it. Two
	 * 28-bit primes keep n below 2^56.
	 */
	@Override
	public String[] initKeys() {
		CryptoRabin rabin = new CryptoRabin();
		// 生成密钥对
		long p = rabin.RandomPrime(28);
		long q = rabin.RandomPrime(28);
		long n = p * q;
		String keyEnc = String.valueOf(n);
		String keyDec = p + "_" + q;
		return new String[] { keyEnc, keyDec };
	}

	/**
	 * Round trip: generate keys, encrypt with n, decrypt with "p_q" and print each step.
	 */
	public static void main(String[] args) {
		CryptoRabin rabin = new CryptoRabin();
		// 生成密钥对
		String[] keys = rabin.initKeys();
		// 加密字符串
		String strEnc = null;
		String strDec = null;
		String input = "12啊ads__2%%##32133";
		System.out.println("src:" + input);
		strEnc = rabin.encrypt(input, keys[0]);
		System.out.println("encStr: " + strEnc);
		strDec = rabin.decrypt(strEnc, keys[1]);
		System.out.println("srcStr: " + strDec);

	}

	/**
	 * 求 x 的 y 次幂
	 */
	public long CiMi(long x, long y) {
		// Computes x^y by y multiplications and returns 1 when y = 0. Callers use it for powers of
		// two.
		long result;
		if(y==0){
            return 1;
        }else{
			result=1;
			while(y!=0){
				result *=x;
				y-=1;
			}
			return result;
		}
	}

}
