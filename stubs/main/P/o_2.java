// Stand-in (compile only) for Compose's scope set; j() adds a value under a key.
package P;

public class o_2 {
    public void j(Object key, Object value) {
    }
}
