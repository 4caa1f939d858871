/*
 * Runs queued log tasks off the callers' threads, using one consumer thread that polls the shared
 * queue. Ordinary tasks are handed to the executor and tracked in taskFutures until they finish. A
 * single-run task runs on the consumer thread itself, once the tracked tasks have drained or a
 * wait of about ten seconds runs out. isCancel doubles as the not-running flag: consume clears it
 * and starts a thread, and the loop ends once it is set again or the thread is replaced.
 */
package cn.com.talletia.lib.log.core;

import android.util.Log;

import cn.com.talletia.lib.log.opera.OperatorTask;

import java.util.LinkedList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class LoggerConsumer {
    //待处理的任务队列
    private BlockingQueue<OperatorTask> queues;


    private ExecutorService taskDistributor;
    private AtomicBoolean isCancel;

    private volatile LoggerConsumerTask loggerConsumerTask;
    //当只有仅可以单独运行的操作
    private AtomicBoolean hasSingleRun;

    private AtomicInteger waitTimce;
    private static final String TAG = "LoggerConsumer";
    //已提交到线程池但尚未完成的任务
    private LinkedList<OperatorTask> taskFutures;

    public LoggerConsumer(ExecutorService taskDistributor, BlockingQueue<OperatorTask> queues) {
        this.queues = queues;
        this.taskDistributor = taskDistributor;
        // Starts true, meaning no consumer thread is running, so the first consume call starts
        // one.
        this.isCancel = new AtomicBoolean(true);
        this.hasSingleRun = new AtomicBoolean(false);
        this.waitTimce = new AtomicInteger(10);
        this.loggerConsumerTask = new LoggerConsumerTask();
        this.taskFutures = new LinkedList<>();

    }

    public boolean isCancel() {
        return isCancel.get();
    }

    /**
     * The loop checks isCancel before each poll, so the running thread leaves within about five
     * seconds, once its current poll returns.
     */
    public void cancel() {
        boolean old = isCancel.getAndSet(true);
        if (old) {
            loggerConsumerTask.interrupt();
        }
    }

    public void consume() {
        // getAndSet makes the start atomic: of several racing calls, only the one that sees true
        // starts a thread, and later calls while it runs do nothing.
        boolean old = isCancel.getAndSet(false);
        if (old) {
            Log.d(TAG, "LoggerConsumer! start()");
            // A Thread can be started only once, so a thread that already ran is replaced by a new
            // one; the old one exits because the loop also checks that it is still the current
            // task.
            if (loggerConsumerTask.getState() != Thread.State.NEW) {
                loggerConsumerTask = new LoggerConsumerTask();
            }
            loggerConsumerTask.start();
        }
    }

    class LoggerConsumerTask extends Thread {
        @Override
        public void run() {
            handle();
        }

        void handle() {
            // Interrupts and other exceptions are caught inside the loop, so only cancel or
            // replacement ends it.
            while (!isCancel.get() && loggerConsumerTask == this) {
                try {
                    //在一定的时间范围内进行阻塞 然后时时监测系统状态 做出相应的处理
                    OperatorTask task = queues.poll(5, TimeUnit.SECONDS);
                    //队列也会存在 拿不到数据的情况
                    if (task == null) {
                        Thread.sleep(100);
                    } else if (task.isSingleRun()) {
                        //当检测到队列中含有可以单独运行的参数时候，
                        //先等待 线程都销毁 再去处理该操作块
                        hasSingleRun.compareAndSet(true, false);
                        //若为 仅运行一次的 任务块 其他全部等待
                        waitTimce = new AtomicInteger(100);
                        // waitTimce starts at 100 and the loop breaks when getAndDecrement returns
                        // -1. It therefore sleeps at most 101 times for 100 ms each, about 10.1 s,
                        // before running the task anyway.
                        while (!isTerminated()) {
                            if (waitTimce.getAndDecrement() < 0) {
                                break;
                            }
                            Thread.sleep(100);
                        }
                        //全部任务完成或等待超时后再运行该操作块
                        task.run();
                    } else {
                        //运行处理前 加入管理集 运行 完成之后 从统计容器中 去除
                        add(task);
                        taskDistributor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // remove runs on the executor thread after the task finishes,
                                // which lets isTerminated report true for a later single-run task.
                                task.run();
                                remove(task);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    //每一次循环重置
                    hasSingleRun.compareAndSet(true, false);
                }
            }

        }

        public synchronized void add(OperatorTask future) {
            taskFutures.add(future);
        }

        public synchronized void remove(OperatorTask future) {
            taskFutures.remove(future);
        }

        public boolean isTerminated() {
            return taskFutures.isEmpty();
        }

    }
}
