package unnamed;

public interface ResultProducer {
    Object execute(Continuation2 continuation);
}
