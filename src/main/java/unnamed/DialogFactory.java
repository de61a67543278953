package unnamed;

/**
 * Work a page queues to the main thread when it comes back (UiTaskQueue). Kind 2: the AI cartoon page was restored
 * while no Pro page was on top: the pages are told to refresh (the Pro state may have changed meanwhile). Other
 * kinds (29: the resource list page's helper) do nothing when run.
 */
public final class DialogFactory implements Runnable {
    public final int kind;

    public DialogFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            MessageBus.instance.channel(RefreshEvent.class).post(new RefreshEvent());
        }
    }
}
