/*
 * An exception type whose optional message is passed to BaseException2.
 */
package unnamed;

public final class MessageException extends BaseException2
{

    public MessageException()
    {
    }

    public MessageException(String s)
    {
        super(s);
    }
}
