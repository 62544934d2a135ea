package app.wallpaper.coroutines

import kotlinx.coroutines.CoroutineScope

class LoadSuspendLambda(
    private val repository: WallpaperRepository2,
    private val input: Any?
) : suspend (CoroutineScope) -> ProcessResult {
    // Runs the repository call and reports a failure as a value instead of throwing
    override suspend fun invoke(scope: CoroutineScope): ProcessResult {
        val result = runCatching {
            repository.process(input)
        }
        // Success yields ProcessResult(Unit); anything process throws is wrapped in
        // ProcessFailure, so this call does not rethrow it.
        return ProcessResult(if (result.isFailure) ProcessFailure(result.exceptionOrNull()) else Unit)
    }
}
