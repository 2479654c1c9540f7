package app.database

/**
 * A compiled statement that arguments can be bound to and that can be executed.
 */
interface SqlStatement : SqlStatementBinder {
    /**
     * Runs the bound statement; insert returns a Long, update or delete an Int.
     */
    fun executeInsert(): Long

    fun executeUpdateDelete(): Int
}
