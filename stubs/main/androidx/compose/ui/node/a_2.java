// Stand-in (compile only) for a Compose UI node whose T() takes an input event.
package androidx.compose.ui.node;

public interface a_2 {
    void T(j1.b_2 event);
}
