/*
 * Value object for one throughput sample: a time in milliseconds plus the decoded and
 * received-symbol counts at that time. Equality and hashing cover all three fields.
 */
package app.ui.compose;


public final class RateSample {
    public final long tMs;
    public final long decoded;
    public final long receivedSymbols;

    public RateSample(long tMs, long decoded, long receivedSymbols) {
        this.tMs = tMs;
        this.decoded = decoded;
        this.receivedSymbols = receivedSymbols;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RateSample)) {
            return false;
        }
        RateSample rateSample = (RateSample) obj;
        return this.tMs == rateSample.tMs && this.decoded == rateSample.decoded && this.receivedSymbols == rateSample.receivedSymbols;
    }

    @Override
    public final int hashCode() {
        long time = this.tMs;
        // Long.hashCode folds the high and low 32 bits with XOR, so tMs 5 gives 5. That value
        // times 31 seeds the helper call that folds in decoded, and the hash of receivedSymbols is
        // added last.
        int hash = A.e_2.d(this.decoded, Long.hashCode(time) * 31, 31);
        long symbols = this.receivedSymbols;
        return Long.hashCode(symbols) + hash;
    }

    @Override
    public final String toString() {
        return "RateSample(tMs=" + this.tMs + ", decoded=" + this.decoded + ", receivedSymbols=" + this.receivedSymbols + ")";
    }
}
