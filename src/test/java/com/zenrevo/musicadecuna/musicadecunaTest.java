/*
 * Robolectric tests drive the musicadecuna activity through its lifecycle and check full-screen
 * video playback, a top-gravity banner attached directly to the window manager, a once-per-process
 * interstitial and the back-button behaviour. Interstitial displays are counted through log
 * entries under the "Ads" tag, which InterstitialAd.show writes each time it runs. The static
 * adShown flag outlives activity instances, so it is reset by reflection before it is tested.
 */
package com.zenrevo.musicadecuna;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.VideoView;
import com.google.android.gms.ads.AdView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class musicadecunaTest {

	@Test
	public void launchPlaysTheLullabyFullScreen() throws Exception {
		musicadecuna activity = Robolectric.setupActivity(musicadecuna.class);
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView_video));
		assertEquals("android.resource://com.zenrevo.musicadecuna/2130968576", video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertTrue(activity.getResources().openRawResource(2130968576).read() >= 0);
	}

	@Test
	public void bannerFloatsAtTheTopUntilDestroyed() {
		ActivityController<musicadecuna> controller = Robolectric.buildActivity(musicadecuna.class).setup();
		ShadowWindowManagerImpl wm = Shadow.extract(controller.get().getWindowManager());
		// The banner is found among the views added to the window manager; get() throws if no
		// AdView is attached.
		View banner = wm.getViews().stream().filter(v -> v instanceof AdView).findFirst().get();
		assertEquals(Gravity.TOP, ((WindowManager.LayoutParams) banner.getLayoutParams()).gravity);
		// After recreation exactly one banner may remain, so the old instance's banner must be
		// removed rather than duplicated.
		controller.recreate();
		assertEquals(1, wm.getViews().stream().filter(v -> v instanceof AdView).count());
		controller.pause().stop().destroy();
		assertEquals(0, wm.getViews().stream().filter(v -> v instanceof AdView).count());
	}

	@Test
	public void interstitialIsShownOncePerProcess() throws Exception {
		Field adShown = musicadecuna.class.getDeclaredField("adShown");
		adShown.setAccessible(true);
		// Passing null works only because the field is static, and resetting it keeps the result
		// independent of test order.
		adShown.setBoolean(null, false);
		ActivityController<musicadecuna> first = Robolectric.buildActivity(musicadecuna.class).setup();
		// Setup alone logs nothing; the single entry appears only once the options menu is
		// created.
		assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
		first.get().onCreateOptionsMenu(new RoboMenu());
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		first.get().onBackPressed();
		first.pause().stop().destroy();
		// A new activity in the same process finds the flag still set, so the count stays at one.
		Robolectric.setupActivity(musicadecuna.class).onCreateOptionsMenu(new RoboMenu());
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void optionsMenuIsInflated() {
		assertTrue(Robolectric.setupActivity(musicadecuna.class).onCreateOptionsMenu(new RoboMenu()));
	}

	@Test
	public void backMovesTaskToBack() {
		musicadecuna activity = Robolectric.setupActivity(musicadecuna.class);
		activity.onBackPressed();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		// Not finishing shows that back keeps the activity alive.
		assertFalse(activity.isFinishing());
	}
}
