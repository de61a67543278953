package unnamed

/**
 * The blur screen's (BlurEditFragment) one-argument callbacks; kind picks the one:
 * 0 a parameter slider moved: the value goes to the running effect and the preview is drawn again;
 * 1 a reset event arrived: the effect session is reset;
 * 2 a resource event arrived (ParcelItem, count 1 = ready): the pending effect is loaded again;
 * 3 the "no network" dialog's button: the dialog closes.
 */
class BlurCallback(val fragment: BlurEditFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                val param = value as? ParamInfo ?: return
                fragment.applyParamValues(listOf(param))
                fragment.updateHasChanges()
                fragment.updateControlsState()
                fragment.blurSurface?.refresh()
            }
            1 -> {
                if (!fragment.isAdded) return
                fragment.resetEffectSession()
            }
            2 -> {
                val item = value as? ParcelItem ?: return
                if (item.count == 1 && fragment.isAdded) {
                    fragment.dismissProgressDialog()
                    fragment.refreshAll()
                }
            }
            else -> fragment.dismissProgressDialog()
        }
    }
}
