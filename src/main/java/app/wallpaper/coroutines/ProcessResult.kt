package app.wallpaper.coroutines

/**
 * The outcome of one repository call: its value, or a [ProcessFailure] when the call threw.
 */
class ProcessResult(@JvmField val value: Any?)
