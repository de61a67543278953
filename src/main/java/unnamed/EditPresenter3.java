package unnamed;

/** Presenter of the item tool bars (PhotoToolbarFragment, OpacityToolFragment): the opacity of the selected item. */
public class EditPresenter3 extends ImageEditPresenter {

    /** Sets the opacity (0..1) of the selected item and redraws it. */
    public void setAlpha(float alpha) {
        EditItem item = EditorUtils.currentItem();
        if (item == null) {
            return;
        }
        item.setAlpha2(alpha);
        item.dirty = true;
        if (view instanceof BaseEditFragment2) {
            ((BaseEditFragment2) view).onScaleChanged(1);
        }
    }

    public void setValue(float alpha) {
        setAlpha(alpha);
    }
}
