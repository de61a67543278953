package unnamed

// The Kotlin fragments read the base fragments' context and host activity as mContext / mActivity;
// the Java bases keep them as appContext and host (BaseOverlayFragment) / appContext (BaseFragment).
// These read-only names point at those same fields (types stay as the Java fields give them).

val BaseOverlayFragment.mContext get() = appContext
val BaseOverlayFragment.mActivity get() = host

val BaseFragment.mContext get() = appContext

// Likewise the presenters' view and context (Presenter keeps them as view / context).
val Presenter.mView get() = view
val Presenter.mContext get() = context
