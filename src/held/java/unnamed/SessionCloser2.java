/*
 * Function object that ends a session when called with a SessionEvent: kinds 0 and 1 call
 * session.close(), while 2 and any other kind, including the 3 set by the SessionOptions
 * constructor, pass the session to SessionUtils.release. It always returns UnitResult.INSTANCE.
 */
package unnamed;

public final class SessionCloser2 implements OneArgFunction {
    public final byte kind;

    public final Session session;

    public SessionCloser2(Session session, SessionOptions options) {
        super();
        this.kind = 3;
        this.session = session;
    }

    public SessionCloser2(Session session, byte kind) {
        super();
        this.kind = kind;
        this.session = session;
    }

    public Object invoke(Object eventArg) {
        byte kind = this.kind;
        UnitResult result = UnitResult.INSTANCE;
        Session session = this.session;
        SessionEvent event = (SessionEvent)eventArg;
        switch(kind) {
            case 0: {
                // getClass() dereferences the event, so a null event throws NullPointerException
                // before the session is touched.
                event.getClass();
                session.close();
                break;
            }
            case 1: {
                event.getClass();
                session.close();
                break;
            }
            case 2: {
                event.getClass();
                SessionUtils.release(session);
                break;
            }
            default: {
                event.getClass();
                SessionUtils.release(session);
            }
        }

        return result;
    }
}
