// Readable name of the Compose composable lambda s0.a_2 (the same lambda).
package composables;

public class ComposableBlock extends s0.a_2 {
    public ComposableBlock(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
