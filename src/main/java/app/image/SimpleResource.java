/*
 * Wraps one non-null object as a Resource with a fixed size of 1 and a recycle that does nothing.
 */
package app.image;

import androidx.annotation.NonNull;

import app.util.Preconditions;

import app.engine.Resource;

public class SimpleResource<T> implements Resource<T> {
    protected final T data;

    public SimpleResource(@NonNull T data){
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public final int getSize(){
        return 1;
    }

    @Override
    @NonNull
    public Class<T> getResourceClass(){
        // Reports the runtime class of the wrapped object, which may be a subclass of T.
        return (Class<T>) data.getClass();
    }

    @NonNull
    @Override
    public final T get(){
        return data;
    }

    @Override
    public void recycle(){
    }
}
