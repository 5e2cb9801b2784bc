/*
 * Contract for a source of CardView items looked up by position, with a shared base elevation and
 * count.
 */
package com.dalvarel.driving.saudi.allversion.utility;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 6;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
