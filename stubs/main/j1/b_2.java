// Stand-in (compile only) for a Compose input event.
package j1;

public class b_2 {
}
