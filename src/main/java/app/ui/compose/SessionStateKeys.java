/*
 * Holds three ComposableBlock objects built once in the static initializer, wrapping the
 * ActionButtonContent share-icon, save-to and rescan-text bodies, each with the flag false and its
 * own fixed int.
 */
package app.ui.compose;

import composables.ComposableBlock;

public abstract class SessionStateKeys {
    public static final ComposableBlock previewKeyA;
    public static final ComposableBlock previewKeyB;
    public static final ComposableBlock previewKeyC;

    static {
        previewKeyA = new ComposableBlock(ActionButtonContent.ShareIconButton, false, 200324308);

        previewKeyB = new ComposableBlock(ActionButtonContent.SaveToButton, false, 1106942155);

        previewKeyC = new ComposableBlock(ActionButtonContent.RescanTextButton, false, -310461994);
    }
}
