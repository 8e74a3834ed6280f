/*
 * Builds and shows the history of received content, then lets the user select rows and share, save
 * or delete them. loadItems reads entries from ContentStore and resumable tasks from
 * SegmentAssembler and turns them into TaskRow, FileRow and BundleRow rows, either for the top
 * level or for one open bundle. renderFileList keeps five state holders (open bundle id, rows,
 * selection, rows pending deletion, clear-all flag) and draws the header, the list or an empty
 * message, a batch action bar and the confirmation dialogs from them. The row renderers and
 * actionButton draw the pieces, and toggleSelection updates the selection. For saving, rows become
 * (file, name) pairs via collectExportFiles, which saveNext takes one at a time from saveQueue,
 * recording each in pendingExport and handing its name to createDocumentLauncher.
 */
package com.melroro.app.ui;

import C0.z_2;

import O0.B_2;

import R.g_2;

import app.ui.compose.BatchDeleteAction;
import app.ui.compose.FileListItemsContent;
import app.ui.compose.HistoryLoadErrorRunnable;
import app.ui.compose.HistorySortComparator;
import app.ui.compose.ScreenOrDialogContent;
import app.ui.compose.ScreenRestartLambda;
import app.ui.compose.TaskRowRestartLambda;
import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

import W.E_2;
import W.h_2;

import android.os.Bundle;
import android.widget.Toast;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.b_2;

import app.future.CallbackDispatcher;

import b.l_2;

import com.melroro.app.scan.ContentStore;
import com.melroro.app.scan.CreateNamedDocument;
import com.melroro.app.scan.SegmentAssembler;
import com.melroro.app.scan.TextLike;

import app.ui.compose.BundleRow;
import app.ui.compose.ButtonGroupContent;
import app.ui.compose.ConfirmDeleteContent;
import app.ui.compose.DeleteConfirmContent;
import app.ui.compose.DeleteTextContent;
import app.ui.compose.EntryCardContent;
import filelist.FileBatchAction;
import app.ui.compose.FileListAction;
import app.ui.compose.FileListColors;
import app.ui.compose.FileListContent;
import app.ui.compose.FileListContentWrapper;
import app.ui.compose.FileListDialogContent;
import app.ui.compose.FileRow;
import app.ui.compose.FileSummaryCard;
import app.ui.compose.FlagSetter;
import app.ui.compose.OpenEntryAction;
import app.ui.compose.OpenScanAction;
import app.ui.compose.Row;
import app.ui.compose.ScanStateKeys;
import app.ui.compose.SetPathAction;
import app.ui.compose.SettingsButtonsContent;
import filelist.TaskProgressContent;
import app.ui.compose.TaskRow;

import i0.E0_2;
import i0.H_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import k0.H0_2;
import k0.P_2;
import k0.U_2;
import k0.d_2;
import k0.f0;
import k0.i0_2;
import k0.p_2;
import k0.q_2;
import k0.u0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import s0.f_2;

public final class FileListActivity extends l_2 {
    public static final int STABILITY;
    /**
     * The (file, display name) pair whose save dialog was launched last by saveNext. It is reset
     * to null when launching fails, so a non-null value means a dialog was actually requested for
     * it.
     */
    public Pair pendingExport;
    /**
     * Guards the history-load error so that it is posted at most once per activity instance,
     * however often loadItems runs and fails.
     */
    public boolean errorShown;
    /**
     * Pairs waiting to be saved. saveNext takes from the front, so files are offered in the order
     * they were queued.
     */
    public final ArrayDeque saveQueue = new ArrayDeque();
    /**
     * Launcher built from the CreateNamedDocument contract. saveNext passes it only the display
     * name (the second half of the pending pair), not the file itself.
     */
    public final C.e_2 createDocumentLauncher;

    static {
        STABILITY = 0;
    }

    /**
     * The launcher is built here so that it exists before onCreate runs. The CallbackDispatcher is
     * given tag 9 and this activity.
     */
    public FileListActivity() {
        CreateNamedDocument document = new CreateNamedDocument();
        createDocumentLauncher = i(new CallbackDispatcher(9, this), document);
    }

    /**
     * Recomputes the rows for whatever bundle id the holder currently has and replaces the rows
     * holder's value. A null id gives the top-level list with tasks, and a bundle id gives only
     * that bundle's files.
     */
    public static final void reloadItems(FileListActivity activity, U_2 bundleId, U_2 items) {
        items.setValue(activity.loadItems((String) bundleId.getValue()));
    }

