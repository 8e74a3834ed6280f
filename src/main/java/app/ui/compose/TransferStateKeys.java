/*
 * Holds five ComposableBlock objects built once when the class initializes, wrapping the
 * ActionButtonContent save-all, share-all, rescan, save and share bodies. Each block pairs its
 * body with the flag false and a distinct fixed int. The class is abstract and has no instance
 * members.
 */
package app.ui.compose;

import composables.ComposableBlock;

public abstract class TransferStateKeys {
    public static final ComposableBlock transferKeyA;
    public static final ComposableBlock transferKeyB;
    public static final ComposableBlock transferKeyC;
    public static final ComposableBlock transferKeyD;
    public static final ComposableBlock transferKeyE;

    static {
        transferKeyA = new ComposableBlock(ActionButtonContent.SaveAllButton, false, 1765345471);

        transferKeyB = new ComposableBlock(ActionButtonContent.ShareAllButton, false, -490886616);

        transferKeyC = new ComposableBlock(ActionButtonContent.RescanButton, false, -1738199199);

        transferKeyD = new ComposableBlock(ActionButtonContent.SaveButton, false, -1957785875);

        transferKeyE = new ComposableBlock(ActionButtonContent.ShareButton, false, 1317154724);
    }
}
