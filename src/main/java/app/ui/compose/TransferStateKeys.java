package app.ui.compose;

import composables.ComposableBlock;

/**
 * Fixed-key blocks for the transfer view; keep each key stable so the composer keeps matching the
 * same group.
 */
public abstract class TransferStateKeys {
    public static final ComposableBlock transferKeyA;
    public static final ComposableBlock transferKeyB;
    public static final ComposableBlock transferKeyC;
    public static final ComposableBlock transferKeyD;
    public static final ComposableBlock transferKeyE;

    static {
        transferKeyA = new ComposableBlock(ContentLambda.transferKeyAContent, false, 1765345471);

        transferKeyB = new ComposableBlock(ContentLambda.transferKeyBContent, false, -490886616);

        transferKeyC = new ComposableBlock(ContentLambda.transferKeyCContent, false, -1738199199);

        transferKeyD = new ComposableBlock(ContentLambda.transferKeyDContent, false, -1957785875);

        transferKeyE = new ComposableBlock(ContentLambda.transferKeyEContent, false, 1317154724);
    }
}
