package galretra

// Fetches the people once when started.
class CachedRepositoryInitializer(
    private val repository: GalreTraUpdater,
) {
    // Runs the people fetch.
    suspend fun run() {
        // Any exception from refreshGalreTra propagates to the caller of run.
        repository.refreshGalreTra()
    }
}
