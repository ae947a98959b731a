/*
 * Every setValue is counted in currentVersion, and each observer is given a wrapper that remembers
 * the version current when it subscribed. The wrapper forwards a change only once currentVersion
 * has moved past what it last saw, so the value held at subscription is never replayed. The
 * observer-to-wrapper map lets removeObserver unregister the right object.
 */
package com.mitario.lib_dian.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * LiveData that does not replay a value set before an observer subscribed (no "sticky" events):
 * each observer only receives values set after it was added. setValue/postValue are protected;
 * null values are dropped unless isAllowNullValue is set.
 */
public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    boolean isAllowNullValue;

    /**
     * Starts at -1, so a LiveData created without a value reaches version 0 on its first setValue.
     */
    private final AtomicInteger currentVersion = new AtomicInteger(-1);
    private final Map<Observer<? super T>, Observer<? super T>> wrappers = new HashMap<>();

    public ProtectedUnPeekLiveData(T value) {
        super(value);
        // Counts the constructor value as version 0, so observers that subscribe later start at 0
        // and skip it.
        currentVersion.incrementAndGet();
    }

    public ProtectedUnPeekLiveData() {
        super();
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<? super T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            // When the argument is itself a wrapper, not an original observer, its entry is
            // removed by value instead.
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private Observer<? super T> wrap(Observer<? super T> observer) {
        // Snapshot taken at subscription: values at this version or older are never forwarded to
        // this observer.
        final int startVersion = currentVersion.get();
        Observer<T> wrapper = new Observer<T>() {
            private int lastVersion = startVersion;

            @Override
            public void onChanged(T t) {
                if (currentVersion.get() > lastVersion) {
                    // Recording the new version means each setValue reaches the observer at most
                    // once, even if LiveData dispatches the same value again.
                    lastVersion = currentVersion.get();
                    // A null is dropped but its version is still recorded, so the next non-null
                    // value is delivered as usual.
                    if (t != null || isAllowNullValue) {
                        observer.onChanged(t);
                    }
                }
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }

    @Override
    protected void setValue(T value) {
        // The version is bumped before super.setValue because super dispatches synchronously and
        // the wrappers compare against the new version.
        currentVersion.incrementAndGet();
        super.setValue(value);
    }

    @Override
    protected void postValue(T value) {
        // There is no version bump here because LiveData delivers a posted value through setValue,
        // which bumps it.
        super.postValue(value);
    }
}
