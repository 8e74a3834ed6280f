// Stand-in for the camera pipeline's runnable lambdas merged into one class; no path of this app runs one.
package internal;

public final class RunnableAction implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public RunnableAction(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("RunnableAction kind " + kind);
    }
}
