/*
 * A coroutine that, when run, cancels itself with a timeout error. The message names the wait time
 * and, if present, the coroutine's name.
 */
package unnamed;

public final class TimeoutCoroutine extends AbstractCoroutine implements Runnable {
   public final long time;

   public TimeoutCoroutine(long time, Continuation continuation) {
      super(continuation, continuation.getContext());
      this.time = time;
   }

   @Override
   public final String nameString() {
      // For example, a time of 500 adds "(timeMillis=500)" after the base name.
      StringBuilder builder = new StringBuilder(super.nameString()).append("(timeMillis=");
      builder.append(this.time);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final void run() {
      CoroutineContext2 context = this.context;
      ContextKt.getInteractionOrEmpty(context);
      CoroutineName coroutineName = (CoroutineName)context.get(CoroutineName.KEY);
      String name;
      if (coroutineName != null) {
         name = coroutineName.name;
      } else {
         name = null;
      }

      // When the context has a CoroutineName such as "load", the message becomes Coroutine "load"
      // followed by the message with its first letter lowered, so "Timed out" reads as "timed
      // out". The length check guards against an empty message.
      String message = StringHelpers.join(this.time, "Timed out waiting for ", "");
      if (name != null) {
         StringBuilder builder = StringFormatter.quotedPrefix("Coroutine \"", name, "\" ");
         if (message.length() > 0) {
            message = Character.toLowerCase(message.charAt(0)) + message.substring(1);
         }

         message = builder.append(message).toString();
      }

      // The exception carries this coroutine, so handlers can tell which timeout fired.
      this.cancelCoroutine(new RetryableException(message, this));
   }
}
