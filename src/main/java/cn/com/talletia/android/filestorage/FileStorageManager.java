package cn.com.talletia.android.filestorage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import cn.com.talletia.android.filestorage.helpers.OrderType;
import cn.com.talletia.android.filestorage.helpers.SizeUnit;
import cn.com.talletia.crypto.encdec.Encrypt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.util.List;

/** 封装成了一个文件存储工具类；
 * 如果没有提供 Storage，外部存储可写时使用外部存储，否则使用本地存储；
 * <br />
 * 可以通过构造函数开启文件内容加密。
 */
public class FileStorageManager {
	/**
	 * Key used by the (Context, boolean) constructor; it only takes effect when encryption is
	 * switched on.
	 */
	private static final String DEF_SEC_KEY = "YOUR_SECRET_KEY_";
	/**
	 * Passed to setEncryptContent as the first argument, alongside secretKey, whenever
	 * configCrypto applies encryption.
	 */
	private static final String IVX = "abcdefghijklmnop";
	private SimpleStorage simpleStorage;
	private Context mContext;
	private SimpleStorageConfiguration configuration;

	/**
	 * Set either by initMStorage(Context), which picks external or internal storage, or directly
	 * by the constructors that take a Storage.
	 */
	private Storage mStorage; // 可以使用外部提供的 Storage 赋值
	private String secretKey = null;
	private boolean cryptoFlag = false;

	/**
	 * Creates a fresh SimpleStorage and attaches it to the given storage; mStorage itself is
	 * assigned by the caller, not here.
	 */
	private void initMStorage(Context context, Storage storage) {
		simpleStorage = new SimpleStorage();
		storage.setSimpleStorage(simpleStorage);

	}

	/**
	 * Falls back to internal storage for this context when external storage is not writable. The
	 * chosen storage shares this simpleStorage, so later configuration updates reach it.
	 */
	private void initMStorage(Context context) {
		simpleStorage = new SimpleStorage();
		/* 手机没有可写的外部存储那么就只用 本地存储 */
		if (simpleStorage.isExternalStorageWritable()) {
			mStorage = simpleStorage.getExternalStorage();
		} else {
			mStorage = simpleStorage.getInternalStorage(context);
		}
		mStorage.setSimpleStorage(simpleStorage);
	}

	/**
	 * Must run after initMStorage, because it calls simpleStorage. When cryptoFlag is false, no
	 * configuration is applied and configuration stays null.
	 */
	private void configCrypto() {
		if (cryptoFlag) {
			configuration = new SimpleStorageConfiguration.Builder()
					.setEncryptContent(IVX, secretKey).build();
			simpleStorage.updateConfiguration(configuration);
		}
	}

	/************************* 构造函数 **************************************/
	public FileStorageManager(Context context) {
		// mContext is assigned only in this constructor; the other constructors leave it null.
		this.mContext = context;
		this.initMStorage(context);
		mStorage.setSimpleStorage(this.simpleStorage);
	}

	/**
	 * With isSecret true, content is encrypted with DEF_SEC_KEY.
	 */
	public FileStorageManager(Context context, boolean isSecret) {
		this(context, DEF_SEC_KEY, isSecret);
	}

	/**
	 * Supplying a key always turns encryption on.
	 */
	public FileStorageManager(Context context, String key) {
		this(context, key, true);
	}

	/**
	 * Storage is chosen automatically here. The flag and key are assigned before configCrypto
	 * runs, because configCrypto reads both.
	 */
	public FileStorageManager(Context context, String key, boolean isSecret) {
		/* 优先使用 外部存储 */
		this.cryptoFlag = isSecret;
		this.secretKey = key;
		this.initMStorage(context);
		this.configCrypto();
	}

	/**
	 * A null storage throws in initMStorage when setSimpleStorage is called on it.
	 */
	public FileStorageManager(Context context, Storage storage,
			String secretKey, boolean cryptoFlag) {
		this.cryptoFlag = cryptoFlag;
		this.mStorage = storage;
		this.secretKey = secretKey;
		this.initMStorage(context, storage);
		this.configCrypto();
	}

	/*
	 * param secretKey :加密秘钥
	 */
	public FileStorageManager(Context context, Storage storage, String secretKey) {
		this(context, storage, secretKey, true);
	}

	/********************************** 文件操作 ****************************/
	/**
	 * Gets the type of storage where the data will be stored.
	 * 
	 * @return the type of storage.
	 */
	public SimpleStorage.StorageType getStorageType() {
		return mStorage.getStorageType();
	}

	/************** 目录操作 ****************/
	/**
	 * Create a new directory.
	 * 
	 * @param directoryName
	 *            the name of the directory to create.
	 * @return true on success
	 */
	public boolean createDirectory(String directoryName) {
		return mStorage.createDirectory(directoryName);
	}

