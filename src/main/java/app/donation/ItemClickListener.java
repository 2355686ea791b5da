package app.donation;

import android.view.View;

/**
 * Receives a tap on an item with the item's tag.
 */
public interface ItemClickListener {
    /**
     * Called with the tapped view and the tag its item was built with.
     */
    void onItemClick(View view, String objTag);
}
