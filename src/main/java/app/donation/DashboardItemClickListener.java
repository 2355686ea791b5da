/*
 * Handles a tap on a dashboard item for a DashboardFragment. It records the tapped tag and sends
 * users without premium to the donation screen when the fragment's category is locked. Otherwise
 * it builds argument bundles and navigates to a destination chosen by the category string. All
 * state lives on the fragment (selectedTag, categoryBundle, newBundle, selectedIndex), so the
 * listener reads and writes fragment fields instead of keeping its own.
 */
package app.donation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.core.os.BundleKt;

import com.dranevia.mazhalaitamil.DashboardFragment;
import com.dranevia.mazhalaitamil.DonateActivity;
import com.dranevia.mazhalaitamil.R;

    public final class DashboardItemClickListener implements ItemClickListener {
        public final DashboardFragment fragment;

        public DashboardItemClickListener(DashboardFragment dashboardFragment) {
            this.fragment = dashboardFragment;
        }

        @Override
        public void onItemClick(View view, String objTag) {
            // A null view or tag fails fast with the Kotlin parameter-null exception naming the
            // argument.
            if (view == null) {
                Intrinsics.throwParameterIsNullException("view");
                throw null;
            }
            if (objTag == null) {
                Intrinsics.throwParameterIsNullException("objTag");
                throw null;
            }
            DashboardFragment dashboardFragment = fragment;
            // The tag is stored before the lock check, so it is kept even when the tap opens the
            // donation screen instead.
            dashboardFragment.selectedTag = objTag;
            // Locked categories open the donation screen unless the user is premium
            if ((dashboardFragment.lockedCategories.contains(dashboardFragment.getCategory()) && !fragment.isPremium)) {
                // Started for a result with request code 1; the early return leaves categoryBundle
                // and newBundle from any earlier tap untouched.
                Intent intent = new Intent(fragment.getActivity(), DonateActivity.class);
                fragment.startActivityForResult(intent, 1);
                return;
            }
            // Both bundles carry the category and isNotify "N"; newBundle also carries
            // selectedIndex as index, and only the pager destination below receives it.
            fragment.categoryBundle = BundleKt.bundleOf(new Pair<>("category", fragment.getCategory()), new Pair<>("isNotify", "N"));
            fragment.newBundle = BundleKt.bundleOf(new Pair<>("category", fragment.getCategory()), new Pair<>("index", fragment.selectedIndex), new Pair<>("isNotify", "N"));
            // Categories are matched exactly and case-sensitively; a category in none of the
            // branches only updates the bundles and navigates nowhere.
            if (fragment.getCategory().equals("UYIREWORDS")) {
                NavController navController = fragment.getNavController();
                // A missing NavController throws a NullPointerException instead of silently
                // dropping the tap.
                if (navController != null) {
                    navController.navigate(R.id.action_dashboardFragment_to_alphabetFragment, fragment.getCategoryBundle());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else if (fragment.getCategory().equals("UYIREMEIWORDS")) {
                NavController navController = fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.action_dashboardFragment_to_alphabetUyirmeiFrag, fragment.getCategoryBundle());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else if (fragment.getCategory().equals("MEIWORDS")) {
                NavController navController = fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.action_dashboardFragment_to_alphabetMeiFrag, fragment.getCategoryBundle());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            else if (Intrinsics.areEqual(fragment.getCategory(), "MONTHS") || Intrinsics.areEqual(fragment.getCategory(), "DAYS") || Intrinsics.areEqual(fragment.getCategory(), "EMONTHS")
                    || Intrinsics.areEqual(fragment.getCategory(), "BODYPARTS") || Intrinsics.areEqual(fragment.getCategory(), "SOLAR")) {
                // For example, category "DAYS" navigates to the pager with index set to the
                // fragment's current selectedIndex.
                NavController navController = fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.action_dashboardFragment_to_viewPagerObjectFragment, fragment.newBundle);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            } else if (fragment.getCategory().equals("COLORS") || fragment.getCategory().equals("ANIMALS") || fragment.getCategory().equals("SHAPES") ||
                    fragment.getCategory().equals("FRUITS") || fragment.getCategory().equals("VEGETABLES") || fragment.getCategory().equals("NUMBERS")) {
                // List categories such as NUMBERS open the custom list screen with only category
                // and isNotify in the arguments.
                NavController navController = fragment.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.action_dashboardFragment_to_customListFragment, fragment.getCategoryBundle());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }
