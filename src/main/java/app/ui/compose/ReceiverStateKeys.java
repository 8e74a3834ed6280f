package app.ui.compose;

import composables.ComposableBlock;

/**
 * Fixed-key blocks for the receiver view; do not reuse a key across blocks.
 */
public abstract class ReceiverStateKeys {
    public static final ComposableBlock receiverKeyA;
    public static final ComposableBlock receiverKeyB;
    public static final ComposableBlock receiverKeyC;
    public static final ComposableBlock receiverKeyD;

    static {
        receiverKeyA = new ComposableBlock(ContentLambda.receiverKeyAContent, false, -637378512);

        receiverKeyB = new ComposableBlock(ContentLambda.receiverKeyBContent, false, -966243993);

        receiverKeyC = new ComposableBlock(ContentLambda.receiverKeyCContent, false, 1514930600);

        receiverKeyD = new ComposableBlock(ContentLambda.receiverKeyDContent, false, 1806749362);
    }
}
