/*
 * Holds nineteen ComposableBlock objects built once in the static initializer, each wrapping a
 * shared content body with the flag false and its own fixed int. Seven of them wrap
 * FileActionLambda instances, whose text and icons are shown in that class; the rest wrap
 * ActionButtonContent bodies. Because the fields are static final, every reader gets the same
 * block objects.
 */
package app.ui.compose;

import composables.ComposableBlock;

public abstract class ScanStateKeys {
    public static final ComposableBlock sessionKeyA;
    public static final ComposableBlock sessionKeyB;
    public static final ComposableBlock sessionKeyC;
    public static final ComposableBlock sessionKeyD;
    public static final ComposableBlock sessionKeyE;
    public static final ComposableBlock sessionKeyF;
    public static final ComposableBlock sessionKeyG;
    public static final ComposableBlock sessionKeyH;
    public static final ComposableBlock sessionKeyI;
    public static final ComposableBlock sessionKeyJ;
    public static final ComposableBlock sessionKeyK;
    public static final ComposableBlock sessionKeyL;
    public static final ComposableBlock sessionKeyM;
    public static final ComposableBlock sessionKeyN;
    public static final ComposableBlock sessionKeyO;
    public static final ComposableBlock sessionKeyP;
    public static final ComposableBlock sessionKeyQ;
    public static final ComposableBlock sessionKeyR;
    public static final ComposableBlock sessionKeyS;

    static {
        sessionKeyA = new ComposableBlock(ActionButtonContent.BackButton, false, -1604411644);

        sessionKeyB = new ComposableBlock(ActionButtonContent.ExitSelectButton, false, 1143995323);

        sessionKeyC = new ComposableBlock(ActionButtonContent.ClearAllButton, false, 1124289760);

        sessionKeyD = new ComposableBlock(ActionButtonContent.DeleteItemButton, false, -1812157568);

        sessionKeyE = new ComposableBlock(ActionButtonContent.CancelItemButton, false, 1776213122);

        // Wraps the "Delete confirmation" label.
        sessionKeyF = new ComposableBlock(FileActionLambda.deleteConfirm, false, 810419079);

        sessionKeyG = new ComposableBlock(ActionButtonContent.ClearListButton, false, -1658121111);

        sessionKeyH = new ComposableBlock(ActionButtonContent.CancelListButton, false, -2092626709);

        // Wraps the "Clear all" label.
        sessionKeyI = new ComposableBlock(FileActionLambda.clearAllFiles, false, 1787201200);

        // Wraps the warning text about clearing all received files irreversibly.
        sessionKeyJ = new ComposableBlock(FileActionLambda.clearReceivedFiles, false, -577535247);

        // K and N wrap two different FileActionLambda instances that draw the same delete icon
        // with identical arguments.
        sessionKeyK = new ComposableBlock(FileActionLambda.deleteSelected, false, -1459486529);

        // L and M, like D and E and like O and P, pair a delete body with a cancel body from
        // ActionButtonContent.
        sessionKeyL = new ComposableBlock(ActionButtonContent.DeleteRecordButton, false, -3913490);

        sessionKeyM = new ComposableBlock(ActionButtonContent.CancelRecordButton, false, 523480560);

        sessionKeyN = new ComposableBlock(FileActionLambda.deleteSelectedRetry, false, -1111373821);

        sessionKeyO = new ComposableBlock(ActionButtonContent.DeleteButton, false, -124789388);

        sessionKeyP = new ComposableBlock(ActionButtonContent.CancelButton, false, 480985394);

        // Wraps the "Delete pack" label.
        sessionKeyQ = new ComposableBlock(FileActionLambda.deletePack, false, 1788591629);

        sessionKeyR = new ComposableBlock(ActionButtonContent.ResumeRestoreButton, false, -1816285425);

        // Wraps the delete icon described as "Delete task", which is drawn without a modifier.
        sessionKeyS = new ComposableBlock(FileActionLambda.deleteTask, false, 114569647);
    }
}
