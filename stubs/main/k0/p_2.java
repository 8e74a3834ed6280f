// Stand-in for the Compose Composer. It runs the composable code of one screen and builds real Android views:
// it never skips, keeps remembered values between passes (slots keyed by the path of group calls), emits each
// layout node as a LayoutNode (a LinearLayout, or stacked children for a box) and rebuilds the whole screen after
// any state write (posted to the main looper).
package k0;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class p_2 extends composer.ComposeContext {
    private static final List<p_2> LIVE = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Compound key hash of the current group; the app only passes it back. */
    public int P_3;
    /** The applier: layout nodes need a d_2. */
    public final Object a_3 = new d_2();
    /** Every pass inserts new nodes, so this is always true. */
    public boolean O = true;

    public final Activity activity;
    private final ViewGroup root;
    private final kotlin.jvm.functions.Function2 content;
    private Map<String, Object> slots = new HashMap<>();
    private Map<String, Object> nextSlots = new HashMap<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<ViewGroup> nodes = new ArrayDeque<>();
    private final List<Dialog> dialogs = new ArrayList<>();
    private String lastSlot;
    private boolean scheduled;
    /** The colour of text and icons that give none (ARGB): light, on the app's dark screens, until a container sets another. */
    public int contentColor = 0xFFF1F5F9;

    private static final class Group {
        final String path;
        final Map<String, Integer> counts = new HashMap<>();
        int slotIndex;

        Group(String path) {
            this.path = path;
        }
    }

    public p_2(Activity activity, ViewGroup root, kotlin.jvm.functions.Function2 content) {
        this.activity = activity;
        this.root = root;
        this.content = content;
        synchronized (LIVE) {
            LIVE.add(this);
        }
    }

    /** Schedules a new pass of every live screen, as a state write does. */
    public static void invalidateAll() {
        List<p_2> live;
        synchronized (LIVE) {
            live = new ArrayList<>(LIVE);
        }
        for (p_2 composer : live) {
            composer.schedule();
        }
    }

    private synchronized void schedule() {
        if (scheduled) {
            return;
        }
        scheduled = true;
        MAIN.post(this::compose);
    }

    /** One whole pass: the old views and dialogs go, the content runs again on the kept slots. */
    public void compose() {
        synchronized (this) {
            scheduled = false;
        }
        if (activity.isDestroyed()) {
            synchronized (LIVE) {
                LIVE.remove(this);
            }
            return;
        }
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        dialogs.clear();
        root.removeAllViews();
        nextSlots = new HashMap<>();
        groups.clear();
        nodes.clear();
        groups.push(new Group(""));
        nodes.push(root);
        content.invoke(this, 0);
        if (groups.size() != 1 || nodes.size() != 1) {
            throw new IllegalStateException("unbalanced composition: " + groups.size() + " groups, " + nodes.size() + " nodes");
        }
        slots = nextSlots;
    }

    // ---- groups ----

    public void startGroup(Object key) {
        Group parent = groups.peek();
        String k = String.valueOf(key);
        int occurrence = parent.counts.merge(k, 1, Integer::sum) - 1;
        groups.push(new Group(parent.path + "/" + k + "." + occurrence));
        P_3 = groups.peek().path.hashCode();
    }

    public void endGroup() {
        groups.pop();
    }

    /** startRestartGroup */
    public void V(int key) {
        startGroup(key);
    }

    /** startReplaceableGroup */
    public void U(int key) {
        startGroup(key);
    }

    /** end: of a node when isNode, else of a group. */
    public void t(boolean isNode) {
        if (isNode) {
            nodes.pop();
        }
        endGroup();
    }

    /** endRestartGroup: the scope's restart lambda is kept by nobody, since every write recomposes all. */
    public i0_2 v() {
        endGroup();
        return new i0_2();
    }

    // ---- remembered values ----

    /** rememberedValue: the value kept in the next slot of this group, or the Empty marker. */
    public Object K() {
        Group group = groups.peek();
        lastSlot = group.path + "#" + group.slotIndex++;
        if (slots.containsKey(lastSlot)) {
            Object value = slots.get(lastSlot);
            nextSlots.put(lastSlot, value);
            return value;
        }
        return l_2.a;
    }

    /** updateRememberedValue: stores into the slot that K() just read. */
    public void g0(Object value) {
        nextSlots.put(lastSlot, value);
    }

    // ---- change checks: the stand-in never skips ----

    public boolean B() {
        return false;
    }

    public void P() {
    }

    @Override
    public boolean isSkipping() {
        return B();
    }

    @Override
    public void skipToGroupEnd() {
        P();
    }

    /**
     * Always true here, where Compose's changed calls are true only when the value differs from
     * the stored one.
     */
    public boolean g(Object value) {
        return true;
    }

    public boolean f(long value) {
        return true;
    }

    public boolean i(Object value) {
        return true;
    }

    public boolean e(int value) {
        return true;
    }

    public f0 p() {
        return f0.EMPTY;
    }

    // ---- nodes ----

    /** startNode: a node opens its own group. */
    public void X() {
        startGroup("node");
    }

    /** createNode: a LayoutNode, shaped later by the measure policy. */
    public void o(Q0.k_2 factory) {
        LinearLayout node = new LayoutNode(activity);
        add(node);
        nodes.push(node);
    }

    /** useNode: never reached, since every pass inserts. */
    public void j0() {
        throw new IllegalStateException("the stand-in composer always inserts");
    }

    public ViewGroup currentNode() {
        return nodes.peek();
    }

    /** Adds a leaf or container view to the current node. */
    public void add(View view) {
        nodes.peek().addView(view,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Runs body with parent as the current node (containers that are not layout nodes: cards, buttons, dialogs). */
    public void within(ViewGroup parent, int contentColor, Runnable body) {
        int saved = this.contentColor;
        this.contentColor = contentColor;
        nodes.push(parent);
        try {
            body.run();
        } finally {
            nodes.pop();
            this.contentColor = saved;
        }
    }

    public void showDialog(Dialog dialog) {
        dialogs.add(dialog);
        dialog.show();
    }
}
