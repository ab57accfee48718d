/*
 * Keeps the state of a suspended ComposerSetter.collect call, and re-enters collect with this
 * object when the call is resumed.
 */
package unnamed;

public final class CollectState extends Continuation2 {
   public MainTask task;
   public GestureSample sample;
   public ProducerBuffer buffer;
   public Object result;
   public int label;

   public CollectState(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label before re-entering collect. Null is passed for the other three
      // arguments, so collect must read what it needs from this object.
      this.label |= -2147483648;
      return ComposerSetter.collect(null, null, null, this);
   }
}
