package unnamed

/**
 * Returns a block that copies the given state, lets [block] edit the copy
 * and then yields the copy.
 */
fun ItemCollectSuspend(block: suspend (EditableState) -> Unit): suspend (EditableState) -> EditableState = { state ->
    val copy = EditableState(MapUtils.copyOf(state.asMap()), false)
    block(copy)
    copy
}
