/*
 * Supplies one of four values on each get call, chosen by kind and built from the source object
 * given at construction. The four values are a list wrapper, a value unwrapped from another
 * provider, a chained service task, and a delayed no-op future. The source has a different type
 * for each kind and is cast only when used, so a mismatch surfaces as a ClassCastException from
 * get.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class LazyProvider implements Provider {
    public final byte kind;
    public final Object source;

    public LazyProvider(final Object source, final byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                final Object instance = ProviderHolder.instance;
                // Each call wraps the source ArrayList in a new ListWrapper.
                return new ListWrapper((ArrayList)this.source);
            }
            case 1: {
                final Object instance = ProviderHolder.instance;
                // Asks the source provider for a ValueHolder and returns its value() cast to
                // Value.
                return (Value) ((ValueHolder) ((ProviderSource) this.source).get()).value();
            }
            case 2: {
                final SessionProvider sessionProvider = (SessionProvider) this.source;
                // Each get builds a fresh request, taking the executor and the client from the
                // SessionProvider's providers at call time.
                final ScheduledExecutor executor = (ScheduledExecutor) sessionProvider.executorProvider.get();
                // getClass() here only forces a NullPointerException if a provider returned null.
                executor.getClass();
                final ServiceClient client = (ServiceClient) sessionProvider.clientProvider.get();
                client.getClass();
                final Session session = client.session;
                final RequestBuilder builder = RequestBuilder.create();
                builder.handler = new RequestHandler(session);
                builder.features = new Feature[]{HttpUtils.DEFAULT};
                builder.enabled = false;
                final Task task = ServiceClient.wrap(session.execute(0, builder.build()));
                final Subscriber subscriber = new Subscriber(task, Item.class, ResultMapper.INSTANCE);
                // The subscriber listens on the raw task, maps results to Item through
                // ResultMapper, and is attached with an executor bound by TypeUtils.bindTo.
                task.addListener(subscriber, TypeUtils.bindTo(executor, subscriber));
                // The subscriber's output is transformed by a Stage of kind 2 on the same
                // executor. The caller gets this chained task, with a Finisher attached, not the
                // raw request task.
                final Task chained = TaskChain.transform(subscriber, new Stage(sessionProvider, (byte) 2), executor);
                chained.addListener(new Finisher(chained, (byte) 4), executor);
                return chained;
            }
            default: {
                final ScheduledExecutor executor = (ScheduledExecutor) ((Provider) this.source).get();
                executor.getClass();
                final Empty c = Empty.NO_OP;
                final TaskFuture taskFuture = new TaskFuture(c);
                // Schedules the no-op TaskFuture to run after 10000 ms, which is 10 seconds. The
                // holder keeps both the task and the ScheduledFuture returned by the executor.
                final ScheduledFuture future = executor.executor.schedule(taskFuture, 10000L, TimeUnit.MILLISECONDS);
                return new FutureHolder(taskFuture, future);
            }
        }
    }
}
