/*
 * Wraps another Source2, passing read, timeout and close straight to it after null checks. read
 * and close can be overridden by subclasses, while timeout and toString are final.
 */
package unnamed;

import java.io.IOException;

/// [Source2] which delegates calls to another source.
public abstract class ForwardingSource implements Source2 {
	public final Source2 delegate;

	public ForwardingSource(Source2 delegate) {
		// A null delegate fails at construction instead of on first use.
		if (delegate == null) throw new NullPointerException("delegate");
		this.delegate = delegate;
	}

	@Override
	public long read(long byteCount, vi0 sink) {
		// A null sink fails here, before the delegate is called.
		if (sink == null) throw new NullPointerException("sink");
		return this.delegate.read(byteCount, sink);
	}

	@Override
	public final kj7 timeout() {
		return this.delegate.timeout();
	}

	@Override
	public void close() throws IOException {
		this.delegate.close();
	}

	@Override
	public final String toString() {
		// A subclass named Foo prints as Foo(...) with the delegate's text inside the brackets.
		return getClass().getSimpleName() + '(' + this.delegate + ')';
	}
}
