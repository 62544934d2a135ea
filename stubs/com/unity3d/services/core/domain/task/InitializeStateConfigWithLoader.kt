// Stand-in for Unity Ads SDK internals (not served here): only what the app calls.
package com.unity3d.services.core.domain.task

import com.unity3d.services.core.configuration.Configuration
import com.unity3d.services.core.configuration.IConfigurationLoader
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.internal.Ref

/** The SDK start step that loads the configuration through a loader. */
class InitializeStateConfigWithLoader(val dispatchers: ISDKDispatchers) {

    /** Loads the configuration with the loader held in configurationLoader and stores it in config. */
    fun loadConfigurationWithLoader(
        configurationLoader: Ref.ObjectRef<IConfigurationLoader>,
        config: Ref.ObjectRef<Configuration>,
    ) {
        config.element = configurationLoader.element.loadConfiguration()
    }
}
