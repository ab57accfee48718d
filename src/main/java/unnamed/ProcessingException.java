package unnamed;

/**
 * Checked exception carrying an error message.
 */
public final class ProcessingException extends Exception
{
    /**
     * The message is handed to Exception and is returned by getMessage.
     */
    public ProcessingException(final String message)
    {
        super(message);
    }
}
