// Stand-in for the ComposeUiNode property setters (measure policy, locals, composite key).
package Q0;

public final class e_2 {
}
