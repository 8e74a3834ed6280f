/*
 * List row that wraps one segment-assembly task. Equality, hash and toString all delegate to that
 * task, and Row.rowKey keys the row as "t:" plus the task's root session id in hex.
 */
package app.ui.compose;

import com.melroro.app.scan.SegmentAssembler;
import kotlin.jvm.internal.Intrinsics;

/** 分段归集任务条目。 */
public final class TaskRow extends Row {
    public final SegmentAssembler.Task task;

    public TaskRow(SegmentAssembler.Task task) {
        // Because task is checked non-null here, hashCode can call task.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(task, "task");
        this.task = task;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaskRow)) return false;
        TaskRow other = (TaskRow) o;
        return Intrinsics.areEqual(task, other.task);
    }

    @Override
    public int hashCode() {
        return task.hashCode();
    }

    @Override
    public String toString() {
        return "TaskRow(task=" + task + ")";
    }
}
