/*
 * Serves two roles, chosen by the kind byte. As a MessageFactory it tries the first two entries of
 * a MessageFactory array in order. With kind 1, the factories field holds a phase name that only
 * toString uses.
 */
package unnamed;

import java.io.Serializable;

public final class MessageFactoryChain implements MessageFactory {

    public final byte kind;
    public final Serializable factories;

    public MessageFactoryChain(Serializable factories, byte b) {
        this.kind = b;
        this.factories = factories;
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            default:
                // A class counts as supported if either of the two factories supports it.
                for (int i = 0; i < 2; i++) {
                    if (((MessageFactory[]) this.factories)[i].isSupported(cls)) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final MessageInfo createMessageInfo(Class cls) {
        switch (this.kind) {
            default:
                // The first factory that supports the class builds its MessageInfo, so array order
                // sets priority. If neither does, throwUnsupported receives the class name, and
                // null is returned only if that call comes back.
                for (int i = 0; i < 2; i++) {
                    MessageFactory messageFactory = ((MessageFactory[]) this.factories)[i];
                    if (messageFactory.isSupported(cls)) {
                        return messageFactory.createMessageInfo(cls);
                    }
                }
                SwitchingHandler.throwUnsupported("No factory is available for message type: " + cls.getName());
                return null;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return TextUtil.concat(new StringBuilder("Phase('"), (String) this.factories, "')");
            default:
                return super.toString();
        }
    }
}
