package bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The app's one event bus: every poster and listener (also under the old names RxBus, AppEventBus, ...) shares it. */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static EventBus getDefault() { return INSTANCE; }
    public static EventBus getInstance() { return INSTANCE; }
    public static EventBus instance() { return INSTANCE; }
    public static EventBus get() { return INSTANCE; }
    public static EventBus init() { return INSTANCE; }

    public void post(Object event) { subject.onNext(event); }

    public <T> Observable<T> toObservable(Class<T> type) { return subject.ofType(type); }
    public <T> Observable<T> ofType(Class<T> type) { return toObservable(type); }
    public <T> Observable<T> observe(Class<T> type) { return toObservable(type); }
    public <T> Observable<T> observeEvent(Class<T> type) { return toObservable(type); }
}
