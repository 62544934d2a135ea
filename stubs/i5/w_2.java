// Stand-in for ExoPlayer's DefaultHttpDataSource.Factory under its minified name (ExoPlayer internals, not served under this name): hands out the served HTTP data source.
package i5;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public class w_2 implements DataSource.Factory {
    @Override
    public DataSource createDataSource() {
        return new DefaultHttpDataSource.Factory().createDataSource();
    }
}
