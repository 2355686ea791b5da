/*
 * Builds the dashboard as one row per category from three string arrays read index by index: name,
 * drawable name and tag. All rows share one DashboardItemClickListener built with this fragment,
 * and a click passes it the row's tag. Because the listener receives the fragment itself, the
 * public fields and getters are open to it. isPremium is read from preferences when the view is
 * created and again when a donation returns OK, and lockedCategories holds the tags from the
 * locked_categories array.
 */
package com.dranevia.mazhalaitamil;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Arrays;
import java.util.List;

import app.donation.DashboardData;
import app.donation.DashboardItemClickListener;

/**
 * The start destination: one item a category; a tap goes to DashboardItemClickListener.
 */
public class DashboardFragment extends Fragment {
    public String selectedTag;
    public List<String> lockedCategories;
    public boolean isPremium;
    public Bundle categoryBundle;
    public Bundle newBundle;
    public int selectedIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Resources resources = getResources();
        lockedCategories = Arrays.asList(resources.getStringArray(R.array.locked_categories));
        readPremium();
        String[] names = resources.getStringArray(R.array.category_names);
        String[] images = resources.getStringArray(R.array.category_images);
        String[] tags = resources.getStringArray(R.array.category_tags);
        String packageName = requireContext().getPackageName();
        DashboardItemClickListener listener = new DashboardItemClickListener(this);

        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        LinearLayout list = view.findViewById(R.id.homecontainer);
        // The loop runs over tags.length, so names and images need at least as many entries, or
        // the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < tags.length; i++) {
            DashboardData data = new DashboardData(names[i], images[i], tags[i]);
            data.holder = listener;
            // The row is inflated against list for its layout params but not attached; addView
            // below attaches it.
            View item = inflater.inflate(R.layout.home_object_list, list, false);
            ((TextView) item.findViewById(R.id.categoryName)).setText(data.name);
            ((ImageView) item.findViewById(R.id.categoryImage)).setImageResource(
                    resources.getIdentifier(data.image, "drawable", packageName));
            item.setOnClickListener(clicked -> data.holder.onItemClick(clicked, data.tag));
            list.addView(item);
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from DonateActivity after a donation
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Otherwise isPremium is read only in onCreateView, so without this re-read the
            // fragment would keep the unpaid value after a paid donation until its view is
            // rebuilt.
            readPremium();
        }
    }

    private void readPremium() {
        // This is false when the key was never written.
        isPremium = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("IS_PREMIUM", false);
    }

    public String getCategory() {
        return selectedTag;
    }

    public Bundle getCategoryBundle() {
        return categoryBundle;
    }

    public NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }
}
