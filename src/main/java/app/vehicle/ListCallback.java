package app.vehicle;

import app.telvitix.ResultCallback;

/** The vehicle-data loaders' name for ResultCallback: one onResult with the loaded data. */
public interface ListCallback<T> extends ResultCallback<T> {
}
