/*
 * Utilities for a logging library that delete directory trees (fully or by file age), list, copy
 * and move files, read streams into strings, format byte sizes, zip log files and unzip archives.
 * Most instance methods that work on files share the static flag isDeleteComplete. They call
 * prepareForFileOperation first, which waits for the flag to be true and then sets it false. They
 * set it back to true when they finish. The static helpers (DeleteFile, compression, unzip, stream
 * parsing, emptiness checks) never touch the flag. Compression goes through compressLogFile(File,
 * String), then compressLogFile(Collection, File), then the recursive zipFile, which writes one
 * entry per regular file.
 */
package cn.com.talletia.lib.log.utils;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;

import cn.com.talletia.lib.log.LogTools;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 文件操作的工具类
 */
public class FileUtil
{
    
    /**
     * Buffer size for zip streams.
     */
    public static final int BUFF_SIZE = 8192;
    
    /**
     * 日志标签
     */
    private static String TAG = FileUtil.class.getSimpleName();
    
    /**
     * 默认的删除标志位,真代表删除线程已经完成,其他线程可以操作文件了
     */
    public static AtomicBoolean isDeleteComplete = new AtomicBoolean(true);
    
    /**
     * 开始清理
     * 
     * @param rootFile
     *            传入cache/sdcard/ZTE_MC/下面的文件
     * @param preDay
     *            清理的预定日期
     */
    public void deleteFileWithCheckDirtyDay(File rootFile, int preDay)
    {
        // A negative preDay turns cleanup off. The flag is left untouched because
        // prepareForFileOperation has not run yet.
        if (preDay < 0)
        {
            LogTools.i("UserConfig", "不清理本地缓存" + preDay);
            return;
        }
        
        // 在进行删除之前需要判断删除标志位
        // 防止删除被重做删除
        prepareForFileOperation();
        
        // 获取最早时间
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Calendar is lenient by default, so a day-of-month at or below zero rolls back into
        // earlier months. For example, the 3rd minus 5 days gives the 26th or so of the previous
        // month. With preDay 7 on the 10th at 15:30, the cutoff is the 3rd at 00:00:00.
        // Milliseconds are not cleared, so the current millisecond value carries over.
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - preDay);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        
        LogTools.i(TAG, "最早时间--" + cal.getTime().toLocaleString());
        
