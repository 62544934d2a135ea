// Stand-in for Unity Ads SDK internals (not served here): only what the app calls.
package com.unity3d.services.core.domain

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers the SDK runs its work on. */
interface ISDKDispatchers {
    val io: CoroutineDispatcher
}
