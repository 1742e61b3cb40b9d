package app.sport.core.services.consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Asks the User Messaging Platform for the ad consent state and shows its form when one is
 * required.
 */
public class AdConsentLoader {

    /**
     * Gets true once the consent state is known and any form is closed, false on an error.
     */
    public interface ConsentListener {
        void onConsentResult(boolean obtained);
    }

    public final ConsentInformation consentInformation;

    public AdConsentLoader(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public void requestConsent(Activity activity, ConsentListener listener) {
        consentInformation.requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        error -> listener.onConsentResult(error == null)),
                error -> listener.onConsentResult(false));
    }
}
