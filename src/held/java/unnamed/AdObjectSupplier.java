/*
 * Defers one call into HandleInvocationsFromAdViewer with a fixed AdObject until invoke runs, with
 * kind choosing which of three static methods receives it.
 */
package unnamed;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class AdObjectSupplier implements NoArgFunction {
    public final byte kind;
    public final AdObject adObject;

    public AdObjectSupplier(AdObject adObject, byte kind) {
        super();
        this.kind = kind;
        this.adObject = adObject;
    }

    public Object invoke() {
        switch(this.kind) {
            case 0: {
                return HandleInvocationsFromAdViewer.b(this.adObject);
            }
            case 1: {
                return HandleInvocationsFromAdViewer.S(this.adObject);
            }
            // Any kind other than 0 and 1 falls through to this branch.
            default: {
                return HandleInvocationsFromAdViewer.Q(this.adObject);
            }
        }
    }
}
