/*
 * Forms the last link of the check chain, handing the original callback and subFuncId to
 * confirmThenRun.
 */
package app.telvitix;

class ConfirmRunnable implements Runnable {
    final CheckAuthRunnable parent;

    ConfirmRunnable(CheckAuthRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.owner.confirmThenRun(parent.callback, parent.subFuncId);
    }
}
