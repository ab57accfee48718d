/*
 * Turns any input into a Subscription: an existing Subscription is reused, and anything else,
 * including null, is replaced by a new one. Either way its collector becomes a fresh
 * CollectorHolder over this node's scope.
 */
package unnamed;

public final class SubscriptionFlowAdapter extends ModifierNode2 implements FlowTransformer {
    public Scope scope;

    @Override
    public final Object transform(DensityScope densityScope, Object obj) {
        Subscription subscription;
        if (obj instanceof Subscription) {
            subscription = (Subscription) obj;
        } else {
            subscription = null;
        }
        if (subscription == null) {
            subscription = new Subscription();
        }
        Scope scope = this.scope;
        subscription.collector = new CollectorHolder(scope);
        return subscription;
    }
}
