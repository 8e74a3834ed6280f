package com.melroro.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.future.CallbackDispatcher;
import app.ui.compose.FileInfo;
import app.ui.compose.ReceiveActivityAction;
import app.ui.compose.ReceiveBundleColors;
import app.ui.compose.ReceiveBundleContent;
import app.ui.compose.ReceiveItemAction;
import app.ui.compose.ReceiveItemsContent;
import app.ui.compose.ScreenOrDialogContent;
import app.ui.compose.ScreenRestartLambda;
import app.ui.compose.TransferStateKeys;

import b.l_2;

import com.melroro.app.scan.CreateNamedDocument;
import com.melroro.app.scan.FileTransfer;

import java.io.File;

import k0.i0_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import snapshots.ObservableList;

/**
 * Screen for a received bundle (打包) of several files: save all (one save dialog after another), share all, and
 * per file open (as text when it is text), save and share. Reads FILE_PATHS, FILE_NAMES and BUNDLE_TITLE.
 */
public final class ReceiveBundleActivity extends l_2 {
    public static final int STABILITY;
    public final ObservableList<FileInfo> files = new ObservableList<>();
    public String title = "打包";
    /** Index in files of the file the save dialog is for. */
    public int saveIndex;
    public final C.e_2 saveLauncher;

    static {
        STABILITY = 0;
    }

    public ReceiveBundleActivity() {
        saveLauncher = i(new CallbackDispatcher(10, this), new CreateNamedDocument());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] paths = getIntent().getStringArrayExtra("FILE_PATHS");
        String[] names = getIntent().getStringArrayExtra("FILE_NAMES");
        String bundleTitle = getIntent().getStringExtra("BUNDLE_TITLE");
        if (bundleTitle != null) {
            title = bundleTitle;
        }
        for (int index = 0; paths != null && index < paths.length; index++) {
            File file = new File(paths[index]);
            files.add(new FileInfo(paths[index], names != null ? names[index] : file.getName(), file.length()));
        }
        c.a_2.a(this, new s0.a_2(new ScreenOrDialogContent(7, this), true, -1023440876));
    }

    /** Opens the file in a viewer through the file provider. */
    public final void openFile(FileInfo item) {
        File file = new File(item.filePath);
        if (!file.exists()) {
            Toast.makeText(this, "文件不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileTransfer.INSTANCE.shareUri(this, file, item.name),
                            FileTransfer.INSTANCE.mimeType(item.name))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public static final void showBundleScreen(ReceiveBundleActivity ctx, p_2 composer, int $changed) {
        composer.V(1190311720);
        w0.i base = w0.i.b;
        w0.l_2 fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
        long total = 0L;
        for (FileInfo info : ctx.files) {
            total += info.size;
        }
        String summary = ctx.files.size() + " 个文件 · " + C.l_2.A(total);
        w0.l_2 root = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.b_2.b, ReceiveBundleColors.Background, C0.z_2.a), 16);
        W.Layouts.column(composer, root, W.h_2.c, w0.a_2.W, () -> {
            i0.E0_2.a(ctx.title, null, ReceiveBundleColors.TextPrimary, y.c_2.z(22), null, c1.k_2.W, null, 0L, null,
                    null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
            i0.E0_2.a(summary, null, ReceiveBundleColors.TextSecondary, y.c_2.z(14), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(base, 12));
            W.Layouts.row(composer, fillMaxWidth, W.h_2.f, w0.a_2.V, () -> {
                i0.H_2.a(new ReceiveActivityAction(ctx, 0), W.F_2.a(), false, b0.e_2.a(12),
                        i0.m_2.a(ReceiveBundleColors.Success, composer), null, null, null, null,
                        TransferStateKeys.transferKeyA, composer, 0, 484);
                y.c_2.e(composer, androidx.compose.foundation.layout.b_2.h(12));
                i0.H_2.a(new ReceiveActivityAction(ctx, 1), W.F_2.a(), false, b0.e_2.a(12),
                        i0.m_2.a(ReceiveBundleColors.Primary, composer), null, null, null, null,
                        TransferStateKeys.transferKeyB, composer, 0, 484);
            });
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(base, 12));
            B.e_2.d(W.s_2.a(), null, null, false, new W.e_2(8), null, null, false,
                    scope -> {
                        ((androidx.compose.foundation.lazy.LazyListScope) scope).items(ctx.files.size(), null,
                                new ReceiveItemsContent(ctx.files, ctx));
                        return Unit.INSTANCE;
                    }, composer, 0, 0);
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(base, 12));
            i0.H_2.f(new ReceiveActivityAction(ctx, 2), androidx.compose.foundation.layout.b_2.b(fillMaxWidth, 50), false,
                    b0.e_2.a(12), null, null, null, null, null, TransferStateKeys.transferKeyC, composer, 0);
        });
        i0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ScreenRestartLambda($changed, 7, ctx);
        }
    }

    /**
     * One file of the bundle: a tap opens it (as text when its name is text-like and it fits the text screen), and
     * its save and share buttons act on it alone.
     */
    public static final void fileItemRow(ReceiveBundleActivity ctx, FileInfo info, boolean isTextLike, boolean fitsText,
            ReceiveItemAction openAsText, ReceiveItemAction open, ReceiveItemAction save, ReceiveItemAction share,
            p_2 composer, int $changed) {
        composer.V(-2102731937);
        Function0 onClick = isTextLike && fitsText ? openAsText : open;
        w0.l_2 cardModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.b_2.a, false, onClick, 7);
        i0.H_2.b(cardModifier, b0.e_2.a(12), i0.H_2.i(ReceiveBundleColors.Surface, composer, 6), null, null,
                s0.f_2.b(composer, 1651045112, (Function3) (cardScope, c, changed) -> {
                    W.Layouts.row(composer, androidx.compose.foundation.layout.a_2.c(w0.i.b, 12), W.h_2.a, w0.a_2.V, () -> {
                        W.Layouts.column(composer, W.F_2.a(), W.h_2.c, w0.a_2.W, () -> {
                            i0.E0_2.a(info.name, null, ReceiveBundleColors.TextPrimary, y.c_2.z(15), null, c1.k_2.V,
                                    null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
                            i0.E0_2.a(C.l_2.A(info.size), null, ReceiveBundleColors.TextSecondary, y.c_2.z(12), null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
                        });
                        i0.H_2.h(save, null, false, null, null, null, null, null, null, TransferStateKeys.transferKeyD,
                                composer, 0, 510);
                        i0.H_2.h(share, null, false, null, null, null, null, null, null, TransferStateKeys.transferKeyE,
                                composer, 0, 510);
                    });
                    return Unit.INSTANCE;
                }), composer, 196608);
        i0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ReceiveBundleContent(ctx, info, isTextLike, fitsText, openAsText, open, save, share, $changed);
        }
    }
}
