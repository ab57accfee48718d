/*
 * Holds one string id and, when invoked, passes it to one of several consumers chosen by kind,
 * returning that consumer's result or Unit.
 */
package unnamed;

import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.domain.adquality.AndroidUpdateAdQualitySessionToken;

import java.util.ArrayList;

public final class SessionTokenSupplier implements Function0 {

    public final byte kind;

    public final String sessionId;

    public SessionTokenSupplier(String sessionId, byte kind) {

        this.kind = kind;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object result;
        switch(kind) {
        case 0:
            result = AndroidUpdateAdQualitySessionToken.a(this.sessionId);
            break;
        case 1:
        // Kinds 1 and 5 share this reporting branch and return Unit.
        case 5:
            ConnectErrorReporter reporter = ConnectErrorReporter.INSTANCE;
            ConnectErrorReporter.report(this.sessionId);
            result = Unit.INSTANCE;
            break;
        case 2:
        case 3:
            String id = this.sessionId;
            Object[] values = new Object[]{id};
            // Kinds 2 and 3 place the id in a new one-element ArrayList inside
            // DefinitionParameters.
            result = new DefinitionParameters(2, new ArrayList(new ArrayCollection(values, false)));
            break;
        case 4:
            result = StringFactory.create(this.sessionId);
            break;
        // Any kind above 5 or below 0 takes this branch.
        default:
            result = WebViewAdPlayer.i(this.sessionId);
        }

        return result;
    }
}
