package com.melroro.app.ui;

import android.os.Bundle;

import app.future.CallbackDispatcher;
import app.ui.compose.FinishScreenAction;
import app.ui.compose.ReceiveDetailAction;
import app.ui.compose.ReceiveDetailColors;
import app.ui.compose.ScreenOrDialogContent;
import app.ui.compose.ScreenRestartLambda;
import app.ui.compose.SessionStateKeys;

import b.l_2;

import com.melroro.app.scan.CreateNamedDocument;

import java.io.File;

import k0.i0_2;
import k0.p_2;

/**
 * Screen for one received file: its name and size, share, save to a chosen document, and rescan. Reads FILE_PATH
 * and FILE_NAME; without a path, or when the file is gone, there is no file and the buttons only say so.
 */
public final class ReceiveDetailActivity extends l_2 {
    public static final int STABILITY;
    public File file;
    public String fileName = "";
    public final C.e_2 saveLauncher;

    static {
        STABILITY = 0;
    }

    public ReceiveDetailActivity() {
        // Registered before the activity starts, as the result API requires.
        saveLauncher = i(new CallbackDispatcher(11, this), new CreateNamedDocument());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("FILE_PATH");
        file = path != null ? new File(path) : null;
        String name = getIntent().getStringExtra("FILE_NAME");
        fileName = name != null ? name : file != null ? file.getName() : "";
        c.a_2.a(this, new s0.a_2(new ScreenOrDialogContent(6, this), true, 1402178215));
    }

    public static final void showDetailScreen(ReceiveDetailActivity ctx, p_2 composer, int $changed) {
        composer.V(-1650279347);
        boolean hasFile = ctx.file != null && ctx.file.isFile();
        w0.i base = w0.i.b;
        w0.l_2 fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
        w0.l_2 root = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.b_2.b, ReceiveDetailColors.Background, C0.z_2.a), 24);
        W.Layouts.column(composer, root, W.h_2.d, w0.a_2.X, () -> {
            i0.S_2.a(hasFile ? y.c_2.s() : B.e_2.v(), null, androidx.compose.foundation.layout.b_2.e(base, 72),
                    hasFile ? ReceiveDetailColors.Success : ReceiveDetailColors.Error, composer, 0, 0);
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(base, 16));
            i0.E0_2.a(hasFile ? "文件接收成功" : "文件不可用", null, ReceiveDetailColors.TextPrimary, y.c_2.z(22), null,
                    c1.k_2.W, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(base, 8));
            i0.E0_2.a(ctx.fileName, null, ReceiveDetailColors.TextPrimary, y.c_2.z(16), null, null, null, 0L, null,
                    new i1.f_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
            i0.E0_2.a(hasFile ? C.l_2.A(ctx.file.length()) : "", null, ReceiveDetailColors.TextSecondary, y.c_2.z(14),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(base, 24));
            w0.l_2 buttonModifier = androidx.compose.foundation.layout.b_2.b(fillMaxWidth, 50);
            i0.H_2.a(new ReceiveDetailAction(hasFile, ctx, 0), buttonModifier, false, b0.e_2.a(12),
                    i0.m_2.a(ReceiveDetailColors.Primary, composer), null, null, null, null, SessionStateKeys.previewKeyA,
                    composer, 0, 484);
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(base, 12));
            i0.H_2.a(new ReceiveDetailAction(hasFile, ctx, 1), buttonModifier, false, b0.e_2.a(12),
                    i0.m_2.a(ReceiveDetailColors.Success, composer), null, null, null, null, SessionStateKeys.previewKeyB,
                    composer, 0, 484);
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(base, 12));
            i0.H_2.f(new FinishScreenAction(3, ctx), buttonModifier, false, b0.e_2.a(12), null, null, null, null, null,
                    SessionStateKeys.previewKeyC, composer, 0);
        });
        i0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ScreenRestartLambda($changed, 6, ctx);
        }
    }
}
