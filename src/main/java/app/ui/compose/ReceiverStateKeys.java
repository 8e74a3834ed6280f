/*
 * Holds four ComposableBlock objects built once in the static initializer, each wrapping one
 * ActionButtonContent body with the flag false and its own fixed int, so all callers share the
 * same instances.
 */
package app.ui.compose;

import composables.ComposableBlock;

public abstract class ReceiverStateKeys {
    public static final ComposableBlock receiverKeyA;
    public static final ComposableBlock receiverKeyB;
    public static final ComposableBlock receiverKeyC;
    public static final ComposableBlock receiverKeyD;

    static {
        receiverKeyA = new ComposableBlock(ActionButtonContent.CopyTextButton, false, -637378512);

        receiverKeyB = new ComposableBlock(ActionButtonContent.ShareFileButton, false, -966243993);

        receiverKeyC = new ComposableBlock(ActionButtonContent.SaveTxtButton, false, 1514930600);

        receiverKeyD = new ComposableBlock(ActionButtonContent.RescanOutlinedButton, false, 1806749362);
    }
}
