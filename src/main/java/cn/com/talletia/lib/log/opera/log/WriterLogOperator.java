/*
 * Appends a parsed log entry to a file. operate(T) turns the entry into bytes with the configured
 * parser, asks the FileNameGenerator for a name sized by the byte count, prefixes baseDir and
 * calls autoWriteLog. The entry passed to the constructor becomes the operator's object, so
 * operate() with no argument writes it. A static lock serializes writes across every instance.
 */
package cn.com.talletia.lib.log.opera.log;

import cn.com.talletia.lib.log.core.LoggerConfig;
import cn.com.talletia.lib.log.entity.LogEnt;
import cn.com.talletia.lib.log.naming.FileNameGenerator;
import cn.com.talletia.lib.log.opera.Operator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 写入日志
 */
public class WriterLogOperator<T extends LogEnt> extends Operator<T> {
    /**
     * Static so that every writer instance, on any thread, contends for the same lock.
     */
    private static ReentrantLock reentrantLock = new ReentrantLock();
    LoggerConfig.Parser<T> logEntParser;
    private FileNameGenerator<T> fileNameGenerator;
    String baseDir;

    public WriterLogOperator(LoggerConfig.Parser<T> logEntParser,
                             FileNameGenerator<T> fileNameGenerator, String baseDir, T logent) {
        this.logEntParser = logEntParser;
        this.fileNameGenerator = fileNameGenerator;
        this.baseDir = baseDir;
        operatorObj(logent);
        isSingleRun(false);
    }

    public WriterLogOperator(LoggerConfig loggerConfig, T logent) {
       this(loggerConfig.getLoggerParser(), loggerConfig.getFileNameGenerator(),
               loggerConfig.getLogFileBasePath(), logent);
    }

    @Override
    public T operate(T t) {
        byte[] logData = logEntParser.parseContent(t);
        // A null parse result skips writing and returns null, which the child operators then
        // receive.
        if (logData == null) {
            return null;
        }
        String filePathName = fileNameGenerator.generate(t,logData.length);
        filePathName = baseDir+File.separator+filePathName;
        autoWriteLog(logData, filePathName);
        return t;
    }

    public void autoWriteLog(byte[] logData, String filePathName) {
        reentrantLock.lock();
        RandomAccessFile randomFile = null;
        try {
            // Only "/" is searched for, so the path must contain a forward slash; on Android
            // File.separator is "/". The exception thrown here is caught below and printed like
            // any other failure, so callers are never told that a write failed.
            int lastIdx = filePathName.lastIndexOf("/");
            if(lastIdx < 0){
                throw new RuntimeException("the dirctor must not be Null");
            }
            String fileNameStr = filePathName.substring(0, lastIdx);
            File files=new File(fileNameStr);
            if (!files.exists()){
                files.mkdirs();
            }
            randomFile = new RandomAccessFile(filePathName, "rw");
            // Seeking to the current length makes each write an append, and mode "rw" creates the
            // file when it is missing.
            randomFile.seek(randomFile.length());
            randomFile.write(logData);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The lock is released before the file is closed, so the next writer may start while
            // this handle is still open.
            reentrantLock.unlock();
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
