package wallpaper;

import android.content.Context;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.example.appboilerplate.services.LiveWallpaperService;
import com.example.appboilerplate.services.VideoWallpaperService;
import com.google.android.exoplayer2.ui.PlayerView;

import i5.u_2;

import java.io.File;
import java.util.Collections;
import java.util.List;

import p3.e1;
import p3.f0_2;
import p3.r_2;
import p3.z1_2;

import u4.p0_2;
import u4.q0;
import u4.q_2;

/**
 * Plays a video as the wallpaper. The variant only picks which service type service is cast to.
 * Both switch branches otherwise run the same steps.
 */
public final class PlayerWallpaperEngine extends WallpaperService.Engine implements z1_2 {

    public f0_2 player;
    public final int variant;
    public final WallpaperService service;

    /**
     * service.super() binds this inner Engine to its enclosing WallpaperService. Variant 0 needs a
     * LiveWallpaperService and any other value a VideoWallpaperService, or the cast in onCreate
     * throws.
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
                // player is assigned here and nowhere else, so the other callbacks depend on
                // onCreate having run first.
                player = new r_2(wrapperContext).a();

                PlayerView playerView = new PlayerView(wrapperContext, null);
                playerView.setUseController(false);
                playerView.b();
                playerView.setPlayer(player);

                player.a1(true);

                u_2 simpleCacheDataSourceFactory = new u_2(wrapperContext);
                q0 mediaSource = new p0_2(simpleCacheDataSourceFactory)
                        .a(e1.a(Uri.fromFile(new File(wrapperContext.getFilesDir(), "videos/Test.mp4"))));
                q_2 loopingMediaSource = new q_2(mediaSource);
                f0_2 player2 = player;
                player2.l1();
                List mediaSources = Collections.singletonList(loopingMediaSource);
                player2.l1();
                player2.Y0(mediaSources, true);
                player.T0();
                // surfaceHolder goes to the player only after the media source list is set and T0
                // has been called.
                player.d1(surfaceHolder);
                f0_2 player3 = player;
                // This engine implements z1_2 and is passed in here, as the last setup step.
                player3.m.a(this);
                return;
            }
            default: {
                super.onCreate(surfaceHolder);
                VideoWallpaperService wrapperContext = (VideoWallpaperService) service;
                player = new r_2(wrapperContext).a();

                PlayerView playerView = new PlayerView(wrapperContext, null);
                playerView.setUseController(false);
                playerView.b();
                playerView.setPlayer(player);

                player.a1(true);

                u_2 simpleCacheDataSourceFactory = new u_2(wrapperContext);
                q0 mediaSource = new p0_2(simpleCacheDataSourceFactory)
                        .a(e1.a(Uri.fromFile(new File(wrapperContext.getFilesDir(), "videos/Test.mp4"))));
                q_2 loopingMediaSource = new q_2(mediaSource);
                f0_2 player2 = player;
                player2.l1();
                List mediaSources = Collections.singletonList(loopingMediaSource);
                player2.l1();
                player2.Y0(mediaSources, true);
                player.T0();
                player.d1(surfaceHolder);
                f0_2 player3 = player;
                player3.m.a(this);
                return;
            }
        }
    }


    @Override
    public void onDestroy() {
        switch (variant) {
            case 0:
                super.onDestroy();
                f0_2 player = this.player;
                // The null check covers an engine destroyed before onCreate assigned player.
                if (player != null) {
                    player.U0();
                }
                break;
            default:
                super.onDestroy();
                f0_2 player2 = this.player;
                if (player2 != null) {
                    player2.U0();
                    break;
                }
                break;
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        switch (variant) {
            case 0:
                // This ends in a1(false), the same call the hidden branch of onVisibilityChanged
                // makes.
                super.onSurfaceDestroyed(surfaceHolder);
                player.a1(false);
                break;
            default:
                super.onSurfaceDestroyed(surfaceHolder);
                player.a1(false);
                break;
        }
    }


    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // a1 gets true when the wallpaper becomes visible and false when it is hidden.
        switch (variant) {
            case 0:
                super.onVisibilityChanged(isVisible);
                if (isVisible) {
                    player.a1(true);
                    return;
                } else {
                    player.a1(false);
                    return;
                }
            default:
                super.onVisibilityChanged(isVisible);
                if (isVisible) {
                    player.a1(true);
                    return;
                } else {
                    player.a1(false);
                    return;
                }
        }
    }
}
