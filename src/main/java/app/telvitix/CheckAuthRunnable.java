/*
 * Forms the link after the OBD readiness checks. It runs the rights and authorisation check with
 * the current operation's function name, id and group, and passes ConfirmRunnable as the step to
 * take on success.
 */
package app.telvitix;

class CheckAuthRunnable implements Runnable {
    final BaseTelviTix owner;
    final int subFuncId;
    final Runnable callback;

    CheckAuthRunnable(BaseTelviTix owner, int subFuncId, Runnable callback) {
        this.owner = owner;
        this.subFuncId = subFuncId;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.checkAuthThenRun(owner.operation.functionName, owner.operation.functionId, owner.operation.functionGroupId, subFuncId, new ConfirmRunnable(this));
    }
}
