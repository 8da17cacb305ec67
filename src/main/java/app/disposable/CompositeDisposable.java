package app.disposable;

import util.DisposableSet;
import util.ExceptionHelper;

import exceptions.CompositeException;
import exceptions.ErrorHandler;

import disposable.DisposableContainer;

import helpers.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A Disposable that can hold onto multiple other Disposables
 * <br><br>
 * 可以容纳多个其他一次性用品的 Disposable
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * 用于保存联接的 disposable 集合
     */
    DisposableSet<Disposable> resources;

    /**
     * Volatile so the unlocked fast-path checks see a dispose from another thread; once true it is
     * never reset.
     */
    volatile boolean disposed;

    /**
     * Remove the given Disposable. If this container has been disposed, nothing happens.
     * <p>Please note that only the removal is performed, no dispose() is called on the Disposable.
     * <br><br>
     * 删除给定的 Disposable。如果此容器已被处置，则不会发生任何事情。
     * <p>请注意，仅执行删除，不会对 Disposable 调用dispose()。
     *
     * @param disposable a Disposable to remove
     * @return true if successful, false if this Composite has been disposed or does not contain the Disposable
     */
    @Override
    public boolean remove(Disposable disposable) {
        Preconditions.requireNonNull(disposable, "Disposable item is null");
        // Unlocked fast path; checked again under the lock because dispose may run in between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            DisposableSet<Disposable> set = resources;
            // A null set means nothing has been added yet.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Remove and dispose the given Disposable if part of this Disposable collection.
     * <p>Please note that the disposable won't be disposed if not part of this Disposable collection.
     * <br><br>
     * 删除并处理给定的一次性用品（如果它是一次性用品集合的一部分）。
     * <p>请注意，如果不属于此 Disposable 集合的一部分，则不会丢弃 Disposable。
     *
     * @param disposable the Disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean removeAndDispose(Disposable disposable) {
        // Disposes only after a successful removal, so a disposable this container does not hold
        // is left alone.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Adds a Disposable to this container or disposes it if the
     * container has been disposed.
     *
     * @param disposable the Disposable to add, not null
     * @return true if successful, false if this Disposable has been disposed
     */
    @Override
    public boolean add(Disposable disposable) {
        Preconditions.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    DisposableSet<Disposable> set = resources;
                    if (set == null) {
                        // Set is created lazily on the first add.
                        set = new DisposableSet<>();
                        resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when already disposed: the item is disposed at once instead of being held.
        disposable.dispose();
        return false;
    }

    /**
     * 释放所有集合中的 Disposable
     */
    void disposeAll(DisposableSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;

        // Null entries fail the instanceof check and are skipped.
        Object[] array = set.values();
        for (Object o : array) {
            if (o instanceof Disposable) {
                // Each failure is reported and collected so the remaining disposables are still
                // disposed.
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    ErrorHandler.accept(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single error is rethrown through wrapOrThrow; several are wrapped together in
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        DisposableSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Flag and set change under the lock, so a concurrent add sees disposed and disposes
            // its own item; nulling the set makes each member disposed only once.
            disposed = true;
            set = resources;
            resources = null;
        }

        // we are outside the lock now
        disposeAll(set);
    }

    public int size() {
        // Always 0 after dispose.
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            DisposableSet<Disposable> set = resources;
            return set != null ? set.size() : 0;
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
