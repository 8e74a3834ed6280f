/*
 * Holds one shared s0.a_2, created once at class initialisation around
 * ActionButtonContent.BackOutlinedButton.
 */
package app.ui.compose;

public abstract class ScanComposables {
    public static final s0.a_2 contentLambda = new s0.a_2(ActionButtonContent.BackOutlinedButton, false, 1146497957);
}
