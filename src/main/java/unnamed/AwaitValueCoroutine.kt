package unnamed

// Stores the awaited value in the holder
internal suspend fun Holder.storeAwaitedValue(source: ValueSource) {
    // This suspends until the source yields, and holder stays unchanged until then.
    value = source.awaitValue()
}
