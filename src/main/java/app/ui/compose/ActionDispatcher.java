/*
 * Several unrelated one-argument callbacks share this one Function1. kind picks the branch, and
 * target holds the object that branch casts and acts on. A kind paired with the wrong target or
 * argument type fails with ClassCastException. Kind 6 returns the predicate's Boolean and the
 * default branch returns TRUE; every other branch returns Unit.
 */
package app.ui.compose;

import android.view.Choreographer;

import com.melroro.app.ui.SettingsActivity;

import java.util.concurrent.CancellationException;

import k0.p0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function whose behaviour is chosen by {@code kind}; each case applies
 * the argument to the captured target.
 */
public final class ActionDispatcher extends Lambda implements Function1 {

    /**
     * Values 0 to 7 have their own branch; any other value falls through to the default.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                float value = ((Number) p1).floatValue();
                int emptyValue = SettingsActivity.STABILITY;
                ((k0.Y_2) target).h(value);
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable cause = (Throwable) p1;
                // The Throwable is cast but not used; this branch only removes target from the
                // Choreographer held in k0.z_2.T.
                k0.z_2.T.removeFrameCallback((Choreographer.FrameCallback) target);
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable cause = (Throwable) p1;
                // The incoming Throwable becomes the cause of a new CancellationException, so the
                // fixed message and the original failure travel together.
                CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                cancellation.initCause(cause);
                p0_2 recomposer = (p0_2) target;
                // The steps below run under recomposer.b. When a runner job c exists, r is given
                // ShuttingDown, the job receives the cancellation, o is cleared and a completion
                // handler is attached. When there is no job, the cancellation is kept in d and r
                // is given ShutDown.
                synchronized (recomposer.b) {
                    d3.X_2 runnerJob = recomposer.c;
                    if (runnerJob != null) {
                        g3.L_2 stateFlow = recomposer.r;
                        k0.j0_2 shuttingDown = k0.j0_2.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.h(null, shuttingDown);
                        g3.L_2 sharedState = p0_2.v;
                        runnerJob.c(cancellation);
                        recomposer.o = null;
                        C0.l_2 completion = new C0.l_2(recomposer, 19, cause);
                        ((d3.h0_2) runnerJob).P(false, true, new d3.T_2(completion));
                    } else {
                        recomposer.d = cancellation;
                        g3.L_2 stateFlow = recomposer.r;
                        k0.j0_2 shutDown = k0.j0_2.ShutDown;
                        stateFlow.getClass();
                        stateFlow.h(null, shutDown);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ((k0.u_2) target).y(p1);
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable cause = (Throwable) p1;
                ((l3.h_2) target).b();
                return Unit.INSTANCE;
            }
            case 5: {
                j1.b_2 event = (j1.b_2) p1;
                ((androidx.compose.ui.node.a_2) target).T(event);
                return Unit.INSTANCE;
            }
            case 6: {
                t0.k_2 canAccept = ((t0.h_2) target).c;
                // A null c means no predicate is installed, so every value is accepted.
                return canAccept != null ? canAccept.b(p1) : Boolean.TRUE;
            }
            case 7: {
                u0.v_2 observer = (u0.v_2) target;
                if (!observer.h) {
                    synchronized (observer.f) {
                        u0.u_2 scopeMap = observer.i;
                        // Both checkNotNull calls throw if i or its b is null, so i must be set
                        // before this kind runs.
                        Intrinsics.checkNotNull(scopeMap);
                        Object scope = scopeMap.b;
                        Intrinsics.checkNotNull(scope);
                        int token = scopeMap.d;
                        P.o_2 values = scopeMap.c;
                        // The P.o_2 collection is created on first use, stored back into c and
                        // registered under scope in f before d records p1.
                        if (values == null) {
                            values = new P.o_2();
                            scopeMap.c = values;
                            scopeMap.f.j(scope, values);
                        }
                        scopeMap.d(p1, token, scope, values);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ((y0.c_2) p1).z0((y.D_2) target);
                return Boolean.TRUE;
            }
        }
    }
}
