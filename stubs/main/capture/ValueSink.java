// Stand-in for androidx.core.util.Consumer.
package capture;

public interface ValueSink {
    void accept(Object value);
}
