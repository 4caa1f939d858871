/*
 * Static logging front end plus a bounded task pipeline. Static v/d/i/w/e/wtf/log calls go to one
 * fan-out tree that forwards each call to every planted LoggerTree. That tree reads a volatile
 * array snapshot, which plant and uproot rebuild under the FOREST lock. init must run before
 * submit can queue anything: it builds the bounded queue and its LoggerConsumer from the config,
 * then replaces all planted trees with the config's tree. submit filters an entry through the
 * config's LoggerHandler, wraps it as a WriterLogOperator task, queues it and makes sure the
 * consumer is running.
 */
package cn.com.talletia.lib.log.core;

import android.util.Log;

import cn.com.talletia.lib.log.entity.LogEnt;
import cn.com.talletia.lib.log.opera.Operator;
import cn.com.talletia.lib.log.opera.OperatorTask;
import cn.com.talletia.lib.log.opera.log.WriterLogOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class Logger {
    /**
     * Created eagerly and shared process-wide; the private constructor leaves every instance field
     * at its default until init supplies a config.
     */
    static volatile Logger instance = new Logger();
    private static final LoggerTree[] LoggerTree_ARRAY_EMPTY = new LoggerTree[0];
    /**
     * Source of truth for planted trees; every read or write of it in this class happens inside
     * synchronized (FOREST).
     */
    private static final List<LoggerTree> FOREST =
            new ArrayList<>();
    private BlockingQueue<OperatorTask> queues;
    /**
     * Batch size for dropping old tasks. init sets it to a tenth of the queue capacity, so 500
     * gives 50; it stays zero before init.
     */
    private int Min_Capital;
    private LoggerConsumer loggerConsumer;

    /**
     * Snapshot of FOREST that the fan-out tree and tag read without locking. Writers replace the
     * whole array, so a loop already iterating keeps seeing the old set. It starts empty, so
     * logging while nothing is planted reaches no tree.
     */
    static volatile LoggerTree[] forestAsArray =
            LoggerTree_ARRAY_EMPTY;
    private LoggerConfig loggerConfig;
    // 将每次调用分发给所有已添加的 LoggerTree
    private final static LoggerTree LoggerTree_OF_SOULS = new LoggerTree() {
        @Override
        public void v(String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.v(message, args);
            }
        }

        @Override
        public void v(Throwable t, String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.v(t, message, args);
            }
        }

        @Override
        public void v(Throwable t) {
            for (LoggerTree tree : forestAsArray) {
                tree.v(t);
            }
        }

        @Override
        public void d(String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.d(message, args);
            }
        }

        @Override
        public void d(Throwable t, String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.d(t, message, args);
            }
        }

        @Override
        public void d(Throwable t) {
            for (LoggerTree tree : forestAsArray) {
                tree.d(t);
            }
        }

        @Override
        public void i(String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.i(message, args);
            }
        }

        @Override
        public void i(Throwable t, String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.i(t, message, args);
            }
        }

        @Override
        public void i(Throwable t) {
            for (LoggerTree tree : forestAsArray) {
                tree.i(t);
            }
        }

        @Override
        public void w(String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.w(message, args);
            }
        }

        @Override
        public void w(Throwable t, String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.w(t, message, args);
            }
        }

        @Override
        public void w(Throwable t) {
            for (LoggerTree tree : forestAsArray) {
                tree.w(t);
            }
        }

        @Override
        public void e(String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.e(message, args);
            }
        }

        @Override
        public void e(Throwable t, String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.e(t, message, args);
            }
        }

        @Override
        public void e(Throwable t) {
            for (LoggerTree tree : forestAsArray) {
                tree.e(t);
            }
        }

        @Override
        public void wtf(String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.wtf(message, args);
            }
        }

        @Override
        public void wtf(Throwable t, String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.wtf(t, message, args);
            }
        }

        @Override
        public void wtf(Throwable t) {
            for (LoggerTree tree : forestAsArray) {
                tree.wtf(t);
            }
        }

        @Override
        public void json(int priority, String json, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.json(priority, json, args);
            }
        }

        // These shortcuts pick a fixed android.util.Log priority and go through json, so they
        // reach the same trees as json(priority, ...).
        public void jsonW(String json, Object... args) {
            json(Log.WARN, json, args);
        }

        public void jsonI(String json, Object... args) {
            json(Log.INFO, json,args);
        }

        public void jsonD(String json, Object... args) {
            json(Log.DEBUG, json,args);
        }

        public void jsonE(String json, Object... args) {
            json(Log.ERROR, json,args);
        }

        public void jsonV(String json, Object... args) {
            json(Log.VERBOSE, json,args);
        }

        @Override
        public void log(int priority, String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.log(priority, message, args);
            }
        }

        @Override
        public void log(int priority, Throwable t, String message, Object... args) {
            for (LoggerTree tree : forestAsArray) {
                tree.log(priority, t, message, args);
            }
        }

        @Override
        public void log(int priority, Throwable t) {
            for (LoggerTree tree : forestAsArray) {
                tree.log(priority, t);
            }
        }

        @Override
        public void log(LogEnt ent) {
            for (LoggerTree tree : forestAsArray) {
                tree.log(ent);
            }
        }

    };

    /**
     * Returns the eager singleton; getLoggerTree and loggerHandler throw a RuntimeException until
     * init has stored a config.
     */
    public static Logger getInstance() {
        return instance;
    }

    private Logger() {

    }

    /**
     * Only the first non-null config takes effect; later calls return without changing anything,
     * and synchronized stops two racing calls from both initialising. Order matters here:
     * loggerConsumer must be set before getLoggerTree, whose check throws while it is null.
     * uprootAll runs before the plant, so trees planted before init are dropped and only the
     * config's tree receives calls.
     */
    public synchronized void init(LoggerConfig loggerConfig) {
        if (loggerConfig == null) {
            throw new IllegalArgumentException("Logger configuration can not be initialized with null");
        }
        if (this.loggerConfig != null) {
            return;
        }
        this.loggerConfig = loggerConfig;
        // Integer division: a queue size of 500 gives 50, and any size under 10 gives 0, which
        // turns off the early dropping in submit.
        Min_Capital = this.loggerConfig.getMaxLoggerQueueSize() / 10;
        // LinkedBlockingQueue rejects a capacity of zero or less with IllegalArgumentException, so
        // maxLoggerQueueSize must be positive.
        queues = new LinkedBlockingQueue<>(this.loggerConfig.getMaxLoggerQueueSize());
        //传入 队列 线程池 来初始化消费者
        loggerConsumer = new LoggerConsumer(this.loggerConfig.getTaskDistributor(), queues);
        uprootAll();
        plant(getLoggerTree());
    }


    /**
     * Both other submit overloads end here. Producers never block for long: tasks are shed from
     * the head before the queue fills, and offer waits at most three seconds. If the queue is
     * still full after that wait, offer gives up, this task is not queued, and the consumer is
     * still started.
     */
    public <T extends LogEnt> void submit(final OperatorTask<T> task) {
        try {
            //剩余容量不足时丢弃队首的一批任务
            if (queues.remainingCapacity() < Min_Capital) {
                // drainTo moves up to Min_Capital of the oldest tasks into a throwaway list, so
                // they never run. For example, capacity 500 with 460 queued leaves 40 free, which
                // is under 50, so 50 are discarded and 410 remain before the new task is added.
                queues.drainTo(new ArrayList<OperatorTask>(), Min_Capital);
            }
            //最多阻塞等待 3 秒
            queues.offer(task, 3, TimeUnit.SECONDS);
            //消费者未运行时将其启动
            loggerConsumer.consume();
        } catch (InterruptedException e) {
            // If the wait is interrupted, a batch of the oldest tasks is discarded the same way,
            // and consume is not reached for this call.
            e.printStackTrace();
            queues.drainTo(new ArrayList<OperatorTask>(), Min_Capital);
        }
    }


    /**
     * 经 LoggerHandler 按优先级过滤后写入日志
     *
     * @param ent
     */
    public <T extends LogEnt> void submit(T ent) {
        // loggerHandler throws if init has not run; this null check covers a config built with a
        // null handler.
        LoggerHandler handler = loggerHandler();
        if (handler == null)
            return;
        // The handler returns null for entries below its priority threshold; those are dropped
        // here, and no task is created.
        LogEnt log = handler.handled(ent);
        if (log != null) {
            WriterLogOperator operator = new WriterLogOperator(loggerConfig, log);
            submit(operator);
        }
    }

    /**
     * 直接加入 所要加的操作，不过这将导致 操作不会有其他的判断
     */
    public <T extends LogEnt> void submit(Operator<T> operator) {
        // Wrapping the operator lets it share the bounded queue, its dropping rules and the
        // consumer with filtered entries.
        OperatorTask task = new OperatorTask(operator);
        submit(task);
    }

    /**
     * Throws a RuntimeException unless init has set both the config and the consumer.
     */
    private void checkIfConfigNull() {
        if (loggerConfig == null) {
            throw new RuntimeException("The Logger Config must inititial First!");
        }
        if (loggerConsumer == null) {
            throw new RuntimeException("The loggerConsumer must inititial First!");
        }
    }

    /**
     * Returns null before init, unlike the two getters below, which throw.
     */
    public LoggerConfig getLoggerConfig() {
        return loggerConfig;
    }

    public LoggerTree getLoggerTree() {
        checkIfConfigNull();
        return loggerConfig.getLoggerTree();
    }

    public <T extends LogEnt> LoggerHandler<T> loggerHandler() {
        checkIfConfigNull();
        return loggerConfig.getLoggerHandler();
    }


    //--------------------------------------//

    public static void v(final String message, final Object... args) {
        // Each static level method forwards to the fan-out tree, so the message reaches every tree
        // planted at the time of the call, and no tree while the forest is empty.
        LoggerTree_OF_SOULS.v(message, args);
    }


    public static void v(final Throwable t, final String message, final Object... args) {
        LoggerTree_OF_SOULS.v(t, message, args);
    }


    public static void v(final Throwable t) {
        LoggerTree_OF_SOULS.v(t);
    }

    // debug log/exception
    public static void d(final String message, final Object... args) {
        LoggerTree_OF_SOULS.d(message, args);
    }


    public static void d(final Throwable t, final String message, final Object... args) {
        LoggerTree_OF_SOULS.d(t, message, args);
    }


    public static void d(final Throwable t) {
        LoggerTree_OF_SOULS.d(t);
    }

    // info log/exception
    public static void i(final String message, final Object... args) {
        LoggerTree_OF_SOULS.i(message, args);
    }


    public static void i(final Throwable t, final String message, final Object... args) {
        LoggerTree_OF_SOULS.i(t, message, args);
    }


    public static void i(final Throwable t) {
        LoggerTree_OF_SOULS.i(t);
    }

    // warn log/exception
    public static void w(final String message, final Object... args) {
        LoggerTree_OF_SOULS.w(message, args);
    }


    public static void w(final Throwable t, final String message, final Object... args) {
        LoggerTree_OF_SOULS.w(t, message, args);
    }


    public static void w(final Throwable t) {
        LoggerTree_OF_SOULS.w(t);
    }

    // error log/exception
    public static void e(final String message, final Object... args) {
        LoggerTree_OF_SOULS.e(message, args);
    }


    public static void e(final Throwable t, final String message, final Object... args) {
        LoggerTree_OF_SOULS.e(t, message, args);
    }


    public static void e(final Throwable t) {
        LoggerTree_OF_SOULS.e(t);
    }

    // assert log/exception
    public static void wtf(final String message, final Object... args) {
        LoggerTree_OF_SOULS.wtf(message, args);
    }


    public static void wtf(final Throwable t, final String message, final Object... args) {
        LoggerTree_OF_SOULS.wtf(t, message, args);
    }


    public static void wtf(final Throwable t) {
        LoggerTree_OF_SOULS.wtf(t);
    }

    //---------------------------------//

    /**
     * Log a message with LoggerTree loggerLevel.
     *
     * @param priority LoggerTree loggerLevel
     * @param message  The message you would like logged.
     * @param args     Arguments to be replaced in the message.
     */
    public static void log(final int priority, final String message, final Object... args) {
        // The priority is passed unchanged to each tree's log method; the v to wtf helpers above
        // go through the trees' own level methods instead.
        LoggerTree_OF_SOULS.log(priority, message, args);
    }


    public static void log(final int priority, final Throwable t, final String message,
                           final Object... args) {
        LoggerTree_OF_SOULS.log(priority, t, message, args);
    }


    public static void log(final int priority, final Throwable t) {
        LoggerTree_OF_SOULS.log(priority, t);
    }

    /**
     * @return a {@link LoggerTree} collaborator.
     */
    public static LoggerTree asLoggerTree() {
        // Returns the fan-out tree itself, so a caller holding it always logs to the current
        // forest; plant rejects it.
        return LoggerTree_OF_SOULS;
    }

    //-------------------------------------//

    /**
     * Set a one-time tag for use on the next logging call.
     */
    public static LoggerTree tag(String tag) {
        // Tags are set only on the snapshot taken here, so a tree planted after this line does not
        // get the tag. The returned fan-out tree lets a call chain straight into a level method,
        // e.g. Logger.tag("net").d(msg).
        final LoggerTree[] forest = Logger.forestAsArray;
        for (LoggerTree tree : forest) {
            tree.explicitTag.set(tag);
        }
        return LoggerTree_OF_SOULS;
    }


    //-------------------------------------//

    /**
     * Adds a new logging tree.
     */
    public static void plant(final LoggerTree tree) {
        if (tree == null) {
            throw new NullPointerException("LoggerTree == null");
        }
        // Planting the fan-out tree into the forest would make its loops call themselves,
        // recursing until the stack overflows.
        if (tree == LoggerTree_OF_SOULS) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        synchronized (FOREST) {
            FOREST.add(tree);
            // Copy-on-write: a fresh array is published through the volatile field while the lock
            // is still held. Concurrent plants therefore cannot lose each other's trees, and
            // readers never see a half-built array. The same tree may be planted twice, and it
            // then receives every call twice.
            forestAsArray = FOREST.toArray(new LoggerTree[FOREST.size()]);
        }
    }

    public static void plant(final LoggerTree... trees) {
        if (trees == null) {
            throw new NullPointerException("LoggerTrees == null");
        }
        // Every element is checked before any is added, so a null or the fan-out tree anywhere in
        // the array leaves the forest unchanged.
        for (LoggerTree tree : trees) {
            if (tree == null) {
                throw new NullPointerException("LoggerTrees contains null");
            }
            if (tree == LoggerTree_OF_SOULS) {
                throw new IllegalArgumentException("Cannot plant Timber into itself.");
            }
        }
        synchronized (FOREST) {
            Collections.addAll(FOREST, trees);
            forestAsArray = FOREST.toArray(new LoggerTree[FOREST.size()]);
        }
    }

    /**
     * Remove a planted tree.
     */
    public static void uproot(final LoggerTree tree) {
        synchronized (FOREST) {
            // List.remove drops only the first matching entry, so a tree planted twice stays
            // planted once; a tree that is not planted throws instead of being ignored.
            if (!FOREST.remove(tree)) {
                throw new IllegalArgumentException(
                        "Cannot uproot LoggerTree which is not planted: " + tree);
            }
            forestAsArray = FOREST.toArray(new LoggerTree[FOREST.size()]);
        }
    }

    /**
     * Remove all planted trees.
     */
    public static void uprootAll() {
        synchronized (FOREST) {
            FOREST.clear();
            // The shared empty array is reused instead of building a new one; init calls this
            // before planting the config's tree.
            forestAsArray = LoggerTree_ARRAY_EMPTY;
        }
    }

    /**
     * Return a copy of all planted {@link LoggerTree} instances.
     */
    public static List<LoggerTree> forest() {
        synchronized (FOREST) {
            // Copies under the lock and wraps the copy, so callers cannot change FOREST and later
            // plants do not show up in the returned list.
            return Collections.unmodifiableList(new ArrayList<>(FOREST));
        }
    }

    public static int LoggerTreeCount() {
        synchronized (FOREST) {
            return FOREST.size();
        }
    }
}
