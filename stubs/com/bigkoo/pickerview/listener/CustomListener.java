// Stand-in for Android-PickerView (com.bigkoo.pickerview): gets the picker's own layout (given to
// the builder's setLayoutRes) once it is inflated, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
