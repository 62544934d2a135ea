/*
 * Runs one configuration load attempt, recording a retry metric for any attempt after the first,
 * then loading on the io dispatcher through the shared Ref holders.
 */
package com.unity3d.services.core.domain.task

import com.unity3d.services.core.configuration.Configuration
import com.unity3d.services.core.configuration.IConfigurationLoader
import com.unity3d.services.core.configuration.InitializeEventsMetricSender
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

private suspend fun InitializeStateConfigWithLoader.loadConfigOnRetry(
    retryCount: Int,
    configurationLoader: Ref.ObjectRef<IConfigurationLoader>,
    config: Ref.ObjectRef<Configuration>,
) {
    // Every attempt after the first one is reported as a config retry.
    if (retryCount > 0) {
        InitializeEventsMetricSender.getInstance().onRetryConfig()
    }
    withContext(dispatchers.io) {
        // The refs themselves are passed, so anything this call stores in them is visible to the
        // caller once it returns.
        loadConfigurationWithLoader(
            configurationLoader,
            config,
        )
    }
}
