package unnamed;

public interface SuspendingDataProvider {
    Object fetch(Function2 function2, Continuation continuation);

    Flow2 getData();
}
