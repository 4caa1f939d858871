/*
 * Collects the parts of a multipart upload request: string form fields go into one concurrent map,
 * while each stream is appended to an ordered list and, when it has a key, also wrapped with a
 * file name in a second map. The byte-array and File overloads of put turn their input into a
 * stream and pass it to put(InputStream). That method picks a free "Library<n>" key and then calls
 * put(key, stream, fileName), which is where the stream is stored. remove drops a key from both
 * maps and takes the matching stream out of the list, so the list and the wrapper map stay in
 * step.
 */
package cn.com.talletia.android.logmanager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: HTTP文件请求参数数据类
 */
public class FileParams {
    /**url请求参数*/
    private ConcurrentHashMap<String, String> urlParams;
    /**
     * Every stream that was added, in insertion order, including streams added with a null key
     * that have no wrapper.
     */
    protected ArrayList<InputStream> fileParams;
    /**Map 对象，存储{@linkplain FileWrapper}*/
    protected ConcurrentHashMap<String, FileWrapper> fileWraps;

    /**
     * 初始化
     */
    private void init(int size) {
        //分配足够的内存空间
        urlParams = new ConcurrentHashMap<String, String>(8);
        // The list and the wrapper map are sized from the caller's capacity; the form-field map
        // always starts at 8.
        fileParams = new ArrayList<InputStream>(size);
        fileWraps = new ConcurrentHashMap<String, FileWrapper>(size);

    }

    /**
     * 初始化
     */
    private void init() {
        // Default capacity of 4 for the stream list and wrapper map.
        init(4);
    }

    /**
     * 构造函数
     */
    public FileParams() {
        super();
        init();
    }

    /**
     * 构造函数
     */
    public FileParams(int cicety) {
        super();
        init(cicety);
    }


    /**
     * A null key or value throws instead of reaching the map, and a repeated key replaces the
     * earlier value.
     */
    public void put(String key, String value) throws Exception {
        if (key != null && value != null) {
            urlParams.put(key, value);
        } else {
            throw new Exception("key or value is NULL");
        }

    }

    /**
     * Returns the live map, so changes made by the caller show up in this object.
     */
    public ConcurrentHashMap<String, String> getUrlParams() {
        return urlParams;
    }

    public void put(byte[] bytes) {
        InputStream inputStream = new ByteArrayInputStream(bytes);
        put(inputStream);
    }

    /**
     * The file is opened at once, so a missing file fails here with FileNotFoundException; the
     * stream stays open until whoever consumes it closes it.
     */
    public void put(File file) throws FileNotFoundException {
        FileInputStream is = new FileInputStream(file);
        put(is);
    }


    /**
     * 提交InputStream 请求
     *
     * @param stream 文件输入流文字
     */
    public void put(InputStream stream) {

        try {
            // The search for a free key starts at the current wrapper count and counts upward,
            // e.g. with Library0 and Library2 present the size is 2, Library2 is taken, so
            // Library3 is used.
            int index = fileWraps.size();
            while (fileWraps.containsKey("Library" + index)) {
                index++;
            }
            // Streams added without a key all share this fixed file name.
            put("Library" + index, stream, "ForAndroid_File.jpg");
        } catch (Exception e) {
            // A null stream makes the keyed put throw, and the exception is only printed here, so
            // the caller is not told the stream was dropped.
            e.printStackTrace();
        }

    }


    /**
     * 添加InputStream
     *
     * @param key        键
     * @param stream     文件输入流流
     * @param fileName   文件名
     */
    public void put(String key, InputStream stream, String fileName) throws Exception {

        // A stream with a null key is kept in the list only, with no wrapper.
        if (stream != null) {
            fileParams.add(stream);
            if (key != null) {
                fileWraps.put(key, new FileWrapper(stream, fileName, null));
            }
        } else {
            throw new Exception("value is NULL");
        }

    }

    public void remove(String key) {
        urlParams.remove(key);
        // The stream is found again through its wrapper; removal from the list compares objects,
        // so the exact stream that was added is the one taken out.
        FileWrapper wrapper = key == null ? null : fileWraps.remove(key);
        if (wrapper != null) {
            fileParams.remove(wrapper.inputStream);
        }
    }


    @Override
    public String toString() {
        // Form fields come first and file entries second, each as key=value joined by "&", with
        // files shown as FILE, e.g. {a=1} plus Library0 gives "a=1&Library0=FILE"; within each
        // group the order follows map iteration, and nothing is URL-encoded.
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }

        for (Map.Entry<String, FileWrapper> entry : fileWraps.entrySet()) {
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(entry.getKey());
            result.append("=");
            result.append("FILE");
        }
        return result.toString();
    }


    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<InputStream> getFileParams() {
        return fileParams;
    }

    /**
     * 文件包装类
     */
    private static class FileWrapper {
        /**
         * remove uses this reference to find the same stream in the list.
         */
        public InputStream inputStream;
        public String fileName;
        /**
         * put always passes null here.
         */
        public String contentType;

        public FileWrapper(InputStream inputStream, String fileName, String contentType) {
            this.inputStream = inputStream;
            this.fileName = fileName;
            this.contentType = contentType;
        }

        /**
         * Falls back to a placeholder name when none was given.
         */
        public String getFileName() {
            if (fileName != null) {
                return fileName;
            } else {
                return "nofilename";
            }
        }
    }


}
