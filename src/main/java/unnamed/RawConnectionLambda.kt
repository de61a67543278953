package unnamed

// Hands the raw connection behind the given connection to block.
internal fun rawConnectionBlock(block: (SqlConnection) -> Any?): suspend (DbConnection) -> Any? =
    { connection -> block((connection as RawConnectionAccessor).b()) }
