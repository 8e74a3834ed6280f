/*
 * Holds one ComposableBlock wrapping FileActionLambda.noAction, whose body draws nothing.
 */
package app.ui.compose;

import composables.ComposableBlock;

public abstract class ResultStateKeys {
    public static final ComposableBlock resultKeyA;

    static {
        resultKeyA = new ComposableBlock(FileActionLambda.noAction, false, 1700948791);
    }
}