    /**
     * Draws one bundle card. Its colour depends on selection, and its delete dialog is controlled
     * by a local boolean holder. The card body itself comes from FileSummaryCard, which receives
     * the click action, the row, the formatted time and the dialog flag.
     */
    public static final void renderBundleRow(FileListActivity activity, BundleRow row, boolean selected,
            boolean selectMode, SetPathAction onClick, Function0 onLongPress, Function0 onDelete, p_2 composer, int changed) {
        activity.getClass();
        composer.V(878579390);
        // The card colour is the dark primary colour while the row is selected and the surface
        // colour otherwise.
        H0_2 cardColor = g_2.a(selected ? FileListColors.PrimaryDark : FileListColors.Surface, null, "bc",
                composer, 384, 10);
        composer.U(103808989);
        // The dialog flag is created, starting at false, only when K returns the empty marker.
        // Otherwise the object already stored with g0 is reused, so the flag is not reset on each
        // pass.
        Object cached = composer.K();
        P_2 empty = k0.l_2.a;
        if (cached == empty) {
            cached = q_2.G(Boolean.FALSE, P_2.W);
            composer.g0(cached);
        }
        U_2 showDelete = (U_2) cached;
        composer.t(false);
        // The newest member's timestamp is formatted as month-day hour:minute in the device
        // locale. For example, a time of 14:07 on 5 March local time becomes "03-05 14:07".
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(row.createdAt));
        H_2.b(androidx.compose.foundation.a_2.e(b_2.a, onLongPress, onClick), b0.e_2.a(12),
                H_2.i(((C0.q_2) cardColor.getValue()).a, composer, 0), null, null,
                f_2.b(composer, 715771824, new FileSummaryCard(selectMode, selected, onClick, row, time, showDelete)),
                composer, 196608);
        // The confirmation dialog exists only while the flag is true. Its buttons get onDelete
        // together with the flag, and the dismiss action is a FlagSetter on the same flag, created
        // once and then reused.
        if ((Boolean) showDelete.getValue()) {
            composer.U(103873009);
            Object dismiss = composer.K();
            if (dismiss == empty) {
                dismiss = new FlagSetter(showDelete, 1);
                composer.g0(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            composer.t(false);
            i0.k_2.a(onDismiss, f_2.b(composer, 577042065, new SettingsButtonsContent(onDelete, showDelete, 0)), null,
                    f_2.b(composer, 1182816847, new ButtonGroupContent(showDelete, 0)), null,
                    ScanStateKeys.sessionKeyQ, f_2.b(composer, 2091479020, new ScreenOrDialogContent(4, row)), null, 0L,
                    0L, 0L, 0L, 0.0F, null, composer, 1772598, 0);
        }
        // When the composer returns a scope, it is given a wrapper that captures every argument of
        // this call, so the same call can be repeated. Variant 0 here distinguishes it from the
        // file-row wrapper, which uses variant 1.
        i0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new FileListContentWrapper(activity, row, selected, selectMode, onClick, onLongPress, onDelete,
                    changed, 0);
        }
    }

    /**
     * Draws one file card. Text-kind entries and entries whose names look like text are marked as
     * text, which changes the title and the wording of the delete dialog.
     */
    public static final void renderFileRow(FileListActivity activity, FileRow row, boolean selected,
            boolean selectMode, OpenEntryAction onClick, Function0 onLongPress, Function0 onDelete, p_2 composer, int changed) {
        activity.getClass();
        composer.V(-1305302044);
        ContentStore.Entry entry = row.entry;
        boolean isText;
        // An entry counts as text if either its kind is exactly "text" or TextLike accepts its
        // name. Any other entry is treated as a plain file.
        if (!Intrinsics.areEqual(entry.getKind(), "text") && !TextLike.INSTANCE.isTextLikeName(entry.getName())) {
            isText = false;
        } else {
            isText = true;
        }
        // Received plain-text messages are shown under a fixed title
        String title = isText && (Intrinsics.areEqual(entry.getName(), "文字消息.txt")
                || Intrinsics.areEqual(entry.getName(), "文字消息")) ? "文字消息" : entry.getName();
        // The selected and unselected colours are the same as for bundle cards, so both kinds of
        // row look alike in select mode.
        H0_2 cardColor = g_2.a(selected ? FileListColors.PrimaryDark : FileListColors.Surface, null, "c",
                composer, 384, 10);
        composer.U(-1616228517);
        Object cached = composer.K();
        P_2 empty = k0.l_2.a;
        if (cached == empty) {
            cached = q_2.G(Boolean.FALSE, P_2.W);
            composer.g0(cached);
        }
        U_2 showDelete = (U_2) cached;
        composer.t(false);
        // The entry's own creation time is shown, in the same "MM-dd HH:mm" format as bundle
        // cards.
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(entry.getCreatedAt()));
        H_2.b(androidx.compose.foundation.a_2.e(b_2.a, onLongPress, onClick), b0.e_2.a(12),
                H_2.i(((C0.q_2) cardColor.getValue()).a, composer, 0), null, null,
                f_2.b(composer, -372383694,
                        new EntryCardContent(selectMode, selected, onClick, isText, title, row, entry, time, showDelete)),
                composer, 196608);
        // The delete dialog passes isText to its title and body, and the body also gets the entry,
        // so text messages and files get different confirmation text.
        if ((Boolean) showDelete.getValue()) {
            composer.U(-1616154961);
            Object dismiss = composer.K();
            if (dismiss == empty) {
                dismiss = new FlagSetter(showDelete, 4);
                composer.g0(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            composer.t(false);
            i0.k_2.a(onDismiss, f_2.b(composer, 1625951473, new SettingsButtonsContent(onDelete, showDelete, 1)),
                    null, f_2.b(composer, -2141621773, new ButtonGroupContent(showDelete, 1)), null,
                    f_2.b(composer, -1614227723, new DeleteTextContent(isText)),
                    f_2.b(composer, -1350530698, new ConfirmDeleteContent(isText, entry)), null, 0L, 0L, 0L, 0L, 0.0F,
                    null, composer, 1772598, 0);
        }
        i0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new FileListContentWrapper(activity, row, selected, selectMode, onClick, onLongPress, onDelete,
                    changed, 1);
        }
    }

