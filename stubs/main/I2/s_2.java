// Stand-in name for kotlin.collections.EmptyList; S is kotlin-stdlib's empty list.
package I2;

public final class s_2 {
    public static final java.util.List S = kotlin.collections.CollectionsKt.emptyList();

    private s_2() {
    }
}
