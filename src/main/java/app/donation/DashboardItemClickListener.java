package app.donation;

import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;

import com.dranevia.mazhalaitamil.DashboardFragment;
import com.dranevia.mazhalaitamil.DonateActivity;
import com.dranevia.mazhalaitamil.R;

    public final class DashboardItemClickListener implements ItemClickListener {
        public final DashboardFragment fragment;

        public DashboardItemClickListener(DashboardFragment homeFragment) {
            this.fragment = homeFragment;
        }

        @Override
        public void onItemClick(View view, String objTag) {
            if (view == null) {
                d.f.b.b.e("view");
                throw null;
            }
            if (objTag == null) {
                d.f.b.b.e("objTag");
                throw null;
            }
            DashboardFragment dashboardFragment = fragment;
            dashboardFragment.selectedTag = objTag;
            // Locked categories open the donation screen unless the user is premium
            if ((dashboardFragment.lockedCategories.contains(dashboardFragment.getCategory()) && !fragment.isPremium)) {
                Intent intent = new Intent(fragment.j(), DonateActivity.class);
                fragment.v0(intent, 1);
                return;
            }
            DashboardFragment categoryTarget = fragment;
            categoryTarget.categoryBundle = c.b.k.k.i.p(new d.b<>("category", categoryTarget.getCategory()), new d.b<>("isNotify", "N"));
            DashboardFragment indexTarget = fragment;
            indexTarget.newBundle = c.b.k.k.i.p(new d.b<>("category", indexTarget.getCategory()), new d.b<>("index", fragment.selectedIndex), new d.b<>("isNotify", "N"));
            if (fragment.getCategory().equals("UYIREWORDS")) {
                NavController navController = fragment.getNavController();
                if (navController != null) {
                    navController.d(R.id.action_dashboardFragment_to_alphabetFragment, fragment.getCategoryBundle());
                } else {
                    d.f.b.b.d();
                    throw null;
                }
            } else if (fragment.getCategory().equals("UYIREMEIWORDS")) {
                NavController navController = fragment.getNavController();
                if (navController != null) {
                    navController.d(R.id.action_dashboardFragment_to_alphabetUyirmeiFrag, fragment.getCategoryBundle());
                } else {
                    d.f.b.b.d();
                    throw null;
                }
            } else if (fragment.getCategory().equals("MEIWORDS")) {
                NavController navController = fragment.getNavController();
                if (navController != null) {
                    navController.d(R.id.action_dashboardFragment_to_alphabetMeiFrag, fragment.getCategoryBundle());
                } else {
                    d.f.b.b.d();
                    throw null;
                }
            }
            else if (d.f.b.b.a(fragment.getCategory(), "MONTHS") || d.f.b.b.a(fragment.getCategory(), "DAYS") || d.f.b.b.a(fragment.getCategory(), "EMONTHS")
                    || d.f.b.b.a(fragment.getCategory(), "BODYPARTS") || d.f.b.b.a(fragment.getCategory(), "SOLAR")) {
                NavController navController = fragment.getNavController();
                if (navController != null) {
                    navController.d(R.id.action_dashboardFragment_to_viewPagerObjectFragment, fragment.newBundle);
                    return;
                }
                d.f.b.b.d();
                throw null;
            } else if (fragment.getCategory().equals("COLORS") || fragment.getCategory().equals("ANIMALS") || fragment.getCategory().equals("SHAPES") ||
                    fragment.getCategory().equals("FRUITS") || fragment.getCategory().equals("VEGETABLES") || fragment.getCategory().equals("NUMBERS")) {
                NavController navController = fragment.getNavController();
                if (navController != null) {
                    navController.d(R.id.action_dashboardFragment_to_customListFragment, fragment.getCategoryBundle());
                } else {
                    d.f.b.b.d();
                    throw null;
                }
            }
        }
    }
