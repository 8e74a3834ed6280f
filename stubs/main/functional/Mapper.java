// Stand-in for androidx.arch.core.util.Function.
package functional;

public interface Mapper {
    Object map(Object value);
}
