package com.blankj.utilcode.util;

/**
 * Runs a Task on utilcode's IO pool. A Task whose direct flag is set is run by its caller instead, without
 * this runner.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public abstract static class Task<T> extends ThreadUtils.SimpleTask<T> {
        public boolean direct;
    }

    public static <T> void execute(Task<T> task) {
        ThreadUtils.executeByIo(task);
    }
}
