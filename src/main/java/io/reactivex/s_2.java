package io.reactivex;

/** RxJava's MaybeObserver under an obfuscated name: onSubscribe, then onSuccess, onError or onComplete. */
public interface s_2<T> extends MaybeObserver<T> {
}
