/*
 * Renders small pieces of Compose content for delete and clear actions, chosen by a numeric id.
 * One class holds eight shared static instances, and invoke switches on $id to draw a text label,
 * a delete icon, or nothing. Every body receives the composer and a change-bits Integer, and skips
 * its group when those bits and the composer allow it. ScanStateKeys and ResultStateKeys wrap
 * these instances in ComposableBlock objects, so each instance is created once and shared.
 */
package app.ui.compose;

import composer.ComposeContext;
import icons.IconSet;
import material.IconImage;
import material.TextLabel;
import modifier.ModifierRoot;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FileActionLambda extends Lambda implements Function2 {
    /**
     * All eight instances pass arity 2, matching Function2. The second number becomes $id, so each
     * instance gets the body of that case in invoke; ids above 6 fall to the default body.
     */
    public static final FileActionLambda clearReceivedFiles = new FileActionLambda(2, 0);
    public static final FileActionLambda deleteSelected = new FileActionLambda(2, 1);
    public static final FileActionLambda deleteSelectedRetry = new FileActionLambda(2, 2);
    public static final FileActionLambda deletePack = new FileActionLambda(2, 3);
    public static final FileActionLambda deleteTask = new FileActionLambda(2, 4);
    public static final FileActionLambda deleteConfirm = new FileActionLambda(2, 5);
    public static final FileActionLambda clearAllFiles = new FileActionLambda(2, 6);
    public static final FileActionLambda noAction = new FileActionLambda(2, 7);
    /**
     * Selects the branch in invoke: 0 through 6 each draw something, and any other value draws
     * nothing.
     */
    public final int $id;

    public FileActionLambda(int arity, int i) {
        super(arity);
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the composer and obj2 a Number holding the change bits; other types make the
        // casts throw ClassCastException.
        switch ($id) {
            case 0: {
                ComposeContext composer = (ComposeContext) obj;
                // Masking with 11 keeps bits 0, 1 and 3; when they equal 2 and the composer is
                // skipping, the group is skipped and nothing is drawn. Example: bits 6 give 6 & 11
                // = 2, so it may skip, while bits 0 give 0, so it renders.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Warning text meaning "Confirm clearing all received files? This cannot be
                    // undone."
                    TextLabel.render("确定清空所有已接收文件？此操作不可撤销。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeContext composer = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Delete icon with content description "Delete"; case 2 draws the same icon
                    // with identical arguments.
                    IconImage.render(IconSet.deleteIcon(), "删除", androidx.compose.foundation.layout.b_2.e(ModifierRoot.EMPTY, 20), FileListColors.Success, composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeContext composer = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconImage.render(IconSet.deleteIcon(), "删除", androidx.compose.foundation.layout.b_2.e(ModifierRoot.EMPTY, 20), FileListColors.Success, composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposeContext composer = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Label meaning "Delete pack".
                    TextLabel.render("删除打包", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposeContext composer = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Description "Delete task"; unlike cases 1 and 2 it passes null in the
                    // modifier slot and different trailing ints.
                    IconImage.render(IconSet.deleteIcon(), "删除任务", null, FileListColors.Success, composer, 3120, 4);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ComposeContext composer = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Label meaning "Delete confirmation".
                    TextLabel.render("删除确认", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposeContext composer = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Label meaning "Clear all".
                    TextLabel.render("清空全部", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached by noAction (id 7) and any unknown id: it draws nothing and only honours the
            // skip check, returning Unit either way.
            default: {
                ComposeContext composer = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
