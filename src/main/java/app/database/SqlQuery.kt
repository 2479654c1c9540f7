package app.database

/**
 * A query with SQL text and arguments that can be bound to a statement.
 */
interface SqlQuery {
    /**
     * Get the raw SQL text representation of this query
     */
    fun getSqlText(): String

    /**
     * Bind the arguments of this query to [statement].
     *
     * @param statement statement wrapping this query, used to bind
     *                  the arguments held internally to this query.
     */
    fun bindTo(statement : SqlStatementBinder)
}
