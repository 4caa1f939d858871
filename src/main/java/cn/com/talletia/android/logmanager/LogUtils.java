/*
 * Writes device-info and log-entry text files to external storage, zips and unzips files and
 * folders, deletes file trees, and uploads a zip through HttpUrlFileTask. The static context field
 * is set by the constructor and read by the preference, path and package-name helpers, so a
 * LogUtils must be constructed before any of them runs. An upload round starts in
 * upLoadSystemLogs: if the last saved time is older than two hours, it marks every enumLogType
 * false in logsUpdateState and starts one thread per type. Each thread zips its type's source
 * folder and posts it, and every outcome calls saveUploadTime. The timestamp is refreshed only
 * once all types are true. Log entries are written on a new thread, into a timestamped file chosen
 * by level.
 */
package cn.com.talletia.android.logmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.talletia.android.common.util.AppInfoUtil;
import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.common.util.SharedPreferencesUtil;
import cn.com.talletia.android.logmgr.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 用于记录日志工具类
 */
public class LogUtils {


    /**
     * Shared by all instances and static methods; each constructor call replaces it, and it stays
     * null until the first one.
     */
    private static Context context;
    private static final String TAG = "Log-Upload";
    /**
     * Key in the "logTimeSP" preferences holding the last completed upload round as a millisecond
     * string.
     */
    private static final String LAST_UPLOAD_SYSTEMLOGS_TIME = "last_upload_systemlogs_time";
    /**
     * 两次上传最小间隔时间为2个小时
     */
    private static final long UPLOAD_SYSTEMLOGS_GAP_TIME = 2 * 60 * 60 * 1000;

    /**
     * 重要日志上传状态标识
     */
    private static Map<enumLogType, Boolean> logsUpdateState = new HashMap<enumLogType, Boolean>();

    /**
     * Used for the stream buffers and for the copy array that zipFile allocates for each file, so
     * each file zipped costs a fresh 1 MiB array.
     */
    private static final int BUFF_SIZE = 1024 * 1024; // 1M Byte

    /**
     * Only sets the static context, so the most recently constructed instance decides the context
     * every caller sees.
     */
    public LogUtils(Context context) {
        LogUtils.context = context;
    }

    /**
     * 创建设备信息的文件TAG,
     *
     * @param context
     * @param userID
     * @param mail
     * @param filePath
     */
    public static LogEntity makeDeviceLog(Context context, String userID, String mail, String filePath) {

        // With no path nothing is written and the caller gets null, not an entity.
        if (TextUtils.isEmpty(filePath)) return null;

        LogEntity entity = new LogEntity();

        entity.setBrand("Android");
        entity.setSystem_Version(Build.VERSION.RELEASE);
        entity.setDevice(Build.MODEL);
        entity.setApp_Version(AppInfoUtil.getAppVersionName(context));
        entity.setUserID(userID);
        // The mail argument goes into the description field; the user-mail field is not set here,
        // so the file's User_Mail line shows whatever a fresh LogEntity returns.
        entity.setDescription(mail);
        // Writes synchronously on the caller's thread, then returns the same entity that was
        // written.
        makeDeviceLogFile(filePath, entity);

        return entity;
    }

