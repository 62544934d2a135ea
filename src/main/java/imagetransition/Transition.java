package imagetransition;

import com.bumptech.glide.load.DataSource;

/**
 * Where a loaded image came from (memory, disk cache, network, ...), as handed to the app's image listeners.
 */
public final class Transition {
    public final DataSource dataSource;

    public Transition(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
