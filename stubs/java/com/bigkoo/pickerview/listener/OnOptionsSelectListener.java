// Stand-in for Android-PickerView (not served by any registry): written from this app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called when the user confirms a choice: options1 is the chosen index (one-level lists give 0 for the others). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
