/*
 * Plays a looping video as the wallpaper, with ExoPlayer rendering straight onto the engine's
 * surface. onCreate builds the player and reads the file path stored under "LIVE_WALLPAPER_FILE"
 * in PreferenceStore. It wraps that file in a looping source and starts playback once the media is
 * ready. onVisibilityChanged and onSurfaceDestroyed then switch play-when-ready on or off, and
 * onDestroy releases the player. Variant 0 expects a LiveWallpaperService and any other value
 * expects a VideoWallpaperService, and the branches differ only in that cast.
 */
package wallpaper;

import android.content.Context;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.example.appboilerplate.services.LiveWallpaperService;
import com.example.appboilerplate.services.VideoWallpaperService;
import com.example.appboilerplate.utils.PreferenceStore;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class PlayerWallpaperEngine extends WallpaperService.Engine implements Player.Listener {

    /**
     * Null until onCreate runs. onSurfaceDestroyed and onVisibilityChanged use it without a null
     * check, so they rely on onCreate having run first, while onDestroy checks for null.
     */
    public ExoPlayer player;
    public final int variant;
    public final WallpaperService service;

    /**
     * service.super() binds this inner Engine to the given service. The service must match the
     * type its variant expects, or the cast in onCreate throws ClassCastException.
     */
    public PlayerWallpaperEngine(WallpaperService service, int variant) {
        service.super();
        this.variant = variant;
        this.service = service;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        switch (variant) {
            case 0: {
                super.onCreate(surfaceHolder);
                LiveWallpaperService wrapperContext = (LiveWallpaperService) service;
                player = new ExoPlayer.Builder(wrapperContext).build();

                PlayerView playerView = new PlayerView(wrapperContext, null);
                // Playback controls are turned off and hidden before the view is linked to the
                // player.
                playerView.setUseController(false);
                playerView.hideController();
                playerView.setPlayer(player);

                // Setting this before prepare makes playback begin as soon as enough media is
                // buffered, with no separate play call.
                player.setPlayWhenReady(true);

                DefaultDataSource.Factory simpleCacheDataSourceFactory = new DefaultDataSource.Factory(wrapperContext);
                // The media item is a local file URI built from the stored path and read through
                // DefaultDataSource.
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(simpleCacheDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(PreferenceStore.getInstance(wrapperContext).preferences.getString("LIVE_WALLPAPER_FILE", "")))));
                // LoopingMediaSource repeats the wrapped source without end, so the clip restarts
                // each time it finishes.
                LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);
                ExoPlayer player2 = player;
                List<MediaSource> mediaSources = Collections.singletonList(loopingMediaSource);
                // Passing true resets playback to the start of the new source list and replaces
                // any list set before.
                player2.setMediaSources(mediaSources, true);
                player.prepare();
                // Decoded video frames are sent to the wallpaper's own surface.
                player.setVideoSurfaceHolder(surfaceHolder);
                ExoPlayer player3 = player;
                // This engine implements Player.Listener and is passed in here, as the last setup step.
                player3.addListener(this);
                return;
            }
            default: {
                super.onCreate(surfaceHolder);
                VideoWallpaperService wrapperContext = (VideoWallpaperService) service;
                player = new ExoPlayer.Builder(wrapperContext).build();

                PlayerView playerView = new PlayerView(wrapperContext, null);
                playerView.setUseController(false);
                playerView.hideController();
                playerView.setPlayer(player);

                player.setPlayWhenReady(true);

                DefaultDataSource.Factory simpleCacheDataSourceFactory = new DefaultDataSource.Factory(wrapperContext);
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(simpleCacheDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(PreferenceStore.getInstance(wrapperContext).preferences.getString("LIVE_WALLPAPER_FILE", "")))));
                LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);
                ExoPlayer player2 = player;
                List<MediaSource> mediaSources = Collections.singletonList(loopingMediaSource);
                player2.setMediaSources(mediaSources, true);
                player.prepare();
                player.setVideoSurfaceHolder(surfaceHolder);
                ExoPlayer player3 = player;
                player3.addListener(this);
                return;
            }
        }
    }


    @Override
    public void onDestroy() {
        switch (variant) {
            case 0:
                super.onDestroy();
                ExoPlayer player = this.player;
                if (player != null) {
                    // release frees the decoders and other player resources. The null check covers
                    // an engine that is destroyed before onCreate built a player.
                    player.release();
                }
                break;
            default:
                super.onDestroy();
                ExoPlayer player2 = this.player;
                if (player2 != null) {
                    player2.release();
                    break;
                }
                break;
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        switch (variant) {
            case 0:
                super.onSurfaceDestroyed(surfaceHolder);
                // Playback is paused when the surface goes away, but the player and its loaded
                // media are kept so onVisibilityChanged can resume them.
                player.setPlayWhenReady(false);
                break;
            default:
                super.onSurfaceDestroyed(surfaceHolder);
                player.setPlayWhenReady(false);
                break;
        }
    }


    @Override
    public void onVisibilityChanged(boolean isVisible) {
        switch (variant) {
            case 0:
                // Play-when-ready is on while the wallpaper is shown and off while it is hidden,
                // so no video is decoded off screen.
                super.onVisibilityChanged(isVisible);
                if (isVisible) {
                    player.setPlayWhenReady(true);
                    return;
                } else {
                    player.setPlayWhenReady(false);
                    return;
                }
            default:
                super.onVisibilityChanged(isVisible);
                if (isVisible) {
                    player.setPlayWhenReady(true);
                    return;
                } else {
                    player.setPlayWhenReady(false);
                    return;
                }
        }
    }
}
