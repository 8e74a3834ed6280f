// Stand-in for Compose's layout-node Applier type; the app only checks the composer holds one.
package k0;

public class d_2 {
}
