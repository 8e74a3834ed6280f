// Stand-in for Compose's PathBuilder: records the path of a vector icon (the stand-in draws icons as plain shapes).
package A;

import java.util.ArrayList;

public final class j0_2 {
    public final ArrayList S = new ArrayList();

    public j0_2(int unused) {
    }

    private void node(String name, float... args) {
        // Stores a string where Compose's PathBuilder adds a PathNode.
        S.add(name + java.util.Arrays.toString(args));
    }

    public void a() {
        S.add(new G0.m_2());
    }

    public void c(float x1, float y1, float x2, float y2, float x3, float y3) {
        node("C", x1, y1, x2, y2, x3, y3);
    }

    public void d(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        node("c", dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void g(float dx) {
        node("h", dx);
    }

    public void h(float x, float y) {
        node("L", x, y);
    }

    public void i(float dx, float dy) {
        node("l", dx, dy);
    }

    public void j(float x, float y) {
        node("M", x, y);
    }

    public void k(float dx2, float dy2, float dx, float dy) {
        node("s", dx2, dy2, dx, dy);
    }

    public void l(float dy) {
        node("v", dy);
    }
}
