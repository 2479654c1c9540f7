package galretra

// Fetches the people once when started.
class CachedRepositoryInitializer(
    private val repository: PeopleViewModelCachedRepository,
) {
    // Runs the people fetch.
    suspend fun run() {
        // Any exception from fetchPeople propagates to the caller of run.
        repository.fetchPeople()
    }
}
