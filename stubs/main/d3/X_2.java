// Stand-in (compile only) for kotlinx.coroutines' Job: c() cancels it.
package d3;

public interface X_2 {
    void c(java.util.concurrent.CancellationException cause);
}
