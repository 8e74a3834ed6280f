// Stand-in (compile only) for Compose's AndroidUiDispatcher: T is its Choreographer.
package k0;

public final class z_2 {
    public static android.view.Choreographer T;
}
