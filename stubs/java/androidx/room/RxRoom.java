// Stand-in for androidx.room:room-rxjava2 (not served by a registry), written from its one caller.
package androidx.room;

import androidx.annotation.NonNull;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.Set;
import java.util.concurrent.Callable;

public class RxRoom {
    /**
     * Runs the query on subscribe and again each time the invalidation tracker reports a change
     * to one of the tables; stops observing when the subscriber cancels.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final String[] tableNames,
                                                 final Callable<T> callable) {
        return Flowable.<T>create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emit(emitter, callable);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emit(emitter, callable);
        }, BackpressureStrategy.LATEST);
    }

    private static <T> void emit(io.reactivex.FlowableEmitter<T> emitter, Callable<T> callable) {
        try {
            T value = callable.call();
            // RxJava 2 does not carry null: a missing row emits nothing until one is saved.
            if (value != null && !emitter.isCancelled()) {
                emitter.onNext(value);
            }
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }
}
