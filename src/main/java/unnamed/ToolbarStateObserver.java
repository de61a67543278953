package unnamed;

public final class ToolbarStateObserver implements ValueObserver {
    public final int kind;
    public final ClickTarget owner;

    public ToolbarStateObserver(ClickTarget owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object event) {
        ClickTarget owner = this.owner;
        switch (this.kind) {
            case 0: {
                StateEvent itemEvent = (EditChangedEvent) event;
                String tag = ClickTarget.TAG4;
                int state = itemEvent.kind;
                if (state == 0) {
                    ViewUtils.setVisible(owner.resetButton, false);
                    owner.undoButton.setEnabled(false);
                    owner.redoButton.setEnabled(false);
                    ViewUtils.setEnabled(owner.compareButton, false);
                } else if (state == 1) {
                    ViewUtils.setVisible(owner.resetButton, true);
                    owner.undoButton.setEnabled(true);
                    owner.redoButton.setEnabled(false);
                    ViewUtils.setEnabled(owner.compareButton, true);
                } else if (state == 2) {
                    ViewUtils.setVisible(owner.resetButton, false);
                    owner.undoButton.setEnabled(false);
                    owner.redoButton.setEnabled(true);
                    ViewUtils.setEnabled(owner.compareButton, false);
                } else if (state == 3) {
                    ViewUtils.setVisible(owner.resetButton, true);
                    owner.undoButton.setEnabled(true);
                    owner.redoButton.setEnabled(true);
                    ViewUtils.setEnabled(owner.compareButton, true);
                }
                ViewUtils.setVisible(owner.historyPanel, true);
                return;
            }
            default: {
                StateEvent configEvent = (ConfigChangeEvent) event;
                String tag = ClickTarget.TAG4;
                if (configEvent.kind == 4) {
                    owner.bindConfig();
                }
                return;
            }
        }
    }
}
