/*
 * Priority filter that returns an entry unchanged when its priority reaches the threshold and
 * returns null otherwise.
 */
package cn.com.talletia.lib.log.core;

import cn.com.talletia.lib.log.entity.LogEnt;
import cn.com.talletia.lib.log.entity.LogType;

public class LoggerHandler<T extends LogEnt> {
    final int priority;

    public <T extends LogEnt> LoggerHandler(int priority) {
        this.priority = priority;
    }


    public <T extends LogEnt> LoggerHandler(LogType logType) {
        this.priority = logType.priority();
    }

    public T handled(T log) {
        // An equal priority passes: with a threshold of 6, priority 6 is kept and 5 is dropped.
        if (log.getPriority() < priority) {
            return null;
        }
        return log;
    }
}
