// Stand-in (compile only) for a kotlinx.coroutines sync primitive whose b() releases it.
package l3;

public interface h_2 {
    void b();
}
