/*
 * Binds an ad-viewer invocation handler to a small kind code, so that a no-argument function can
 * later call one of the handler's static helpers. Invoking it picks the helper by kind and returns
 * that helper's result unchanged.
 */
package unnamed;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class InvocationAction implements Function0 {
    /**
     * Fixed at construction. Each value from 0 to 21 maps to its own static method of
     * HandleInvocationsFromAdViewer, and any other byte value falls to the default branch.
     */
    public final byte kind;
    public final HandleInvocationsFromAdViewer viewer;

    public InvocationAction(final HandleInvocationsFromAdViewer viewer, final byte kind) {
        this.kind = kind;
        this.viewer = viewer;
    }

    /**
     * Nothing here changes state, so calling invoke twice calls the same helper twice with the
     * same viewer.
     */
    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final HandleInvocationsFromAdViewer viewer = this.viewer;
        // Only the value of kind matters, not the order in which the cases are listed. Example:
        // kind 8 calls a0(viewer), while kind 22 or a negative byte such as -1 calls o(viewer).
        switch (kind) {
            case 21: {
                return HandleInvocationsFromAdViewer.B(viewer);
            }
            case 20: {
                return HandleInvocationsFromAdViewer.w(viewer);
            }
            case 19: {
                return HandleInvocationsFromAdViewer.z(viewer);
            }
            case 18: {
                return HandleInvocationsFromAdViewer.s(viewer);
            }
            case 17: {
                return HandleInvocationsFromAdViewer.G(viewer);
            }
            case 16: {
                return HandleInvocationsFromAdViewer.I(viewer);
            }
            case 15: {
                return HandleInvocationsFromAdViewer.D(viewer);
            }
            case 14: {
                return HandleInvocationsFromAdViewer.M(viewer);
            }
            case 13: {
                return HandleInvocationsFromAdViewer.E(viewer);
            }
            case 12: {
                return HandleInvocationsFromAdViewer.J(viewer);
            }
            case 11: {
                return HandleInvocationsFromAdViewer.e(viewer);
            }
            case 10: {
                return HandleInvocationsFromAdViewer.L(viewer);
            }
            case 9: {
                return HandleInvocationsFromAdViewer.P(viewer);
            }
            case 8: {
                return HandleInvocationsFromAdViewer.a0(viewer);
            }
            case 7: {
                return HandleInvocationsFromAdViewer.V(viewer);
            }
            case 6: {
                return HandleInvocationsFromAdViewer.A(viewer);
            }
            case 5: {
                return HandleInvocationsFromAdViewer.O(viewer);
            }
            case 4: {
                return HandleInvocationsFromAdViewer.R(viewer);
            }
            case 3: {
                return HandleInvocationsFromAdViewer.x(viewer);
            }
            case 2: {
                return HandleInvocationsFromAdViewer.h(viewer);
            }
            case 1: {
                return HandleInvocationsFromAdViewer.C(viewer);
            }
            case 0: {
                return HandleInvocationsFromAdViewer.T(viewer);
            }
            default: {
                return HandleInvocationsFromAdViewer.o(viewer);
            }
        }
    }
}