    /**
     * Draws the whole screen. All state lives in holders created on the first pass, and each user
     * action writes to one of them. The header, list, batch bar and dialogs are then chosen again
     * from the current holder values.
     */
    public static final void renderFileList(FileListActivity activity, p_2 composer, int changed) {
        activity.getClass();
        composer.V(-187362698);
        composer.U(-1076254471);
        Object cachedBundle = composer.K();
        P_2 empty = k0.l_2.a;
        P_2 policy = P_2.W;
        if (cachedBundle == empty) {
            cachedBundle = q_2.G(null, policy);
            composer.g0(cachedBundle);
        }
        // A null bundle id means the top-level history is shown. A non-null id means a single
        // bundle is open.
        U_2 openBundleId = (U_2) cachedBundle;
        composer.t(false);
        composer.U(-1076252446);
        Object cachedItems = composer.K();
        if (cachedItems == empty) {
            // The rows start as the result of loadItems for the bundle id held at creation, which
            // is null, so the first screen is always the top level. Later changes of id must
            // reload the rows explicitly, for example through reloadItems.
            cachedItems = q_2.G(activity.loadItems((String) openBundleId.getValue()), policy);
            composer.g0(cachedItems);
        }
        U_2 items = (U_2) cachedItems;
        composer.t(false);
        composer.U(-1076249986);
        Object cachedSelection = composer.K();
        if (cachedSelection == empty) {
            cachedSelection = q_2.G(null, policy);
            composer.g0(cachedSelection);
        }
        // The selection holds a set of row keys. It stays null outside select mode, and an empty
        // set still counts as select mode.
        U_2 selection = (U_2) cachedSelection;
        composer.t(false);
        composer.U(-1076247524);
        Object cachedPending = composer.K();
        if (cachedPending == empty) {
            cachedPending = q_2.G(null, policy);
            composer.g0(cachedPending);
        }
        // The rows waiting for delete confirmation. The delete dialog is shown while this list is
        // non-null.
        U_2 pendingDelete = (U_2) cachedPending;
        composer.t(false);
        composer.U(-1076245071);
        Object cachedConfirm = composer.K();
        if (cachedConfirm == empty) {
            cachedConfirm = q_2.G(Boolean.FALSE, policy);
            composer.g0(cachedConfirm);
        }
        // The clear-all confirmation dialog is shown while this flag is true.
        U_2 confirmClearAll = (U_2) cachedConfirm;
        composer.t(false);
        // A non-null selection set means multi-select mode is active
        boolean selectMode;
        if ((Set) selection.getValue() != null) {
            selectMode = true;
        } else {
            selectMode = false;
        }
        // The root column fills the screen and is painted with the background colour, using the
        // shape from z_2.a.
        FillElement fillMaxSize = b_2.b;
        long background = FileListColors.Background;
        B2.e_2 shape = z_2.a;
        w0.l_2 rootModifier = androidx.compose.foundation.a_2.a(fillMaxSize, background, shape);
        composer.U(-483455358);
        B_2 columnPolicy = W.r_2.a(h_2.c, w0.a_2.W, composer);
        composer.U(-1323940314);
        int columnKey = composer.P_3;
        f0 columnLocals = composer.p();
        Q0.g_2.G.getClass();
        Q0.k_2 nodeFactory = Q0.f_2.b;
        s0.a_2 columnContent = O0.T_2.h(rootModifier);
        // This applier check is computed once and reused before every node this function emits:
        // the column, the header row, the empty box and the batch bar.
        boolean hasApplier = composer.a_3 instanceof d_2;
        if (!hasApplier) {
            q_2.B();
            throw null;
        }
        composer.X();
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.j0();
        }
        Q0.e_2 setPolicy = Q0.f_2.e;
        q_2.N(setPolicy, columnPolicy, composer);
        Q0.e_2 setLocals = Q0.f_2.d;
        q_2.N(setLocals, columnLocals, composer);
        Q0.e_2 setKey = Q0.f_2.f;
        // The node key is written when inserting or when the value read back differs from the
        // current key. An unchanged key is left alone.
        if (composer.O || !Intrinsics.areEqual(composer.K(), columnKey)) {
            A.e_2.l(columnKey, composer, columnKey, setKey);
        }
        A.e_2.m(0, columnContent, new u0_2(composer), composer, 2058660585);
        w0.l_2 headerModifier = androidx.compose.foundation.layout.a_2.c(b_2.a, 20);
        w0.c_2 centerVertically = w0.a_2.V;
        composer.U(693286680);
        B_2 rowPolicy = E_2.a(h_2.a, centerVertically, composer);
        composer.U(-1323940314);
        int rowKey = composer.P_3;
        f0 rowLocals = composer.p();
        s0.a_2 rowContent = O0.T_2.h(headerModifier);
        if (!hasApplier) {
            q_2.B();
            throw null;
        }
        composer.X();
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.j0();
        }
        q_2.N(setPolicy, rowPolicy, composer);
        q_2.N(setLocals, rowLocals, composer);
        if (composer.O || !Intrinsics.areEqual(composer.K(), rowKey)) {
            A.e_2.l(rowKey, composer, rowKey, setKey);
        }
        A.e_2.m(0, rowContent, new u0_2(composer), composer, 2058660585);
        // The header has three forms, checked in order. An open bundle takes priority over select
        // mode, and select mode takes priority over the default title.
        if ((String) openBundleId.getValue() != null) {
            composer.U(1658853769);
            // The back action gets the bundle id, the activity, the rows and the selection
            // holders, so it can change all of them together.
            H_2.h(new FileListAction(openBundleId, activity, items, selection), null, false, null, null, null, null,
                    null, null, ScanStateKeys.sessionKeyA, composer, 805306368, 510);
            y.c_2.e(composer, b_2.h(8));
            // In bundle view, loadItems returns only FileRow rows, so the title comes from the
            // first row's entry. The fixed label "打包" is used when there is no file row or no
            // bundle title.
            Iterable rows = (List) items.getValue();
            ArrayList fileRows = new ArrayList<>();
            for (Object row : rows) {
                if (row instanceof FileRow) {
                    fileRows.add(row);
                }
            }
            FileRow firstFile = (FileRow) CollectionsKt.firstOrNull(fileRows);
            ContentStore.Entry firstEntry;
            String bundleTitle;
            if (firstFile == null || (firstEntry = firstFile.entry) == null
                    || (bundleTitle = firstEntry.getBundleTitle()) == null) {
                bundleTitle = "打包";
            }
            long titleColor = FileListColors.TextPrimary;
            long titleSize = y.c_2.z(18);
            c1.k_2 titleWeight = c1.k_2.W;
            E0_2.a(bundleTitle, W.F_2.a(), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, null, composer, 200064, 3120, 120784);
            composer.t(false);
        } else if (selectMode) {
            composer.U(1659678276);
            Set selected = (Set) selection.getValue();
            Intrinsics.checkNotNull(selected);
            // The title shows the size of the key set. For example, three selected keys give "已选 3
            // 个", and an empty set gives "已选 0 个".
            String selectedLabel = r.r_2.d("已选 ", selected.size(), " 个");
            long titleColor = FileListColors.TextPrimary;
            long titleSize = y.c_2.z(22);
            c1.k_2 titleWeight = c1.k_2.W;
            E0_2.a(selectedLabel, W.F_2.a(), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200064, 0, 131024);
            composer.U(1300472768);
            Object exitSelection = composer.K();
            if (exitSelection == empty) {
                // The exit action is a FlagSetter on the selection holder, created once and then
                // reused.
                exitSelection = new FlagSetter(selection, 6);
                composer.g0(exitSelection);
            }
            Function0 onExitSelection = (Function0) exitSelection;
            composer.t(false);
            H_2.h(onExitSelection, null, false, null, null, null, null, null, null, ScanStateKeys.sessionKeyB,
                    composer, 805306374, 510);
            composer.t(false);
        } else {
            composer.U(1660238570);
            long titleColor = FileListColors.TextPrimary;
            long titleSize = y.c_2.z(22);
            c1.k_2 titleWeight = c1.k_2.W;
            // In the default view the title is fixed. The clear-all button is added only when
            // there is at least one row, because clearing an empty list would have nothing to do.
            E0_2.a("接收历史", W.F_2.a(), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200070, 0, 131024);
            if (!((List) items.getValue()).isEmpty()) {
                composer.U(1300491847);
                Object askClear = composer.K();
                if (askClear == empty) {
                    askClear = new FlagSetter(confirmClearAll, 7);
                    composer.g0(askClear);
                }
                Function0 onAskClear = (Function0) askClear;
                composer.t(false);
                s0.a_2 clearIcon = ScanStateKeys.sessionKeyC;
                H_2.h(onAskClear, null, false, null, null, null, null, null, null, clearIcon, composer, 805306374,
                        510);
            }
            composer.t(false);
        }
        A.e_2.r(composer, false, true, false, false);
        // With no rows, a centred message replaces the list. With rows, a lazy list gets 16 units
        // of horizontal padding and 10 units of spacing between items.
        if (((List) items.getValue()).isEmpty()) {
            composer.U(-354029360);
            FillElement boxModifier = b_2.b;
            w0.d_2 center = w0.a_2.T;
            composer.U(733328855);
            B_2 boxPolicy = W.l_2.b(center, false, composer);
            composer.U(-1323940314);
            int boxKey = composer.P_3;
            f0 boxLocals = composer.p();
            Q0.g_2.G.getClass();
            Q0.k_2 boxFactory = Q0.f_2.b;
            s0.a_2 boxContent = O0.T_2.h(boxModifier);
            if (!hasApplier) {
                q_2.B();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(boxFactory);
            } else {
                composer.j0();
            }
            q_2.N(Q0.f_2.e, boxPolicy, composer);
            q_2.N(Q0.f_2.d, boxLocals, composer);
            Q0.e_2 setBoxKey = Q0.f_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), boxKey)) {
                A.e_2.l(boxKey, composer, boxKey, setBoxKey);
            }
            A.e_2.m(0, boxContent, new u0_2(composer), composer, 2058660585);
            E0_2.a("暂无接收文件或待恢复任务", null, FileListColors.TextSecondary, y.c_2.z(16), null, null, null, 0L, null,
                    new i1.f_2(3), 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 130546);
            A.e_2.r(composer, false, true, false, false);
            composer.t(false);
        } else {
            composer.U(-353712943);
            w0.l_2 listModifier = androidx.compose.foundation.layout.a_2.d(W.s_2.a(), 16, 0.0F, 2);
            W.e_2 spacing = new W.e_2(10);
            // Extra bottom padding leaves room for the batch action bar
            B.e_2.d(listModifier, null, androidx.compose.foundation.layout.a_2.a(selectMode ? 88 : 24), false,
                    spacing, null, null, false,
                    new FileListItemsContent(items, activity, selectMode, selection, pendingDelete, openBundleId), composer, 24576,
                    234);
            composer.t(false);
        }
        composer.U(-11317431);
        // The bar appears only in select mode with at least one key selected. An empty selection
        // keeps select mode on but hides the bar.
        if (selectMode) {
            Collection selectedKeys = (Set) selection.getValue();
            if (selectedKeys != null && !selectedKeys.isEmpty()) {
                Iterable allRows = (List) items.getValue();
                ArrayList selectedRows = new ArrayList<>();
                // Selected rows are collected in list order, not in selection order. A key whose
                // row is no longer in the list adds nothing, so the bar acts only on rows that are
                // still shown.
                for (Object row : allRows) {
                    // Every item is cast to Row, so the item list must contain only Row
                    // rows.
                    Row item = (Row) row;
                    Set currentSelection = (Set) selection.getValue();
                    Intrinsics.checkNotNull(currentSelection);
                    if (currentSelection.contains(item.rowKey())) {
                        selectedRows.add(row);
                    }
                }
                w0.l_2 barModifier = androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.a_2.a(b_2.a, FileListColors.Surface, shape), 12);
                W.b_2 spaceEvenly = h_2.e;
                composer.U(693286680);
                B_2 barPolicy = E_2.a(spaceEvenly, w0.a_2.U, composer);
                composer.U(-1323940314);
                int barKey = composer.P_3;
                f0 barLocals = composer.p();
                Q0.g_2.G.getClass();
                Q0.k_2 barFactory = Q0.f_2.b;
                s0.a_2 barContent = O0.T_2.h(barModifier);
                if (!hasApplier) {
                    q_2.B();
                    throw null;
                }
                composer.X();
                if (composer.O) {
                    composer.o(barFactory);
                } else {
                    composer.j0();
                }
                q_2.N(Q0.f_2.e, barPolicy, composer);
                q_2.N(Q0.f_2.d, barLocals, composer);
                Q0.e_2 setBarKey = Q0.f_2.f;
                if (composer.O || !Intrinsics.areEqual(composer.K(), barKey)) {
                    A.e_2.l(barKey, composer, barKey, setBarKey);
                }
                barContent.invoke(new u0_2(composer), composer, 0);
                composer.U(2058660585);
                // Share and save both go through FileBatchAction with the activity and the
                // selected rows, using variant 0 for share and 1 for save. Delete instead goes to
                // BatchDeleteAction, which receives the pendingDelete holder.
                activity.actionButton(a.a_2.H(), "分享", FileListColors.Primary,
                        new FileBatchAction(activity, selectedRows, 0), composer, 33200);
                activity.actionButton(C.l_2.K(), "保存", FileListColors.Success,
                        new FileBatchAction(activity, selectedRows, 1), composer, 33200);
                activity.actionButton(W2.a_2.x(), "删除", FileListColors.Error,
                        new BatchDeleteAction(selectedRows, 9, pendingDelete), composer, 33200);
                A.e_2.r(composer, false, true, false, false);
            }
        }
        A.e_2.r(composer, false, false, true, false);
        composer.t(false);
        composer.U(-1076024891);
        // While rows are pending, the dialog's body receives the holders for pending deletion,
        // open bundle, rows and selection. Its text is built from the number of pending rows, for
        // example 2 rows give DeleteConfirmContent(2).
        if ((List) pendingDelete.getValue() != null) {
            List pending = (List) pendingDelete.getValue();
            Intrinsics.checkNotNull(pending);
            int pendingCount = pending.size();
            composer.U(-1076021593);
            Object dismissDelete = composer.K();
            if (dismissDelete == empty) {
                dismissDelete = new FlagSetter(pendingDelete, 8);
                composer.g0(dismissDelete);
            }
            Function0 onDismissDelete = (Function0) dismissDelete;
            composer.t(false);
            i0.k_2.a(onDismissDelete,
                    f_2.b(composer, -2071355005,
                            new FileListDialogContent(activity, pendingDelete, openBundleId, items, selection)),
                    null, f_2.b(composer, 1517015685, new ButtonGroupContent(pendingDelete, 2)), null,
                    ScanStateKeys.sessionKeyF,
                    f_2.b(composer, -1690362872, new DeleteConfirmContent(pendingCount)), null, 0L, 0L, 0L, 0L, 0.0F,
                    null, composer, 1772598, 0);
        }
        composer.t(false);
        // The clear-all dialog receives the same holders as the delete dialog, except that the
        // clear-all flag replaces the pending list. Its dismiss action is a FlagSetter on that
        // flag.
        if ((Boolean) confirmClearAll.getValue()) {
            composer.U(-1075994422);
            Object dismissClear = composer.K();
            if (dismissClear == empty) {
                dismissClear = new FlagSetter(confirmClearAll, 10);
                composer.g0(dismissClear);
            }
            Function0 onDismissClear = (Function0) dismissClear;
            composer.t(false);
            i0.k_2.a(onDismissClear,
                    f_2.b(composer, -1638754900,
                            new FileListDialogContent(confirmClearAll, activity, openBundleId, items, selection)),
                    null, f_2.b(composer, -2073260498, new ButtonGroupContent(confirmClearAll, 3)), null,
                    ScanStateKeys.sessionKeyI, ScanStateKeys.sessionKeyJ, null, 0L, 0L, 0L, 0L, 0.0F,
                    null, composer, 1772598, 0);
        }
        i0_2 scope = composer.v();
        if (scope != null) {
            // The screen registers a ScreenRestartLambda with the changed flags, variant 5 and the
            // activity, so a repeated call rebuilds the screen for the same activity.
            scope.d = new ScreenRestartLambda(changed, 5, activity);
        }
    }

    /**
     * Always stores a new set instead of changing the current one, so every toggle replaces the
     * holder's value. For example, toggling b on {a, b} gives {a}, and toggling c gives {a, b, c}
     * with c last.
     */
    public static final void toggleSelection(U_2 selection, Row item) {
        String key = item.rowKey();
        Set current = (Set) selection.getValue();
        LinkedHashSet updated;
        // Outside select mode, the holder receives null again, so toggling alone never turns
        // select mode on.
        if (current != null) {
            if (current.contains(key)) {
                updated = new LinkedHashSet<>(MapsKt.mapCapacity(current.size()));
                // Only the first key equal to the toggled key is skipped, and the insertion order
                // of the others is kept. Removing the last key leaves an empty set, which means
                // select mode stays on.
                boolean removed = false;
                for (Object o : current) {
                    boolean keep;
                    if (!removed && Intrinsics.areEqual(o, key)) {
                        removed = true;
                        keep = false;
                    } else {
                        keep = true;
                    }
                    if (keep) {
                        updated.add(o);
                    }
                }
            } else {
                // The capacity is sized for one extra key, and the new key is appended after the
                // existing keys.
                updated = new LinkedHashSet<>(MapsKt.mapCapacity(current.size() + 1));
                updated.addAll(current);
                updated.add(key);
            }
        } else {
            updated = null;
        }
        selection.setValue(updated);
    }

    /**
     * Draws the card for a resumable transfer task, showing its progress and update time. The
     * click action runs only when clickEnabled is true, and onDiscard is handed to the card body.
     */
    public static final void renderTaskRow(FileListActivity activity, TaskRow row, boolean clickEnabled,
            OpenScanAction onClick, Function0 onDiscard, p_2 composer, int changed) {
        activity.getClass();
        composer.V(-875587450);
        SegmentAssembler.Task task = row.task;
        // Progress is the share of received segments, for example 3 of 8 gives 0.375. A task with
        // zero segments shows 0 instead of dividing by zero.
        float progress = task.getSegmentCount() > 0 ? (float) task.getReceivedCount() / task.getSegmentCount() : 0.0F;
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(task.getUpdatedAt()));
        H_2.b(androidx.compose.foundation.a_2.d(b_2.a, clickEnabled, onClick, 6), b0.e_2.a(12),
                H_2.i(FileListColors.Surface, composer, 6), null, null,
                f_2.b(composer, -116221192,
                        new TaskProgressContent(progress, onClick, clickEnabled, onDiscard, task, time)),
                composer, 196608);
        i0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new TaskRowRestartLambda(activity, row, clickEnabled, onClick, onDiscard, changed);
        }
    }

    /**
     * Draws one icon-over-label button for the batch bar, with both parts tinted.
     */
    public final void actionButton(G0.e_2 icon, String label, long tint, Function0 onClick, p_2 composer, int changed) {
        composer.V(-137062513);
        int dirty;
        // Each argument has a 3-bit field in changed: icon at 0xe, label at 0x70, tint at 0x380
        // and onClick at 0x1c00. If a field is zero, the composer check sets either its higher
        // flag (4, 32, 256, 2048) or its lower flag (2, 16, 128, 1024).
        if ((changed & 0xe) == 0) {
            dirty = (composer.g(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.g(label) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.f(tint) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.i(onClick) ? 2048 : 1024;
        }
        // Under mask 0x16db, the value 1170 is exactly 2 | 16 | 128 | 1024. So drawing is skipped,
        // and P is called instead, only when every argument has its lower flag and composer.B() is
        // true.
        if ((dirty & 0x16db) == 1170 && composer.B()) {
            composer.P();
        } else {
            w0.b_2 centerHorizontally = w0.a_2.X;
            w0.i base = w0.i.b;
            w0.l_2 buttonModifier = androidx.compose.foundation.a_2.d(
                    androidx.compose.foundation.layout.a_2.c(base, 8), false, onClick, 7);
            composer.U(-483455358);
            B_2 columnPolicy = W.r_2.a(h_2.c, centerHorizontally, composer);
            composer.U(-1323940314);
            int columnKey = composer.P_3;
            f0 columnLocals = composer.p();
            Q0.g_2.G.getClass();
            Q0.k_2 nodeFactory = Q0.f_2.b;
            s0.a_2 columnContent = O0.T_2.h(buttonModifier);
            if (!(composer.a_3 instanceof d_2)) {
                q_2.B();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.j0();
            }
            q_2.N(Q0.f_2.e, columnPolicy, composer);
            q_2.N(Q0.f_2.d, columnLocals, composer);
            Q0.e_2 setKey = Q0.f_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnKey)) {
                A.e_2.l(columnKey, composer, columnKey, setKey);
            }
            A.e_2.m(0, columnContent, new u0_2(composer), composer, 2058660585);
            // The icon call takes tint as its fourth argument, so tint's field is moved from 0x380
            // to 0x1c00 by shifting left by 3. For example, 0x100 becomes 0x800, while the icon
            // and label fields stay where they are.
            i0.S_2.a(icon, label, b_2.e(base, 26), tint, composer,
                    dirty & 0xe | 0x180 | dirty & 0x70 | dirty << 3 & 0x1c00, 0);
            y.c_2.e(composer, b_2.b(base, 4));
            // The text call takes label first, so label's field is moved down by 3 bits into 0xe.
            // Tint stays at 0x380, which is where the third parameter's field sits.
            E0_2.a(label, null, tint, y.c_2.z(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, dirty >> 3 & 0xe | 0xc00 | dirty & 0x380, 0, 131058);
            A.e_2.r(composer, false, true, false, false);
        }
        i0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new FileListContent(this, icon, label, tint, onClick, changed);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The whole screen content is given to c.a_2.a as a ScreenOrDialogContent with variant 5
        // and this activity.
        ScreenOrDialogContent content = new ScreenOrDialogContent(5, this);
        c.a_2.a(this, new s0.a_2(content, true, 520848612));
    }

    // 收集所有可导出/保存的文件（列表项本身 + 组内成员）
    public final ArrayList collectExportFiles(ArrayList rows) {
        // Only files that exist on disk are kept, each paired with the entry's display name.
        // Duplicate rows give duplicate pairs. For example, one file row and a two-member bundle
        // give at most three pairs.
        ArrayList files = new ArrayList<>();
        for (Row item : (ArrayList<Row>) rows) {
            if (item instanceof FileRow) {
                FileRow fileRow = (FileRow) item;
                if (fileRow.blob.exists()) {
                    String name = fileRow.entry.getName();
                    files.add(new Pair(fileRow.blob, name));
                }
                continue;
            }
            if (item instanceof BundleRow) {
                for (ContentStore.Entry entry : (List<ContentStore.Entry>) ((BundleRow) item).members) {
                    // Bundle members have no stored file, so each member's file is looked up
                    // through blobFile for this context.
                    File file = entry.blobFile(this);
                    if (file.exists()) {
                        String name = entry.getName();
                        files.add(new Pair(file, name));
                    }
                }
            }
            // Task rows have no finished file to export
        }
        return files;
    }

    // Launches the save dialog for the next queued file; on failure moves on to the following one
    public final void saveNext() {
        ArrayDeque queue = this.saveQueue;
        if (queue.isEmpty()) {
            return;
        }
        // pendingExport is set before the dialog is requested, so whatever handles the result can
        // tell which file it belongs to.
        Pair next = pendingExport = (Pair) queue.removeFirst();
        try {
            createDocumentLauncher.A(next.getSecond());
        } catch (Exception e) {
            pendingExport = null;
            Toast.makeText(this, "保存失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
            saveNext();
        }
    }

    /**
     * Without a bundle id, returns task rows, unbundled file rows and one row per bundle, sorted
     * with HistorySortComparator(3). With an id, returns only that bundle's files, sorted with
     * HistorySortComparator(2) and without any tasks.
     */
    public final List loadItems(String bundleId) {
        List list;
        if (bundleId == null) {
            Iterable tasks = SegmentAssembler.Companion.listTasks(ContentStore.INSTANCE.root(this));
            ArrayList taskRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tasks, 10));
            list = taskRows;
            for (SegmentAssembler.Task task : (Iterable<SegmentAssembler.Task>) tasks) {
                taskRows.add(new TaskRow(task));
            }
        } else {
            // Inside a bundle, no tasks are listed, so the list starts empty.
            list = CollectionsKt.emptyList();
        }
        Iterable entries;
        try {
            entries = ContentStore.INSTANCE.listEntries(this);
        } catch (IllegalStateException e) {
            if (!errorShown) {
                errorShown = true;
                getWindow().getDecorView().post(new HistoryLoadErrorRunnable(this, 11, e));
            }
            return list;
        }
        if (bundleId != null) {
            // The members of the open bundle are the entries whose bundle id is equal to it.
            ArrayList members = new ArrayList<>();
            for (Object o : entries) {
                if (Intrinsics.areEqual(((ContentStore.Entry) o).getBundleId(), bundleId)) {
                    members.add(o);
                }
            }
            Iterable sorted = CollectionsKt.sortedWith(members, new HistorySortComparator(2));
            ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
            for (ContentStore.Entry entry : (Iterable<ContentStore.Entry>) sorted) {
                rows.add(new FileRow(entry, entry.blobFile(this), previewText(entry)));
            }
            return rows;
        }
        // At the top level, entries are split into loose entries (no bundle id) and bundled ones.
        // The bundled entries are then grouped by id, keeping the order in which each id is first
        // seen.
        ArrayList loose = new ArrayList<>();
        for (Object o : entries) {
            if (((ContentStore.Entry) o).getBundleId() == null) {
                loose.add(o);
            }
        }
        ArrayList bundled = new ArrayList<>();
        for (Object o : entries) {
            if (((ContentStore.Entry) o).getBundleId() != null) {
                bundled.add(o);
            }
        }
        LinkedHashMap groups = new LinkedHashMap<>();
        for (Object o : bundled) {
            String id = ((ContentStore.Entry) o).getBundleId();
            Intrinsics.checkNotNull(id);
            // A group list is created the first time its id appears, so every group holds at least
            // one member.
            Object group = groups.get(id);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(id, group);
            }
            ((List) group).add(o);
        }
        ArrayList fileRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(loose, 10));
        for (ContentStore.Entry entry : (ArrayList<ContentStore.Entry>) loose) {
            fileRows.add(new FileRow(entry, entry.blobFile(this), previewText(entry)));
        }
        ArrayList bundleRows = new ArrayList<>(groups.size());
        for (Map.Entry group : (Set<Map.Entry>) groups.entrySet()) {
            String key = (String) group.getKey();
            List members = (List) group.getValue();
            ContentStore.Entry first = (ContentStore.Entry) CollectionsKt.firstOrNull(members);
            String bundleTitle;
            if (first == null || (bundleTitle = first.getBundleTitle()) == null) {
                // A bundle takes its title from its first member, with "打包" used when that member
                // has none.
                bundleTitle = "打包";
            }
            Iterator sizes = members.iterator();
            long totalSize = 0L;
            while (sizes.hasNext()) {
                // The bundle size is the sum of its member sizes, for example members of 10 and 20
                // give 30.
                totalSize += ((ContentStore.Entry) sizes.next()).getSize();
            }
            // The bundle is dated by its newest member
            Iterator times = members.iterator();
            Long latest;
            if (!times.hasNext()) {
                latest = null;
            } else {
                latest = ((ContentStore.Entry) times.next()).getCreatedAt();
                while (times.hasNext()) {
                    Long candidate = ((ContentStore.Entry) times.next()).getCreatedAt();
                    if (latest.compareTo(candidate) < 0) {
                        latest = candidate;
                    }
                }
            }
            // The newest creation time wins, for example members created at 100, 250 and 180 give
            // 250. The value 0 is used only if there are no members.
            long createdAt = latest != null ? latest.longValue() : 0L;
            bundleRows.add(new BundleRow(key, bundleTitle, members, totalSize, createdAt));
        }
        // Task rows, then file rows, then bundle rows are joined and then sorted together, so the
        // final order depends only on the comparator.
        return CollectionsKt.sortedWith(CollectionsKt.plus(CollectionsKt.plus(list, fileRows), bundleRows), new HistorySortComparator(3));
    }

    // First non-blank line of a small text entry, trimmed and shortened; empty when not available
    public final String previewText(ContentStore.Entry entry) {
        boolean isText = Intrinsics.areEqual(entry.getKind(), "text");
        String fallback = "";
        // Only text-kind entries and entries with text-like names get a preview. Sizes that
        // fitsTextUi rejects are skipped before any file is read.
        if (!isText && !TextLike.INSTANCE.isTextLikeName(entry.getName())) {
            return "";
        }
        if (!TextLike.INSTANCE.fitsTextUi(entry.getSize())) {
            return "";
        }
        try {
            File file = entry.blobFile(this);
            if (!file.exists()) {
                return "";
            }
            // The whole file is read as UTF-8. The loop then goes through lines.b, mapping each
            // item with lines.c, and stops at the first item that is not blank.
            R2.j_2 lines = c3.d_2.v0(FilesKt.readText(file, Charsets.UTF_8));
            Iterator iterator = lines.b.iterator();
            Object line;
            do {
                if (!iterator.hasNext()) {
                    line = null;
                    break;
                }
                line = lines.c.invoke(iterator.next());
            } while (StringsKt.isBlank((String) line));
            String firstLine = (String) line;
            if (firstLine != null) {
                String trimmed = StringsKt.trim(firstLine).toString();
                if (trimmed != null) {
                    // The line is trimmed and cut to 60 characters, for example "\n  hello world
                    // \n" gives "hello world". If every line is blank, the result is empty.
                    return StringsKt.take(trimmed, 60);
                }
            }
            return fallback;
        } catch (Exception e) {
            // Unreadable file: no preview
        }
        return fallback;
    }
}