	/**
	 * Create a new directory.
	 * 
	 * @param directoryName
	 *            the name of the directory to create.
	 * @param append
	 *            overwrite if true; otherwise don't overwrite.
	 * @return true on success
	 */
	public boolean createDirectory(String directoryName, boolean append) {

		return mStorage.createDirectory(directoryName, append);
	}

	/**
	 * Delete a directory from the storage.
	 * 
	 * @param directoryName
	 *            the name of the directory to delete.
	 * @return true on success
	 */
	public boolean deleteDirectory(String directoryName) {
		return mStorage.deleteDirectory(directoryName);
	}

	/**
	 * Delete file directory data in the local storage.
	 * 
	 * @param directoryName
	 * @return true on success or if the directory does not exist
	 */
	public boolean clearLocalDirectoryData(String directoryName) {
		// A missing directory counts as success, so this returns false only when deleting an
		// existing one fails.
		if (mStorage.isDirectoryExists(directoryName)) {
			return mStorage.deleteDirectory(directoryName);
		}
		return true;
	}

	/**
	 * Delete all data for Android Databases.
	 * 
	 * @param packageName
	 */
	public boolean deleteAndroidDatabases(String packageName) {
		return deleteAllDatabases(packageName);
	}

	/**
	 * Targets /data/data/<packageName>/databases/. The result is false when that directory is
	 * missing or empty, because deleteDirectory starts from false.
	 */
	private boolean deleteAllDatabases(String packageName) {
		boolean issuccess = false;
		/* 数据库 文件目录 */
		String destPath = "/data/data/" + packageName + "/databases/";
		File destDir = new File(destPath);
		issuccess = deleteDirectory(destDir);
		return issuccess;
	}

