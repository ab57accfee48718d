package unnamed;

public interface Connection extends AutoCloseable {
    boolean isClosed();

    SqlStatement prepare(String sql);
}
