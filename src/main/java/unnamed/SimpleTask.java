/*
 * BaseTask subclass that adds nothing beyond passing its host to the base constructor.
 */
package unnamed;

public final class SimpleTask extends BaseTask {
    public SimpleTask(TaskHost host) {
        super(host);
    }
}
