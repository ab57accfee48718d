/*
 * Mutable per-key record that pairs a fixed key, owner and queue with a callback, pending value,
 * handle and source that can be replaced. active starts false and defaultValue starts at
 * RequestValue.DEFAULT.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RequestState {
   public final Object key;
   public final RequestSource owner;
   public RequestCallback callback;
   public RequestValue pendingValue;
   public RequestHandle pendingHandle;
   public EmptyValue2 pendingSource;
   public final ArrayDeque queue;
   public boolean active;
   public RequestValue defaultValue;

   public RequestState(
      Object key,
      RequestSource owner,
      RequestCallback initialCallback,
      RequestValue initialValue,
      RequestHandle initialHandle,
      EmptyValue2 initialSource
   ) {
      this.key = key;
      this.owner = owner;
      this.callback = initialCallback;
      this.pendingValue = initialValue;
      this.pendingHandle = initialHandle;
      this.pendingSource = initialSource;
      // Each state gets its own empty queue; the reference is final but the contents can change.
      this.queue = new ArrayDeque();
      this.defaultValue = RequestValue.DEFAULT;
   }
}