	// Deletes the direct children of the directory; false if not a directory,
	// empty, or a deletion fails.
	private static boolean deleteDirectory(File dir) {
		boolean issuccess = false;
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				File file = new File(dir, children[i]);
				// Stops at the first failure, leaving earlier children deleted. A child that is a
				// non-empty directory makes File.delete return false and ends the loop.
				issuccess = file.delete();
				if (issuccess == false)
					break;
			}
		}
		return issuccess;
	}

	/**
	 * Check if a directory exists.
	 * 
	 * @param directoryName
	 *            the name of the dir to check.
	 * @return true if it exists
	 */
	public boolean isDirectoryExists(String directoryName) {
		return mStorage.isDirectoryExists(directoryName);
	}

	/********** 文件操作 **************/

	/**
	 * Create a new file with the specified String object.
	 * 
	 * @param directoryName
	 *            the name of the directory.
	 * @param fileName
	 *            the name of the file.
	 * @param data
	 *            the string data to write.
	 * @return true on success
	 */
	public boolean createFile(String directoryName, String fileName,
			String data) {
		return mStorage.createFile(directoryName, fileName, data);
	}

	/**
	 * Create a new file with the specified Storable object. A Storable object
	 * might be a
	 * "class implementing the Storable interface which need to be persisted." .
	 * No need of moving instances of any class in a single layer, storing the
	 * instances of a class, serializing it objects to JSON String and saving it
	 * in a file of its own.
	 * 
	 * @param directoryName
	 *            the name of the directory.
	 * @param fileName
	 *            the name of the file.
	 * @param data
	 *            the storable object to write.
	 * @return true on success
	 */
	public boolean createFile(String directoryName, String fileName,
			Storable data) {
		return mStorage.createFile(directoryName, fileName, data);
	}

	/**
	 * Create a new file with the specified Bitmap object.
	 * 
	 * @param directoryName
	 *            the name of the directory.
	 * @param fileName
	 *            the name of the file.
	 * @param bitmapImage
	 *            the bitmap data to write.
	 * @return true on success
	 */
	public boolean createFile(String directoryName, String fileName,
			Bitmap bitmapImage) {
		return mStorage.createFile(directoryName, fileName, bitmapImage);
	}

	/**
	 * Create a new file from Byte[] object.
	 * 
	 * @param directoryName
	 *            the name of the directory.
	 * @param filename
	 *            the name of the file.
	 * @param data
	 *            the binary data to write.
	 * @return true on success
	 */
	public boolean createFile(String directoryName, String filename, byte[] data) {
		return mStorage.createFile(directoryName, filename, data);
	}

	/**
	 * Encrypt the text string and save it in the file.
	 * 
	 * @param directoryName
	 *            the name of the directory.
	 * @param filename
	 *            the name of the file.
	 * @param content
	 *            content text of file
	 * @return true on success
	 */
	public boolean encryptStringToFile(String directoryName, String filename,
			String content) {
		// Encrypt.Encrypt takes no key, so secretKey and the cryptoFlag setting of this manager
		// play no part in this step.
		String enContent = Encrypt.Encrypt(content);
		return mStorage.createFile(directoryName, filename, enContent);
	}

	/**
	 * Decrypt the File and Return String format.
	 * 
	 * @param directoryName
	 *            the name of the directory.
	 * @param fileName
	 *            the name of the file.
	 * @return data string format text data
	 */
	public String decryptStringFromFile(String directoryName, String fileName)
			throws FileNotFoundException {
		String fileContent = mStorage.readTextFile(directoryName, fileName);
		// Only text written by encryptStringToFile can be decoded here; readTextFile still runs
		// through the storage's current configuration first.
		String threeDecryptDes = Encrypt.Decrypt(fileContent);
		return threeDecryptDes;
	}

	/**
	 * Encrypt the orig file and save it to the destFile file.
	 * 
	 * @param origFile
	 *            the original file
	 * @param destFile
	 *            the dest file to move
	 * @return true on success
	 */
	public boolean encryptFile(File origFile, File destFile) {
		return mStorage.encryptFile(origFile, destFile);
	}

	/**
	 * Decrypt the encrypted file and save it to the destfile file.
	 * 
	 * @param encryptfile
	 *            the encrypted file
	 * @param destfile
	 *            the dest file to move
	 * @return true on success
	 */
	public boolean decryptFile(File encryptfile, File destfile) {
		return mStorage.decryptFile(encryptfile, destfile);
	}

	/**
	 * Delete a file from the storage.
	 * 
	 * @param directoryName
	 *            the name of the directory.
	 * @param fileName
	 *            the name of the file to delete.
	 * @return true on success
	 */
	public boolean deleteFile(String directoryName, String fileName) {
		return mStorage.deleteFile(directoryName, fileName);
	}

	/**
	 * Check if a file exists.
	 * 
	 * @param directoryName
	 *            the name of the directory.
	 * @param fileName
	 *            the name of the file to check.
	 * @return true if it exists
	 */
	public boolean isFileExist(String directoryName, String fileName) {
		return mStorage.isFileExist(directoryName, fileName);
	}

	/**
	 * Read a binary file.
	 * 
	 * @param directoryName
	 *            the name of the directory.
	 * @param fileName
	 *            the name of the file to read.
	 * @return Byte[] object
	 */
	public byte[] readFile(String directoryName, String fileName)
			throws FileNotFoundException {
		return mStorage.readFile(directoryName, fileName);
	}

	/**
	 * Read a text file.
	 * 
	 * @param directoryName
	 *            the name of the directory.
	 * @param fileName
	 *            the name of the file to read.
	 * 
	 * @return a string representation of the file contents.
	 */
	public String readTextFile(String directoryName, String fileName)
			throws FileNotFoundException {
		return mStorage.readTextFile(directoryName, fileName);
	}

	/**
	 * Append text to an existing file.
	 * 
	 * @param directoryName
	 *            the name of the dir.
	 * @param fileName
	 *            the name of the file to write into it.
	 * 
	 * @param text
	 *            to append.
	 */
	public void appendFile(String directoryName, String fileName, String text) {
		mStorage.appendFile(directoryName, fileName, text);
	}

	/**
	 * Append binary data to an existing file.
	 * 
	 * @param directoryName
	 *            the name of the dir.
	 * @param fileName
	 *            the name of the file to write into it.
	 * 
	 * @param data
	 *            to append.
	 */
	public void appendFile(String directoryName, String fileName, byte[] data) {
		mStorage.appendFile(directoryName, fileName, data);
	}

	/** 
	 * List all the files in a given directory.
	 * 
	 * @param directoryName
	 *            the name of the dir to list files from.
	 * @return all the files in the given directory.
	 */
	public List<File> getNestedFiles(String directoryName) {
		return mStorage.getNestedFiles(directoryName);
	}

	/**
	 * List a specific type of files in a given directory.
	 * 
	 * @param directoryName
	 *            the name of the dir to list files from.
	 * 
	 * @param fileExtension
	 *            of files to retrieve (e.g. ".txt").
	 * 
	 * @return specific type of files.
	 */
	public List<File> getFiles(String directoryName, String fileExtension) {
		return mStorage.getFiles(directoryName, fileExtension);
	}

	/**
	 * List all the files in a given directory and sort them the way you want.
	 * 
	 * @param directoryName
	 *            the name of the dir to list files from.
	 * 
	 * @param orderBy
	 *            an OrderType enum value (e.g. OrderType.DATE).
	 * 
	 * @return the sorted list of files.
	 */
	public List<File> getFiles(String directoryName, OrderType orderBy) {
		return mStorage.getFiles(directoryName, orderBy);
	}

	/**
	 * Return a File object based on a file name.
	 * 
	 * @param fileName
	 *            the name of the file.
	 * @return the built File object.
	 */
	public File getFile(String fileName) {
		return mStorage.getFile(fileName);
	}

	/**
	 * Return a File object based on a directory and a file name.
	 * 
	 * @param directoryName
	 *            the name of the directory to get file object from.
	 * @param fileName
	 *            the name of the file.
	 * 
	 * @return the built File object.
	 */
	public File getFile(String directoryName, String fileName) {
		return mStorage.getFile(directoryName, fileName);
	}

	/**
	 * Rename a file.
	 * 
	 * @param file
	 *            the file to rename.
	 * 
	 * @param newName
	 *            the new name to assign to the file
	 */
	public void rename(File file, String newName) {
		mStorage.rename(file, newName);
	}

	/**
	 * Get the size of a file in specific size unit (e.g. MB).
	 * 
	 * @param file
	 *            the file to read size from.
	 * 
	 * @param sizeUnit
	 *            to which the file size will be converted.
	 * 
	 * @return the value of the file Size.
	 */
	public double getSize(File file, SizeUnit sizeUnit) {
		return mStorage.getSize(file, sizeUnit);
	}

	/**
	 * Test encryption and decryption utilities of SimpleStorage.
	 * 
	 * It creates a file with encrypted content and reads it back,
	 * once with the encryption configuration and once after resetting it.
	 */
	@SuppressWarnings("unused")
	public void testEncryptContent() {
		// Replaces the configuration on the shared simpleStorage, so it affects every storage
		// attached to it, not just this test file.
		SimpleStorageConfiguration conf = new SimpleStorageConfiguration.Builder()
				.setEncryptContent("abcdefghijklmnop", "secret1234567890")
				.build();
		simpleStorage.updateConfiguration(conf);

		String msg = "something very secret";

		// The boolean result of createFile is not checked; a failed write surfaces only as a
		// FileNotFoundException on the read below.
		mStorage.createFile("Storage Test", "test_secure.txt", msg);
		try {
			String content = mStorage.readTextFile("Storage Test",
					"test_secure.txt"); // the SimpleStorage
			// is already using the
			// updated configuration
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		/*
		 * Reset the configuration and read the file again.
		 */
		simpleStorage.resetConfiguration();
		try {
			// This read goes through the reset configuration rather than the encrypting one used
			// for the write.
			String content = mStorage.readTextFile("Storage Test",
					"test_secure.txt");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Test encryptStringToFile and decryptStringFromFile.
	 * 
	 * It writes an encrypted string to a file, decrypts it again and prints
	 * the result.
	 */
	public void testEncryptFile() {
		// Writes into the "wez" directory of whichever storage mStorage points to, creating or
		// overwriting ttt.txt there.
		encryptStringToFile("wez", "ttt.txt", "12121212");
		String content = "";
		try {
			content = decryptStringFromFile("wez", "ttt.txt");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		System.out.println(content);
	}

	/**
	 * 获取SD卡的根目录
	 * 
	 * @return String
	 */
	public static String getSDCardPath() {
		// Returns null when external storage is not in the MEDIA_MOUNTED state, which includes
		// read-only mounts.
		File sdcardDir = null;
		// 判断SDCard是否存在
		boolean sdcardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdcardExist) {
			sdcardDir = Environment.getExternalStorageDirectory();
		}
		return sdcardDir == null ? null : sdcardDir.toString();
	}

	/**
	 * Appends pFileName and a CRLF as one line to appcenter_log.ini at the external storage root.
	 * It does nothing when no card is mounted, and any exception is logged and swallowed.
	 */
	public static void writeFileToDisk(String pFileName) {

		try {
			String sdPath = getSDCardPath();
			if (sdPath == null) {
				return;
			}
			String pathname = sdPath + "/appcenter_log.ini";
			File file = new File(pathname);
			if (!file.exists()) {
				file.createNewFile(); // 创建新文件;
				file = new File(pathname);
			}
			// The true argument opens the file in append mode, so each call adds a line instead of
			// overwriting earlier entries.
			FileWriter fr = new FileWriter(file, true);
			fr.write(pFileName + "\r\n");
			fr.close();
		} catch (Exception e) {
			Log.i("FileStoreManager", "writeFileError...");
			System.out.println(e.getMessage());
		}

	}

	/*********************** 主函数方法测试 ********************/
	public static void main(String args[]) {

	}
}
