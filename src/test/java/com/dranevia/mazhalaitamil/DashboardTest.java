/*
 * Robolectric tests of the dashboard. They check where each category tap leads, and how a locked
 * category sends a non-premium user to the donation screen until a paid donation returns. They
 * also check the equality, hash and null rules of DashboardData.
 */
package com.dranevia.mazhalaitamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import a.b.a.a.BillingClient;
import app.donation.DashboardData;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private MainActivity activity;
    private NavController navController;

    @After
    public void unpaid() {
        // The paid flag is set through the class rather than an instance, so it would carry over
        // to later tests unless reset here.
        BillingClient.setPurchasesPaid(false);
    }

    private void start(boolean premium) {
        // This is written before the launch because DashboardFragment reads IS_PREMIUM when it
        // builds its view.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("IS_PREMIUM", premium).apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private void tap(String tag) {
        // Rows are added in category_tags order, so a tag's position in that array is its row
        // index. An unknown tag gives -1, and getChildAt then returns null.
        int index = Arrays.asList(activity.getResources().getStringArray(R.array.category_tags)).indexOf(tag);
        ((ViewGroup) activity.findViewById(R.id.homecontainer)).getChildAt(index).performClick();
        // Idling the main looper runs anything the tap posted before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachCategoryOpensTheDestinationItsTagNames() {
        // The user is premium, so no tag is held back by the lock.
        start(true);
        Object[][] routes = {
                {"UYIREWORDS", R.id.alphabetFragment}, {"UYIREMEIWORDS", R.id.alphabetUyirmeiFrag},
                {"MEIWORDS", R.id.alphabetMeiFrag}, {"MONTHS", R.id.viewPagerObjectFragment},
                {"DAYS", R.id.viewPagerObjectFragment}, {"EMONTHS", R.id.viewPagerObjectFragment},
                {"BODYPARTS", R.id.viewPagerObjectFragment}, {"SOLAR", R.id.viewPagerObjectFragment},
                {"COLORS", R.id.customListFragment}, {"ANIMALS", R.id.customListFragment},
                {"SHAPES", R.id.customListFragment}, {"FRUITS", R.id.customListFragment},
                {"VEGETABLES", R.id.customListFragment}, {"NUMBERS", R.id.customListFragment},
        };
        for (Object[] route : routes) {
            tap((String) route[0]);
            // The tag is the failure message, so a failure names the route that broke.
            assertEquals((String) route[0], route[1], (Object) navController.getCurrentDestination().getId());
            Bundle arguments = navController.getCurrentBackStackEntry().getArguments();
            assertEquals(route[0], arguments.getString("category"));
            assertEquals("N", arguments.getString("isNotify"));
            // The view pager starts at the selected index
            assertEquals(route[1].equals(R.id.viewPagerObjectFragment), arguments.containsKey("index"));
            // Going back to the dashboard lets the next row be tapped.
            navController.popBackStack();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(R.id.dashboardFragment, navController.getCurrentDestination().getId());
    }

    @Test
    public void lockedCategoryOpensTheDonationUntilAPaidDonation() {
        start(false);
        // COLORS is not in the locked list, so it opens even without premium.
        tap("COLORS");
        assertEquals(R.id.customListFragment, navController.getCurrentDestination().getId());
        navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();

        tap("ANIMALS");
        // A locked tag leaves the dashboard in place and starts DonateActivity instead.
        assertEquals(R.id.dashboardFragment, navController.getCurrentDestination().getId());
        Intent donation = shadowOf(activity).getNextStartedActivity();
        assertEquals(DonateActivity.class.getName(), donation.getComponent().getClassName());

        BillingClient.setPurchasesPaid(true);
        try (ActivityController<DonateActivity> donate = Robolectric.buildActivity(DonateActivity.class, donation).setup()) {
            ((ViewGroup) donate.get().findViewById(R.id.container)).getChildAt(0).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(donate.get()).getResultCode());
        }
        // Delivers the OK result for the donation intent, and the fragment answers it by
        // re-reading IS_PREMIUM, so the same tap now opens the list.
        shadowOf(activity).receiveResult(donation, Activity.RESULT_OK, null);
        tap("ANIMALS");
        assertEquals(R.id.customListFragment, navController.getCurrentDestination().getId());
    }

    @Test
    public void dashboardDataRules() {
        DashboardData data = new DashboardData("Days", "category_days", "DAYS");
        DashboardData same = new DashboardData("Days", "category_days", "DAYS");
        same.holder = (view, tag) -> { };
        assertEquals(data, same);
        assertEquals(data.hashCode(), same.hashCode());
        // Each field's hash is folded in as h = h * 31 + field.hashCode(), starting from the
        // name's hash. The holder takes no part, as the equal pair above shows.
        assertEquals(("Days".hashCode() * 31 + "category_days".hashCode()) * 31 + "DAYS".hashCode(), data.hashCode());
        assertNotEquals(data, new DashboardData("Days", "category_days", "MONTHS"));
        assertFalse(data.equals("DAYS"));
        same.tag = null;
        // A null tag adds 0, leaving only the name-and-image part times 31.
        assertEquals(("Days".hashCode() * 31 + "category_days".hashCode()) * 31, same.hashCode());
        assertEquals("DashboardData(objName=Days, objImage=category_days, objTag=DAYS)", data.toString());
        try {
            new DashboardData("Days", null, "DAYS");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().endsWith("objImage"));
        }
    }
}
