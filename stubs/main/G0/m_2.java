// Stand-in for Compose's PathNode.Close.
package G0;

public final class m_2 {
}
