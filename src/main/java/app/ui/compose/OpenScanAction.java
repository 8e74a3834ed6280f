package app.ui.compose;

import android.content.Context;
import android.content.Intent;

import com.melroro.app.ui.FileListActivity;
import com.melroro.app.ui.ScanActivity;

/**
 * Reopens the scan screen for a task row so the scan can resume.
 */
public final class OpenScanAction extends U2.j_2 implements T2.a_2 {
    public final FileListActivity activity;
    public final Row row;

    public OpenScanAction(FileListActivity fileListActivity, TaskRow taskRow) {
        super(0);
        this.activity = fileListActivity;
        this.row = taskRow;
    }

    @Override
    public final Object a() {
        Context context = this.activity;
        Intent intent = new Intent(context, (Class<?>) ScanActivity.class);
        // The scan screen receives the root session id as hex under RESUME_ROOT_ID.
        intent.putExtra("RESUME_ROOT_ID", ((TaskRow) this.row).task.getRootSessionIdHex());
        context.startActivity(intent);
        return H2.k_2.a;
    }
}
