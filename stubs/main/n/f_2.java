// Stand-in (compile only) for a keyed registry whose b() removes a key.
package n;

public interface f_2 {
    void b(String key);
}