        // 执行删除动作
        long timeMillip = cal.getTimeInMillis();
        // Only the root's direct children are handed to the recursive age check. The root
        // directory itself is never deleted here, even when it is old.
        if (rootFile.exists() && rootFile.isDirectory())
        {
            File[] childFiles = rootFile.listFiles();
            if (childFiles != null && childFiles.length > 0)
            {
                for (int i = 0; i < childFiles.length; i++)
                {
                    deleteWithDirectoryWithDirtyDay(childFiles[i], timeMillip);
                }
            }
        }
        // 删除完毕,把删除标志位改为容许文件操作状态
        isDeleteComplete.compareAndSet(false, true);
    }
    
    /**
     * 删除指定目录下的文件
     * 
     * @param dirPath
     *            路径
     */
    public void deleteDir(String dirPath)
    {
        // Removes everything under dirPath but keeps dirPath itself. The early return for a
        // missing path happens before the flag is taken, so the flag is not changed.
        File rootFile = new File(dirPath);
        // 如果文件不存在直接返回
        if (!rootFile.exists())
        {
            return;
        }
        // 在进行删除之前需要判断删除标志位
        // 防止删除被重做删除
        prepareForFileOperation();
        if (rootFile.exists() && rootFile.isDirectory())
        {
            File[] childFiles = rootFile.listFiles();
            if (childFiles != null && childFiles.length > 0)
            {
                for (int i = 0; i < childFiles.length; i++)
                {
                    deleteWithDirectory(childFiles[i]);
                }
            }
        }
        // 删除完毕,把删除标志位改为容许文件操作状态
        isDeleteComplete.compareAndSet(false, true);
    }

    /**
     * 获取指定目录下的所有文件
     *
     * @param dirrectorFile
     *            传入文件路径
     * @return 包含传入的文件本身,如果传入一个文件夹,还包含该文件夹下一级的所有文件
     */
    public ArrayList<File> getFileInDirector(File dirrectorFile)
    {
        // Collects the file itself plus its direct children only, with no recursion. A null or
        // missing argument yields an empty list. The flag is still taken and released, even though
        // nothing is deleted.
        ArrayList<File> result = new ArrayList<File>();
        // 在进行删除之前需要判断删除标志位
        // 防止删除被重做删除
        prepareForFileOperation();
        if (dirrectorFile != null && dirrectorFile.exists())
        {
            result.add(dirrectorFile);
            if (dirrectorFile.isDirectory())
            {
                File[] childFiles = dirrectorFile.listFiles();
                if (childFiles != null)
                {
                    for (int i = 0; i < childFiles.length; i++)
                    {
                        result.add(childFiles[i]);
                    }
                }
            }
        }
        // 操作完毕,把删除标志位改为容许文件操作状态
        isDeleteComplete.compareAndSet(false, true);
        return result;
    }
    
    /**
     * Each entry is deleted with a single File.delete call. Null and missing entries are skipped.
     * A non-empty directory in the list is left in place, because File.delete only removes empty
     * directories.
     */
    public void deleteFiles(ArrayList<File> nameList)
    {
        // 在进行删除之前需要判断删除标志位
        // 防止删除被重做删除
        prepareForFileOperation();
        int size = nameList.size();
        for (int i = 0; i < size; i++)
        {
            File file = nameList.get(i);
            if (file != null && file.exists())
            {
                file.delete();
            }
        }
        // 删除完毕,把删除标志位改为容许文件操作状态
        isDeleteComplete.compareAndSet(false, true);
    }
    
    /**
     * Same as deleteDir but takes a File and has no early existence check. A missing or
     * non-directory argument only takes and releases the flag. The root directory is kept.
     */
    public void deleteFile(File rootFile)
    {
        // 在进行删除之前需要判断删除标志位
        // 防止删除被重做删除
        prepareForFileOperation();
        if (rootFile.exists() && rootFile.isDirectory())
        {
            File[] childFiles = rootFile.listFiles();
            if (childFiles != null && childFiles.length > 0)
            {
                for (int i = 0; i < childFiles.length; i++)
                {
                    deleteWithDirectory(childFiles[i]);
                }
            }
        }
        // 删除完毕,把删除标志位改为容许文件操作状态
        isDeleteComplete.compareAndSet(false, true);
        
    }
    
    /**
     * 直接删除文件
     * 
     * @param rootFile
     *            传入文件
     */
    public void deleteFileDirectory(File rootFile)
    {
        // 在进行删除之前需要判断删除标志位
        // 防止删除被重做删除
        prepareForFileOperation();
        // Unlike deleteFile(File), this removes the root itself as well as its whole subtree.
        deleteWithDirectory(rootFile);
        // 删除完毕,把删除标志位改为容许文件操作状态
        isDeleteComplete.compareAndSet(false, true);
    }

    /**
     * 删除单个文件
     *
     * @param deleteFileName
     *            文件路径
     * @return 删除的结果,不是文件时返回false
     */
    public boolean deleteFile(String deleteFileName)
    {
        // Only regular files are deleted. A directory or missing path returns false without
        // changing the flag.
        File deleteFile = new File(deleteFileName);
        if (deleteFile.isFile() && deleteFile.exists())
        {
            return deleteFile.delete();
        }
        return false;
    }
    
    /**
     * 删除传入的文件或文件夹
     * 
     * @param file
     *            传入文件
     */
    public void deleteWithDirectory(File file)
    {
        // Deletes depth-first so each directory is already empty when its own delete runs;
        // File.delete cannot remove a non-empty directory. Any Throwable is logged and swallowed,
        // so a failure part-way leaves the rest of the tree in place. This method does not use the
        // flag; callers are expected to hold it.
        if (file.exists())
        {
            try
            {
                // 如果是文件夹,则递归调用删除
                if (file.isDirectory())
                {
                    File[] files = file.listFiles();
                    if (files != null && files.length > 0)
                    {
                        for (int i = 0; i < files.length; i++)
                        {
                            deleteWithDirectory(files[i]);
                            
                        }
                    }
                }
                // Runs for both files and directories. For a directory, this only succeeds after
                // the loop above has emptied it.
                file.delete();
            }
            catch (Throwable e)
            {
                e.printStackTrace();
                LogTools.e(TAG, "deleteWithDirectory  error " + e.getMessage());
            }
            
        }
        else
        {
            LogTools.i(TAG, "FileUtil--文件不存在！");
        }
    }

    /**
     * 通过传入的文件目录为空的时候删除目录
     *
     * @param file
     *            传入的文件目录
     */
    private void deleteWithDirectoryifEmpty(File file)
    {
        // Each child goes to deleteFile(File), which clears the contents of a child directory but
        // leaves a plain-file child and the child directory itself in place. The directory is then
        // removed only if a fresh listing shows it empty. A plain file passed in is deleted
        // directly.
        if (file.exists())
        {
            try
            {
                // 如果是文件夹,则递归调用删除
                if (file.isDirectory())
                {
                    File[] files = file.listFiles();
                    if (files != null && files.length > 0)
                    {
                        for (int i = 0; i < files.length; i++)
                        {
                            deleteFile(files[i]);
                            
                        }
                    }
                    // The directory is listed again because the first listing was taken before the
                    // children were processed.
                    if (file.listFiles() != null && file.listFiles().length == 0)
                    {
                        file.delete();
                    }
                }
                else
                {
                    file.delete();
                }
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
            
        }
        else
        {
            LogTools.i(TAG, "FileUtil--文件不存在！" + file.getName());
        }
    }
    
    /**
     * 通过传入的文件,判断文件最后修改的时间和传入的时间对比
     * 
     * @param file
     *            传入文件
     * @param dirtyTime
     *            传入的时间
     */
    public void deleteWithDirectoryWithDirtyDay(File file, long dirtyTime)
    {
        // Recurses first, then decides about the directory itself. It is deleted when it is older
        // than dirtyTime or has become empty. An empty directory is therefore removed even if it
        // is new. An old directory that still holds newer files survives, because File.delete
        // fails on non-empty directories. Errors are printed and swallowed.
        if (file.exists())
        {
            try
            {
                boolean isDrictory = file.isDirectory();
                if (isDrictory)
                {
                    File[] files = file.listFiles();
                    if (files != null && files.length > 0)
                    {
                        for (int i = 0; i < files.length; i++)
                        {
                            File file1 = files[i];
                            deleteWithDirectoryWithDirtyDay(file1, dirtyTime);
                        }
                    }
                    // 判断传入开始时间和文件的最后修改日期
                    if (dirtyTime > file.lastModified()
                            || (file.listFiles() != null && file.listFiles().length == 0))
                    {
                        LogTools.i(TAG,
                                "deleteDirector  file.getName()==" + file.getName() + ",删除");
                        file.delete();
                    }
                }
                else if (file.isFile())
                {
                    // 判断传入开始时间和文件的最后修改日期
                    boolean isAgain = dirtyTime > file.lastModified();
                    // Files modified exactly at dirtyTime are kept; only strictly older files are
                    // deleted.
                    if (isAgain)
                    {
                        LogTools.i(TAG, "deleteFile  file.getName()==" + file.getName());
                        file.delete();
                    }
                }
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 文件操作之前做的准备,这里主要是判断删除操作是否完成
     */
    private void prepareForFileOperation()
    {
        // Polls at most 6 times, 500 ms apart, so the wait is about 3 s. After that it proceeds
        // even if the flag is still false. In that case the compareAndSet below fails, and the
        // method runs anyway alongside the current holder; whichever finishes first sets the flag
        // back to true.
        int count = 6;
        while (!isDeleteComplete.get() && count > 0)
        {
            count--;
            try
            {
                // 等待500毫秒再次判断
                Thread.sleep(500);
            }
            catch (InterruptedException e)
            {
                // Restoring the interrupt status makes each later Thread.sleep throw at once, so
                // the remaining iterations finish without waiting.
                Thread.currentThread().interrupt();
            }
        }
        // 开始进行文件操作,把删除操作的标志位改为false
        isDeleteComplete.compareAndSet(true, false);
    }
    
    /**
     * 通过路径,复制拷贝指定的文件到目标路径
     *
     * @param oldPath
     *            源文件路径
     * @param newPath
     *            目标文件路径
     * @return true复制成功，false复制失败
     */
    @SuppressWarnings("resource")
    public boolean copyFile(String oldPath, String newPath)
    {
        // 准备文件操作,看看是否有没有在执行删除操作
        prepareForFileOperation();
        // Called on its own, this takes the flag at the start and releases it on every return
        // path, including the early missing-source return.
        FileInputStream inStream = null;
        FileOutputStream fs = null;
        try
        {
            File oldFile = new File(oldPath);
            if (!oldFile.exists())
            {
                // Released here because this return skips the release that follows the copy loop.
                isDeleteComplete.compareAndSet(false, true);
                return false;
            }
            File newFile = new File(newPath);
            if (!newFile.getParentFile().exists())
            {
                newFile.getParentFile().mkdirs();
            }
            // An existing directory at the target path is removed only if it is empty. Otherwise
            // the FileOutputStream below fails and the method returns false.
            if (newFile.isDirectory())
            {
                newFile.delete();
            }
            
            LogTools.i(TAG,
                    oldPath + "--copyFile()" + newFile.getPath() + "-->" + newFile.isDirectory()
                            + "_____" + oldFile.isDirectory());
            if (newFile.exists())
            {
                newFile.deleteOnExit();
            }
            
            inStream = new FileInputStream(oldFile);
            
            // FileOutputStream creates the target or truncates an existing file, so the copy
            // always replaces any earlier contents.
            fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1444];
            int read;
            while ((read = inStream.read(buffer)) != -1)
            {
                fs.write(buffer, 0, read);
            }
            // 操作完毕,把删除标志位改为容许文件操作状态
            isDeleteComplete.compareAndSet(false, true);
            // The finally block still runs after this return, closing both streams and flushing
            // the output.
            return true;
        }
        catch (Exception e)
        {
            LogTools.i(TAG, "复制单个文件操作出错" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (inStream != null)
            {
                try
                {
                    inStream.close();
                }
                catch (IOException e)
                {
                    
                }
            }
            if (fs != null)
            {
                try
                {
                    fs.flush();
                    fs.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // 操作完毕,把删除标志位改为容许文件操作状态
        isDeleteComplete.compareAndSet(false, true);
        // Reached only after an exception. The exception has been logged, and the streams have
        // been closed by the finally block.
        return false;
    }
    
    /**
     * inFile拷贝到outFile
     * 
     * @param oldPath
     *            被拷贝文件
     * @param newPath
     *            拷贝到这个文件
     * @return 拷贝成功返回newPath,否则返回oldPath
     */
    public String copyFileWithIfRemoveSource(String oldPath, String newPath,
            boolean isDeleteSourceFile)
    {
        // 准备文件操作,看看是否有没有在执行删除操作
        prepareForFileOperation();
        // The prepareForFileOperation call above has already set the flag false. As a result, the
        // nested prepareForFileOperation inside copyFile polls all six times (about 3 s) before
        // copying, and copyFile then sets the flag back to true.
        File sourceFile = new File(oldPath);
        boolean result = false;
        // newPath must contain '/'. Otherwise lastIndexOf gives -1 and substring throws. For
        // example, "/sdcard/log/a.txt" yields the directory "/sdcard/log", which is created if
        // missing.
        File newFile = new File(newPath.substring(0, newPath.lastIndexOf("/")));
        LogTools.i(TAG,
                "copyFileWithIfRemoveSource()---oldPath=" + oldPath + ",newPath=" + newPath
                        + ",newFile.exists()=" + newFile.exists() + ",sourceFile.exists()="
                        + sourceFile.exists());
        if (!newFile.exists())
        {
            newFile.mkdirs();
        }
        
        if (!sourceFile.exists())
        {
            // A missing source returns the unchanged old path, and no copy is attempted.
            return oldPath;
        }
        
        result = copyFile(oldPath, newPath);
        if (isDeleteSourceFile && result)
        {
            // The source is removed only after a successful copy, so a failed copy never loses the
            // original.
            boolean deleteResult = deleteFile(oldPath);
            LogTools.i(TAG, "delete " + deleteResult);
        }
        // Returns the path where the content can be read afterwards: newPath on success, oldPath
        // on failure.
        return result ? newPath : oldPath;
    }

    /**
     * 文件大小单位转换
     *
     * @param context
     *            传入上下文
     * @param sizeStr
     *            传入文件大小
     * @return 字节转换结果，返回例如：13K、13M等格式
     */
    public static String byteUnitConversion(Context context, String sizeStr)
    {
        // An unparseable or null string is printed and treated as 0 bytes, so the result is the
        // formatted size of zero.
        long size = 0;
        try
        {
            size = Long.parseLong(sizeStr);
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        return byteUnitConversion(context, size);
    }

    /**
     * 文件大小单位将会的转换
     *
     * @param context
     *            传入上下文
     * @param size
     *            传入文件大小
     * @return 字节转换结果
     */
    public static String byteUnitConversion(Context context, long size)
    {
        // Android's Formatter chooses the unit and the localized suffix using the context's
        // locale.
        String fileSize = Formatter.formatFileSize(context, size);
        return fileSize;
    }
    
    /**
     * 把获得的流转化为字符串
     * 
     * @param input
     *            传入输入流
     * @param charset
     *            传入字符串编码
     * @return 输入流转成的字符串，如果出错返回已读取的内容
     */
    public static String parseInputStream(InputStream input, String charset)
    {
        // readLine strips line terminators and the lines are appended with nothing between them,
        // so "a\nb" becomes "ab". An unsupported charset or a read error returns what was read so
        // far, possibly an empty string.
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = null;
        InputStreamReader inputReader = null;
        try
        {
            inputReader = new InputStreamReader(input, charset);
            reader = new BufferedReader(inputReader);
            String tempString = null;
            while ((tempString = reader.readLine()) != null)
            {
                sb.append(tempString);
            }
            return sb.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return sb.toString();
        }
        finally
        {
            try
            {
                if (reader != null)
                {
                    // Closing the BufferedReader also closes the wrapped reader and the caller's
                    // InputStream.
                    reader.close();
                }
                if (inputReader != null)
                {
                    inputReader.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 把获得的流转化为字符串,最多读取maxRemarkLength()个字符
     * 
     * @param input
     *            传入输入流
     * @param charset
     *            传入字符串编码
     * @return 输入流转成的字符串，如果出错返回已读取的内容
     */
    public static String parseRemarkInputStream(InputStream input, String charset)
    {
        // Reads in 1024-char chunks and stops after maxRemarkLength()/1024 = 200 chunks. A read
        // can return fewer than 1024 chars, so the limit is 200 reads rather than exactly 204800
        // chars. Line breaks are kept here, unlike parseInputStream.
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = null;
        InputStreamReader inputReader = null;
        try
        {
            inputReader = new InputStreamReader(input, charset);
            reader = new BufferedReader(inputReader);
            // 把缓存字符数组大小指定为1024
            char[] tempchars = new char[1024];
            // 总共需要读取的次数
            int maxCount = maxRemarkLength() / 1024;
            // 计数器
            int count = 1;
            int len = 0;
            while ((len = reader.read(tempchars)) != -1)
            {
                // 对于文件大于指定大小只读取指定大小
                if (count > maxCount)
                {
                    break;
                }
                String temp = new String(tempchars, 0, len);
                // 直接追加读取内容
                sb.append(temp);
                count++;
            }
            return sb.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return sb.toString();
        }
        finally
        {
            try
            {
                if (reader != null)
                {
                    reader.close();
                }
                if (inputReader != null)
                {
                    inputReader.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 读取备注内容的最大长度
     * 
     * @return 最大字符数
     */
    public static int maxRemarkLength()
    {
        // 200 * 1024 = 204800 characters.
        return 200 * 1024;
    }
    
    /**
     * 关闭流
     *
     * @param closeable
     *            传入需要关闭的流
     * @throws Exception
     *             关闭流错误异常
     */
    public static void closeIO(Closeable... closeable) throws Exception
    {
        // Null arguments and null elements are skipped.
        if (null == closeable || closeable.length <= 0)
            return;
        
        for (Closeable closeIO : closeable)
        {
            if (null == closeIO)
                continue;
            try
            {
                // The first IOException ends the loop. Any closeables after it in the array are
                // not closed.
                closeIO.close();
            }
            catch (IOException e)
            {
                throw new Exception(FileUtil.class.getClass().getName(), e);
            }
        }
    }

    /**
     * 获取文件对象,文件不存在时先创建其父目录
     *
     * @param path
     *            传入文件路径
     * @return 文件对象
     */
    public static File createFile(String path)
    {
        // Only the parent directories are created; the file itself is not. If the parent path
        // exists as a plain file, mkdirs fails and the returned File still points into it.
        File file = new File(path);
        if (!file.exists())
        {
            // 创建父目录
            File pfile = file.getParentFile();
            if (pfile != null)
            {
                if (!pfile.exists() || !pfile.isDirectory())
                {
                    pfile.mkdirs();
                }
            }
        }
        return file;

    }

    /**
     * Logger 删除文件夹 利用递归删除文件夹内所有文件
     */
    public static void DeleteFile(File path)
    {
        // A static equivalent of deleteWithDirectory that does not use the flag and does not catch
        // exceptions. Children are removed before their directory so that the final delete
        // succeeds.
        if (!path.exists())
        {
            return;
        }

        if (path.isFile())
        {
            path.delete();
            return;
        }

        if (path.isDirectory())
        {
            File[] files = path.listFiles();
            if (files == null || files.length == 0)
            {
                path.delete();
                return;
            }
            else
            {
                for (File file : files)
                {
                    DeleteFile(file);
                }
                path.delete();
            }
        }
    }
    
    /**
     * Logger 将文件压缩 同时返回压缩后的文件名称 一个文件压缩
     */
    public static String compressLogFile(File resFile, String newDir)
    {
        // Despite its name, newDir is the full path of the zip file to write. createFile makes
        // sure the zip's parent directories exist. Returns "" when the source is missing.
        if (!resFile.exists())
        {
            return "";
        }

        File newZip = createFile(newDir);

        ArrayList<File> resList = new ArrayList<File>();
        resList.add(resFile);

        String zipFileName = compressLogFile(resList, newZip);
        return zipFileName;
    }

    /**
     * Logger 将文件压缩 同时返回压缩后的文件名称 多个文件压缩
     */
    public static String compressLogFile(Collection<File> resFileList, File zipFile)
    {
        String resFilePath = "";
        if (resFileList == null || resFileList.isEmpty())
        {
            Log.d(TAG, "压缩文件夹检测到 ： resFileList 为 NULL");
            return "";
        }

        if (zipFile == null)
        {
            Log.d(TAG, "压缩文件夹检测到 ： zipFile 为 NULL");
            return "";
        }

        resFilePath = zipFile.getAbsolutePath();
        String zipFileName;
        String filePath;
        String directory;

        int index = 0;
        // Splits the zip path at the last '/'. For example, "/sdcard/log/a.zip" gives the
        // directory "/sdcard/log" and the name "/a.zip", keeping the slash. new File(directory,
        // "/a.zip") then resolves to the same path.
        if (resFilePath.contains("/"))
        {
            index = resFilePath.lastIndexOf("/");
        }
        filePath = resFilePath.substring(0, index);
        zipFileName = resFilePath.substring(index, resFilePath.length());

        directory = filePath;
        File outFile = new File(directory);
        if (!outFile.exists())
        {
            // mkdir creates only the last directory level; the parents must already exist.
            outFile.mkdir();
        }

        if (!zipFile.exists())
        {
            zipFile = new File(directory, zipFileName);
        }

        FileOutputStream fileOutStream = null;
        ZipOutputStream zipOutStream = null;

        try
        {
            // Creates the archive or truncates an existing one, so earlier contents of zipFile are
            // replaced.
            fileOutStream = new FileOutputStream(zipFile);
            zipOutStream = new ZipOutputStream(
                    new BufferedOutputStream(fileOutStream, BUFF_SIZE));
            byte[] buff = new byte[BUFF_SIZE];
            for (File resFile : resFileList)
            {
                Log.d(TAG, "压缩文件夹 ： 正在压缩文件 ： ");
                // An empty rootpath makes each source's own name the top-level entry. A directory
                // "logs" holding "a.txt" becomes the entry "logs/a.txt", and a single file "b.log"
                // becomes "b.log".
                zipFile(resFile, zipOutStream, null, "", buff);
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "压缩文件夹 ： 出现错误 ： " + e.getMessage());
            LogTools.e(TAG, "压缩文件夹 ： 出现错误 ： ", e);
            // Returns "" on any failure. A partly written archive may remain on disk.
            return "";
        }
        finally
        {
            // 关闭流
            try
            {
                if (zipOutStream != null)
                {
                    // Closing the ZipOutputStream writes the archive's central directory and
                    // closes the wrapped buffered and file streams.
                    zipOutStream.close();
                }
            }
            catch (Exception e)
            {
                LogTools.e(TAG, "压缩文件夹 ： ", e);
            }
            try
            {
                if (fileOutStream != null)
                {
                    fileOutStream.close();
                }
            }
            catch (IOException e)
            {
                LogTools.e(TAG, "压缩文件夹 ： ", e);
            }
        }
        // On success this is the absolute path of the written archive.
        return zipFile.getAbsolutePath();
    }

    /**
     *
     * 递归将文件写到zip文件中
     *
     *
     * @param resFile
     *            需要压缩的文件（夹）
     *
     * @param zipout
     *            压缩的目的文件
     *
     * @param bInput
     *            最外层的是inputstream
     *
     * @param rootpath
     *            相对的压缩文件夹
     *
     * @param buff
     *            数据区缓存
     *
     *
     *
     */
    private static void zipFile(File resFile, ZipOutputStream zipout, BufferedInputStream bInput,
            String rootpath, byte[] buff) throws IOException
    {
        // Builds the entry path by appending this file's name with the platform separator. For
        // example, rootpath "logs" and file "a.txt" give "logs/a.txt". An empty rootpath gives
        // just "a.txt".
        rootpath = rootpath + (rootpath.trim().length() == 0 ? "" : File.separator)
                + resFile.getName();

        FileInputStream fileInput = null;
        try
        {
            if (resFile.isDirectory())
            {
                // Directories get no entry of their own, so an empty directory does not appear in
                // the archive.
                File[] fileList = resFile.listFiles();
                for (File file : fileList)
                {
                    zipFile(file, zipout, bInput, rootpath, buff);
                }
            }
            else
            {
                int size = 0;
                fileInput = new FileInputStream(resFile);
                // The incoming bInput is replaced here. The shown caller always passes null for
                // it.
                bInput = new BufferedInputStream(fileInput, BUFF_SIZE);

                ZipEntry entry = new ZipEntry(rootpath);
                zipout.putNextEntry(entry);
                while ((size = bInput.read(buff)) != -1)
                {
                    zipout.write(buff, 0, size);

                    // Flushing after each chunk pushes the data through the deflater into the
                    // buffered file stream as it is written.
                    zipout.flush();

                }
                // Each file's entry is closed before the next putNextEntry, as ZipOutputStream
                // requires.
                zipout.closeEntry();
            }
        }
        finally
        {
            try
            {
                if (bInput != null)
                {
                    bInput.close();
                }
                if (zipout != null)
                {
                    zipout.closeEntry();
                }
            }
            catch (Exception e)
            {
            	Log.e(TAG, "写入日志失败 ::"+ e.getMessage());
            	LogTools.e(TAG, "写入日志失败 ::" , e);
            }

            if (fileInput != null)
            {
                try
                {
                    fileInput.close();
                }
                catch (IOException e)
                {
                    LogTools.e(TAG, "写入日志 ::" , e);
                }
            }
        }
    }

    /**
     * 解压文件
     * @param zipFile 需要解压的压缩文件
     * @param outPutDir 解压的目标目录
     * @throws ZipException 压缩文件格式错误
     * @throws IOException 压缩文件无法打开
     */
    public static void upZipFile(File zipFile, String outPutDir) throws ZipException, IOException {
        File outDir = new File(outPutDir);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }

        // The canonical base path gets a trailing separator so that the prefix check below cannot
        // match a sibling. For example, base "/out/" does not match "/out2/x".
        String basePath = new File(outPutDir + File.separator)
                .getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }

        ZipFile zip = new ZipFile(zipFile);
        OutputStream os = null;
        InputStream is = null;
        try {
            Enumeration<?> entries = zip.entries();
            ZipEntry entry = null;
            String targetFileName = null;
            int bytesRead;
            while (entries.hasMoreElements()) {
                entry = (ZipEntry) entries.nextElement();

                targetFileName = outPutDir + File.separator + entry.getName();
                String s = targetFileName;
                File targetFile = new File(s);
                // Entries whose resolved path falls outside the output directory are silently
                // skipped. For example, an entry "../x" resolves above outPutDir.
                if (!targetFile.getCanonicalPath().startsWith(basePath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    // Directory entries only create their folder; no stream is opened for them.
                    targetFile.mkdirs();
                    continue;
                }
                is = zip.getInputStream(entry);
                // Parent folders are created for file entries whose directory entry came later in
                // the archive or is missing altogether.
                if (!targetFile.exists()) {
                    File mkFile = targetFile.getParentFile();
                    if (!mkFile.exists()) {
                        mkFile.mkdirs();
                    }
                    targetFile.createNewFile();// 创建文件
                }
                try {
                    os = new FileOutputStream(targetFile);
                    byte[] buffer = new byte[8192];
                    // Copies until read returns 0 or -1.
                    while ((bytesRead = is.read(buffer)) > 0) {
                        os.write(buffer, 0, bytesRead);
                    }
                } catch (IOException e) {
                    // A write error is printed, and extraction continues with the next entry.
                    e.printStackTrace();
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (IOException e) {
            // 解压过程中的读写错误不向外抛出,直接结束解压
        } finally {
            // An IOException from reading the entries ends extraction quietly. Only opening the
            // ZipFile propagates errors to the caller.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Closing the ZipFile releases the archive and any entry streams still open from
                // it.
                zip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断文件夹下的内容是否为空
     *
     * @param path 文件夹路径
     * @return 没有非空的子文件时返回true
     */
    public static boolean isDirChildFileEmpty(String path)
    {
        return isDirChildFileEmpty(new File(path));
    }

    /**
     * Only non-empty regular files directly inside count. Subdirectories and zero-length files are
     * ignored. When none are found, the directory is deleted as a side effect; this succeeds only
     * if it is truly empty on disk. A null, missing or non-directory argument returns true.
     */
    public static boolean isDirChildFileEmpty(File file)
    {
        boolean isEmpty = true;
        if (file != null && file.exists() && file.isDirectory())
        {
            File[] childFiles = file.listFiles(new FileFilter()
            {
                @Override
                public boolean accept(File pathname)
                {
                    if (pathname == null)
                        return false;
                    return pathname.isFile() && pathname.length() > 0;
                }
            });
            boolean delete = false;
            // listFiles returns null for an unreadable directory.
            if (childFiles.length > 0)
            {
                isEmpty = false;
            }
            else
            {
                delete = file.delete();
            }
            LogTools.i("Logger-FileUtil", "上传日志类型==" + (file) + " childFiles 个数: " + childFiles.length
                    + " ,delete=" + delete);
        }
        return isEmpty;
    }

    /**
     * Unlike isDirChildFileEmpty, any entry counts, including subdirectories and zero-length
     * files, and nothing is deleted. A null, missing or non-directory argument returns true.
     */
    public static boolean isDirEmpty(File file)
    {
        boolean isEmpty = true;
        if (file != null && file.exists() && file.isDirectory())
        {
            String[] args = file.list();
            if (args.length > 0)
                isEmpty = false;
        }
        return isEmpty;
    }

    public static boolean isDirEmpty(String file)
    {
        return isDirEmpty(new File(file));
    }
}
