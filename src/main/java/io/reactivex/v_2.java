package io.reactivex;

/** RxJava's Observer under its obfuscated name (RootObserver and NetWorkErrorObserver implement both). */
public interface v_2<T> extends Observer<T> {
}
