/*
 * Runs an operation on an object, then passes the result through a chain of child operators,
 * notifying weakly held lifecycle callbacks before and after. operate() uses the object set by
 * operatorObj. callHandle fires onStart, calls the subclass's operate(T), feeds the result to each
 * child's callHandle in insertion order, then fires onFinish with the final value. Each child runs
 * its own callbacks and children, so the chain nests recursively.
 */
package cn.com.talletia.lib.log.opera;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public abstract  class Operator<T> {
    public static final String TAG = "Operator";
    protected T operateObj;
    /**
     * Held weakly, so registering does not keep a callback alive; a callback that has been
     * collected is skipped.
     */
    private LinkedList<WeakReference<LifeCycleCallback<T>>> lifeCycleCallbacks = new LinkedList<>();
    protected List<Operator<T>> childOperators = new Vector<>();
    private boolean isSingleRun = false;
    public Operator() {
    }
    /**
     * 给予操作对象
     */
    public Operator<T> operatorObj(T obj){
        operateObj = obj;
        return this;
    }

    public Operator<T> isSingleRun(boolean isRun){
        isSingleRun = isRun;
        return this;
    }

    public Operator<T> registerLifyCallback(LifeCycleCallback<T> cb){
        lifeCycleCallbacks.add(new WeakReference<LifeCycleCallback<T>>(cb));
        return this;
    }

    public Operator<T> addOperator(Operator<T> operator){
        if (childOperators != null){
            childOperators.add(operator);
        }
        return this;
    }

    public boolean hasChildOprator(){
        return childOperators != null && ! childOperators.isEmpty();
    }

    /**
     * onFinish receives the output of the last child, not the result of this operator's own
     * operate step.
     */
    protected T callHandle(T operateObj) {
        callStart(operateObj);
        T operated = operate(operateObj);
        operated = childHandle(operated);
        callFinish(operated);
        return operated;
    }

    protected void callStart(T operateObj) {
        Iterator<WeakReference<LifeCycleCallback<T>>> iterator = lifeCycleCallbacks.iterator();
        while (iterator.hasNext()) {
            WeakReference<LifeCycleCallback<T>> next = iterator.next();
            if (next == null) {
                iterator.remove();
            } else {
                LifeCycleCallback<T> lifeCycleCallback = next.get();
                if (lifeCycleCallback != null) {
                    lifeCycleCallback.onStart(this, operateObj);
                }
            }
        }
    }

    protected void callFinish(T operateObj) {
        Iterator<WeakReference<LifeCycleCallback<T>>> iterator = lifeCycleCallbacks.iterator();
        while (iterator.hasNext()) {
            WeakReference<LifeCycleCallback<T>> next = iterator.next();
            if (next == null) {
                iterator.remove();
            } else {
                LifeCycleCallback<T> lifeCycleCallback = next.get();
                if (lifeCycleCallback != null) {
                    lifeCycleCallback.onFinish(this, operateObj);
                }
            }
        }
    }
    /**
     * Each child receives the previous child's result, including null, so every child must accept
     * a null input.
     */
    T childHandle(T operated) {
        if (hasChildOprator()) {
            for (Operator<T> childOperator : childOperators) {
                operated = childOperator.callHandle(operated);
            }
        }
        return operated;
    }
    /**
     * 执行
     */
    public T operate(){
        // When no object was assigned, nothing runs at all, not even the lifecycle callbacks.
        if (operateObj == null) {
            return null;
        }
        return callHandle(operateObj);
    }
    abstract public T operate(T logEnt);

    public boolean isSingleRun() {
        return isSingleRun;
    }
}
