/*
 * Mutable per-session holder: storage, decoder, position, finished flag, queue.
 */
package unnamed;

public final class Session3 {

  public Storage storage;
  public Decoder decoder;

  public long position = 0;
  public boolean finished = false;
  public final Queue queue = new Queue();
}
