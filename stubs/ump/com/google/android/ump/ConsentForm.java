// Stand-in for Google's User Messaging Platform: only the dismissal listener's type.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
