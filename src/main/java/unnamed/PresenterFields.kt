package unnamed

// The face/body fragments read a presenter's view as mvpView and an MVP fragment's presenter as mPresenter;
// Presenter keeps the view as `view`, BaseMvpFragment the presenter as `presenter`. These read-only names point at
// those same fields (as FragmentFields.kt does for mContext / mActivity / mView).

val Presenter.mvpView get() = view
val BaseMvpFragment<*, *>.mPresenter get() = presenter

// The edit fragments' getScale() reads the preview area as previewRect: BaseEditFragment2 keeps it as previewSize
// (updateLayout sets previewSize = computeLayoutSize(...) just before it calls getScale()).
val BaseEditFragment2<*, *>.previewRect get() = previewSize
