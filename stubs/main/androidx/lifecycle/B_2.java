// Stand-in for androidx.lifecycle.Observer under its obfuscated name (onChanged is I).
package androidx.lifecycle;

public interface B_2 {
    void I(Object value);
}
