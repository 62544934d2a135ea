// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package graph;

import java.util.List;
import java.util.Map;

import common.CategoryObserver;

/** What a graph is made of: its context, input and output stream names and its options. */
public final class GraphConfig {
    public final CategoryObserver context;
    public final List<String> inputStreams;
    public final List<String> outputStreams;
    public final Map<String, OptionValue> options;

    public GraphConfig(CategoryObserver context, List<String> inputStreams, List<String> outputStreams,
            Map<String, OptionValue> options) {
        this.context = context;
        this.inputStreams = inputStreams;
        this.outputStreams = outputStreams;
        this.options = options;
    }
}
