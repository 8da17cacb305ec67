package io.reactivex;

/** RxJava's MaybeObserver under another obfuscated name (EmptyDisposable.completeMaybe). */
public interface i_2<T> extends MaybeObserver<T> {
}
