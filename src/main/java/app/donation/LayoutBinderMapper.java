/*
 * Maps four layout resources to their generated data-binding classes. LAYOUT_IDS turns a layout
 * resource id into a small case number. b() then checks the root view's tag against the expected
 * "layout/<name>_0" form before creating the binding, so a view whose tag does not match is
 * rejected instead of bound.
 */
package app.donation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import c.j.g.b.a_2;

import com.dranevia.mazhalaitamil.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends c.j.b {
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

    /**
     * Returns a one-element list holding a new a_2 instance on every call.
     */
    @Override
    public List<c.j.b> a() {
        ArrayList<c.j.b> result = new ArrayList<>(1);
        result.add(new a_2());
        return result;
    }

    static {
        LAYOUT_IDS.put(R.layout.custom_listview, 1);
        LAYOUT_IDS.put(R.layout.fragment_dashboard, 2);
        LAYOUT_IDS.put(R.layout.fragment_object_list, 3);
        LAYOUT_IDS.put(R.layout.home_object_list, 4);
    }

    @Override
    public ViewDataBinding b(c.j.d_2 dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown key, so any layout outside the four mapped
        // ones falls through to null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object viewTag = view.getTag();
            if (viewTag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case 1:
                        // For example, R.layout.fragment_dashboard maps to 2 and binds only when
                        // the tag is exactly "layout/fragment_dashboard_0"; any other tag throws
                        // an IllegalArgumentException naming the received tag.
                        if ("layout/custom_listview_0".equals(viewTag)) {
                            return new app.donation.databinding.CustomListviewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for custom_listview is invalid. Received: " + viewTag);
                    case 2:
                        if ("layout/fragment_dashboard_0".equals(viewTag)) {
                            return new app.donation.databinding.FragmentDashboardBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + viewTag);
                    case 3:
                        if ("layout/fragment_object_list_0".equals(viewTag)) {
                            return new app.donation.databinding.FragmentObjectListBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_object_list is invalid. Received: " + viewTag);
                    case 4:
                        if ("layout/home_object_list_0".equals(viewTag)) {
                            return new app.donation.databinding.HomeObjectListBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for home_object_list is invalid. Received: " + viewTag);
                    default:
                        return null;
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(c.j.d_2 dataBindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, for an unmapped layout, or when the first view
        // has a tag. Only a mapped layout whose first view has no tag throws.
        if (views == null || views.length == 0) {
            return null;
        }
        if (LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
