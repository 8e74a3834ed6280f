/*
 * Starts ScanActivity from the file list, passing the task row's root session id hex under
 * RESUME_ROOT_ID. The row field is typed Row, but the constructor only accepts a TaskRow, so the
 * cast in invoke holds.
 */
package app.ui.compose;

import android.content.Context;
import android.content.Intent;

import com.melroro.app.ui.FileListActivity;
import com.melroro.app.ui.ScanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenScanAction extends Lambda implements Function0 {
    public final FileListActivity activity;
    public final Row row;

    public OpenScanAction(FileListActivity fileListActivity, TaskRow taskRow) {
        super(0);
        this.activity = fileListActivity;
        this.row = taskRow;
    }

    @Override
    public final Object invoke() {
        Context context = this.activity;
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("RESUME_ROOT_ID", ((TaskRow) this.row).task.getRootSessionIdHex());
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
