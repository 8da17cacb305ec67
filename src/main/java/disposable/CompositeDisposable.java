package disposable;

import exceptions.CompositeException;
import exceptions.Exceptions;
import helpers.ObjectHelper;
import app.disposable.Disposable;
import util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Maintains a group of disposables allowing adding (resource management) and
 * removing (task cancellation) one by one.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * The tracked disposables; null until the first add and after dispose.
     */
    List<Disposable> disposables;

    /**
     * Whether this container has been disposed.
     */
    volatile boolean disposed;

    /**
     * Removes the given disposable if it is part of this container,
     * without disposing it.
     *
     * @param d the disposable to remove, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean remove(Disposable d) {
        // The null check comes before the disposed check, so null is rejected even after dispose.
        ObjectHelper.requireNonNull(d, "Disposable item is null");
        // This read without the lock is a fast path. The check is repeated under the lock because
        // dispose may run in between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            // False when nothing was ever added or d is not tracked. If d was added twice, only
            // one entry is removed.
            if (set == null || !set.remove(d)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Removes the given Disposable from the container and
     * calls dispose on it if the remove was successful.
     *
     * @param disposable the Disposable to remove and dispose, not null
     * @return true if the Disposable was removed successfully
     */
    @Override
    public boolean delete(Disposable disposable) {
        // d is disposed outside the lock, and only when this container actually held it.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Adds a disposable to this container or disposes it if the
     * container has been disposed.
     *
     * @param d the disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        // A double check: the flag is tested again under the lock so an add cannot land after
        // dispose has taken the list.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> set = disposables;
                    if (set == null) {
                        // The list is created lazily on the first add. Duplicates are kept.
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // This is reached only once the container is disposed. d is disposed at once so it is not
        // left unmanaged.
        d.dispose();
        return false;
    }

    void disposeAll(List<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;

        // Every entry is disposed even if earlier ones throw. A fatal error is rethrown at once
        // and stops the loop.
        for (Disposable o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            // One failure is rethrown alone. Two or more are wrapped in a single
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
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached under the lock, so only one caller gets the
            // list. Disposal then runs outside the lock.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        // The volatile read lets this answer without taking the lock.
        return disposed;
    }
}
