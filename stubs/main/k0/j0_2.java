// Stand-in (compile only) for Compose's Recomposer.State.
package k0;

public enum j0_2 {
    ShutDown, ShuttingDown
}
