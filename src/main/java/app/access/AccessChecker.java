package app.access;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Every screen reads its data from the web: without an active network the user is told so.
 */
public class AccessChecker implements Runnable {

    public final Context context;

    public AccessChecker(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        final ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo network = manager.getActiveNetworkInfo();

        if (network == null || !network.isConnected())
            Toast.makeText(context, "Нет подключения к интернету!", Toast.LENGTH_LONG).show();
    }
}