    /**
     * 创建设备信息文件
     *
     * @param entity
     * @param filePath
     */
    private static void makeDeviceLogFile(String filePath, LogEntity entity) {

        if (TextUtils.isEmpty(filePath) || entity == null) return;

        // Layout is a timestamp line in getCurrentTime's "yyyy-MM-dd HH:mm:ss" shape, then one
        // "Key: value" line per field.
        StringBuilder builder = new StringBuilder();
        builder.append(getCurrentTime() + ":\t");
        builder.append("\n");
        builder.append("Brand: ").append(entity.getBrand()).append("\n");
        builder.append("System_Version: ").append(entity.getSystem_Version()).append("\n");
        builder.append("Device: ").append(entity.getDevice()).append("\n");
        builder.append("App_Version: ").append(entity.getApp_Version()).append("\n");
        builder.append("UserID: ").append(entity.getUserID()).append("\n");
        builder.append("User_Mail: ").append(" ").append(entity.getUser_Mail()).append("\n");
        builder.append("Description: ").append(entity.getDescription()).append("\n");

        File file = new File(filePath);
        // An existing file is deleted so the write below starts from an empty file. Parent folders
        // are only created in the else branch, when the file is missing.
        if (file.exists()) {
            Log.d(TAG, "创建设备信息文件时 检测到该文件已存在 ");
            file.delete();
        } else {

            Log.d(TAG, "创建设备信息文件时 文件不存在，创建文件 ， path =  " + filePath);
            // Everything before the last '/', e.g. "/sd/logs/dev.txt" gives "/sd/logs". The path
            // must contain '/', or substring is given -1 and throws.
            String folderPath = filePath.substring(0, filePath.lastIndexOf("/"));

            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }


        try {
            // Mode "rw" creates the file. Seeking to its length appends, which after the delete
            // above means writing from offset 0.
            RandomAccessFile raf = new RandomAccessFile(filePath, "rw");

            long fileLength = raf.length();
            raf.seek(fileLength);
            // getBytes encodes with the platform default charset.
            raf.write(builder.toString().getBytes());
            raf.close();

            Log.d(TAG, "创建设备信息文件成功");
        } catch (IOException e) {
            Log.d(TAG, "创建设备信息文件失败，失败原因为 ： " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 当取到的文件列表不为空的时候  执行压缩操作
     *
     * @param resFileList
     * @param zipFile
     */
    public static String compressLogFile(Collection<File> resFileList, File zipFile) {

        // An empty string means failure here, as it does for a null zipFile or any exception. On
        // success the archive's absolute path is returned.
        if (resFileList == null || resFileList.isEmpty()) {
            Log.d(TAG, "压缩文件夹检测到 ： resFileList 为 NULL");
            return "";
        }

        if (zipFile == null) {
            Log.d(TAG, "压缩文件夹检测到 ： zipFile 为 NULL");
            return "";
        }

        Log.d(TAG, "压缩文件夹 ： 待压缩的文件有 ： " + JsonUtil.toJson(resFileList));

        ZipOutputStream zipOut = null;
        try {
            // Opening a FileOutputStream truncates any existing archive at zipFile.
            zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFF_SIZE));
            for (File resFile : resFileList) {
                Log.d(TAG, "压缩文件夹 ： 正在压缩文件 ： " + resFile.getAbsolutePath());
                // An empty root makes each top-level entry name start with the resource's own
                // name.
                zipFile(resFile, zipOut, "");
            }
        } catch (Exception e) {
            Log.d(TAG, "压缩文件夹 ： 出现错误 ： " + e.toString());
            e.printStackTrace();
            return "";
        } finally {
            try {
                // Closing finishes the zip (central directory) before the path is returned below.
                // A close error is only printed.
                if (zipOut != null) zipOut.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return zipFile.getAbsolutePath();
    }

    /**
     * 压缩文件
     *
     * @param resFileList 待压缩的文件路径
     * @param zipFile     压缩后的文件
     * @param comment     注解
     * @throws IOException 当压缩过程出错时抛出
     */
    public static void zipFiles(Collection<File> resFileList, File zipFile, String comment) throws IOException {
        // Unlike compressLogFile, IOExceptions reach the caller, and a comment is stored in the
        // archive.
        ZipOutputStream zipout = null;
        try {
            zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFF_SIZE));
            for (File resFile : resFileList) {
                zipFile(resFile, zipout, "");
            }
            // Set before close, because the archive comment is written when the stream finishes.
            zipout.setComment(comment);
        } catch (IOException e) {
            throw e;
        } finally {
            if (zipout != null) {
                zipout.close();
            }
        }
    }

    /**
     * 压缩文件
     *
     * @param resFile
     * @param zipout
     * @param rootpath
     * @throws FileNotFoundException
     * @throws IOException
     */
    private static void zipFile(File resFile, ZipOutputStream zipout, String rootpath) throws FileNotFoundException, IOException {
        // Builds the entry name from the parent's name. With rootpath "" and a folder "crash", the
        // name is "crash"; its child "a.txt" then gets "crash" + File.separator + "a.txt".
        rootpath = rootpath + ((rootpath.trim().length() == 0) ? "" : File.separator) + resFile.getName();
        BufferedInputStream bis = null;
        try {
            if (resFile.isDirectory()) {
                // Directories recurse without adding an entry of their own, so an empty folder
                // leaves no trace in the archive.
                File[] fileList = resFile.listFiles();
                for (File file : fileList) {
                    zipFile(file, zipout, rootpath);
                }
            } else {
                byte[] buffer = new byte[BUFF_SIZE];
                bis = new BufferedInputStream(new FileInputStream(resFile), BUFF_SIZE);
                // The entry must be opened before its bytes are written and closed afterwards;
                // closeEntry finalises the entry's size and CRC.
                zipout.putNextEntry(new ZipEntry(rootpath));
                int realLength;
                while ((realLength = bis.read(buffer)) != -1) {
                    zipout.write(buffer, 0, realLength);
                }
                // Closed here on the normal path; the finally block also closes it when the copy
                // throws.
                bis.close();
                zipout.flush();
                zipout.closeEntry();
            }
        } catch (FileNotFoundException e) {
            // Both exception types are rethrown unchanged; the finally block still closes the
            // input file.
            throw e;
        } catch (IOException e) {
            throw e;
        } finally {
            if (bis != null) {
                bis.close();
            }
        }
    }

    /**
     * 将指定的文件解压缩到目录路径
     *
     * @param zipFile     ZIP文件
     * @param extractPath 解压缩目录路径
     * @throws ZipException
     * @throws IOException
     */
    @SuppressWarnings("rawtypes")
    public static void upZipFile(File zipFile, String extractPath)
            throws ZipException, IOException {
        // The target folder is created up front, so a zip with no entries still leaves an empty
        // folder.
        File extractFile = new File(extractPath);
        if (!extractFile.exists()) {
            extractFile.mkdirs();
        }
        ZipFile zip = new ZipFile(zipFile);
        InputStream in = null;
        OutputStream out = null;
        try {
            for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                in = zip.getInputStream(entry);

                // Entry names are joined under extractPath, e.g. extractPath "/x" and entry
                // "a/b.txt" give "/x/a/b.txt".
                String outPath = (extractPath + File.separator + entry
                        .getName());
                File file = new File(outPath);
                // Directory entries only create folders; continue skips the copy step for them.
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created because file entries can come before, or without,
                // their directory entries.
                if (!file.exists()) {
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    file.createNewFile();
                }

                // FileOutputStream truncates an existing file, so extracting over old output
                // replaces it.
                out = new FileOutputStream(file);
                byte[] buf = new byte[1024 * 1024]; // 1M Byte
                int len;
                // Copies until read returns a value of 0 or less, marking the end of the entry.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        } catch (ZipException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }

        }
    }

    /**
     * Returns silently for an empty path, a missing file or a zero-length file, so the callback is
     * not reached in those cases.
     */
    public static void upLoadLog(String url, FileParams fileParams, String filePath, HttpCallBack httpCallBack) {
        if (TextUtils.isEmpty(filePath)) return;

        File file = new File(filePath);
        if (!file.exists() || file.length() == 0) return;

        // The file length is handed to the task as the total size, alongside the file itself.
        HttpUrlFileTask fileTask = new HttpUrlFileTask(fileParams, httpCallBack, file.length(), file);
        fileTask.execute(url);
    }


    /**
     * 日志上传结果Toast弹窗提示
     *
     * @param isSuccess true：成功,false：失败
     */
    public static void showUploadResult(Context context, boolean isSuccess, String msg) {

        // Chooses the success or failure string resource from isSuccess. Toast.makeText needs a
        // thread with a Looper.
        String tips = isSuccess
                ? context.getString(R.string.log_upload_success)
                : context.getString(R.string.log_upload_failure);
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
    }


    /**
     * 日志上传时没有可上传文件，给出提示
     *
     */
    public static void showNoFileToast(Context context) {
        // The text comes from the app's resources, so this must run with a context that can
        // resolve R.string.log_no_file.
        String tips = context.getResources().getString(R.string.log_no_file);
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
    }


    /**
     * Recursive delete, deepest first, because File.delete fails on a folder that still has
     * children. Missing paths are ignored without logging.
     */
    public static void DeleteFile(File fileSource) {
        if (!fileSource.exists()) {
            return;
        }

        if (fileSource.isFile()) {
            fileSource.delete();
        } else if (fileSource.isDirectory()) {
            File[] fileArray = fileSource.listFiles();
            // A null listing is treated like an empty folder, and deletion of the folder itself is
            // still attempted.
            if (fileArray == null || fileArray.length == 0) {
                fileSource.delete();
            } else {
                int size = fileArray.length;
                for (int i = 0; i < size; i++) {
                    File f = fileArray[i];
                    DeleteFile(f);
                }

                // Runs only after every child has been processed; if a child could not be deleted,
                // this delete fails too.
                fileSource.delete();
            }
        }
    }


    /**
     * True as soon as any regular file exists anywhere in the given trees. For example, a list
     * holding only a folder that contains an empty folder gives false.
     */
    public static boolean isHasFile(Collection<File> listFile) {
        boolean isHas = false;

        if (listFile == null || listFile.isEmpty()) {
            return isHas;
        }

        for (File file : listFile) {
            if (file.exists() && file.isFile()) {
                return true;
            } else if (file.exists() && file.isDirectory()) {
                File[] listChild = file.listFiles();
                // Empty or unreadable folders are skipped, and the scan goes on with the next
                // element.
                if (listChild == null || listChild.length <= 0) {
                    continue;
                } else {
                    // The child array is copied into a list so the same method can recurse on it.
                    List<File> listChildFile = new ArrayList<File>();
                    for (File data : listChild) {
                        listChildFile.add(data);
                    }

                    if (isHasFile(listChildFile)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 异步写入日志文件
     *
     * @param level
     * @param logInfo
     */
    public static void writeSystemLogs(final enumLogLevel level, final LogInfo logInfo) {
        // A null entry is dropped on the caller's thread; otherwise each call starts its own
        // thread.
        if (logInfo == null) return;

        new Thread() {
            public void run() {
                writeSystemLog(level, logInfo);
            }
        }.start();
    }


    /**
     * 写入日志
     *
     * @param level
     * @param info
     */
    private static void writeSystemLog(enumLogLevel level, LogInfo info) {
        // An entry without a user id is dropped, because the user id is part of the file name.
        if (info == null || TextUtils.isEmpty(info.getUserID())) return;

        // Levels other than INFO, DEBUG, ERROR and WARN give "", and the entry is then dropped.
        String logPath = getLogPath(level, info.getUserID());
        if (TextUtils.isEmpty(logPath)) return;

        // The entity returned by makeLocalLogFile is not used here.
        makeLocalLogFile(logPath, info);
    }


    /**
     * 上传日志
     *
     * @param userID
     * @param enumLogType
     */
    public void uploadSystemLog(final String userID, final enumLogType enumLogType) {
        // Looper.prepare gives this thread a message queue, so Handlers and Toasts created during
        // the upload can use it. Looper.loop then processes that queue and does not return unless
        // the looper is quit.
        new Thread() {
            public void run() {
                Looper.prepare();
                uploadSystemLogFile(userID, enumLogType);
                Looper.loop();
            }
        }.start();
    }

    private void uploadSystemLogFile(final String userID, final enumLogType enumLogType) {

        // enumLogType must not be null; toString is called on it at once.
        LogTools.d(TAG, "开始上传日志，类型为 ： type = " + enumLogType.toString());

        // Empty only for types other than CRASH_LOG and WARN_LOG; such a type returns here without
        // recording anything in logsUpdateState.
        String logZipPath = zipLogFile(enumLogType); // 先对  CRASH_LOG   WARN_LOG 的文件进行归档压缩

        if (TextUtils.isEmpty(logZipPath)) return;

        File file = new File(logZipPath); // 如果为 CRASH_LOG  WARN_LOG  此路径为新生成的压缩文件路径
        // A missing archive counts as success, so a type with nothing to send does not block the
        // round from completing.
        if (!file.exists()) {
            LogTools.d(TAG, " type = " + enumLogType.toString() + " 类型的日志压缩文件不存在,或无内容");
            saveUploadTime(enumLogType, true);
            return;
        }

        // A zero-length archive is deleted and also counts as success.
        if (file.length() == 0) {
            LogTools.d(TAG, " type = " + enumLogType.toString() + " 类型的日志压缩文件无内容");
            clearLogFile(logZipPath);
            saveUploadTime(enumLogType, true);
            return;
        }

        // The device description is the LogEntity from getNormalLogEntity, not the one built by
        // makeDeviceLog.
        FileParams fileParams = getUpLoadParams(userID, LogEntity.getNormalLogEntity(), enumLogType);
        LogTools.d(TAG, "准备发起上传日志请求，" + " type = " + enumLogType.toString()
                + " , url = " + getCurrentUploadUrl()
                + ", params = " + JsonUtil.toJson(fileParams)
                + ", logZipPath = " + logZipPath
        );

        String theUrl = getCurrentUploadUrl();
        String port = getCurrentUploadPort();
        String upurl = "";
        if (!TextUtils.isEmpty(theUrl)) {
            upurl = "http://" + theUrl + ":" + port + "/emm/uploadlog/upload.usm?uid=";
        } else {
            // An empty host means an empty URL is passed on unchanged.
            upurl = theUrl;
        }

        // The callback is built with the archive path so it knows which file the request is about.
        upLoadLog(upurl, fileParams, logZipPath, new HttpCallBack(logZipPath) {
            @Override
            public void onSuccess(Object t) {
                LogTools.d(TAG, " type = " + enumLogType.toString() + " , t = " + JsonUtil.toJson(t));
                // The result t is only logged as JSON before the success is recorded.
                saveUploadTime(enumLogType, true);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                LogTools.d(TAG, " type = " + enumLogType.toString() + " 类型的日志上传失败，" + " errorNo = " + errorNo + "strMsg = " + strMsg);
                // Recording false keeps the round from completing, so the stored time is not
                // refreshed and the next call past the gap can retry.
                saveUploadTime(enumLogType, false);
                super.onFailure(t, errorNo, strMsg);
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
            }
        });
    }

    /**
     * 保存本次上传时间
     * 必须满足步骤：
     * 1>改变当前上传类型对应的上传状态为true
     * 2>循环判断类型对应的上传状态是否都是true
     * 2.1>都是true，则保存当前上传时间
     * 2.2>不都是true，直接返回
     */
    private static void saveUploadTime(enumLogType enumLogType, boolean isUploadSuccess) {
        // logsUpdateState is shared by the upload threads. Every enumLogType key must already be
        // present, as upLoadSystemLogs puts them all first; a missing key yields null, and
        // unboxing it throws.
        logsUpdateState.put(enumLogType, isUploadSuccess);
        // With CRASH_LOG true and WARN_LOG still false, this returns early. When WARN_LOG later
        // reports true, the loop finishes and the time is saved.
        for (enumLogType key : enumLogType.values()) {
            if (!logsUpdateState.get(key)) {
                return;
            }
        }

        //刷新上传时间
        SharedPreferencesUtil.getInstance(context).addOrModify("logTimeSP",
                LAST_UPLOAD_SYSTEMLOGS_TIME, System.currentTimeMillis() + "");
        LogTools.i(TAG, "所有类型的日志都上传完了，保存当前时间!!");
    }

    /**
     * 根据日志等级获取到对应的日志路径
     *
     * @param level
     * @param userId
     * @return
     */
    private static String getLogPath(enumLogLevel level, String userId) {
        // Levels are matched by their toString values; an unmatched level falls through to "".
        if (enumLogLevel.INFO.toString().equals(level.toString())) {
            return getInfoLogPath(userId);
        } else if (enumLogLevel.DEBUG.toString().equals(level.toString())) {
            return getDebugLogPath(userId);
        } else if (enumLogLevel.ERROR.toString().equals(level.toString())) {
            return getErrorLogPath(userId);
        } else if (enumLogLevel.WARN.toString().equals(level.toString())) {
            return getWarnLogPath(userId);
        } else {
            return "";
        }
    }

    /**
     * 对重要日志进行压缩处理
     */
    private String zipLogFile(enumLogType enumLogType) {

        // Only CRASH_LOG and WARN_LOG have a zip path, so any other type stops here with "".
        String logZipPath = getLogZipPath(enumLogType);
        if (TextUtils.isEmpty(logZipPath)) return "";

        ArrayList<File> sourceLogFileList = new ArrayList<File>();
        File file = null;

        if (enumLogType == enumLogType.CRASH_LOG) {
            file = new File(getCrashLogPath());
        } else if (enumLogType == enumLogType.WARN_LOG) {
            file = new File(LogConstants.SD_SYSTEM_LOG_DIR);
        }

        // With no source folder, the zip path is returned untouched, and uploadSystemLogFile
        // decides by whether a file exists there.
        if (file == null || !file.exists()) {
            return logZipPath;
        }

        sourceLogFileList.add(file);

        File zipFile = new File(logZipPath);
        // Any earlier archive is deleted and an empty one created. compressLogFile truncates it
        // again when it opens it.
        if (zipFile.exists()) {
            zipFile.delete();
        }
        if (!zipFile.exists()) {
            try {
                zipFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The path is returned whatever compressLogFile reports, so the existence and length
        // checks in uploadSystemLogFile decide the outcome.
        String zipFilePath = compressLogFile(sourceLogFileList, zipFile);
        LogTools.i(TAG, "type类型的日志文件压缩成功，路径为  = " + zipFilePath);
        return logZipPath;
    }


    /**
     * 获取到所要压缩路径
     *
     * @param enumLogType
     * @return
     */
    private static String getLogZipPath(enumLogType enumLogType) {

        // The archives live in a fixed folder under the external storage root, one file name per
        // type.
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/ZMAIL/.ZIP/";

        String logZipPath = "";
        if (enumLogType == enumLogType.CRASH_LOG) {
            logZipPath = folderPath + "crash_log.zip";
        } else if (enumLogType == enumLogType.WARN_LOG) {
            logZipPath = folderPath + "warn_log.zip";
        }

        return logZipPath;
    }


    /**
     * 获取重要日志文件路径
     *
     * @param userId
     * @return
     */
    private static String getWarnLogPath(String userId) {
        // The millisecond timestamp gives each entry its own file, e.g.
        // "warn_log_<millis>_<userId>.txt" under the warn folder.
        return LogConstants.SD_WARN_LOG_DIR + "warn_log_" + System.currentTimeMillis()
                + "_" + userId + ".txt";
    }

    /**
     * 获取普通日志文件路径
     *
     * @param userId
     * @return
     */
    private static String getInfoLogPath(String userId) {
        // Same naming scheme as the warn path, under the info folder.
        return LogConstants.SD_INFO_LOG_DIR + "info_log_" + System.currentTimeMillis()
                + "_" + userId + ".txt";
    }

    /**
     * 获取错误日志记录路径
     *
     * @param userId
     * @return
     */
    private static String getErrorLogPath(String userId) {
        // Same naming scheme, under the error folder.
        return LogConstants.SD_ERROR_LOG_DIR + "error_log_" + System.currentTimeMillis()
                + "_" + userId + ".txt";
    }

    /**
     * 获取调试日志记录路径
     *
     * @param userId
     * @return
     */
    private static String getDebugLogPath(String userId) {
        // Same naming scheme, under the debug folder.
        return LogConstants.SD_DEBUG_LOG_DIR + "debug_log_" + System.currentTimeMillis()
                + "_" + userId + ".txt";
    }


    /**
     * Follows the write steps of makeDeviceLogFile, with text taken from the LogInfo. The returned
     * entity carries only brand, user id, mail, system version and device.
     */
    private static LogEntity makeLocalLogFile(String filePath, LogInfo logInfo) {

        if (TextUtils.isEmpty(filePath) || logInfo == null) return null;

        LogEntity entity = new LogEntity();
        entity.setBrand("Android");
        StringBuilder builder = new StringBuilder();
        builder.append(getCurrentTime() + ":\t");
        builder.append("\n");
        builder.append("logStr: ").append(logInfo.getLogStr()).append("\n");
        builder.append("logDesc: ").append(logInfo.getLogDesc()).append("\n");
        builder.append("url: ").append(logInfo.getUrl()).append("\n");
        builder.append("requestStr: ").append(logInfo.getRequestStr()).append("\n");
        builder.append("responseStr： ").append(logInfo.getResponseStr()).append("\n");
        builder.append("userID： ").append(logInfo.getUserID()).append("\n");
        entity.setUserID(logInfo.getUserID());
        builder.append("email： ").append(logInfo.getEmail()).append("\n");
        entity.setUser_Mail(logInfo.getEmail());
        builder.append("userPhoneNumber： ").append(logInfo.getUserPhoneNumber()).append("\n");
        builder.append("System_Version: ").append(Build.VERSION.RELEASE).append("\n");
        entity.setSystem_Version(Build.VERSION.RELEASE);
        builder.append("Device: ").append(Build.MODEL).append("\n");
        entity.setDevice(Build.MODEL);


        File file = new File(filePath);
        // The timestamped name is normally new; a file is found only if the same name was produced
        // within the same millisecond.
        if (file.exists()) {
            file.delete();
        } else {


            Log.d(TAG, "创建日志文件时 文件不存在，创建文件 ， path =  " + filePath);
            String folderPath = filePath.substring(0, filePath.lastIndexOf("/"));

            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs();

            }
        }


        try {
            RandomAccessFile raf = new RandomAccessFile(filePath, "rw");

            long fileLength = raf.length();
            raf.seek(fileLength);
            // writeUTF writes a 2-byte length followed by modified UTF-8. Text longer than 65535
            // encoded bytes throws UTFDataFormatException, an IOException caught below, and
            // nothing is appended.
            raf.writeUTF(builder.toString());
            raf.close();

            Log.d(TAG, "创建日志文件成功");
        } catch (IOException e) {
            Log.d(TAG, "创建日志文件失败，失败原因为 ： " + e.toString());
            e.printStackTrace();
        }

        return entity;
    }


    /**
     * 日志上传所需要的参数
     *
     * @param userID
     * @param entity
     * @param enumLogType
     * @return
     */
    public static FileParams getUpLoadParams(String userID, LogEntity entity, enumLogType enumLogType) {

        // An exception from put is only printed, and the params filled so far are still returned.
        FileParams fileParams = new FileParams();
        try {
            fileParams.put("UNO", userID);
            // The device entity is sent as a JSON string under "D"; "DST" is always "1".
            fileParams.put("D", JsonUtil.toJson(entity));
            fileParams.put("LT", enumLogType.toString());
            fileParams.put("DST", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileParams;
    }


    /**
     * 清除日志相关 及.zip 文件
     *
     * @param path
     */
    private static void clearLogFile(String path) {
        // Recursive through DeleteFile, so a folder path removes the whole tree.
        File file = new File(path);
        if (file.exists()) {
            DeleteFile(file);
        }
    }

    private void clearLogFile(enumLogType enumLogType) {
        String path = "";
        // Maps a type to its source folder. Other types leave the path empty and nothing is
        // deleted.
        if (enumLogType == enumLogType.CRASH_LOG) {
            path = getCrashLogPath();
        } else if (enumLogType == enumLogType.WARN_LOG) {
            path = LogConstants.SD_SYSTEM_LOG_DIR;
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }

        clearLogFile(path);
    }

    /**
     * 上传应用启动时候的 crash 日志  评估专用
     */
    public void uploadCrashLogs() {
        // Computed on the caller's thread; it is the crash folder path with "crash.zip" appended.
        final String crashZipFilePath = getCrashLogZipDir();
        new Thread() {
            public void run() {
                ArrayList<File> sourceLogFileList = new ArrayList<File>();
                File crashFile = new File(getCrashLogPath());

                File crashZipFile = new File(crashZipFilePath);
                // Nothing happens when the crash folder does not exist. Otherwise the result is
                // compressed and its path only logged.
                if (crashFile.exists()) {
                    sourceLogFileList.add(crashFile);
                    if (crashZipFile.exists()) {
                        crashZipFile.delete();
                    }
                    if (!crashZipFile.exists()) {
                        // Creates the crash folder so FileOutputStream in compressLogFile can open
                        // the archive.
                        crashZipFile.getParentFile().mkdirs();
                    }
                    String zipFilePath = compressLogFile(sourceLogFileList, crashZipFile);

                    LogTools.i(TAG, "crashZipFilePath = " + zipFilePath);
                }
            }
        }.start();
    }

    /**
     * 上传日志
     */
    public void upLoadSystemLogs(final String userID) {

        // The two-hour gate applies to the whole round, not to each type separately.
        if (canUpLoadSystemLogs()) {
            Log.i(TAG, "经过时间判断，上次上传日志时间在 2小时以前 ，可以进行上传");
            //初始化log类型对应的上传状态值为false
            for (enumLogType key : enumLogType.values()) {
                logsUpdateState.put(key, false);
            }
            for (enumLogType item : enumLogType.values()) {
                // One thread per type; the threads may finish in any order.
                uploadSystemLog(userID, item);
            }
        } else {
            LogTools.d(TAG, "经过时间判断，上次上传日志时间在2小时之内 ，不进行上传！！！");
        }
    }

    /**
     * 查询是否满足上传的时间要求,间隔时间必须超过2小时
     *
     * @return
     */
    private static boolean canUpLoadSystemLogs() {

        // The stored value is "" until a round has completed, which parses as 0 so the first check
        // passes.
        String strLastUpLoadTime = SharedPreferencesUtil.getInstance(context).getString("logTimeSP", LAST_UPLOAD_SYSTEMLOGS_TIME, "");
        // 从未上传过时没有保存的时间
        long lastUpLoadTime = TextUtils.isEmpty(strLastUpLoadTime) ? 0L : Long.parseLong(strLastUpLoadTime);
        LogTools.d(TAG, "获取上一次上传日志的时间 lastUpLoadTime = " + lastUpLoadTime);

        long now = System.currentTimeMillis();
        // Strictly greater than 7,200,000 ms. A last time of 0 passes; a round saved one hour ago
        // (3,600,000 ms) does not.
        if ((now - lastUpLoadTime) > UPLOAD_SYSTEMLOGS_GAP_TIME) {
            LogTools.d(TAG, " lastUpLoadTime = " + lastUpLoadTime + " 可以进行上传");
            return true;
        }
        return false;
    }

    public static String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();

        return getDateTime(calendar);
    }

    /**
     * Calendar.MONTH is zero-based, so +1 turns January's 0 into "01". All fields are zero-padded
     * to "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateTime(Calendar calendar) {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d",
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));

    }

    private String getCrashLogZipDir() {
        return getCrashLogPath() + "crash.zip";
    }

    /**
     * Opens another installed package's context to read its preferences. Any failure, such as that
     * package being absent, is logged and null is returned.
     */
    private SharedPreferences getOtherSharePreferences() {
        SharedPreferences otherSharePreferences = null;
        try {
            Context otherContext =
                    context.createPackageContext("com.talletia.softda",
                            Context.CONTEXT_IGNORE_SECURITY);
            otherSharePreferences = otherContext.getSharedPreferences("currentDomainSPSI",
                    Context.MODE_WORLD_READABLE);

        } catch (Exception e) {
            Log.i(TAG, "get remot MOA sharePreferences error...");
            e.printStackTrace();
        }
        return otherSharePreferences;
    }

    /**
     * If the preferences are null, getString throws, the catch keeps the default, and the default
     * host is returned.
     */
    public String getCurrentUploadUrl() {
        String currentUpdateUrl = "upload-server.example";
        try {
            SharedPreferences sp = getOtherSharePreferences();
            currentUpdateUrl = sp.getString("currentDomainSI", "upload-server.example");
        } catch (Exception e) {
            Log.i(TAG, "getCurrentUrl error...");
            e.printStackTrace();
        }
        return currentUpdateUrl;
    }

    /**
     * Falls back to "80" the same way, both when the key is missing and when the preferences
     * cannot be read.
     */
    public String getCurrentUploadPort() {
        String currentPort = "80";
        try {
            SharedPreferences sp = getOtherSharePreferences();
            currentPort = sp.getString("currentDomainPort", "80");
        } catch (Exception e) {
            Log.i(TAG, "getCurrentPort error...");
            e.printStackTrace();
        }
        return currentPort;
    }

    /**
     * For a package "a.b" this gives "<external root>/.a.b/logs/crash/"; the trailing '/' lets
     * callers append file names.
     */
    private String getCrashLogPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/."
                + context.getPackageName() + "/logs/crash/";
    }

    /**
     * 清除日志和CRASH文件 在启动程序时调用
     *
     * @param isSSOAuthLog true : 第三方包域集成
     */
    public void clearLogAndCrashFile(final boolean isSSOAuthLog) {

        new Thread() {
            public void run() {

                File fileRoot = new File(LogConstants.SD_CECHE_ZIP_ROOT_DIR);

                // The cache zip root is cleared on every call, whatever isSSOAuthLog is.
                LogUtils.this.deleteFile(fileRoot);

                if (isSSOAuthLog) {
                    String ssoAuthLogPath = LogConstants.SD_CECHE_DIR + "/." + context.getPackageName() + LogConstants.SD_SSOAuth_ERROR_LOG_DIR;
                    // Cuts the path at its last '/', so the folder holding the integration error
                    // log is deleted rather than a single file.
                    String ssoAuthLogPathDir = ssoAuthLogPath.substring(0, ssoAuthLogPath.lastIndexOf("/"));
                    File file = new File(ssoAuthLogPathDir);
                    deleteFile(file);
                }

                // For core mode, deletes the shared .LOG folder and the crash folder, whichever of
                // them exist.
                if (!isSSOAuthLog) {
                    Collection<File> resFileList = LogUtils.this.getZipSourceFileList(isSSOAuthLog);
                    if (resFileList == null || resFileList.isEmpty()) {
                        return;
                    }

                    for (File file : resFileList) {
                        LogUtils.DeleteFile(file);
                    }
                }
            }
        }.start();
    }

    /**
     * 获取压缩文件目录 当 ssoAuth = true 时 表示 压缩 包域集成 日志文件  反之 表示为 核心的zip目录
     *
     * @param ssoAuth true : 第三方包域集成
     * @return
     */
    public File getZipTargetFilde(boolean ssoAuth) {
        // Returns the target as a File without creating it; only its parent folder is created when
        // missing.
        File file;

        if (ssoAuth) {

            file = new File(LogConstants.SD_CECHE_SSOAuth_ZIP_DIR);
        } else {

            file = new File(LogConstants.SD_CECHE_ZIP_DIR);
        }

        if (!file.exists()) {
            String path = file.getAbsolutePath();
            // The parent is the text before the last '/', e.g. "/sd/cache/zip/a.zip" gives
            // "/sd/cache/zip".
            String fileDir = path.substring(0, path.lastIndexOf("/"));

            File fileStr = new File(fileDir);

            if (!fileStr.exists()) {

                fileStr.mkdirs();
            }
        }
        return file;
    }

    /**
     * Like DeleteFile, but logs a warning when the path does not exist.
     */
    private void deleteFile(File file) {
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) { // 否则如果它是一个目录
                File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                    this.deleteFile(files[i]); // 把每个文件用这个方法进行迭代
                }
                file.delete(); // 删除文件夹
            }
        } else {

            Log.w(TAG, "所删除的文件不存在");
        }
    }

    /**
     * Only folders that exist are added, so the list may be empty. Integration mode uses the
     * per-package .LOG folder; core mode uses the shared .LOG folder plus the crash folder.
     */
    public Collection<File> getZipSourceFileList(boolean ssoAuth) {

        ArrayList<File> sourceLogFileList = new ArrayList<File>();

        if (ssoAuth) {

            String logDir = LogConstants.SD_CECHE_DIR + "/." + context.getPackageName() + "/.LOG/";

            File logFile = new File(logDir);

            if (logFile.exists()) {
                sourceLogFileList.add(logFile);
            }
        } else {
            File logFile = new File(LogConstants.SD_CECHE_DIR + "/.LOG/");
            if (logFile.exists()) {

                sourceLogFileList.add(logFile);
            }

            File crashFile = new File(getCrashPath());

            if (crashFile.exists()) {

                sourceLogFileList.add(crashFile);
            }
        }
        return sourceLogFileList;
    }

    /**
     * Builds the same path as getCrashLogPath.
     */
    private String getCrashPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/."
                + context.getPackageName() + "/logs/crash/";
    }

    /**
     * 获取进度百分比
     *
     * @param totalSize  文件总大小
     * @param loadedSize 已上传大小
     * @return
     */
    public static int getProgress(long totalSize, long loadedSize) {
        // Loaded 50 of 200 gives 0.25 and returns 25; loaded 1 of 3 gives 33.33 and truncates to
        // 33; a total of 0 or less returns 0.
        float progress = 0.0F;
        if (totalSize > 0) { // 分母有效性检查后再做除法
            progress = (float) loadedSize / totalSize;
        }
        return (int) (progress * 100L);
    }

}
