/*
 * Turns an inflated view and its layout resource id into the matching generated binding for four
 * layouts. The static table turns a resource id into an index from 1 to 4, and the binding method
 * checks the view's tag against the tag expected for that layout before building the binding.
 */
package com.dranevia.mazhalaitamil;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.CustomListviewBindingImpl;
import databinding.FragmentDashboardBindingImpl;
import databinding.FragmentObjectListBindingImpl;
import databinding.HomeObjectListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal index used when creating bindings.
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(4);

  static {
    layoutIdLookup.put(R.layout.custom_listview, 1);
    layoutIdLookup.put(R.layout.fragment_dashboard, 2);
    layoutIdLookup.put(R.layout.fragment_object_list, 3);
    layoutIdLookup.put(R.layout.home_object_list, 4);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single base-adapters mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // An id missing from the table gives 0, so the method skips the tag checks and returns null
    // instead of throwing.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Rejecting an untagged view here lets each case below compare the tag with a plain equals
      // call.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" tag for this layout is accepted; a tag from any other layout reaches the
          // exception below.
          if("layout/custom_listview_0".equals(tag)) {
            return new CustomListviewBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for custom_listview is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_object_list_0".equals(tag)) {
            return new FragmentObjectListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_object_list is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/home_object_list_0".equals(tag)) {
            return new HomeObjectListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for home_object_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup table.
    return null;
  }
}
