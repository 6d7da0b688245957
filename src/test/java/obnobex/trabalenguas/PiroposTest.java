/*
 * Robolectric tests start the piropos activity as a launcher would, then check what it shows and
 * the static state that its screens share: historial, the list indices already shown, and
 * intercount, a tap counter. Each test opens screens through launcher() and open(), then reads the
 * text view, the started intent, the pending animations, the latest dialog or the banner. The
 * tests cover no repeats until every twister has been shown, a new activity for each tap of next,
 * an interstitial on the fourth screen even when the tap comes before it loads, and a 50 dp
 * banner.
 */
package obnobex.trabalenguas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PiroposTest {

    @Before
    public void reset() {
        // Both fields are static, so they outlive every activity and every test in the JVM.
        // Without this reset, indices or taps left by an earlier test would change which twister
        // or interstitial a later test sees.
        piropos.historial = new ArrayList<Integer>();
        piropos.intercount = 0;
    }

    /** The manifest's MAIN/LAUNCHER entry, as a launcher would start it. */
    private static Intent launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo;
        return main.setClassName(entry.packageName, entry.name);
    }

    private static piropos open(Intent intent) throws Exception {
        Class<? extends Activity> entry =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast fails if the launcher entry is not piropos. setup() runs the whole start-up
        // sequence, unlike the create-to-resume chain in
        // tapBeforeTheFourthInterstitialLoadsStillShowsIt.
        return (piropos) Robolectric.buildActivity(entry, intent).setup().get();
    }

    private static String shown(piropos screen) {
        return ((TextView) screen.findViewById(R.id.dichotxt)).getText().toString();
    }

    @Test
    public void launcherOpensATwisterUnderTheActionBar() throws Exception {
        piropos screen = open(launcher());
        assertNotNull(screen.getSupportActionBar());
        assertEquals(1, piropos.historial.size());
        // The shown text equals the list entry at the recorded value, so historial holds indices
        // into trabalenguas, not strings.
        assertEquals(screen.trabalenguas.get(piropos.historial.get(0)), shown(screen));
        System.out.println(shown(screen));
    }

    @Test
    public void newScreenShowsAnIndexNotYetInTheHistory() throws Exception {
        int size = open(launcher()).trabalenguas.size();
        // Only even indices are marked as shown. For example, size 5 gives [0, 2, 4], so the new
        // screen must pick 1 or 3.
        for (int i = 0; i < size; i += 2) {
            piropos.historial.add(i);
        }
        List<Integer> before = new ArrayList<Integer>(piropos.historial);
        piropos screen = open(launcher());
        // The new screen appends its index at the end of historial.
        int index = piropos.historial.get(piropos.historial.size() - 1);
        assertEquals(before.size() + 1, piropos.historial.size());
        assertFalse(before.contains(index));
        assertEquals(screen.trabalenguas.get(index), shown(screen));
    }

    @Test
    public void fullHistoryStartsAgainWithTheTwisterShown() throws Exception {
        int size = open(launcher()).trabalenguas.size();
        for (int i = 0; i < size; i++) {
            piropos.historial.add(i);
        }
        // No index is left to pick, so the screen must clear historial and start it again with the
        // one index it shows.
        piropos screen = open(launcher());
        assertEquals(1, piropos.historial.size());
        assertEquals(screen.trabalenguas.get(piropos.historial.get(0)), shown(screen));
    }

    @Test
    public void eachTwisterStandsOnceInTheList() throws Exception {
        List<String> twisters = open(launcher()).trabalenguas;
        Set<String> words = new HashSet<String>();
        for (String twister : twisters) {
            // Spacing is normalised, so two entries that differ only in line breaks or spaces
            // count as the same. A repeat would let the no-repeat history show the same text
            // twice.
            words.add(twister.replaceAll("\\s+", " ").trim());
        }
        assertEquals(twisters.size(), words.size());
    }

    @Test
    public void nextSlidesToAFreshScreenAndFinishesThisOne() throws Exception {
        piropos screen = open(launcher());
        screen.findViewById(R.id.siguiente).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // Next starts a new piropos instead of changing the text in place, which is why the
        // history has to live in static state.
        assertEquals(piropos.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.left_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.left_out, shadow.getPendingTransitionExitAnimationResourceId());
        assertTrue(screen.isFinishing());
        // One tap raises the count from 0 to 1.
        assertEquals(1, piropos.intercount);
    }

    /** Taps next on three screens, none showing an interstitial; returns the fourth screen's intent. */
    private static Intent threeTaps() throws Exception {
        Intent intent = launcher();
        for (int tap = 0; tap < 3; tap++) {
            piropos screen = open(intent);
            // None of the first three screens may show a dialog.
            assertNull(ShadowDialog.getLatestDialog());
            screen.findViewById(R.id.siguiente).performClick();
            // The intent that the tap started becomes the next screen to open.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void threeTapsLeadToTheFourthScreenWhoseInterstitialShows() throws Exception {
        open(threeTaps());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Three taps raise the count to 3. The fourth screen then shows the interstitial and sets
        // the count back to 0.
        assertEquals(0, piropos.intercount);
    }

    @Test
    public void tapBeforeTheFourthInterstitialLoadsStillShowsIt() throws Exception {
        // Resumed but not yet idle: its interstitial is still loading when the user taps.
        piropos fourth = Robolectric.buildActivity(piropos.class, threeTaps())
                .create().start().postCreate(null).resume().get();
        // The interstitial has not loaded yet, so this tap must not show a dialog here.
        fourth.findViewById(R.id.siguiente).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        open(shadowOf(fourth).getNextStartedActivity());
        // The interstitial that was missed appears on the fifth screen as soon as it opens.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, piropos.intercount);
    }

    @Test
    public void bannerIsLoadedIntoPublicidad() throws Exception {
        piropos screen = open(launcher());
        LinearLayout publicidad = screen.findViewById(R.id.publicidad);
        // The banner must be the first child of publicidad, or this cast fails.
        AdView banner = (AdView) publicidad.getChildAt(0);
        float dp = screen.getResources().getDisplayMetrics().density;
        // BANNER is 50 units high, so a density of 1.5 expects 75 px. In the stub, loadAd sets
        // this height.
        assertEquals((int) (50 * dp), banner.getLayoutParams().height);
    }
}
