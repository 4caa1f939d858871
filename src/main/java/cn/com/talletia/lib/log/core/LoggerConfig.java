/*
 * Settings for the logger, fixed at build time apart from the file name generator, assembled by
 * the nested Builder and read by Logger.init and passed to each WriterLogOperator. The constructor
 * copies the builder's settings and creates the LoggerTree that init plants, initialising it with
 * the LoggerBuilder. It falls back to a default executor when none was given. Parser is the hook
 * for turning an entry into bytes.
 */
package cn.com.talletia.lib.log.core;

import cn.com.talletia.lib.log.adapter.LoggerAdapter;
import cn.com.talletia.lib.log.entity.LogEnt;
import cn.com.talletia.lib.log.entity.LogType;
import cn.com.talletia.lib.log.naming.FileNameGenerator;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class LoggerConfig<T extends LogEnt> {

    private String logFileBasePath;

    private int loggerBufferSize;
    private int maxLoggerQueueSize;
    protected LoggerStacker stackerThrow;
    protected LoggerStacker stackerLog;
    private ExecutorService taskDistributor;
    private LoggerBuilder<T> loggerBuilder;
    private LoggerHandler loggerHandler;
    private LoggerTree tree;
    private FileNameGenerator<T> fileNameGenerator;
    private LoggerAdapter adapter;
    private Parser<T> loggerParser;

    private LoggerConfig(Builder<T> builder) {
        logFileBasePath = builder.logFileBasePath;
        loggerBuilder = builder.loggerBuilder;
        fileNameGenerator = builder.fileNameGenerator;
        loggerHandler = builder.loggerHandler;
        loggerParser = builder.loggerParser;
        loggerBufferSize = builder.loggerBufferSize;
        maxLoggerQueueSize = builder.maxLoggerQueueSize;
        stackerThrow = builder.stackerThrow;
        stackerLog = builder.stackerLog;
        // Each config gets its own empty anonymous LoggerTree subclass; tree.init below receives
        // the builder's LoggerBuilder, which defaults to a DefaultLoggerBuilder.
        tree = new LoggerTree<T>() {
        };
        // builder.taskDistributor is a public field that callers can set to null directly, so a
        // null is replaced with a fresh default executor rather than kept.
        if (builder.taskDistributor == null) {
            taskDistributor = DefaultConfigurationFactory.createTaskDistributor();
        } else {
            taskDistributor = builder.taskDistributor;
        }
        tree.init(loggerBuilder);
    }

    public String getLogFileBasePath() {
        return logFileBasePath;
    }

    public String getLogPathByType(LogType type) {
        // Joins the base path and the enum constant's name with the platform separator: a base
        // path of logs and LogType.ERROR give logs/ERROR on Android. An unset base path puts the
        // text null in front.
        return logFileBasePath + File.separator + type.name();
    }

    public LoggerBuilder<T> getLogBuilder() {
        return loggerBuilder;
    }


    public LoggerHandler<T> getLoggerHandler() {
        return loggerHandler;
    }

    public LoggerTree getLoggerTree() {
        return tree;
    }


    public int getMaxLoggerQueueSize() {
        return maxLoggerQueueSize;
    }

    public void setFileNameGenerator(FileNameGenerator<T> fileNameGenerator) {
        this.fileNameGenerator = fileNameGenerator;
    }

    public int getLoggerBufferSize() {
        return loggerBufferSize;
    }

    public ExecutorService getTaskDistributor() {
        return taskDistributor;
    }


    /**
     * Calls maxPrintStackIn(stackTraceIn) on the throw stacker, then passes msg to it in a new
     * StringBuilder; the log stacker is exposed separately by getLoggerStacker.
     */
    public String getStackTraceString(int stackTraceIn, String msg) {
        return stackerThrow.maxPrintStackIn(stackTraceIn).getStackTraceString(new StringBuilder(msg));
    }

    public LoggerStacker getLoggerStacker() {
        return stackerLog;
    }

    public Parser<T> getLoggerParser() {
        return loggerParser;
    }

    public FileNameGenerator<T> getFileNameGenerator() {
        return fileNameGenerator;
    }

    public interface Parser<T> {

        /**
         * 将对象转为字节数组
         */
        byte[] parseContent(T contents);
    }

    /**
     * Builder for {@link LoggerConfig}
     *
     */
    public static final class Builder<T extends LogEnt> {

        /**
         * Threshold type for the default LoggerHandler below; with it, Logger.submit drops entries
         * whose priority is under LogType.ERROR's priority.
         */
        private LogType DEFAULT_LOGTYPE = LogType.ERROR;
        private final int DEFAULT_MAXLOGGERQUEUESIZE = 500;
        private FileNameGenerator<T> fileNameGenerator;
        private String logFileBasePath;
        /**
         * Default values passed to maxPrintStackIn: 30 for stackerThrow, which getStackTraceString
         * uses, and 2 for stackerLog, which getLoggerStacker returns.
         */
        private LoggerStacker stackerThrow = new LoggerStacker().maxPrintStackIn
                (30);
        private LoggerStacker stackerLog = new LoggerStacker().maxPrintStackIn
                (2);

        private int loggerBufferSize = 8192;
        /**
         * The default of 500 makes Logger drop the oldest 50 tasks whenever fewer than 50 slots
         * are free.
         */
        private int maxLoggerQueueSize = DEFAULT_MAXLOGGERQUEUESIZE;
        private LoggerHandler loggerHandler = new LoggerHandler(DEFAULT_LOGTYPE);
        /**
         * Created eagerly for each Builder, even when the caller later replaces it; a null stored
         * here is replaced again in the LoggerConfig constructor.
         */
        public ExecutorService taskDistributor = DefaultConfigurationFactory.createTaskDistributor();
        private LoggerBuilder<T> loggerBuilder = new DefaultLoggerBuilder<>();
        private Parser<T> loggerParser;


        public Builder<T> stackerLog(LoggerStacker stackerLog) {
            this.stackerLog = stackerLog;
            return this;
        }

        public Builder<T> stackerThrow(LoggerStacker stackerThrow) {
            this.stackerThrow = stackerThrow;
            return this;
        }

        public Builder<T> maxLoggerQueueSize(int maxLoggerQueueSize) {
            this.maxLoggerQueueSize = maxLoggerQueueSize;
            return this;
        }

        public Builder<T> loggerBufferSize(int loggerBufferSize) {
            this.loggerBufferSize = loggerBufferSize;
            return this;
        }


        public Builder<T> loggerHandler(LoggerHandler loggerHandler) {
            this.loggerHandler = loggerHandler;
            return this;
        }


        public Builder<T> logFileBasePath(String logFileBasePath) {
            this.logFileBasePath = logFileBasePath;
            return this;
        }


        /**
         * Sets custom {@link FileNameGenerator log file name generator} for
         * log files.
         */
        public Builder<T> fileNameGenerator(FileNameGenerator<T> fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        /**
         * Sets custom {@link LoggerBuilder logger writer} for log files. Default is
         * {@link DefaultLoggerBuilder}.
         */
        public Builder<T> loggerBuilder(LoggerBuilder<T> loggerBuilder) {
            this.loggerBuilder = loggerBuilder;
            return this;
        }

        public Builder loggerParser(Parser<T> loggerParser) {
            this.loggerParser = loggerParser;
            return this;
        }


        /**
         * Each call creates a new LoggerConfig with its own LoggerTree. Objects held by the
         * builder, such as the handler and executor, are shared between configs built from the
         * same Builder.
         */
        public LoggerConfig<T> build() {
            return new LoggerConfig<>(this);
        }

    }


}
