package app.database

/**
 * A query with fixed SQL text that binds no arguments.
 */
class ExecutableQuery(private val query : String) : SqlQuery {
  override fun bindTo(statement: SqlStatementBinder) {
    // No arguments to bind.
  }

  /**
   * Binds nothing, so any placeholder in this text is left unbound.
   */
  override fun getSqlText() = query
  class Empty
}
