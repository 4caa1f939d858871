package cn.com.talletia.android.filestorage;

import android.os.Environment;

import java.io.File;

/**
 * The "external" folder in the filesystem is to be treated as untrusted, i.e.
 * it can be read by the user or other applications.
 */
public class ExternalStorage extends AbstractDiskStorage {

	ExternalStorage() {
		super();
	}

	@Override
	public SimpleStorage.StorageType getStorageType() {
		return SimpleStorage.StorageType.EXTERNAL;
	}

	/**
	 * Returns true only for MEDIA_MOUNTED, so a read-only mount, a removed card or a shared card
	 * all count as not writable.
	 */
	public boolean isWritable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected String buildPath(String fileName) {
		// The file name is joined to the external storage root as given, so a name holding
		// separators reaches into subfolders.
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + fileName;
	}

	@Override
	protected String buildPath(String folderName, String fileName) {
		return  Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + folderName + File.separator + fileName;
	}
}
