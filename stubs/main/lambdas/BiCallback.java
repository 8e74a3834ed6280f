// Stand-in for Compose's snapshot apply observer (a two-argument lambda); only its identity is used here.
package lambdas;

public interface BiCallback {
}
